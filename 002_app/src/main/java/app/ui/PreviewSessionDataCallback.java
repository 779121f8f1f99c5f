/*
 * Stores each JSON payload it receives as the session's extras, then refreshes the session with
 * false; the empty-session callback passes true instead.
 */
package app.ui;

import org.json.JSONObject;

public final class PreviewSessionDataCallback implements SessionDataListener {
    public final PreviewSession session;

    public PreviewSessionDataCallback(PreviewSession target) {
        this.session = target;
    }

    @Override
    public final void onSessionData(JSONObject json) {
        PreviewSession session = this.session;
        session.extras = json;
        session.refresh(false);
    }
}
