/*
 * Pushes the guest view model's current shared-background state into the theme view model when the
 * incoming pair's first value is false. It finds the theme view model the same way
 * SharedBgStateChangeAction does. It sends no feature event and never reads the pair's second
 * value.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.IThemeAbility;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.MultiGuestThemeViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.guest.MultiGuestSharedBgGuestViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SharedBgStateSyncAction extends BaseLambda implements Function1 {
    public final AbilityHost $abilityHost;
    public final MultiGuestSharedBgGuestViewModel $viewModel;

    @Override
    public final Object invoke(Object o) {
        // The first component is unboxed, so a null there throws NullPointerException; a true
        // value returns Unit with no change.
        if (!(Boolean) ((Pair) o).getFirst()) {
            MultiGuestThemeViewModel multiGuestThemeViewModel = this.$viewModel.themeViewModel;
            if (multiGuestThemeViewModel == null) {
                IThemeAbility iThemeAbility = AbilityResolver.resolve(this.$abilityHost, IThemeAbility.class, null);
                multiGuestThemeViewModel = iThemeAbility != null ? iThemeAbility.getThemeViewModel() : null;
            }
            if (multiGuestThemeViewModel != null) {
                // The values come from getCurrentState, not from the pair, so the theme receives
                // whatever state the view model holds at this moment.
                boolean z = ((SharedBgState) this.$viewModel.getCurrentState()).enabled;
                String str = ((SharedBgState) this.$viewModel.getCurrentState()).bgId;
                multiGuestThemeViewModel.sharedBgEnabled = z;
                multiGuestThemeViewModel.sharedBgId = str;
                multiGuestThemeViewModel.refreshSharedBg();
            }
        }
        return Unit.INSTANCE;
    }

    public SharedBgStateSyncAction(MultiGuestSharedBgGuestViewModel viewModel, AbilityHost abilityHost) {
        super(1);
        this.$viewModel = viewModel;
        this.$abilityHost = abilityHost;
    }
}
