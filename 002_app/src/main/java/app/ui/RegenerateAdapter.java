/*
 * Function reference that passes a raw List to the presenter's regenerate and returns Unit, so
 * regenerate can be used as a Function1.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegenerateAdapter extends FunctionReferenceImpl implements Function1<List, Unit> {
    public RegenerateAdapter(AigcPanelPresenter presenter) {
        super(1, presenter, AigcPanelPresenter.class, "regenerate", "regenerate(Ljava/util/List;)V", 0);
    }

    @Override
    public final Unit invoke(List list) {
        // The same list reference reaches regenerate, unchecked.
        List list2 = list;
        ((AigcPanelPresenter) this.receiver).regenerate(list2);
        return Unit.INSTANCE;
    }
}
