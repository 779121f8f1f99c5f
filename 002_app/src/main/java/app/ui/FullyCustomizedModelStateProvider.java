/*
 * Hands out the state stored in the view model's hierarchy data. The field is read again on every
 * call, so callers get the current value and not one fixed when this supplier was built.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardEditPageViewModel;

import kotlin.jvm.functions.Function0;

public final class FullyCustomizedModelStateProvider extends Lambda2 implements Function0 {
    public final FullyCustomizedBoardEditPageViewModel model;

    public FullyCustomizedModelStateProvider(FullyCustomizedBoardEditPageViewModel fullyCustomizedBoardEditPageViewModel) {
        super(0);
        this.model = fullyCustomizedBoardEditPageViewModel;
    }

    @Override
    public final Object invoke() {
        return this.model.getHierarchyData().state;
    }
}
