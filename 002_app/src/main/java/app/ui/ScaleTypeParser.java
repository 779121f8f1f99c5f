/*
 * Maps template image scale names to ImageView scale types.
 */
package app.ui;

import android.widget.ImageView;

import kotlin.text.b0;

/**
 * 将缩放类型字符串解析为 Android 对应的 ImageView.ScaleType。
 */
public final class ScaleTypeParser {

    /**
     * 解析缩放类型字符串，空值或未识别值均回退到 {@link ImageView.ScaleType#CENTER}。
     */
    public static final ImageView.ScaleType parseScaleType(String str) {
        if (str == null) {
            return android.widget.ImageView.ScaleType.CENTER;
        }
        // The switch compares the string returned by b0.LJLJI, not the raw input.
        String value = b0.LJLJI(str).toString();
        switch (value) {
            case "scaleToFill":
                // scaleToFill yields CENTER, the same type as null and unknown names.
                return android.widget.ImageView.ScaleType.CENTER;
            case "aspectFit":
                return android.widget.ImageView.ScaleType.FIT_CENTER;
            default:
                // aspectFill yields CENTER_CROP; any other name gives CENTER.
                return "aspectFill".equals(value)
                        ? android.widget.ImageView.ScaleType.CENTER_CROP
                        : android.widget.ImageView.ScaleType.CENTER;
        }
    }


}
