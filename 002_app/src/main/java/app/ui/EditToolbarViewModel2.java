/*
 * Declares the base toolbar view-model contract of LiveData getters, per-item lookups by int and
 * state-changing calls; EditToolbarView extends it and ToolbarBinder holds it.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.als.LiveEvent;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface EditToolbarViewModel2 extends ApiComponent {
    LiveData<Boolean> getAiLiveLiveData();

    LiveEvent<Unit> getEventLiveEvent();

    LiveData<Pair<Boolean, Boolean>> getPairLiveData();

    LiveData<Boolean> getVisibleLiveData();

    LiveData<Unit> getUpdateLiveData();

    LiveData<Integer> getIntLiveData();

    /**
     * ToolbarBinder calls this and getHideItemLiveData with each map key and skips the entry when
     * null comes back, so returning null leaves that view unbound.
     */
    LiveData<Boolean> getItemVisibleLiveData(int i);

    LiveData<Boolean> getHideItemLiveData(int i);

    void onDetach();

    void bindEvent(AiLiveEvent aiLiveEvent);

    void refresh();

    void resetAll();

    void release();

    void setAiLive(boolean z);

    void setItemWithCallback(int i, boolean z, Function0<Unit> function0);

    void setBothFlags(boolean z, boolean z2);

    void setItemLocked(int i, boolean z);

    void resetItem(int i);

    void setItemVisible(int i, boolean z);

    LiveData<Boolean> getItemPromoteLiveData(int i);

    void setEnabledState(boolean z);
}
