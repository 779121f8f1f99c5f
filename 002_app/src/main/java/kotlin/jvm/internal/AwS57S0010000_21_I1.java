/*
 * Starts coroutines through CoroutineLauncher on a view model's viewModelScope, linking that view
 * model to an ActionHost3. Both arrive as the two invoke arguments, view model first. The tag
 * picks which coroutines run, and the boolean z0 is either passed into a coroutine as data or
 * decides whether an optional one starts at all. Every known tag returns Unit, while an unknown
 * tag launches nothing and returns null.
 */
package kotlin.jvm.internal;

import app.ui.ActionHost3;
import app.ui.CoroutineLauncher;
import app.ui.CustomizeBindLambda;
import app.ui.LambdaBase;
import app.ui.MuteActionCollector;
import app.ui.MuteBindLambda;
import app.ui.UpdateEnableSuspendLambda;
import app.ui.UpdateIsStarredCoroutine;
import app.ui.UpdateStarEnableCoroutine;
import app.ui.UpdateToggleCoroutine;
import app.ui.UserUpdateListener;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseSwitchActionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Launches the view model coroutines selected by $t; z0 gates the optional ones.
public class AwS57S0010000_21_I1 extends LambdaBase implements Function2 {
    public final int $t;
    public boolean z0;

    /**
     * The tag-only constructor sets z0 to true, so the optional launches in cases 1, 3 and 4 all
     * run.
     */
    public AwS57S0010000_21_I1(int i) {
        super(2);
        this.$t = i;
        this.z0 = true;
    }

    public AwS57S0010000_21_I1(boolean z, int i) {
        super(2);
        this.$t = i;
        this.z0 = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$t) {
            case 0:
                BaseActionViewModel baseActionViewModel = (BaseActionViewModel) obj;
                ActionHost3 actionHost3 = (ActionHost3) obj2;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(baseActionViewModel), null, null, new UpdateIsStarredCoroutine(actionHost3, baseActionViewModel, null), 3);
                // In case 0, z0 gates nothing: both coroutines always start, and z0 is handed to
                // the star-enable coroutine as data.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(baseActionViewModel), null, null, new UpdateStarEnableCoroutine(actionHost3, this.z0, baseActionViewModel, null), 3);
                return Unit.INSTANCE;
            case 1:
                BaseActionViewModel baseActionViewModel2 = (BaseActionViewModel) obj;
                ActionHost3 actionHost32 = (ActionHost3) obj2;
                if (this.z0) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(baseActionViewModel2), null, null, new CustomizeBindLambda(actionHost32, baseActionViewModel2, null), 3);
                }
                return Unit.INSTANCE;
            case 2:
                BaseActionViewModel baseActionViewModel3 = (BaseActionViewModel) obj;
                ActionHost3 actionHost33 = (ActionHost3) obj2;
                boolean z = this.z0;
                // Case 2 depends on the host having an update listener; with none, nothing is
                // launched and z0 goes unused.
                UserUpdateListener updateListener = actionHost33.getUpdateListener();
                if (updateListener != null) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(baseActionViewModel3), null, null, new UpdateEnableSuspendLambda(updateListener, z, actionHost33, baseActionViewModel3, null), 3);
                }
                return Unit.INSTANCE;
            case 3:
                BaseActionViewModel baseActionViewModel4 = (BaseActionViewModel) obj;
                ActionHost3 actionHost34 = (ActionHost3) obj2;
                // Case 3 follows case 1 but with a toggle coroutine, and it launches only when z0
                // is true.
                if (this.z0) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(baseActionViewModel4), null, null, new UpdateToggleCoroutine(actionHost34, baseActionViewModel4, null), 3);
                }
                return Unit.INSTANCE;
            case 4:
                // The first argument must be a BaseSwitchActionViewModel here, or the cast throws
                // ClassCastException.
                BaseSwitchActionViewModel baseSwitchActionViewModel = (BaseSwitchActionViewModel) obj;
                ActionHost3 actionHost35 = (ActionHost3) obj2;
                // The mute collector always starts, and it is launched before the bind coroutine,
                // which starts only when z0 is true.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(baseSwitchActionViewModel), null, null, new MuteActionCollector(actionHost35, baseSwitchActionViewModel, null), 3);
                if (this.z0) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(baseSwitchActionViewModel), null, null, new MuteBindLambda(actionHost35, baseSwitchActionViewModel, null), 3);
                }
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
