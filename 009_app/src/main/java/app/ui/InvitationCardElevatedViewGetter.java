/*
 * Finds the invitation card's elevated container and restyles its background for the current theme
 * before returning it. Because the work runs on every invocation, each call reapplies the style.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoInvitationCardAssem;

import kotlin.jvm.functions.Function0;

public final class InvitationCardElevatedViewGetter extends LambdaBase implements Function0<View> {
    public final AvatarDuoInvitationCardAssem $this_elevatedView;

    public InvitationCardElevatedViewGetter(AvatarDuoInvitationCardAssem assem) {
        this.$this_elevatedView = assem;
        super(0);
    }

    @Override
    public View invoke() {
        View findViewById = this.$this_elevatedView.getView4().findViewById(2080636950);
        float f2 = ColorPalette.cornerRadius;
        // Dark mode drops elevation to 0 and applies the shared rounded background with
        // ColorPalette.cornerRadius.
        if (DarkModeHelper.isDarkMode()) {
            findViewById.setElevation(0.0f);
            RoundedBackgroundHelper.applyRoundedBackground(findViewById, f2);
        } else {
            // Light mode builds a drawable with the same corner radius and a fixed color resource,
            // resolved against the view's context.
            GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
            gradientDrawableBuilder.cornerRadius = f2;
            gradientDrawableBuilder.colorRes = 2131100646;
            findViewById.setBackground(gradientDrawableBuilder.build(findViewById.getContext()));
        }
        return findViewById;
    }
}
