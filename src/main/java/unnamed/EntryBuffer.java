/*
 * Keeps a list of entries and an offset that starts at 0 and rises by 1000 per advance call.
 * toString writes each entry followed by a space, then '[', and hands the offset and ']' to
 * Utils.appendAndBuild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class EntryBuffer {
    public int offset;
    public ArrayList entries;

    public EntryBuffer() {
        this.offset = 0;
        this.entries = null;
    }

    public final void advance() {
        this.offset += 1000;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // entries starts null, so it must be assigned before toString is called.
        Iterator it = this.entries.iterator();
        while (true) {
            if (it.hasNext()) {
                Object obj = it.next();
                sb.append(obj);
                sb.append(' ');
            } else {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(sb);
                sb2.append('[');
                return Utils.appendAndBuild(sb2, this.offset, ']');
            }
        }
    }
}
