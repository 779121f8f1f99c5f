/*
 * Confirm step for leaving a game cast: logs how long the cast ran, stops it, then leaves the
 * screen through the hosting activity's back handling.
 */
package app.ui;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.bytedance.android.livesdk.comp.impl.gameanchor.mirror.GameCast;
import com.bytedance.android.livesdk.comp.impl.gameanchor.mirror.GameCastFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitCastAction extends LambdaBase implements Function0 {
    public final GameCastFragment fragment;
    public final Context context;

    public ExitCastAction(Context context, GameCastFragment gameCastFragment) {
        super(0);
        this.context = context;
        this.fragment = gameCastFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Duration is measured against GameCast.castStartTime before stopCast runs; a start at
        // 10,000 ms and a run at 70,000 ms logs 60,000 ms with reason power.
        CastEventLogger.logCastDuration(System.currentTimeMillis() - GameCast.castStartTime, "power", true);
        GameCast.stopCast(this.context);
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
