/*
 * Continuation that finishes a music change on the root edit scene. It dismisses the loading
 * dialog and then either toasts a failure or applies the new music. If any effect or sticker state
 * is present, it first resets the sticker effects, publishes the effect points being removed,
 * empties the effect list and warns the user. It then sizes the wave panel, shows the waveform on
 * request, and updates the effect duration, the sticker range, the play state and music
 * availability.
 */
package app.ui;

import android.util.Pair;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.effect.EditEffectVideoModel;
import com.ss.android.ugc.aweme.effect.EffectPointModel;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.ugc.aweme.shortvideo.AVMusicWaveBean;

import java.util.ArrayList;

public final class MvMusicChangedCallback implements TaskContinuation {
    public final ToolbarApi owner;
    public final String musicPath;
    public final boolean withWave;
    public final int startIndex;
    public final int endIndex;

    @Override
    public final Object then(TaskExecutor task) {
        TraceLogger.beginSection("FTCEditRootScene@43ac.onMvMusicChanged$1");
        // The dialog is dismissed and the field cleared before the result is checked. The owner
        // therefore drops the dialog on success, on failure and with a null task.
        LoadingDialog dialog = owner.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
            DialogDismisser.onDismissed(dialog);
        }
        owner.loadingDialog = null;
        if (task != null) {
            Pair pair = (Pair) task.getResult();
            boolean isFailed = task.isFaulted() || task.isCancelled();
            // A null pair, a null first value or a negative first value counts as failure, the
            // same as a faulted or cancelled task.
            boolean invalidResult = pair == null || pair.first == null || ((Number) pair.first).intValue() < 0;
            if (isFailed || invalidResult) {
                ToastBuilder builder = new ToastBuilder(owner.requireActivity());
                builder.setMessage(owner.getString(2131838979));
                builder.show();
            } else {
                // Any one of these four checks is enough to trigger the effect reset and the
                // effects-removed toast.
                if (owner.getEditModel().getTimeEffect() != null || !ListUtils5.isEmpty(owner.getEditModel().getEffectList()) || owner.getEditModel().hasInfoStickers() || owner.getStickerManager().hasAppliedEffects()) {
                    owner.getStickerManager().setCurrentEffect(null);
                    owner.getStickerManager().resetEffects();
                    ArrayList<EffectPointModel> points = owner.getEditViewModel().getEffectPoints();
                    MutableLiveData<EffectData> indexData = owner.getEditViewModel().getEffectOperationData();
                    // Indices and uuids are copied in list order into parallel arrays and
                    // published as a single EffectData value. For example, two points give two
                    // arrays of length 2. An empty list publishes nothing.
                    if (!ListUtils5.isEmpty(points)) {
                        int size = points.size();
                        int[] indices = new int[size];
                        String[] uuids = new String[points.size()];
                        for (int i = 0; i < size; i++) {
                            indices[i] = ListProtector.get(points, i).getIndex();
                            uuids[i] = ListProtector.get(points, i).getUuid();
                        }
                        EffectData effectData = new EffectData();
                        effectData.type = 3;
                        effectData.indices = indices;
                        effectData.uuids = uuids;
                        indexData.setValue(effectData);
                    }
                    // The edit model's effect list is emptied in place, and only when it has
                    // entries.
                    if (!ListUtils5.isEmpty(owner.getEditModel().getEffectList())) {
                        owner.getEditModel().getEffectList().clear();
                    }
                    ToastBuilder builder = new ToastBuilder(owner.requireActivity());
                    builder.setMessage(owner.getString(2131838980));
                    builder.show();
                }
                // The pair is non-null on this path, so the null check only guards the cast. The
                // bean is used only when withWave is set.
                AVMusicWaveBean bean = pair != null ? (AVMusicWaveBean) pair.second : null;
                EditorState4 editState = owner.getEditorState();
                // Without editor state, nothing below runs, including the duration and music-state
                // updates.
                if (editState != null) {
                    int duration = editState.getDuration();
                    AVMusic music = MusicBeanUtilKt.extractAVMusic(owner.getEditModel().creativeModel.musicBuzModel);
                    if (music != null && music.getShootDuration() > 0) {
                        int waveLength = MusicPathHelper.getMusicDuration(owner.getEditModel().getCurMusicServerLength(), musicPath);
                        // A gap of 1000 or more between track length and shoot duration caps by
                        // the shoot duration; otherwise the track length caps. For example,
                        // duration 8000, shoot 12000 and track 12500 give min(8000, 12500) = 8000.
                        if (Math.abs(waveLength - music.getShootDuration()) >= 1000) {
                            owner.musicWavePanel.setDuration(Math.min(duration, music.getShootDuration()));
                        } else {
                            owner.musicWavePanel.setDuration(Math.min(duration, waveLength));
                        }
                    } else {
                        owner.musicWavePanel.setDuration(duration);
                    }
                    if (withWave) {
                        // The waveform starts at startIndex, with 0 as the last argument. endIndex
                        // is not used for the wave here.
                        owner.musicWavePanel.showWave(bean, startIndex, 0);
                    }

                    // The effect video model, scoped to the owner, receives the full video
                    // duration, not the capped panel duration.
                    ViewModelProvider2.of(owner, null, null, 6).get(EditEffectVideoModel.class).getDurationData().setValue(duration);
                    int curTime = editState.getCurrentTime();
                    // The sticker editor is read through the owner's first delegated property. If
                    // the holder yields null, the range update is skipped.
                    StickerEditorController stickerEditor = (StickerEditorController) ((EditStateApi) owner.editStateDelegate.getValue(owner, ToolbarApi.delegatedProperties[0])).getStickerEditorHolder().get();
                    if (stickerEditor != null) {
                        stickerEditor.setProgressRange(new kotlin.Pair<>(curTime, duration));
                    }
                    // Only while resumed, the play state is set to an endIndex state and then to
                    // an empty state, which leaves the empty one as the final value.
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
                }
            }
        }
        TraceLogger.endSection("FTCEditRootScene@43ac.onMvMusicChanged$1");
        // Every path returns null as the continuation result.
        return null;
    }

    public MvMusicChangedCallback(int startIndex, int endIndex, ToolbarApi owner, String musicPath, boolean withWave) {
        this.owner = owner;
        this.musicPath = musicPath;
        this.withWave = withWave;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
}
