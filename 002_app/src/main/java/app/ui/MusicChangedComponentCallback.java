/*
 * Continuation that runs after a music change task finishes. It hides the loading indicator and
 * then either shows a failure toast or applies the new track to the editor. The task result is a
 * Pair, and its first value must be a non-negative number for the change to count as success. On
 * success it fits the cut-music duration to the video, shoot and track lengths, and loads the
 * waveform when withWave is set. It then pushes the video duration to the effect model, the edit
 * model and the sticker editor, pulses the play state while resumed, and re-checks music and
 * filter state.
 */
package app.ui;

import android.util.Pair;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.effect.EditEffectVideoModel;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;

import kotlin.Unit;

public final class MusicChangedComponentCallback implements TaskContinuation {

    public final SessionTaskImpl owner;
    public final String musicPath;
    public final boolean withWave;
    public final int startIndex;
    public final int endIndex;

    @Override
    public final Object then(TaskExecutor task) {
        // The begin and end section names must match. The end call comes after every branch, so
        // each normal return closes the section.
        TraceLogger.beginSection("EditMusicControlComponent@1121.onMvMusicChanged$1");
        owner.getLoadingService().hideLoading(1115);
        // With a null task, only the loading indicator is hidden: there is no success work and no
        // failure toast.
        if (task != null) {
            Pair pair = (Pair) task.getResult();
            boolean isFailed = task.isFaulted() || task.isCancelled();
            // Success needs a task that is neither faulted nor cancelled, and a non-null first
            // value of at least zero. For example, a first value of -1 goes to the failure toast.
            if (!isFailed && pair != null && pair.first != null && ((Number) pair.first).intValue() >= 0) {
                int duration;
                // When effects were cleared, the user is warned with a toast, but the new music is
                // still applied.
                if (owner.hasClearedEffects()) {
                    HostActivity activity = owner.getActivity();
                    CreativeToastBuilder builder = new CreativeToastBuilder();
                    builder.message(owner.getActivity().getString(2131838980));
                    ToastHelper3.show(activity, 1051, builder);
                }
                // Every later step depends on editor state. If the state data holds no value,
                // nothing else is updated.
                if (owner.getEditViewModel().getEditorStateData().getValue() != null) {
                    EditorState4 editState = (EditorState4) owner.getEditViewModel().getEditorStateData().getValue();
                    duration = (editState != null ? editState.getDuration() : 0);
                    AVMusic music = MusicBeanUtilKt.extractAVMusic(owner.getEditModel().creativeModel.musicBuzModel);
                    if (music != null && music.getShootDuration() > 0) {
                        int waveLength = MusicPathHelper.getMusicDuration(owner.getEditModel().getCurMusicServerLength(), musicPath);
                        // If the track length and the shoot duration differ by 1000 or more, the
                        // shoot duration caps the clip; otherwise the track length caps it. For
                        // example, with video 15000 and shoot 10000: a track of 30000 gives 10000,
                        // and a track of 10400 gives min(15000, 10400) = 10400.
                        if (Math.abs(waveLength - music.getShootDuration()) >= 1000) {
                            EditCutMusicApi cut = owner.getCutMusicApi();
                            if (cut != null)
                                cut.setDuration(Math.min(duration, music.getShootDuration()));
                        } else {
                            EditCutMusicApi cut = owner.getCutMusicApi();
                            if (cut != null)
                                cut.setDuration(Math.min(duration, waveLength));
                        }
                    } else {
                        // With no music, or a shoot duration of zero or less, the full video
                        // duration is used.
                        EditCutMusicApi cut = owner.getCutMusicApi();
                        if (cut != null)
                            cut.setDuration(duration);
                    }
                    if (withWave) {
                        EditCutMusicApi cut = owner.getCutMusicApi();
                        if (cut != null) {
                            // startIndex and endIndex are passed unchanged to the waveform load.
                            // The two null arguments are passed as they stand.
                            cut.loadWave(null, musicPath, startIndex, endIndex, null);
                        }
                    }
                    // The effect view model is only updated when the scene resolves to an
                    // activity.
                    if (ContextProvider3.resolveActivity(owner.getScene()) != null) {
                        ViewModelProvider2.of(owner.getScene(), null, null, 6).get(EditEffectVideoModel.class).getDurationData().setValue(duration);
                    }
                    // The edit model stores the full video duration, not the capped value given to
                    // the cut-music API.
                    owner.getEditModel().setVideoLength(duration);
                    EditorState4 currentState = (EditorState4) owner.getEditViewModel().getEditorStateData().getValue();
                    int curTime = (currentState != null ? currentState.getCurrentTime() : 0);
                    StickerEditorController stickerEditor = owner.getStickerEditor();
                    if (stickerEditor != null) {
                        // The sticker editor's progress range runs from the current playback time
                        // to the video duration. A missing editor state gives a start of 0.
                        stickerEditor.setProgressRange(new kotlin.Pair<>(curTime, duration));
                    }
                    // Only while resumed, the play state is set to an endIndex state and then to
                    // an empty state. Observers see the indexed value first, and the data is left
                    // holding the empty state.
                    if (owner.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                        MutableLiveData<AiLiveEmptyState> stateData = owner.getEditViewModel().getPlayStateData();
                        stateData.setValue(AiLiveEmptyState.of(endIndex));
                        stateData.setValue(AiLiveEmptyState.create());
                    }
                    // Music availability is re-checked only for edits that did not come from a
                    // draft.
                    if (!DraftStateChecker.isFromDraft(owner.getEditModel())) {
                        owner.getMusicController().updateMusicState(MusicAvailabilityChecker.check(owner.getEditModel().getCurMusicServerLength(), owner.getEditModel(), musicPath));
                    }
                    // Re-applies the current filter selection, if there is one, after the music
                    // change.
                    FilterSelection2 filterSelection = (FilterSelection2) owner.getEditViewModel().getFilterSelection().getValue();
                    if (filterSelection != null) {
                        owner.getEditViewModel().applyFilterSelection(filterSelection);
                    }
                }
            } else {
                // Faulted, cancelled or invalid results show the failure string instead of
                // applying the music.
                HostActivity activity = owner.getActivity();
                CreativeToastBuilder builder = new CreativeToastBuilder();
                builder.message(owner.getActivity().getString(2131838979));
                ToastHelper3.show(activity, 1051, builder);
            }
        }
        Unit result = Unit.INSTANCE;
        TraceLogger.endSection("EditMusicControlComponent@1121.onMvMusicChanged$1");
        return result;
    }

    public MusicChangedComponentCallback(int startIndex, int endIndex, SessionTaskImpl sessionTask, String musicPath, boolean withWave) {
        this.owner = sessionTask;
        this.musicPath = musicPath;
        this.withWave = withWave;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
}
