/*
 * Function reference that exposes the presenter's getControlHeight as a Function0 returning
 * Integer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ControlHeightAdapter extends FunctionReferenceImpl implements Function0<Integer> {
    public ControlHeightAdapter(AigcPanelPresenter presenter) {
        super(0, presenter, AigcPanelPresenter.class, "getControlHeight", "getControlHeight()I", 0);
    }

    @Override
    public final Integer invoke() {
        // Boxes the int result on each call, so the height is read fresh each time and never
        // cached here.
        return Integer.valueOf(((AigcPanelPresenter) this.receiver).getControlHeight());
    }
}
