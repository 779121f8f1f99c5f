/*
 * Kotlin no-argument callback that dismisses the loading dialog held in a shared reference and
 * then closes the launcher fragment through AimeLauncherHelper.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.navigation.AimeLauncherFragment;

import X._02pH;
import X._02y2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AimeLauncherDismissAction extends _02pH implements Function0<Unit> {
    public final AimeLauncherFragment fragment;
    public final _02y2<LoadingDialog3> resultRef;

    public AimeLauncherDismissAction(_02y2<LoadingDialog3> objectRef, AimeLauncherFragment aimeLauncherFragment) {
        super(0);
        this.resultRef = objectRef;
        this.fragment = aimeLauncherFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // The element is read at call time, not at construction, and the dialog is dismissed
        // before the launcher closes, so the dialog never outlives the launcher's close call.
        ViewUtils.dismissDialog(this.resultRef.element);
        AimeLauncherHelper.closeLauncher(this.fragment);
        return Unit.INSTANCE;
    }
}
