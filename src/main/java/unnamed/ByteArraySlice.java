/*
 * Presents a window of length bytes starting at offset inside a backing byte array, and maps each
 * slice index i to offset + i. The range is validated once, at construction. byteAt checks each
 * index, while uncheckedByteAt and copyTo leave bounds to their callers.
 */
package unnamed;

public final class ByteArraySlice extends ArrayByteSequence {
    public final int length;
    public final int offset;

    public ByteArraySlice(byte[] bytes, int offset, int length) {
        super(bytes);
        // Checks that offset through offset + length lies within the backing array before either
        // field is stored.
        ByteSequence.checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        // Example with length 4: index 4 gives (4 - 5) | 4 = -1 and fails, index 3 gives 0 | 3 = 3
        // and passes, index -1 gives 4 | -1 = -1 and fails.
        int length = this.length;
        // A single sign test rejects both index < 0 and index >= length.
        if (((length - (index + 1)) | index) >= 0) {
            return this.bytes[this.offset + index];
        }
        if (index < 0) {
            throw new ArrayIndexOutOfBoundsException(StringFormat2.concatInt(index, "Index < 0: "));
        }
        throw new ArrayIndexOutOfBoundsException(StringFormat2.concatPair("Index > length: ", index, length, ", "));
    }

    @Override
    public final void copyTo(int count, byte[] target) {
        // Copies the first count bytes of the slice to the start of target.
        System.arraycopy(this.bytes, this.offset, target, 0, count);
    }

    @Override
    public final int offset() {
        return this.offset;
    }

    @Override
    public final byte uncheckedByteAt(int index) {
        // Same offset translation as byteAt, without the bounds test.
        return this.bytes[this.offset + index];
    }

    @Override
    public final int size() {
        return this.length;
    }
}
