/*
 * Layout-render listener for a shared-background guest that reacts only to a successful render
 * end. On that event it logs the current layout and asks the guest view model to refresh. All
 * other render callbacks have empty bodies, so render starts, errors, failures and cancellations
 * leave the view model untouched.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.guest.MultiGuestSharedBgGuestViewModel;

import java.util.List;

import alrelin.linkmic.common.LayoutState;
import alrelin.linkmic.common.MultiGuestLayoutExtra;
import alrelin.linkmic.common.SpotInfo;

public final class GuestLayoutListener implements LayoutRenderListener {
    public final MultiGuestSharedBgGuestViewModel viewModel;

    public GuestLayoutListener(MultiGuestSharedBgGuestViewModel guestViewModel) {
        this.viewModel = guestViewModel;
    }

    @Override
    public final void onLayoutRenderSuccessEnd(LayoutRenderResult result) {
        // prepare runs before the gate, so it is called even when the count switch is off.
        AppServices.prepare();
        // When CountUtil reports disabled, the method returns here and skips both the log line and
        // the refresh.
        if (!CountUtil.isEnabled()) {
            return;
        }
        MultiGuestSharedBgGuestViewModel multiGuestSharedBgGuestViewModel = this.viewModel;
        // GuestSharedBgLayoutListener writes the same log prefix, so log lines from the two
        // listeners read alike.
        StringBuilder builder = StringBuilderUtils.newBuilder().append("guest onLayoutSwitch, layout=");
        LazyRef<LinkLayoutManager> lazyManager = LinkLayoutManager.lazyInstance;
        // Calling getClass dereferences the accessor's result, so a null there throws
        // NullPointerException before the static getCurrentLayout is read.
        LinkLayoutManagerAccessor.get().getClass();
        multiGuestSharedBgGuestViewModel.log(StringBuilderUtils.build(builder.append(LinkLayoutManager.getCurrentLayout())));
        this.viewModel.refresh("onLayoutRenderSuccessEnd");
    }

    @Override
    public final void onLayoutError(int i, String msg) {
    }

    @Override
    public final void onLayoutStateChanged(LayoutState layoutState, List<SpotInfo> list, MultiGuestLayoutExtra multiGuestLayoutExtra) {
    }

    @Override
    public final void onLayoutRenderStart(String str) {
    }

    @Override
    public final void onLayoutRenderEnd(String str) {
    }

    @Override
    public final void onRenderItemsChanged(List<RenderItem> list) {
    }

    @Override
    public final void onLayoutRenderFailed(String str) {
    }

    @Override
    public final void onLayoutRenderCancelled(String subId) {
    }
}
