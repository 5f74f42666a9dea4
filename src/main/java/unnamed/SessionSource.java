/*
 * Closeable2 and SessionComponent that also exposes its Session through getSession.
 */
package unnamed;

public interface SessionSource extends Closeable2, SessionComponent {
    public abstract Session getSession();
}
