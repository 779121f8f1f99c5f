/*
 * Back-press callback bound to a ResultCardLayout: it reports whether a showing result-card popup
 * should consume the press, and records on the layout whether that popup lacks a dismiss action.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BackPressFunctionRef extends FunctionReferenceBase implements Function0<Boolean> {
    public BackPressFunctionRef(ResultCardLayout dmCanvasResultCardLayout) {
        super(0, dmCanvasResultCardLayout, ResultCardLayout.class, "handleBackPress", "handleBackPress()Z", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        ResultCardPopup popup;
        ResultCardLayout dmCanvasResultCardLayout = (ResultCardLayout) this.receiver;
        boolean dismissHandled = false;
        // Consumes the press only when an anchor view exists and the popup is showing; a showing
        // popup with DISMISS sets hasShown to false and returns true.
        if (dmCanvasResultCardLayout.anchorView != null && (popup = dmCanvasResultCardLayout.getPopup()) != null && popup.isShowing()) {
            ResultCardPopup currentPopup = dmCanvasResultCardLayout.getPopup();
            if (currentPopup != null && currentPopup.hasMenuAction(CanvasMenuAction.DISMISS)) {
                dismissHandled = true;
            }
            dmCanvasResultCardLayout.hasShown = !dismissHandled;
            return true;
        }
        return false;
    }
}
