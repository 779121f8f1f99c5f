package app.ui;

import com.ss.android.ugc.aweme.pcs.course.videoeditpage.ui.PcsCourseVideoEditMainAssem;

public final class EditStateReporter implements CopyrightCheckCallback {
	public final PcsCourseVideoEditMainAssem assem;

	@Override
	public final void onPass() {
		this.assem.getViewModel().updateMusicCheckStatus(TrackAction.RESULT_PASS);
	}

	@Override
	public final void onError() {
		this.assem.getViewModel().updateMusicCheckStatus(TrackAction.CHECK_ENCOUNTERED_ERROR);
	}

	@Override
	public final void onViolation() {
		this.assem.getViewModel().updateMusicCheckStatus(TrackAction.RESULT_VIOLATION);
	}

	@Override
	public final void onProgress() {
		this.assem.getViewModel().updateMusicCheckStatus(TrackAction.IN_PROGRESS);
	}

	public EditStateReporter(final PcsCourseVideoEditMainAssem assem) {
		this.assem = assem;
	}
}
