/*
 * Logs, then immediately clears the text view's selection and ellipsizing, and posts a runnable
 * for it to run on the view after 1000 ms.
 */
package app.ui;

import Y.ARunnableS118S0100000_22_I1;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class GiftScrollHelper {
    public static final void scrollDescription(StyledTextView styledTextView) {
        Logger13.info("GiftPanelOpt", "delaying user level description scroll");
        styledTextView.setSelected(false);
        styledTextView.setEllipsize(null);
        HandlerHook.viewPostDelay(styledTextView, new ARunnableS118S0100000_22_I1(styledTextView, 163), 1000);
    }
}
