/*
 * Builds the advanced-feature entry: a TuxTextView showing a string resource and running
 * ClickHandler4 on tap, wrapped in a horizontal LinearLayout that starts hidden. In the old style
 * the component's lazy divider goes before the text and the text itself is padded. In the new
 * style the wrapper is padded and inset instead, and given a rounded outlined background. The
 * method returns null when the component has no context.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.profile.platform.business.header.business.advancedfeature.assemble.ProfileHeaderAdvancedFeatureBaseComponent;

import kotlin.jvm.functions.Function0;

public final class AdvancedFeatureViewFactory extends LambdaBase implements Function0 {
    public final ProfileHeaderAdvancedFeatureBaseComponent component;

    @Override
    public Object invoke() {
        Context hostContext = this.component.getContext();
        // Boxed amounts reused below: 16dp padding, zero, and the 6dp vertical inset.
        Integer padding = 16;
        Integer zero = 0;
        Integer smallPadding = 6;
        LinearLayout layout = null;
        TuxTextView view;
        if (hostContext != null) {
            ProfileHeaderAdvancedFeatureBaseComponent component = this.component;
            // This is the same construction as TitlePaintProvider, so the old-style font 52 here
            // matches the paint that provider returns.
            view = new TuxTextView(hostContext, null, 6, 0);
            ViewUtils.applyWrapParams(view, new LinearLayout.LayoutParams(-2, -2));
            if (FeatureFlags25.isNewStyle()) {
                view.setTuxFont(62);
            } else {
                view.setTuxFont(52);
                // Old style pads only the text, 16dp in the third padding slot.
                RtlUtils.applyPadding(view, zero, zero, DimenUtils.toPx(DpConverter.dp(padding)), zero, false, 16);
            }
            Context context = view.getContext();
            String string;
            // A missing context or string gives empty text rather than a failure.
            if (context == null || (string = context.getString(2131833997)) == null) {
                string = "";
            }
            view.setText(string);
            // 16 is Gravity.CENTER_VERTICAL.
            view.setGravity(16);
            // The handler is given the component, not the view.
            ViewUtils.setClickHandler(view, new ClickHandler4(component));
        } else {
            view = null;
        }
        // The context is fetched again here. If it is null the wrapper is not built and null is
        // returned, even when the text view exists.
        Context layoutContext = this.component.getContext();
        if (layoutContext != null) {
            ProfileHeaderAdvancedFeatureBaseComponent component = this.component;
            layout = new LinearLayout(layoutContext);
            ViewUtils.applyParams(layout, new LinearLayout.LayoutParams(-2, -2));
            // Orientation 0 is horizontal so that divider and text sit in one row. Visibility 8
            // (GONE) keeps the row hidden until something shows it, and gravity 17 centres it.
            layout.setOrientation(0);
            ViewUtils.setVisibility(8, layout);
            layout.setGravity(17);
            if (!FeatureFlags25.isNewStyle()) {
                // The divider is added first so it precedes the text.
                layout.addView((View) component.dividerLazy.getValue());
            } else {
                // New style pads the wrapper instead: 12dp on a compact screen, else 16dp.
                RtlUtils.applyPadding(layout, zero, zero,
                        StatusBarUtils2.isCompact(layout.getContext()) ? DimenUtils.toPx(DpConverter.dp(Integer.valueOf(12)))
                        : DimenUtils.toPx(DpConverter.dp(padding)), zero, false, 16);
                // Insets of 9dp go in the first and third slots and 6dp in the second and fourth.
                RtlUtils.applyInsets(layout, DimenUtils.toPx(DpConverter.dp(9)), DimenUtils.toPx(DpConverter.dp(smallPadding)),
                        DimenUtils.toPx(DpConverter.dp(9)), DimenUtils.toPx(DpConverter.dp(smallPadding)), 16);
                // The background is a 0.5dp stroke coloured from a theme attribute, with a 200dp
                // corner radius.
                GradientDrawableBuilder builder = new GradientDrawableBuilder();
                builder.strokeColorAttr = online.lihon.tiktok.R.attr.a0o;
                builder.strokeWidth = DimenUtils.toPx(DpConverter.dp(0.5));
                builder.radius = DpConverter.dp(200);
                layout.setBackground(builder.build(layout.getContext()));
            }
            layout.addView(view);
        }
        return layout;
    }

    public AdvancedFeatureViewFactory(ProfileHeaderAdvancedFeatureBaseComponent component) {
        super(0);
        this.component = component;
    }
}
