/*
 * On an empty session, replaces its extras with a new empty JSONObject and refreshes with true;
 * the data callback passes false.
 */
package app.ui;

import org.json.JSONObject;

public final class PreviewEmptySessionCallback implements SessionCallback {
    public final PreviewSession session;

    public PreviewEmptySessionCallback(PreviewSession target) {
        this.session = target;
    }

    @Override
    public final void onEmpty() {
        this.session.extras = new JSONObject();
        this.session.refresh(true);
    }
}
