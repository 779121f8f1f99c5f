/*
 * Abstract base for game link control widgets, where subclasses must implement bindGameLinkData to
 * take a BattleData.
 */
package com.bytedance.android.livesdk.comp.api.game.linkmic;

import X.BattleData;
import X.LifecycleEventListener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.sdk.widgets.LiveWidget;

public abstract class AbsGameLinkControlWidget extends LiveWidget implements LifecycleEventListener {
    public abstract void bindGameLinkData(BattleData battleData);

    /**
     * Only forwards to the LiveWidget parent, adding no behaviour of its own.
     */
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        super.onStateChanged(source, event);
    }
}
