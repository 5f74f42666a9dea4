/*
 * Holds the log tag that WorkLogger.tagWithPrefix builds from "InputMerger".
 */
package unnamed;

public abstract class MergerTags {
    public static final String TAG = WorkLogger.tagWithPrefix("InputMerger");
}
