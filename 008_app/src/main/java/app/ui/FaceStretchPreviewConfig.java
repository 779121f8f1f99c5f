/*
 * Supplies fixed recorder settings for the face-stretch preview: enabled, 25 fps, 720x1280 for
 * both preview and output size, stable, high quality and mirrored.
 */
package app.ui;

/**
 * 人脸编辑预览配置
 */
public final class FaceStretchPreviewConfig implements RecorderConfig {
    @Override
    public boolean isEnabled() {
        return true;
    }

    public int getFps() {
        return 25;
    }

    public int[] getPreviewSize() {
        // Each call builds a new array, so a caller that changes it cannot affect other callers.
        return new int[]{720, 1280};
    }

    @Override
    public int[] getOutputSize() {
        return new int[]{720, 1280};
    }

    public boolean isStable() {
        return true;
    }

    @Override
    public boolean isHighQuality() {
        return true;
    }

    @Override
    public boolean isMirrored() {
        return true;
    }
}
