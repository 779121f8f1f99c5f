/*
 * Confirm step for leaving a wireless game cast: logs the cast duration, stops the cast, then asks
 * the hosting activity to go back.
 */
package app.ui;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.bytedance.android.livesdk.comp.impl.gameanchor.mirror.GameCast;
import com.bytedance.android.livesdk.comp.impl.gameanchor.mirror.GameCastWirelessFragmentV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WirelessExitCastAction extends LambdaBase implements Function0 {
    public final GameCastWirelessFragmentV2 fragment;
    public final Context context;

    public WirelessExitCastAction(Context context, GameCastWirelessFragmentV2 gameCastWirelessFragmentV2) {
        super(0);
        this.context = context;
        this.fragment = gameCastWirelessFragmentV2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Elapsed time is taken from GameCast.castStartTime before stopCast runs; a start at 5,000
        // ms and a run at 35,000 ms logs 30,000 ms under reason power.
        CastEventLogger.logCastDuration(System.currentTimeMillis() - GameCast.castStartTime, "power", true);
        GameCast.stopCast(this.context);
        ComponentActivity activity = this.fragment.getActivity();
        // Skipped if the fragment is no longer attached to an activity.
        if (activity != null) {
            activity.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
