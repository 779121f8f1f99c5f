/*
 * Reads the "single_char_nickname_ellipsize_fix" int setting, boxed as an Integer, when invoked;
 * SingleCharNicknameHolder wraps it lazily.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SingleCharNicknameEllipsizeFlag extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return SettingsManager.getSettings().getInt(31744, 1, "single_char_nickname_ellipsize_fix", true);
    }

    public SingleCharNicknameEllipsizeFlag() {
        super(0);
    }
}
