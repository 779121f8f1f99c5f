/*
 * Invoked with an integer whose value is ignored. It first posts an empty Bundle to the parent
 * fragment manager under the key cke_behaviour_preview_exit_event. It then calls LJIJ on the
 * result of NavHostFragment.vS for this fragment, and if that throws, it builds a transaction on
 * the fragment manager and passes the fragment to it instead.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.effectcreatormobile.behaviour.container.BehaviourContainerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BehaviourPreviewExitAction extends LambdaBase implements Function1<Integer, Unit> {
    public final BehaviourContainerFragment fragment;

    @Override
    public final Object invoke(Object value) {
        ((Number) value).intValue();
        Fragment fragment = this.fragment;
        Bundle bundle = new Bundle();
        // The event goes out before either exit route runs, so it is sent even when the fallback
        // path is taken.
        fragment.getParentFragmentManager().LLIIIILZ(bundle, "cke_behaviour_preview_exit_event");
        try {
            NavHostFragment.vS(this.fragment).LJIJ();
        } catch (Exception e) {
            FragmentManager fragmentManager = ((Fragment) this.fragment).getFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager.LJIIJ();
                if (transaction != null) {
                    transaction.LJIJJLI(2130837868, 2130837873);
                    transaction.LJIJ(this.fragment);
                    transaction.LJIIJJI();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public BehaviourPreviewExitAction(BehaviourContainerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
