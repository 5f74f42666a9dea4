/*
 * Immutable text-field state made of styled text, a packed selection range and an optional
 * composition range, with both ranges adjusted against the text length when built. copy makes a
 * new value, using mask bits to choose for each field between the old value and the arguments.
 * equals and hashCode both cover all three fields.
 */
package unnamed;

public final class TextFieldValue {
    public final StyledText annotatedString;
    public final long selection;
    public final TextRange composition;

    public TextFieldValue(StyledText text, long selection, TextRange composition) {
        this.annotatedString = text;
        // Every construction runs selection, and a non-null composition, through
        // RangeUtils.coerceIn with the current text length, so stored ranges are always adjusted
        // to this instance's text; a null composition stays null.
        this.selection = RangeUtils.coerceIn(text.text.length(), selection);
        this.composition = composition != null ? new TextRange(RangeUtils.coerceIn(text.text.length(), composition.packed)) : null;
    }

    public static TextFieldValue copy(TextFieldValue textFieldValue, StyledText text, long selection, int mask) {
        // Mask bit 1 keeps the old text, bit 2 the old selection and bit 4 the old composition;
        // without bit 4 the composition becomes null, since no new one can be passed in. For
        // example, mask 5 keeps text and composition and takes the given selection, and any kept
        // range is re-adjusted against the resulting text.
        if ((mask & 1) != 0) {
            text = textFieldValue.annotatedString;
        }
        if ((mask & 2) != 0) {
            selection = textFieldValue.selection;
        }
        TextRange composition = (mask & 4) != 0 ? textFieldValue.composition : null;
        return new TextFieldValue(text, selection, composition);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextFieldValue)) {
            return false;
        }
        TextFieldValue textFieldValue = (TextFieldValue) obj;
        return TextRange.areEqual(this.selection, textFieldValue.selection) && Equality.areEqual(this.composition, textFieldValue.composition) && Equality.areEqual(this.annotatedString, textFieldValue.annotatedString);
    }

    @Override
    public final int hashCode() {
        // Combines text, selection and composition with multiplier 31; a null composition adds 0.
        int hashCode = this.annotatedString.hashCode() * 31;
        int rangeTag = TextRange.zeroIndex;
        int c = (Long.hashCode(this.selection) + hashCode) * 31;
        TextRange textRange = this.composition;
        return c + (textRange != null ? Long.hashCode(textRange.packed) : 0);
    }

    @Override
    public final String toString() {
        return "TextFieldValue(text='" + this.annotatedString + "', selection=" + TextRange.format(this.selection) + ", composition=" + this.composition + ")";
    }

    static {
        StateSaver saver = TextFieldSavers.saver;
    }

    /**
     * Mask bit 1 replaces text with an empty string and bit 2 uses TextRange.zeroIndexIgnoreReversed as the selection.
     * Composition is always null.
     */
    public TextFieldValue(String text, long selection, int mask) {
        this(new StyledText(6, (mask & 1) != 0 ? "" : text, null), (mask & 2) != 0 ? TextRange.zeroIndexIgnoreReversed : selection, null);
    }
}
