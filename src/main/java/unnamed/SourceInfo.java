/*
 * Holds content, style options and a source-type code, and formats them for debugging.
 */
package unnamed;

public final class SourceInfo {
    public EntryBuffer content;
    public StyleDeclaration options;
    public int sourceType;

    @Override
    public final String toString() {
        String str;
        StringBuilder builder = new StringBuilder().append(String.valueOf(this.content)).append(" {...} (src=");
        // For example, content x with sourceType 2 prints as x {...} (src=RenderOptions); any code
        // other than 1 or 2, including 0, prints src=null.
        int i = this.sourceType;
        if (i == 1) {
            str = "Document";
        } else if (i == 2) {
            str = "RenderOptions";
        } else {
            str = "null";
        }
        builder.append(str);
        builder.append(")");
        return builder.toString();
    }
}
