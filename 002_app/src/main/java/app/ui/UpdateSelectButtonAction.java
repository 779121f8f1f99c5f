/*
 * Kotlin two-argument function that styles the confirm button from an IndustrySelectState passed
 * as the second argument. The button is enabled only when there is a non-zero selected id,
 * confirmation is allowed and no load is in progress. The enabled flag then picks a pair of theme
 * colors, used for a new rounded background drawable and for the label text.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.industry.assem.PcsIndustrySelectBottomAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Updates the bottom confirm button enabled state and colors.
 */
public final class UpdateSelectButtonAction extends LambdaBase implements Function2 {

    public final PcsIndustrySelectBottomAssem assem;

    public UpdateSelectButtonAction(PcsIndustrySelectBottomAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        IndustrySelectState state = (IndustrySelectState) value2;
        // For example, selected id 12, allowed and not loading gives true; selected id 0 gives
        // false whatever the other two values are.
        boolean enabled = state.selectedId != 0 && state.confirmAllowed && !state.loading;
        PcsIndustrySelectBottomAssem self = this.assem;
        ActionButton2 button = self.confirmButton;
        // Without a button, nothing is updated, the background included.
        if (button != null) {
            button.setEnabled(enabled);
            Context context = button.getContext();
            Integer solidBgColor;
            Integer labelTextColor;
            if (enabled) {
                // Colors are resolved from theme attributes against the button's own context.
                solidBgColor = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.f35, context);
                labelTextColor = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.f3t, context);
            } else {
                solidBgColor = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.f38, context);
                labelTextColor = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.f4x, context);
            }
            View btnBg = self.buttonBackground;
            if (btnBg != null) {
                // A fresh drawable with an 8 dp corner radius is built on every call.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(DpConverter.dpToPx(8.0f));
                // A null color skips setColor; a null text color leaves the label's color
                // unchanged.
                if (solidBgColor != null) {
                    drawable.setColor(solidBgColor.intValue());
                }
                btnBg.setBackground(drawable);
            }
            if (labelTextColor != null) {
                button.setTextColor(labelTextColor.intValue());
            }
        }
        return Unit.INSTANCE;
    }
}
