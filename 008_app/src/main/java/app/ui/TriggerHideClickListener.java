/*
 * Click handler for the trigger editor. It closes the fragment's small-size panel, then launches a
 * coroutine in the trigger view model's scope that runs a TriggerVisibilityTask with visibility
 * false.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.behaviour.view.eidt.TriggerFragment;
import com.bytedance.effectcreatormobile.behaviour.viewmodel.TriggerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TriggerHideClickListener extends LambdaBase
implements Function1<View, Unit> {
    public final TriggerFragment fragment;

    public TriggerHideClickListener(TriggerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(View view) {
        // The panel is hidden right away, while the visibility change runs later in the launched
        // coroutine.
        this.fragment.smallSizeHelper.hide();
        TriggerViewModel model = this.fragment.getTriggerViewModel();
        Boolean visible = Boolean.FALSE;
        // mask 3: default context and start mode
        CoroutineBuilders.launchDefault(ViewModelKt.getViewModelScope(model), null, null,
                new TriggerVisibilityTask(visible, model, null), 3);
        return Unit.INSTANCE;
    }
}
