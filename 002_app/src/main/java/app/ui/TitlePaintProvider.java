/*
 * Gets the text paint for font 52 by building a throwaway TuxTextView and returning its paint, or
 * null without a context. The same font is used for the old-style text in
 * AdvancedFeatureViewFactory, so text measured with this paint matches what that row draws.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.profile.platform.business.header.business.advancedfeature.assemble.ProfileHeaderAdvancedFeatureBaseComponent;

import kotlin.jvm.functions.Function0;

public final class TitlePaintProvider extends LambdaBase implements Function0 {
    public final ProfileHeaderAdvancedFeatureBaseComponent component;

    @Override
    public final Object invoke() {
        Context context = component.getContext();
        TextPaint paint = null;
        if (context != null) {
            TuxTextView view = new TuxTextView(context, null, 6, 0);
            view.setTuxFont(52);
            paint = view.getPaint();
        }
        return paint;
    }

    public TitlePaintProvider(ProfileHeaderAdvancedFeatureBaseComponent component) {
        super(0);
        this.component = component;
    }
}
