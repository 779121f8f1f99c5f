/*
 * Listener notified on start and on each added or removed ThoughtInfo.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo;

public interface ThoughtCallback {
    void onThoughtAdded(ThoughtInfo additionInfo);
    void onStart();
    void onThoughtRemoved(ThoughtInfo removalInfo);
}
