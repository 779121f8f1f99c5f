/*
 * Two Function1 bodies for an edit scene, and the index picks which one runs. Body 1 sets up a
 * DialogBuilder4. Its positive button gets a new instance of this class with the same captured
 * values and index 0. Its negative button gets the function returned by
 * AFwS191S0000000_23_I1.get$arr$. Body 0, as that positive-button function, applies the changes
 * flagged in EditChangeState to the EditRootScene in a fixed order: music, audio effect, audio
 * record, then other. It then calls onDone and finally notifyEditorState. Nothing is applied by
 * body 1 itself.
 */
package kotlin.jvm.internal;

import app.ui.AdvancedEditChecker;
import app.ui.AudioEffectApi;
import app.ui.AudioRecordUpdater;
import app.ui.AutoCutMediaBridge;
import app.ui.DialogBuilder4;
import app.ui.EditChangeState;
import app.ui.EditPreviewApi;
import app.ui.EditPreviewApi2;
import app.ui.EditRootScene;
import app.ui.InitIntent;
import app.ui.LambdaBase;
import app.ui.MusicStartChangeOp;
import app.ui.PopupController2;

import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AwS0S0430000_23_I1 extends LambdaBase implements Function1 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int index;
    public Object state;
    public Object editor;
    /**
     * When true, the audio-effect and audio-record clean-up is skipped; the value is also
     * forwarded to notifyEditorState.
     */
    public boolean resetFlag;
    /**
     * Optional: a null value skips the call.
     */
    public Object onDone;
    public boolean keepEffects;
    public boolean keepRecord;
    /**
     * InitIntent forwarded to notifyEditorState after the seven boolean arguments.
     */
    public Object pendingAction;

    public static final Object invoke$0(AwS0S0430000_23_I1 self, Object value) {
        boolean musicChanged = ((EditChangeState) self.state).musicChanged;
        VideoPublishEditModel fallbackModel = null;
        // The auto-cut bridge, if present, is told first. The preview gets a MusicStartChangeOp
        // only when the model's music extracts to non-null. The op is built from the music start,
        // the preview duration and the sound-loop flag.
        if (musicChanged) {
            AutoCutMediaBridge panel = ((EditRootScene) self.editor).getAutoCutBridge();
            if (panel != null) {
                panel.setMusicChanged(true);
            }
            VideoPublishEditModel model = ((EditRootScene) self.editor).editModel;
            if (MusicBeanUtilKt.extractAVMusic((model == null ? null : model).creativeModel.musicBuzModel) != null) {
                EditPreviewApi2 previewApi = ((EditRootScene) self.editor).getPreview();
                VideoPublishEditModel model1 = ((EditRootScene) self.editor).editModel;
                int mMusicStart = (model1 == null ? null : model1).getMMusicStart();
                int duration = AdvancedEditChecker.getDuration(((EditRootScene) self.editor).getPreview());
                VideoPublishEditModel model2 = ((EditRootScene) self.editor).editModel;
                boolean booleanValue = (model2 == null ? null : model2).getIsSoundLoop();
                previewApi.applyMusicChange(new MusicStartChangeOp(mMusicStart, duration, booleanValue));
            }
        }
        // The effect param is set to null even when no AudioEffectApi is available, so only the
        // preview clearing depends on it.
        if (((EditChangeState) self.state).audioEffectChanged && !self.resetFlag) {
            AudioEffectApi audioEffect = ((EditRootScene) self.editor).getAudioEffectApi();
            if (audioEffect != null) {
                EditPreviewApi preview = ((EditRootScene) self.editor).getPreview();
                VideoPublishEditModel model = ((EditRootScene) self.editor).editModel;
                audioEffect.clearEffect(preview, model == null ? null : model);
            }
            VideoPublishEditModel currentModel = ((EditRootScene) self.editor).editModel;
            (currentModel == null ? null : currentModel).setVeAudioEffectParam(null);
        }
        // The recorder param is marked for deletion before it is pushed to the preview. The popup
        // controller is reset even when there is no param.
        if (((EditChangeState) self.state).audioRecordChanged && !self.resetFlag) {
            VideoPublishEditModel currentModel = ((EditRootScene) self.editor).editModel;
            AudioRecorderParam veAudioRecorderParam = (currentModel != null ? currentModel : fallbackModel).getVeAudioRecorderParam();
            if (veAudioRecorderParam != null) {
                EditRootScene editor = (EditRootScene) self.editor;
                veAudioRecorderParam.setNeedDel(true);
                AudioRecordUpdater.update(editor.getPreview(), veAudioRecorderParam);
            }
            PopupController2 popup = ((EditRootScene) self.editor).getPopupController();
            if (popup != null) {
                popup.reset();
            }
        }
        // Other changes only mark the view model for refresh here.
        if (((EditChangeState) self.state).otherChanged) {
            ((EditRootScene) self.editor).getEditViewModel().setNeedRefresh(true);
        }
        // onDone runs after all changes are applied but before notifyEditorState.
        Function0 onDone = (Function0) self.onDone;
        if (onDone != null) {
            onDone.invoke();
        }
        // Argument order matters: true, resetFlag, keepEffects, keepRecord, three false values,
        // then the InitIntent and 240.
        EditRootScene.notifyEditorState((EditRootScene) self.editor, true, self.resetFlag, self.keepEffects,
                self.keepRecord, false, false, false, (InitIntent) self.pendingAction, 240);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS0S0430000_23_I1 self, Object value) {
        DialogBuilder4 builder = (DialogBuilder4) value;
        // The positive-button lambda copies every field now, so reassigning fields on this
        // instance later does not reach it.
        builder.setPositiveButton(online.lihon.tiktok.R.string.g35,
                new AwS0S0430000_23_I1((EditChangeState) self.state, (EditRootScene) self.editor, self.resetFlag,
                        (Function0) self.onDone, self.keepEffects, self.keepRecord,
                        (InitIntent) self.pendingAction, 0));
        builder.setNegativeButton(online.lihon.tiktok.R.string.f_t, AFwS191S0000000_23_I1.get$arr$(191));
        return Unit.INSTANCE;
    }

    public AwS0S0430000_23_I1(EditChangeState state, EditRootScene editor, boolean resetFlag, Function0 onDone,
            boolean keepEffects, boolean keepRecord, InitIntent pendingAction, int index) {
        super(1);
        this.index = index;
        this.state = state;
        this.editor = editor;
        this.resetFlag = resetFlag;
        this.onDone = onDone;
        this.keepEffects = keepEffects;
        this.keepRecord = keepRecord;
        this.pendingAction = pendingAction;
    }

    @Override
    public final Object invoke(Object value) {
        // Any index other than 0 or 1 returns null with no effect.
        switch (index) {
            case 0:
                return invoke$0((AwS0S0430000_23_I1) this, value);
            case 1:
                return invoke$1((AwS0S0430000_23_I1) this, value);
            default:
                return null;
        }
    }
}
