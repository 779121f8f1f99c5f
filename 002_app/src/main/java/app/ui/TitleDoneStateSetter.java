/*
 * Two-argument callback that reads the Boolean held in the second argument's ValueHolder5 and
 * stores it in the title-done view model through a SetFlagReducer. The value is read directly
 * rather than through consumeValue, must not be null, and the first argument is unused.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.title.CustomizedBoardTitleDoneAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleDoneStateSetter extends LambdaBase implements Function2 {
    public final CustomizedBoardTitleDoneAssem assem;

    public TitleDoneStateSetter(CustomizedBoardTitleDoneAssem customizedBoardTitleDoneAssem) {
        super(2);
        this.assem = customizedBoardTitleDoneAssem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        this.assem.getTitleDoneViewModel2().setState(new SetFlagReducer(((Boolean) ((ValueHolder5) obj2).value).booleanValue()));
        return Unit.INSTANCE;
    }
}
