/*
 * Completes a video sticker export. When compilation finishes, it converts the MP4 output to WebP
 * if the output size asks for it, resumes the waiting continuation with the final path and size,
 * and destroys the editor session. On a compile error it resumes with a failure result that
 * carries the error code instead. Both paths destroy the session only after resuming, and progress
 * updates are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.settings.Video2StickerImageQuality;
import com.ss.android.vesdk.VEUtils;

import java.io.File;

import kotlin.text.b0;

public final class VideoWebpCompileListener implements CompileListener {
    public final EditorSession3 caption;
    public final String outputPath;
    public final StickerOutputSize outputSize;
    public final ResultContinuation<StickerResult> resultContinuation;

    @Override
    public final void onCompileDone() {
        String resultPath;
        new LocalFile(this.outputPath).length();
        StickerOutputSize stickerOutputSize = this.outputSize;
        if (stickerOutputSize.useWebp) {
            resultPath = this.outputPath;
            String webpPath = StringBuilderUtils.build(StringBuilderUtils.obtain().append(b0.LJJL(".mp4", resultPath)).append(".webp"));
            // The frame rate for the conversion comes from the image quality settings, while the
            // width and height reuse the sticker output size.
            Video2StickerImageQuality quality = Video2StickerQualitySettings.getImageQuality();
            WebpConvertParams params = new WebpConvertParams();
            params.inputPath = resultPath;
            params.outputPath = webpPath;
            params.mode = 0;
            params.width = ((Number) stickerOutputSize.getOutputSize().getFirst()).intValue();
            params.height = ((Number) stickerOutputSize.getOutputSize().getSecond()).intValue();
            params.fps = quality.fps;
            // Only a return value of 0, together with a non-empty output file, counts as success
            // below; any other code keeps the MP4.
            int convertResult = VEUtils.convertVideo2Webp(params, null);
            File webpFile = new LocalFile(webpPath);
            // Keep the webp only when the conversion produced a non-empty file
            if (convertResult == 0 && webpFile.length() > 0L) {
                // The MP4 is deleted only after a successful conversion; on failure resultPath
                // still points at the MP4, so the continuation always receives a path that was
                // produced.
                new LocalFile(resultPath).delete();
                resultPath = webpPath;
            }
        } else {
            // Without WebP, the compiled file is returned as is under its original path.
            resultPath = this.outputPath;
        }
        ResultContinuation<StickerResult> continuation = this.resultContinuation;
        // The success result reports the chosen path, which is the webp path only when conversion
        // worked, along with the size from the output settings.
        StickerResult result = new StickerResult(((Number) this.outputSize.getOutputSize().getFirst()).intValue(), ((Number) this.outputSize.getOutputSize().getSecond()).intValue(), resultPath, false);
        Result2.constructor_impl(result);
        continuation.resumeWith(result);
        this.caption.destroy();
    }

    @Override
    public final void onCompileProgress(float progress) {
    }

    public VideoWebpCompileListener(EditorSession3 editor, StickerOutputSize outputSize, String outputPath, CancellableContinuation4 continuation) {
        this.resultContinuation = (ResultContinuation) continuation;
        this.outputSize = outputSize;
        this.outputPath = outputPath;
        this.caption = editor;
    }

    @Override
    public final void onCompileError(int errorCode, int extra, float value, String message) {
        ResultContinuation<StickerResult> continuation = this.resultContinuation;
        int width = ((Number) this.outputSize.getOutputSize().getFirst()).intValue();
        int height = ((Number) this.outputSize.getOutputSize().getSecond()).intValue();
        // The failure result carries the compile error code and the original output path, never a
        // webp path, since no conversion is tried on this path.
        StickerResult result = new StickerResult(this.outputPath, errorCode, width, false, false, height);
        Result2.constructor_impl(result);
        continuation.resumeWith(result);
        this.caption.destroy();
    }
}
