/*
 * A lifecycle observer for the host that acts only on resume. If its FollowPresenter2 is enabled
 * and has a current battle, it logs the battle id, resource value and active effect state. It then
 * asks the presenter to reevaluate that battle, so the effect is brought back in line after the
 * host returns.
 */
package com.bytedance.android.live.liveinteract.matchv2.component.effect;

import app.ui.BattleState3;
import app.ui.FollowPresenter2;
import app.ui.Logger13;
import app.ui.StringBuilderUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LiveMatchGoofyEffectComponent$hostResumeObserver$1 implements LifecycleEventObserver {

    public final FollowPresenter2 component;

    public LiveMatchGoofyEffectComponent$hostResumeObserver$1(FollowPresenter2 component) {
        this.component = component;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // All other lifecycle events are ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            FollowPresenter2 presenter = component;
            if (presenter.enabled) {
                BattleState3 battle = presenter.currentBattle;
                // With no current battle there is nothing to reevaluate, so nothing is logged.
                if (battle == null) {
                    return;
                }
                Logger13.info("LiveMatchGoofyEffect",
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("host ON_RESUME, reevaluate battleId=").append(battle.battleId)
                        .append(" resource=").append(battle.resource.getValue()).append(" active=")
                        .append(component.effectState.active)));
                // The battle is read once at the start and reused here, so the reevaluation uses
                // the same battle that was logged.
                component.reevaluate(battle);
            }
        }
    }

}
