/*
 * Kotlin function object that passes each DialogAction it receives to ViewBinder2.handleAction,
 * together with the sheet fragment given at construction.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.tako.otherpage.sheet.TakoSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SheetEventListener extends LambdaBase implements Function1 {
    
    public final TakoSheetFragment sheetFragment;

    public SheetEventListener(TakoSheetFragment sheetFragment) {
        super(1);
        this.sheetFragment = sheetFragment;
    }

    @Override
    public final Object invoke(Object obj) {

        // Throws ClassCastException for any argument that is not a DialogAction.
        DialogAction action = (DialogAction) obj;
        String pageId = TuxSheet._pnsPageId;
        // The fragment captured at construction is the target of every action this listener
        // handles.
        ViewBinder2.handleAction(sheetFragment, action);
        // Returns Unit because Function1 must give back a value.
        return Unit.INSTANCE;
    }
}
