/*
 * Layout-switch listener for a shared-background guest whose only active callback is
 * onLayoutSwitch. That callback logs the current layout and refreshes the guest view model with
 * reason "onLayoutSwitch". shouldHandle returns true, and every other callback, including those
 * for SEI data, layer changes and render failures, has an empty body.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.guest.MultiGuestSharedBgGuestViewModel;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.sei.SeiAppData;

import java.util.List;
import java.util.Map;

public final class GuestSharedBgLayoutListener implements LayoutSwitchListener {
    public final MultiGuestSharedBgGuestViewModel viewModel;

    public GuestSharedBgLayoutListener(MultiGuestSharedBgGuestViewModel guestViewModel) {
        this.viewModel = guestViewModel;
    }

    @Override
    public final void onElementsAdded(int currentLayoutId, List addedElementList) {
    }

    @Override
    public final void onLayoutReset() {
    }

    @Override
    public final boolean shouldHandle() {
        // The answer is true unconditionally and does not depend on view model or layout state.
        return true;
    }

    @Override
    public final void onLayoutSwitchStart(LayoutStateHolder holder) {
    }

    @Override
    public final void onLayoutTemplatesUpdated(Map layoutTemplates) {
    }

    @Override
    public final void onLayoutWindowChanged(LayoutWindow layoutWindow, LinkState linkState, LinkState linkState2, ResultHolder resultHolder) {
    }

    @Override
    public final void onLayoutCleared() {
    }

    @Override
    public final void onSeiReceived(SeiAppData seiAppData) {
    }

    @Override
    public final void onRenderFailed(List failedStreamList, boolean z) {
    }

    @Override
    public final void onLayerRemoved(LayoutLayer layer) {
    }

    @Override
    public final void onLinkUserUpdated(LinkUser linkUser) {
    }

    @Override
    public final void onLayerPositionChanged(LayoutLayer layer, int pos) {
    }

    /**
     * The layoutId argument is not read; the layout that gets logged comes from
     * LinkLayoutManager.getCurrentLayout.
     */
    @Override
    public final void onLayoutSwitch(LayoutStateHolder holder, int layoutId) {
        AppServices.prepare();
        // With CountUtil disabled, a switch is neither logged nor turned into a refresh.
        if (!CountUtil.isEnabled()) {
            return;
        }
        MultiGuestSharedBgGuestViewModel multiGuestSharedBgGuestViewModel = this.viewModel;
        StringBuilder builder = StringBuilderUtils.newBuilder().append("guest onLayoutSwitch, layout=");
        LazyRef<LinkLayoutManager> lazyManager = LinkLayoutManager.lazyInstance;
        // Dereferencing the accessor's result throws NullPointerException if it is null, before
        // anything is logged.
        LinkLayoutManagerAccessor.get().getClass();
        multiGuestSharedBgGuestViewModel.log(StringBuilderUtils.build(builder.append(LinkLayoutManager.getCurrentLayout())));
        this.viewModel.refresh("onLayoutSwitch");
    }
}
