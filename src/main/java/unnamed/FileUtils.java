package unnamed;

public final class FileUtils {

    public static final String TAG = "FileUtils";
}
