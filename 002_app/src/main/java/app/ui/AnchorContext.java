/*
 * Environment a card runs in. It exposes the activity, configuration, current video, feed host and
 * event source, plus tracing and request ids, preload settings and shown state. AnchorCardBase
 * reads the video through it.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import org.json.JSONObject;

public interface AnchorContext extends AnchorBase {
    Activity getActivity();
    AnchorConfig getConfig();
    Aweme getAweme();
    AbilityHost getFeedContext();
    AnchorEventSource getEventSource();
    String getTraceId();
    void setAnchorShown(boolean z);
    boolean isReady();
    String getSourceTag();
    JSONObject requestId();
    String getPageKey();
    AnchorStateHolder getAnchorState();
    boolean isPreloaded();
    Object getExtra();
    List<String> getPreloadConfig();
}
