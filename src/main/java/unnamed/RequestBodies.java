/*
 * Builds BufferRequestBody objects by writing a string or a byte array into a new Buffer and
 * recording the buffer's size as the length. For strings the charset comes from the media type,
 * defaulting to UTF-8; when the media type names no charset, UTF-8 is used and "; charset=utf-8"
 * is appended to the media type.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

public final class RequestBodies {
    public static BufferRequestBody create(String content, MediaType mediaType) {
        Charset charset = Charsets.UTF_8;
        if (mediaType != null) {
            Pattern pattern = MediaType.e;
            charset = mediaType.charset(null);
            if (charset == null) {
                charset = Charsets.UTF_8;
                try {
                    // If the media type with the added parameter does not parse, the body is built
                    // with no media type at all.
                    mediaType = MediaTypeParser.parse(mediaType + "; charset=utf-8");
                } catch (IllegalArgumentException unused) {
                    mediaType = null;
                }
            }
        }
        Buffer buffer = new Buffer();
        int beginIndex = 0;
        int endIndex = content.length();
        if (endIndex < beginIndex) {
            Check.fail(StringFormat2.formatPair("endIndex < beginIndex: ", endIndex, beginIndex, " < "));
        } else if (endIndex <= content.length()) {
            // UTF-8 text goes through buffer.m0 with the index range; any other charset first
            // encodes the substring with String.getBytes.
            if (charset.equals(Charsets.UTF_8)) {
                buffer.m0(beginIndex, endIndex, content);
            } else {
                String substring = content.substring(beginIndex, endIndex);
                byte[] bytes = substring.getBytes(charset);
                buffer.write(bytes, 0, bytes.length);
            }
        } else {
            String message = StringBuilding.builderWith(endIndex, "endIndex > string.length: ", " > ").append(content.length()).toString();

            throw new IllegalArgumentException(message.toString());
        }
        long length = buffer.size;
        return new BufferRequestBody(mediaType, length, buffer);
    }

    public static BufferRequestBody create(byte[] bytes, MediaType mediaType) {
        Buffer buffer = new Buffer();
        buffer.write(bytes, 0, bytes.length);
        long contentLength = bytes.length;
        return new BufferRequestBody(mediaType, contentLength, buffer);
    }
}
