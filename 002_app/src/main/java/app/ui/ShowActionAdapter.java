/*
 * Bridges GuideBubbleListener to ShowAction: each onShow runs the wrapped action, and a null
 * action makes it a no-op.
 */
package app.ui;

public final class ShowActionAdapter implements GuideBubbleListener {
    public final ShowAction action;

    public ShowActionAdapter(ShowAction action) {
        this.action = action;
    }

    @Override
    public final void onShow() {
        ShowAction act = this.action;
        if (act != null) {
            act.execute();
        }
    }
}
