/*
 * Zero-argument function reference that calls the bound presenter's generateVideo and returns
 * Unit, so that method can be passed as a Function0.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GenerateVideoAdapter extends FunctionReferenceImpl implements Function0<Unit> {
    public GenerateVideoAdapter(AigcPanelPresenter presenter) {
        super(0, presenter, AigcPanelPresenter.class, "generateVideo", "generateVideo()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((AigcPanelPresenter) this.receiver).generateVideo();
        return Unit.INSTANCE;
    }
}
