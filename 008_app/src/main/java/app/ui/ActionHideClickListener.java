/*
 * Click handler for the action editor. It closes the fragment's small-size panel and then uses the
 * action view model to mark the fragment's currently selected action item as not visible. The
 * clicked view is ignored, and all state comes from the fragment it holds.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.behaviour.view.eidt.ActionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionHideClickListener extends LambdaBase
implements Function1<View, Unit> {
    public final ActionFragment fragment;

    public ActionHideClickListener(ActionFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(View view) {
        this.fragment.smallSizeHelper.hide();
        ActionViewModel viewModel = this.fragment.getActionViewModel();
        ActionItem item = this.fragment.getCurrentActionItem();
        viewModel.setVisible(item, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
