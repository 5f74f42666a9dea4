package unnamed;

/**
 * Listener of an H5GameWebView.
 */
public interface H5GameListener {
}
