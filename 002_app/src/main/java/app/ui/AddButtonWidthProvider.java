/*
 * Computes a pixel width for the add button as a fixed allowance plus the measured width of a
 * string resource drawn with the component's text paint. The allowance is 18dp in the new style
 * and 24dp otherwise, and the result is returned as a boxed Integer.
 */
package app.ui;

import android.content.Context;
import android.graphics.Paint;

import com.ss.android.ugc.profile.platform.business.header.business.advancedfeature.assemble.ProfileHeaderAdvancedFeatureBaseComponent;

import kotlin.jvm.functions.Function0;

public final class AddButtonWidthProvider extends LambdaBase implements Function0 {
    public final ProfileHeaderAdvancedFeatureBaseComponent component;

    @Override
    public final Object invoke() {
        int baseWidth = FeatureFlags25.isNewStyle() ? DimenUtils.toPx(DpConverter.dp(Integer.valueOf(18)))
                : DimenUtils.toPx(DpConverter.dp(Integer.valueOf(24)));
        Context context = component.getContext();
        String string;
        // A missing context or string leaves the text empty instead of failing.
        if (context == null || (string = context.getString(2131835363)) == null) {
            string = "";
        }
        Paint paint = component.getTextPaint();
        // Without a paint the text adds nothing, so in the new style the result is just 18dp in
        // pixels.
        return (paint != null ? (int) paint.measureText(string) : 0) + baseWidth;
    }

    public AddButtonWidthProvider(ProfileHeaderAdvancedFeatureBaseComponent component) {
        super(0);
        this.component = component;
    }
}
