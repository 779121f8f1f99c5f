/*
 * Locates text-to-image resources delivered through Gecko under a fixed channel and root
 * directory. resolveDir turns a sub-path into a directory path and returns it only if the
 * directory exists and lists at least one entry; otherwise it returns an empty string.
 * getLottieFile and getPhotoTextBgUri both call it with the default sub-path and return null on an
 * empty result. After that, the first scans the directory's top-level entries, while the second
 * builds a file URI from a resource path looked up separately. Every step logs through Logger11
 * under the same tag.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;

import java.io.File;

import kotlin.text.b0;

public final class TextToImageGeckoManager {

    /** Channel config for this module */
    public static final String CHANNEL;

    /** Root directory for Gecko resources */
    public static final String geckoRootDir;

    public static final TextToImageGeckoManager INSTANCE = new TextToImageGeckoManager();

    static {
        // Both values are fixed when the class loads, so a later change of the root directory is
        // not picked up.
        geckoRootDir = GeckoEnvironment.getRootDir();
        CHANNEL = "offlineX";
    }

    /**
     * Resolves the Gecko resource directory path for the given sub-path.
     * Returns empty string if the directory doesn't exist or is empty.
     */
    public static String resolveDir(String subPath) {
        // A null subPath falls back to text_2_image_resource, which is the value both getters
        // pass.
        String path = GeckoPathUtils.getResourcePath(
            CHANNEL,
            geckoRootDir,
            subPath == null ? "text_2_image_resource" : subPath
        );
        LogTag tag = LogTag.DEFAULT;
        Logger11.info(tag, "TextToImageGeckoManager",
            StringBuilderUtils.build(StringBuilderUtils.create().append(" target path: ").append(path)));

        if (path == null || path.length() == 0 ? true : false) {
            Logger11.info(tag, "TextToImageGeckoManager", "gecko path is null or empty");
            return "";
        }

        File targetLocalFile = new FileWrapper(path);
        if (!targetLocalFile.exists()) {
            Logger11.info(tag, "TextToImageGeckoManager", "dir not exist");
            return "";
        }

        // listFiles returns null when the path is not a readable directory, so a plain file also
        // yields the empty string.
        File[] fileList = targetLocalFile.listFiles();
        if (fileList == null || fileList.length == 0) {
            Logger11.info(tag, "TextToImageGeckoManager", "dir not exist");
            return "";
        }

        return path;
    }

    /**
     * Returns the Lottie animation Gecko file for text-to-image optimization.
     */
    public static File getLottieFile() {
        String path = resolveDir(null);
        LogTag tag = LogTag.DEFAULT;
        Logger11.info(tag, "TextToImageGeckoManager", StringBuilderUtils.build(
            StringBuilderUtils.create().append(" target path: ").append(path)));

        if (path.length() == 0) {
            return null;
        }

        File targetLocalFile = new FileWrapper(path);
        if (!targetLocalFile.exists()) {
            Logger11.info(tag, "TextToImageGeckoManager", "dir not exist");
            return null;
        }

        File[] fileList = targetLocalFile.listFiles();
        if (fileList == null || fileList.length == 0) {
            Logger11.info(tag, "TextToImageGeckoManager", "dir not exist");
            return null;
        }

        File[] filesInDir = targetLocalFile.listFiles();
        if (filesInDir == null) {
            return null;
        }

        // Only direct children are checked, in listing order, and the first whose path satisfies
        // b0.LJJIJIIJI against the Lottie file name with false is returned.
        for (File file : filesInDir) {
            String filePath = file.getPath();
            if (b0.LJJIJIIJI(filePath, "phototext_texttophoto_optimizeeditcard_lottie.json", false)) {
                return file;
            }
        }
        return null;
    }

    /**
     * Returns the Uri of the photo-text background image from Gecko resources.
     * Returns null if the resource directory is not found.
     */
    public static Uri getPhotoTextBgUri() {
        String path = resolveDir(null);
        LogTag tag = LogTag.DEFAULT;
        Logger11.info(tag, "TextToImageGeckoManager", StringBuilderUtils.build(
            StringBuilderUtils.create().append(" target path: ").append(path)));

        if (path.length() == 0) {
            return null;
        }

        // The resolved directory only gates this step; the background path is looked up again from
        // the default sub-path and the file name.
        String bgPath = GeckoPathUtils.getResourceFile(
            null,
            "text_2_image_resource",
            "phototext_texttophoto_second_bg.jpeg"
        );

        return UriProtector.parse(
            StringBuilderUtils.build(StringBuilderUtils.create().append("file://").append(bgPath))
        );
    }
}
