/*
 * One-argument callback that hands a saved Bundle to the profile fragment's restoreState and
 * returns Unit.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.profile.business.ur.ui.UserProfileSafeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileRestoreAction extends FunctionBase implements Function1<Object, Object> {
    public final UserProfileSafeFragment fragment;

    public ProfileRestoreAction(UserProfileSafeFragment userProfileSafeFragment) {
        super(1);
        this.fragment = userProfileSafeFragment;
    }

    /**
     * The argument must be a Bundle or the cast throws; null passes the cast straight into
     * restoreState.
     */
    @Override
    public final Object invoke(Object obj) {
        Bundle bundle = (Bundle) obj;
        this.fragment.restoreState(bundle);
        return Unit.INSTANCE;
    }
}
