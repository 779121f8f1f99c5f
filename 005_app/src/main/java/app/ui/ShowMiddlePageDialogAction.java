/*
 * Shows the held middle page dialog fragment on the held fragment manager, under the tag
 * MiddlePageDialogFragment, each time it is invoked. Both are captured at construction, so the
 * manager must still be usable when the action runs.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.motion.MiddlePageDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowMiddlePageDialogAction extends LambdaBase implements Function0<Unit> {

    public final FragmentManager fragmentManager;

    public final MiddlePageDialogFragment middlePageFragment;

    public ShowMiddlePageDialogAction(MiddlePageDialogFragment middlePageDialogFragment, FragmentManager fragmentManager) {
        super(0);
        this.middlePageFragment = middlePageDialogFragment;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Object invoke() {
        this.middlePageFragment.show(this.fragmentManager, "MiddlePageDialogFragment");
        return Unit.INSTANCE;
    }
}
