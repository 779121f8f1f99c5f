/*
 * Builds a thin vertical divider View, 0.5dp wide and 12dp tall with an 8dp end margin. Its
 * background is a drawable coloured from a theme attribute. The component's context is read
 * straight from its field, and unlike the other factories there is no null-context branch.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ss.android.ugc.profile.platform.business.header.business.advancedfeature.assemble.ProfileHeaderAdvancedFeatureBaseComponent;

import kotlin.jvm.functions.Function0;

public final class DividerViewFactory extends LambdaBase implements Function0 {
    public final ProfileHeaderAdvancedFeatureBaseComponent component;

    @Override
    public Object invoke() {
        Context viewContext;
        View view = new View((viewContext = this.component.context) == null ? null : viewContext);
        ProfileHeaderAdvancedFeatureBaseComponent component = this.component;
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(DimenUtils.toPx(DpConverter.dp(Double.valueOf(0.5))),
                DimenUtils.toPx(DpConverter.dp(Integer.valueOf(12))));
        // The end margin keeps the gap on the text side in both layout directions.
        params.setMarginEnd(DimenUtils.toPx(DpConverter.dp(8)));
        ViewUtils.applyMarginParams(view, params);
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.colorAttr = online.lihon.tiktok.R.attr.a0p;
        Context hostContext = component.context;
        // The drawable is built with the component's context, which is used to resolve the colour
        // attribute.
        view.setBackground(builder.build(hostContext != null ? hostContext : null));
        return view;
    }

    public DividerViewFactory(ProfileHeaderAdvancedFeatureBaseComponent component) {
        super(0);
        this.component = component;
    }
}
