/*
 * Confirmation listener for deleting a makeup resource. On confirm it starts a RemoveImageTask for
 * the item in the view model's coroutine scope and, if a tracker is available, logs an
 * ai_makeup_asset_delete event with the asset ID. Cancelling does nothing.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment;
import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupViewModel;

import java.util.Map;

import X._02oW;
import X._03XA;

import kotlin.Pair;

public final class MakeupDeleteListener implements ConfirmListener {
    public final MakeupPageFragment fragment;
    public final ResourceItem4 resourceItem;

    @Override
    public void onCancel() {
    }

    public MakeupDeleteListener(MakeupPageFragment makeupPageFragment, ResourceItem4 resourceItem4) {
        this.fragment = makeupPageFragment;
        this.resourceItem = resourceItem4;
    }

    @Override
    public void confirmDelete() {
        MakeupViewModel viewModel = this.fragment.getViewModel();
        ResourceItem4 item = this.resourceItem;
        // run the removal in the view model's scope
        _03XA.LIZLLL(ViewModelKt.getViewModelScope(viewModel), null, null, new RemoveImageTask(item, viewModel, null), 3);
        MakeupPageFragment makeupPageFragment = this.fragment;
        String assetId = this.resourceItem.getAssetId();
        EventTracker36 tracker = AnalyticsProvider5.getTracker();
        if (tracker != null) {
            // The event carries a single parameter, ame_asset_id, and is tracked against the view
            // model's eventContext.
            Map map = _02oW.LJ(new Pair("ame_asset_id", assetId));
            tracker.trackWith(makeupPageFragment.getViewModel().eventContext, "ai_makeup_asset_delete", map);
        }
    }
}
