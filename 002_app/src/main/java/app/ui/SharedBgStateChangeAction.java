/*
 * Applies a new shared-background state for a guest. It copies the state's enabled flag and
 * background id into the theme view model, refreshes it, then reports the shared_background
 * feature as started or ended. The theme view model comes from the guest view model when that
 * field is set; otherwise it is resolved through IThemeAbility on the ability host.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.LinkMicAbilityManager;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.IThemeAbility;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.MultiGuestThemeViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.guest.MultiGuestSharedBgGuestViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SharedBgStateChangeAction extends BaseLambda implements Function1 {
    public final AbilityHost $abilityHost;
    public final MultiGuestSharedBgGuestViewModel $viewModel;

    @Override
    public final Object invoke(Object o) {
        // The argument must be a SharedBgState; anything else throws ClassCastException.
        SharedBgState state = (SharedBgState) o;
        MultiGuestThemeViewModel multiGuestThemeViewModel = this.$viewModel.themeViewModel;
        // If neither source yields a theme view model, the theme update is skipped, but the
        // feature event below is still sent.
        if (multiGuestThemeViewModel == null) {
            IThemeAbility iThemeAbility = AbilityResolver.resolve(this.$abilityHost, IThemeAbility.class, null);
            multiGuestThemeViewModel = iThemeAbility != null ? iThemeAbility.getThemeViewModel() : null;
        }
        if (multiGuestThemeViewModel != null) {
            boolean z = state.enabled;
            String str = state.bgId;
            // Both fields are set before refreshSharedBg, so the refresh sees the new flag and id
            // together.
            multiGuestThemeViewModel.sharedBgEnabled = z;
            multiGuestThemeViewModel.sharedBgId = str;
            multiGuestThemeViewModel.refreshSharedBg();
        }
        // An enabled state sends START and a disabled one sends END; with no registered checker,
        // nothing is reported.
        if (state.enabled) {
            LinkMicAbilityManager.Companion.getClass();
            AbilityChecker checker = AbilityRegistry.getChecker();
            if (checker != null) {
                checker.onFeatureEvent(AbilityEvent.START, "shared_background");
            }
        } else {
            LinkMicAbilityManager.Companion.getClass();
            AbilityChecker checker2 = AbilityRegistry.getChecker();
            if (checker2 != null) {
                checker2.onFeatureEvent(AbilityEvent.END, "shared_background");
            }
        }
        return Unit.INSTANCE;
    }

    public SharedBgStateChangeAction(MultiGuestSharedBgGuestViewModel viewModel, AbilityHost abilityHost) {
        super(1);
        this.$viewModel = viewModel;
        this.$abilityHost = abilityHost;
    }
}
