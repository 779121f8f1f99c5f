package app.ui;

import com.ss.android.ugc.aweme.pcs.course.videoeditpage.ui.PcsCourseVideoEditMainAssem;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.pcs.course.videoeditpage.ui.PcsCourseVideoEditMainAssem$startAudioCopyRightDetection$1$1", f = "PcsCourseVideoEditMainAssem.kt", l = {}, m = "invokeSuspend")
public final class AudioCopyRightDetectionCoroutine extends SuspendLambda implements Function2 {
	public final PcsCourseVideoEditMainAssem assem;

	public AudioCopyRightDetectionCoroutine(final PcsCourseVideoEditMainAssem assem, final Continuation<? super AudioCopyRightDetectionCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.assem = assem;
	}

	@Override
	public final Object invokeSuspend(final Object o) {
		TraceLogger.begin("PcsCourseVideoEditMainAssem@baff.startAudioCopyRightDetection$1$1");
		IntrinsicsKt.getSuspendedMarker();
		// A failed resume value is rethrown here, before the check starts.
		ResultUtils.throwOnFailure(o);
		try {
			if (((AlbumState) this.assem.getViewModel().getCurrentState()).musicCheckStatus == TrackAction.NOT_STARTED) {
				LocalFile localFile;
				try {
					// The status moves to IN_PROGRESS first, so a later run sees it and does
					// nothing.
					this.assem.getViewModel().updateMusicCheckStatus(TrackAction.IN_PROGRESS);
					final EditSessionHolder editorHolder = this.assem.editorHolder;
					if (editorHolder != null) {
						final EditorSession editor = editorHolder.getEditor();
						if (editor != null) {
							localFile = editor.getLocalFile();
						} else {
							localFile = null;
						}
					} else {
						localFile = null;
					}
				} catch (Exception ex) {
					// If reading the file fails, the error status is recorded, but the detection
					// is still built below with a null file.
					this.assem.getViewModel().updateMusicCheckStatus(TrackAction.CHECK_ENCOUNTERED_ERROR);
					localFile = null;
				}
				final CopyrightDetector detector = CopyrightDetector.INSTANCE;
				final VideoPublishEditModel model = ((AlbumState) this.assem.getViewModel().getCurrentState()).publishEditModel.LIZ;
				final EditStateReporter reporter = new EditStateReporter(this.assem);
				detector.getClass();
				final CopyrightDetection detection = new CopyrightDetection(localFile, model);
				// Both maps are keyed by creation id, so a later check for the same id replaces
				// these entries.
				CopyrightDetector.detections.put((Object)model.getCreationId(), (Object)detection);
				CopyrightDetector.callbacks.put((Object)model.getCreationId(), (Object)reporter);
				final ExecutorService executor = CopyrightDetector.executor;
				// Without an executor the future stays null and the detection is never submitted.
				detection.future = ((executor != null) ? executor.submit(detection) : null);
			}
		}
		catch (Exception ex2) {}
		// Exceptions inside the check block are dropped, so execution reaches here and ends the
		// trace with Unit.
		final Unit unit = Unit.INSTANCE;
		TraceLogger.end("PcsCourseVideoEditMainAssem@baff.startAudioCopyRightDetection$1$1");
		return unit;
	}

	@Override
	public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new AudioCopyRightDetectionCoroutine(this.assem, (Continuation) continuation);
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		// Builds a fresh coroutine bound to the given continuation and runs its body at once.
		return ((AudioCopyRightDetectionCoroutine) this.create(o, (Continuation<?>)o2)).invokeSuspend(Unit.INSTANCE);
	}
}
