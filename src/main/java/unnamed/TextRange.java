/*
 * Stores a text range as two int indexes packed into one long, with static helpers that take the
 * raw long. The indexes may be in either order: getStart and getEnd return the smaller and the
 * larger, length returns their difference, and isReversed reports when the first exceeds the
 * second.
 */
package unnamed;

public final class TextRange {
    // first index in the high 32 bits, second index in the low 32 bits
    public final long packed;

    public static final int zeroIndex;
    public static final long zeroIndexIgnoreReversed;
    static {
        zeroIndex = 0;
        zeroIndexIgnoreReversed = TextRangeUtils.pack(0, 0);
    }

    public static final boolean isCollapsed(long packed) {
        return (int)(packed>>32) == (int)(packed&0xFFFFFFFFL);
    }

    public static final boolean isReversed(long packed) {
        return (int)(packed>>32) > (int)(packed&0xFFFFFFFFL);
    }

    public static final int getStart(long packed) {
        int l = (int)(packed>>32);
        int r = (int)(packed&0xFFFFFFFFL);
        // Example: first 7 and second 3 give start 3, end 7 and length 4, and isReversed is true.
        return l>r ? r : l;
    }

    public static final int getEnd(long packed) {
        int l = (int)(packed>>32);
        int r = (int)(packed&0xFFFFFFFFL);
        return l>r ? l : r;
    }

    public static final int length(long packed) {
        return getEnd(packed) - getStart(packed);
    }

    public static String format(long packed) {
        return Utils.appendAndBuild(new StringBuilder("TextRange(").append((int) (packed >> 32)).append(", "), (int) (packed & 0xFFFFFFFFL), ')');
    }

    @Override public final boolean equals(Object other) {
        if (other instanceof TextRange) return packed==((TextRange)other).packed;
        else return false;
    }

    @Override
    public final int hashCode() {
        // Same folding as Long.hashCode on the packed value, so equal ranges hash equally.
        return (int)(packed ^ (packed>>>32));
    }

    @Override
    public final String toString() {
        return format(packed);
    }

    public static final boolean areEqual(long left, long right) {
        return left==right;
    }

    public TextRange(long packed) {
        this.packed = packed;
    }
}
