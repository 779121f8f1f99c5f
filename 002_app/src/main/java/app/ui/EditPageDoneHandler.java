/*
 * Two-argument callback that calls onEditingVisibilityChanged(true) on the edit page view model
 * when consumeValue on the second argument yields a Boolean. The first argument is not used.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardEditPageViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.title.CustomizedBoardTitleDoneAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditPageDoneHandler extends LambdaBase implements Function2 {
    public final CustomizedBoardTitleDoneAssem assem;

    public EditPageDoneHandler(CustomizedBoardTitleDoneAssem customizedBoardTitleDoneAssem) {
        super(2);
        this.assem = customizedBoardTitleDoneAssem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) ((ValueHolder5) obj2).consumeValue();
        // A null result leads to no call. True and false both lead to the same call, because the
        // Boolean is read but its value does not change the outcome.
        if (bool != null) {
            CustomizedBoardTitleDoneAssem customizedBoardTitleDoneAssem = this.assem;
            bool.booleanValue();
            ((FullyCustomizedBoardEditPageViewModel) customizedBoardTitleDoneAssem.editPageViewModel.getValue()).onEditingVisibilityChanged(true);
        }
        return Unit.INSTANCE;
    }
}
