package unnamed;

/**
 * A game's JavaScript handler: the object its page reaches as window.&lt;jsTag&gt;.
 */
public interface BrowserListener {
}
