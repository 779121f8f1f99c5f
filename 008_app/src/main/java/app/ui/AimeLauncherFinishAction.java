/*
 * Kotlin no-argument callback that finishes the activity hosting the given launcher fragment.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.aime.navigation.AimeLauncherFragment;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AimeLauncherFinishAction extends _02pH implements Function0<Unit> {
    public final AimeLauncherFragment fragment;

    public AimeLauncherFinishAction(AimeLauncherFragment aimeLauncherFragment) {
        super(0);
        this.fragment = aimeLauncherFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The fragment is read as a Scene to reach its mActivity field; when that is null, nothing
        // is finished and Unit is still returned.
        Activity activity = ((Scene) this.fragment).mActivity;
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
