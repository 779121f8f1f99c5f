/*
 * Contract for showing or hiding battle effects, and for showing items in a container over given
 * user rectangles until an end time.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.livesdkapi.depend.model.live.match.BattleEffectInfos;

import java.util.List;

public interface BattleEffectCallback {
    void showEffect(BattleEffectInfos effectConfigs);

    void hideEffect();

    void showItems(ViewGroup animationContainer, List<UserRectInfo> userRectList, long endTime);
}
