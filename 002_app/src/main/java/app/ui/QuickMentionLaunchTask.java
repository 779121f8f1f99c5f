/*
 * Runs as a no-argument callback that finds the host activity for a quick-mention component. When
 * one is found, it launches a QuickMentionLaunchCoroutine in the component's lifecycle scope to do
 * the work.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.comment.quickmention.QuickMentionLogicComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuickMentionLaunchTask extends LambdaBase implements Function0 {
    public final QuickMentionLogicComponent component;

    @Override
    public final Object invoke() {
        QuickMentionLogicComponent component = this.component;
        HostActivity activity = FragmentFinder.find(component);
        // With no host activity nothing is launched, and the callback just returns Unit.
        if (activity != null) {
            // Using the lifecycle scope ties the coroutine to the component's lifecycle, so it is
            // cancelled when that lifecycle is destroyed.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(component), null, null, new QuickMentionLaunchCoroutine(component, activity, null), 3);
        }
        return Unit.INSTANCE;
    }

    public QuickMentionLaunchTask(QuickMentionLogicComponent quickMentionLogicComponent) {
        super(0);
        this.component = quickMentionLogicComponent;
    }
}
