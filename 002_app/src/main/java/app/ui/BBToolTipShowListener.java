/*
 * Logs each tooltip bubble show and sets the shared BeautyState.tooltipState to 2, through one
 * stateless shared instance.
 */
package app.ui;

public final class BBToolTipShowListener implements GuideBubbleListener {
    public static final BBToolTipShowListener INSTANCE = new BBToolTipShowListener();

    @Override
    public final void onShow() {
        Logger7.i("BBToolTip", "onShow");
        BeautyState.tooltipState = 2;
    }
}
