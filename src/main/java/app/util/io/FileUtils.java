package app.util.io;

/**
 * File helpers of the app. StreamUtils logs under this class's name.
 */
public class FileUtils {
}
