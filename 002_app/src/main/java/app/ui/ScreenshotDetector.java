/*
 * Flags an asset as a screenshot when any of five checks succeeds, tried in order: bucket name,
 * file name, file path, album plus MIME type, then PNG type with a short duration. The first
 * success returns true.
 */
package app.ui;

import kotlin.text.b0;
import kotlin.text.v;

public final class ScreenshotDetector {
    public static boolean isScreenshot(
            long duration,
            String fileName,
            String filePath,
            String albumType,
            String mimeType,
            String bucketName) {
        // Primary signal: bucketName
        if (bucketName != null && b0.LJJIJIIJI(bucketName, "Screenshot", true)) {
            return true;
        }

        // 文件名包含 screenshot
        if (b0.LJJIJIIJI(fileName == null ? "" : fileName, "screenshot", true)) {
            return true;
        }

        // 文件路径包含 Screenshots 目录（大小写不敏感）
        if (b0.LJJIJIIJI(filePath == null ? "" : filePath, "/Screenshots/", true)) {
            return true;
        }

        // albumType + mime 联合判断（单独 mime=image/* 不足以判定）
        if (mimeType == null) {
            mimeType = "";
        }
        if (v.LJIJJLI(albumType, "Screenshots", true) && v.LJJIIZI(mimeType, "image/", true)) {
            return true;
        }

        // PNG + 极短时长：可能是截屏
        return v.LJIJJLI(mimeType, "image/png", true) && duration < 1000L;
    }
}
