/*
 * Zero-argument factory that produces a fresh GuestLayoutListener bound to the captured guest view
 * model on every invoke.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.guest.MultiGuestSharedBgGuestViewModel;

import kotlin.jvm.functions.Function0;

public final class GuestLayoutListenerProvider extends BaseLambda implements Function0 {
    public final MultiGuestSharedBgGuestViewModel $viewModel;

    public GuestLayoutListenerProvider(MultiGuestSharedBgGuestViewModel viewModel) {
        // The value passed up matches invoke's parameter count, as in the one-argument actions
        // that pass 1.
        super(0);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        return new GuestLayoutListener(this.$viewModel);
    }
}
