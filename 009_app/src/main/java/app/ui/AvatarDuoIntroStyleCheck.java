/*
 * Answers true when the im_avatar_duo_intro_panel_style setting holds any value but 1, and false
 * when it holds 1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AvatarDuoIntroStyleCheck extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return SettingsManager2.getInstance().getIntValue(31744, 0, "im_avatar_duo_intro_panel_style", true) != 1;
    }

    public AvatarDuoIntroStyleCheck() {
        super(0);
    }
}
