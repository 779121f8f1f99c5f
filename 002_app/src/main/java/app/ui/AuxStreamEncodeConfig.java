/*
 * Holds the width, height, frame rate and bitrate used to encode an auxiliary stream, and formats
 * them as text for logs.
 */
package app.ui;

public final class AuxStreamEncodeConfig {
    public int bitrate;
    public int fps;
    public int height;
    public int width;

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("AuxStreamEncodeConfig{mVideoWidth=");
        builder.append(width);
        builder.append(", mVideoHeight=");
        builder.append(height);
        builder.append(", mVideoFps=");
        builder.append(fps);
        builder.append(", mVideoBiteRate=");
        builder.append(bitrate);
        builder.append('}');
        return StringBuilderUtils.release(builder);
    }
}
