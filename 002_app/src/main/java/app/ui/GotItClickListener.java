/*
 * Got-it button handler for the playbook auto-start guide dialog: it reports a click/got_it event
 * with the playbook id, then dismisses the dialog.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAutoStartGuideDialog;

import webcast.data.multi_guest_play.Playbook;

public final class GotItClickListener implements View.OnClickListener {
	public final PlaybookAutoStartGuideDialog dialog;

	public GotItClickListener(PlaybookAutoStartGuideDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		Playbook playbook = dialog.playbook;
		// A missing playbook is reported with id 0.
		EventTracker13.reportGuideDialogEvent(playbook != null ? playbook.playbookId : 0L, "click", "got_it");
		dialog.dismiss();
	}
}
