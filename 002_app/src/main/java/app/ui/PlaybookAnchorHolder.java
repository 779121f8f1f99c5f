/*
 * Immutable box carrying a playbook anchor service through a data channel; the no-argument
 * constructor yields a holder whose service is null.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;

public final class PlaybookAnchorHolder {
    public final PlaybookAnchorServiceV2 service;

    public PlaybookAnchorHolder() {
        this(null);
    }

    public PlaybookAnchorHolder(PlaybookAnchorServiceV2 playbookAnchorServiceV2) {
        this.service = playbookAnchorServiceV2;
    }
}
