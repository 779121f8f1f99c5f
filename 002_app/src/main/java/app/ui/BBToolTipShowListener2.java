/*
 * Logs each tooltip bubble show and sets the shared BeautyState.tooltipState to 2, through one
 * stateless shared instance.
 */
package app.ui;

public final class BBToolTipShowListener2 implements GuideBubbleListener {
    public static final BBToolTipShowListener2 INSTANCE = new BBToolTipShowListener2();

    @Override
    public final void onShow() {
        Logger7.i("BBToolTip", "onShow");
        BeautyState.tooltipState = 2;
    }
}
