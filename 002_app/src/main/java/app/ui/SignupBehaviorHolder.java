/*
 * Pairs a bottom sheet behavior with its sign-up activity in one holder. Both references are
 * final, set once in the constructor and not checked for null.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.account.login.ViewPagerBottomSheetBehavior;
import com.ss.android.ugc.aweme.account.login.auth.I18nSignUpActivity;

public final class SignupBehaviorHolder {
    public final ViewPagerBottomSheetBehavior<View> sheetBehavior;
    public final I18nSignUpActivity activity;

    public SignupBehaviorHolder(ViewPagerBottomSheetBehavior<View> behavior, I18nSignUpActivity activity) {
        this.sheetBehavior = behavior;
        this.activity = activity;
    }
}
