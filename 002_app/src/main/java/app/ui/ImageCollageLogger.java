/*
 * Sends a collage log line to Logger with CollageTags.collageTag only while FeatureFlags is off;
 * the enabled branch builds an "ImageCollage." prefixed tag and then releases the builder.
 */
package app.ui;

public final class ImageCollageLogger {
    public static final int LEVEL =  0;

    
public static void logCollage(String tag, String message) {
    if (FeatureFlags.isEnabled()) {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("ImageCollage.");
        sb.append(tag);
        StringBuilderUtils.release(sb);
    } else {
        Logger.log(CollageTags.collageTag, tag, message);
    }
}

}
