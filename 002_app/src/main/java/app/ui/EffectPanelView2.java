package app.ui;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Pair;

/**
 * Effect panel API: a stream of selected effects paired with an integer, a selection call with a
 * scroll target, and show or hide updates.
 */
public interface EffectPanelView2 extends ApiComponent {
    LiveEvent<Pair<Effect, Integer>> getEffectSelectEvent();

    void onEffectSelected(Effect effect, int scrollToItem);

    void updateStatus(boolean isShow, boolean shouldDismissWithAnim);
}
