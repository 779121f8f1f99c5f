/*
 * One-argument function reference that forwards a string to the presenter's clickPanelMob and
 * returns Unit, so the method can be used as a Function1.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickPanelMobAdapter extends FunctionReferenceImpl implements Function1<String, Unit> {
    public ClickPanelMobAdapter(AigcPanelPresenter presenter) {
        super(1, presenter, AigcPanelPresenter.class, "clickPanelMob", "clickPanelMob(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Unit invoke(String str) {
        // The argument is passed through as is, with no check or change.
        String str2 = str;
        ((AigcPanelPresenter) this.receiver).clickPanelMob(str2);
        return Unit.INSTANCE;
    }
}
