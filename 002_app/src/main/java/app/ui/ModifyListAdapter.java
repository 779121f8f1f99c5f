/*
 * Function reference that passes a raw List to the presenter's modify and returns Unit, so modify
 * can be used as a Function1.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModifyListAdapter extends FunctionReferenceImpl implements Function1<List, Unit> {
    public ModifyListAdapter(AigcPanelPresenter presenter) {
        super(1, presenter, AigcPanelPresenter.class, "modify", "modify(Ljava/util/List;)V", 0);
    }

    @Override
    public final Unit invoke(List list) {
        // The list is not copied or checked, so the same reference reaches modify.
        List list2 = list;
        ((AigcPanelPresenter) this.receiver).modify(list2);
        return Unit.INSTANCE;
    }
}
