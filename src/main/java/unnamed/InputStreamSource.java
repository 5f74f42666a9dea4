/*
 * Adapts an InputStream to the Source interface. Each read checks the timeout, takes a writable
 * tail segment of the sink Buffer, reads into its free space, and adds the count to both the
 * segment limit and the buffer size; end of stream returns -1. Checked exceptions are rethrown
 * unchanged through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamSource implements Source {

    public final InputStream input;
    public final Timeout timeout;

    public InputStreamSource(InputStream input, Timeout timeout) {
        this.input = input;
        this.timeout = timeout;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            if (byteCount == 0L) {
                return 0L;
            } else if (byteCount < 0L) {
                Check.fail(StringConcat.withPrefix(byteCount, "byteCount < 0: "));
                return 0L;
            } else {
                try {
                    this.timeout.throwIfReached();

                    Segment tail = sink.writableSegment(1);
                    // Copies no more than the space left in the 8192-byte tail segment: with limit
                    // 8000 and byteCount 500, at most 192 bytes are read, so callers must expect
                    // short reads.
                    int maxToCopy = (int) java.lang.Math.min(byteCount, 8192 - tail.limit);
                    int bytesRead = this.input.read(tail.data, tail.limit, maxToCopy);
                    if (bytesRead == -1) {
                        // An empty tail segment is unlinked from the buffer and recycled, so end
                        // of stream leaves no empty segment behind.
                        if (tail.pos == tail.limit) {
                            sink.head = tail.pop();
                            SegmentPool.recycle(tail);
                        }
                        return -1L;
                    } else {
                        tail.limit += bytesRead;
                        sink.size += bytesRead;
                        return (long) bytesRead;
                    }
                } catch (AssertionError e) {
                    // Only an error that Exceptions.isAndroidGetsocknameError recognizes becomes
                    // an IOException; any other AssertionError propagates as is.
                    if (Exceptions.isAndroidGetsocknameError(e)) {
                        throw new IOException(e);
                    }
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        try {
            this.input.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override
    public final String toString() {
        return "source(" + this.input + ")";
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
