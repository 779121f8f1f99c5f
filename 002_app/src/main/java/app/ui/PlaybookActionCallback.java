/*
 * Contract through which playbook rows report selection changes and requests, and read delay and
 * elapsed times in milliseconds.
 */
package app.ui;

import webcast.data.multi_guest_play.Playbook;

public interface PlaybookActionCallback {
    void onPlaybookSelected(Playbook playbook, boolean selected, PlaybookActionSource source);
    void onPlaybookRequested(Playbook playbook, PlaybookDeselectAction action);
    long getDelayMs();
    long getElapsedMs();
}
