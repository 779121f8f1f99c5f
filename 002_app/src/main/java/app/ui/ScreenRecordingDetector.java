/*
 * Decides whether a media file is a screen recording from three groups of signals, tried in order:
 * the file-name checks, then the album and MIME type pair, then the file path.
 */
package app.ui;

import kotlin.text.b0;
import kotlin.text.v;

public final class ScreenRecordingDetector {
    public static boolean isScreenRecording(
            String fileName,
            String filePath,
            String albumType,
            String mimeType) {
        // A null name, and later a null path, become empty strings, so the helper calls always get
        // non-null text for them.
        if (fileName == null) {
            fileName = "";
        }
        // Primary signal: fileName patterns
        if (!b0.LJJIJIIJI(fileName, "screen_record", true)
                && !b0.LJJIJIIJI(fileName, "screenrecord", true)
                && !v.LJJIIZI(fileName, "screen-", true)) {
            // Secondary signal: albumType + mimeType
            // 仅 Screenshots 相册下的 video 才视为可疑
            if (v.LJJIIZI(mimeType == null ? "" : mimeType, "video/", true) && v.LJIJJLI(albumType, "Screenshots", true)) {
                return true;
            }

            // Fallback signal: filePath directory
            if (filePath == null) {
                filePath = "";
            }
            if (!b0.LJJIJIIJI(filePath, "/Screenrecorder/", true) && !b0.LJJIJIIJI(filePath, "/ScreenRecordings/", true)) {
                return false;
            }
        }
        // Reached in two ways: a file-name check succeeds and the whole block is skipped, or a
        // path check succeeds.
        return true;
    }
}
