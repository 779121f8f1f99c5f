/*
 * Binds a camera entry cell. From the cell's context and view it builds a camera icon and a
 * caption, and experiment flags choose the tint, background shape, sizes and margins. These are
 * added only when the view is a LinearLayout, and the style value is bound last. The tint flag is
 * checked before the legacy style, so when both are on the tint branch wins. The position sizes
 * the icon, and the style holder lends a shared TextView that is used only to measure the caption.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class CameraEntryBinder extends LambdaBase implements Function1 {
    /**
     * Spacing index for the typography config. The same value sets both icon dimensions, so the
     * icon box is square.
     */
    public final int position;
    public final StyleHolder styleHolder;

    @Override
    public final Object invoke(Object obj) {
        ViewHolderParams cellWithType = (ViewHolderParams) obj;
        Context context = cellWithType.context;
        View view = cellWithType.view;
        // This background is replaced below when the view is a LinearLayout.
        view.setBackground(context.getDrawable(R.drawable.d2h));
        // Stays null here, so the final bind passes null when the holder has no style info.
        StyleValue styleValue = null;
        TuxIconView tuxIconView = new TuxIconView(context, null, 0, 6, null);
        tuxIconView.setIconRes(R.raw.icon_camera_fill);
        // Tint comes from the first flag that holds: tint experiment, then legacy style, then the
        // default attribute.
        if (((Boolean) OptimizeEditProfileExperiments.tintEnabled.getValue()).booleanValue()) {
            tuxIconView.setTintColorRes(R.attr.a0r);
        } else if (OptimizeEditProfileExperiments.isLegacyStyle()) {
            tuxIconView.setTintColorRes(R.attr.a1b);
        } else {
            tuxIconView.setTintColorRes(R.attr.er);
        }
        tuxIconView.setId(R.id.t1l);
        ThemeProvider instance = ThemeProvider.INSTANCE;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimenUtils.toPixels(DpConverter.toDp(Integer.valueOf(instance.getConfig().getTypography().getSpacing(this.position, null, null, null)))), DimenUtils.toPixels(DpConverter.toDp(Integer.valueOf(instance.getConfig().getTypography().getSpacing(this.position, null, null, null)))));
        TuxTextView tuxTextView = new TuxTextView(context, null, 6, 0);
        StyleHolder styleHolder2 = this.styleHolder;
        tuxTextView.setText(context.getString(R.string.l7k));
        tuxTextView.setTuxFont(instance.getConfig().getTypography().getFont(null, null, null));
        tuxTextView.setTextColorRes(R.attr.er);
        tuxTextView.setId(R.id.t1m);
        if (FeatureFlags.isLayoutEnabled()) {
            // Shrink the label font until its measured width fits
            int textSize = (int) 15.0f;
            String obj2 = tuxTextView.getText().toString();
            float f = 0.0f;
            if (obj2 != null) {
                ((TextView) styleHolder2.textViewLazy.getValue()).setTextSize(textSize);
                f = ((TextView) styleHolder2.textViewLazy.getValue()).getPaint().measureText(obj2);
            }
            // The size starts at 15 and drops by one while the width exceeds 72 both raw and after
            // dp conversion, never below 10. Example: 90 at size 15 and 70 at 14 ends at 14.
            while (f > 72.0f && textSize > 10 && DensityConverter.toDp(f) > 72) {
                textSize--;
                String obj3 = tuxTextView.getText().toString();
                if (obj3 != null) {
                    ((TextView) styleHolder2.textViewLazy.getValue()).setTextSize((float) textSize);
                    f = ((TextView) styleHolder2.textViewLazy.getValue()).getPaint().measureText(obj3);
                } else {
                    f = 0.0f;
                }
            }
            tuxTextView.setTextSize((float) textSize);
        }
        // -2 is WRAP_CONTENT for both dimensions of the caption.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
        // Any other view type gets no icon, caption or new background. Only the style bind at the
        // end applies.
        if (view instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) view;
            if (linearLayout != null) {
                Drawable drawable = null;
                if (((Boolean) OptimizeEditProfileExperiments.tintEnabled.getValue()).booleanValue()) {
                    GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
                    gradientDrawableBuilder.backgroundAttr = R.attr.a25;
                    gradientDrawableBuilder.cornerRadius = Float.MAX_VALUE;
                    drawable = gradientDrawableBuilder.build(context);
                } else if (OptimizeEditProfileExperiments.isLegacyStyle()) {
                    GradientDrawableBuilder gradientDrawableBuilder2 = new GradientDrawableBuilder();
                    // Dark mode uses the first grey string and light mode the second. A parse
                    // failure leaves the colour null.
                    String str = "#666666";
                    if (!DarkModeChecker.isDark(context)) {
                        str = "#A8A8A8";
                    }
                    Integer color = null;
                    try {
                        color = Color.parseColor(str);
                    } catch (Exception unused) {
                    }
                    gradientDrawableBuilder2.color = color;
                    gradientDrawableBuilder2.cornerRadius = Float.MAX_VALUE;
                    drawable = gradientDrawableBuilder2.build(context);
                } else {
                    // The default branch sets a width and height from the 96 dimension and a
                    // radius from the config. The other two branches instead use the largest float
                    // as the radius.
                    GradientDrawableBuilder gradientDrawableBuilder3 = new GradientDrawableBuilder();
                    gradientDrawableBuilder3.backgroundAttr = R.attr.eh;
                    gradientDrawableBuilder3.height = DimenUtils.toPixels(DpConverter.toDp(instance.getConfig().getTypography().getDimension(96, null, null, null)));
                    gradientDrawableBuilder3.width = DimenUtils.toPixels(DpConverter.toDp(instance.getConfig().getTypography().getDimension(96, null, null, null)));
                    gradientDrawableBuilder3.cornerRadius = DpConverter.toDp(instance.getConfig().getTypography().getRadius());
                    drawable = gradientDrawableBuilder3.build(context);
                }
                linearLayout.setBackground(drawable);
                linearLayout.addView(tuxIconView, layoutParams);
                // Legacy style shows the icon alone; every other style stacks the caption under
                // it.
                if (!OptimizeEditProfileExperiments.isLegacyStyle()) {
                    linearLayout.addView(tuxTextView, layoutParams2);
                }
                // The icon's margin comes from inset 21 when the layout flag is on and from inset
                // 24 otherwise, passed in the same argument slot.
                if (FeatureFlags.isLayoutEnabled()) {
                    RtlUtils.setMargins(tuxIconView, (Integer) null, Integer.valueOf(DimenUtils.toPixels(DpConverter.toDp(instance.getConfig().getTypography().getInset(21, null, null, null)))), (Integer) null, (Integer) null, false, 29);
                } else {
                    Integer valueOf = Integer.valueOf(DimenUtils.toPixels(DpConverter.toDp(instance.getConfig().getTypography().getInset(24, null, null, null))));
                    styleValue = null;
                    RtlUtils.setMargins(tuxIconView, (Integer) null, valueOf, (Integer) null, (Integer) null, false, 29);
                }
                if (!OptimizeEditProfileExperiments.isLegacyStyle()) {
                    RtlUtils.setMargins(tuxTextView, (Integer) null, Integer.valueOf(DimenUtils.toPixels(DpConverter.toDp(Integer.valueOf(2)))), (Integer) null, (Integer) null, false, 29);
                } else {
                    // Legacy style resets all icon margins to 0 and fixes the icon at 40 dp
                    // square, overriding the margin set just above.
                    RtlUtils.setMargins(tuxIconView, 0, 0, 0, 0, false, 16);
                    tuxIconView.setIconWidth(DimenUtils.toPixels(DpConverter.toDp(Integer.valueOf(40))));
                    tuxIconView.setIconHeight(DimenUtils.toPixels(DpConverter.toDp(Integer.valueOf(40))));
                }
                // Orientation 1 is vertical. Gravity 17 centres both ways in legacy style, and 1
                // centres only horizontally.
                linearLayout.setOrientation(1);
                linearLayout.setGravity(OptimizeEditProfileExperiments.isLegacyStyle() ? 17 : 1);
            }
        }
        // Binding runs for every view type, with the holder's style value or null.
        StyleInfo styleInfo = this.styleHolder.info;
        ViewBinder.bind(view, styleInfo != null ? styleInfo.value : styleValue);
        return Unit.INSTANCE;
    }

    public CameraEntryBinder(int i, StyleHolder styleHolder2) {
        super(1);
        this.position = i;
        this.styleHolder = styleHolder2;
    }
}
