/*
 * Dialog click handler whose type, fixed at construction, selects one of eighteen actions to run
 * against an untyped target. onClick switches on type and calls the matching static onClick$N
 * helper, passing this listener so the helper can cast target to the class it needs. A type
 * outside 0 to 17 does nothing. Most helpers just invoke target as a Function0; the others finish
 * an Activity, restore audio record state in an edit scene, return an exit presenter to
 * publishing, forward to a ConfirmDialog's listeners, or restart a retry controller. Each type
 * must be paired with a target of the matching class, or the cast throws ClassCastException on
 * click.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam;

import kotlin.jvm.functions.Function0;

/**
 * {@link DialogInterface.OnClickListener} whose type selects which click action
 * runs on the captured target.
 */
public class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the action that onClick runs; the handled values are 0 to 17.
     */
    public final int type;
    /**
     * Object that the chosen action casts and acts on; the class it must have depends on type.
     */
    public Object target;

    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 0 requires an Activity target, which is finished on click.
     */
    public static final void onClick$0(DialogClickListener type, DialogInterface dialog, int which) {
        ((Activity) type.target).finish();
    }

    /**
     * Types 1, 2, 3, 6 to 12 and 16 only invoke target as a Function0, ignoring dialog and which.
     */
    public static final void onClick$1(DialogClickListener type, DialogInterface dialog, int which) {
        ((Function0)type.target).invoke();
    }

    public static final void onClick$2(DialogClickListener type, DialogInterface dialog, int which) {
        ((Function0)type.target).invoke();
    }

    public static final void onClick$3(DialogClickListener type, DialogInterface dialog, int which) {
        ((Function0)type.target).invoke();
    }

    /**
     * Type 4 requires an AudioEditScene target. It re-appends record entries to the edit model,
     * re-enables volume editing if available, marks recording active and reloads the scene's
     * record audio.
     */
    public static final void onClick$4(DialogClickListener type, DialogInterface dialog, int which) {
        boolean addVeRecord = false;
        AudioEditScene audioEditScene = (AudioEditScene) type.target;
        AudioRecorderParam audioRecorderParam = audioEditScene.getPublishEditModel().getVeAudioRecorderParam();
        // The negated condition holds only when the index is at least 0 and hasRecord() is true.
        // For example, index 2 with a record is marked for deletion and appended, while index -1
        // skips this step.
        if (!(audioEditScene.recordParam.getAudioRecordIndex() < 0 || !audioEditScene.recordParam.hasRecord())) {
            audioEditScene.recordParam.setNeedDel(true);
            NLEAudioRecorderUtils.editModelAddRecordAppend(audioEditScene.getPreviewApi(), audioEditScene.recordParam);
        }
        // The publish model's recorder param is appended only when it exists, has a record and has
        // a negative index; a null param leaves addVeRecord false.
        if (audioRecorderParam != null && audioRecorderParam.getAudioRecordIndex() < 0 && audioRecorderParam.hasRecord()) {
            addVeRecord = true;
        }
        if (addVeRecord) {
            NLEAudioRecorderUtils.editModelAddRecordAppend(audioEditScene.getPreviewApi(), audioRecorderParam);
        }
        EditVolumeV2Api editVolumeV2Api = audioEditScene.getEditVolumeApi();
        // The volume API may be null, and then the enable step is skipped.
        if (editVolumeV2Api != null) {
            editVolumeV2Api.setEnabled(true);
        }
        // Recording is flagged active before loadAudio reloads the audio at recordParam's URL.
        audioEditScene.setRecordingActive(true);
        audioEditScene.loadAudio(audioEditScene.recordParam.getAudioUrl());
    }

    /**
     * Type 5 requires an EditExitPresenter target, which is returned to publishing.
     */
    public static final void onClick$5(DialogClickListener type, DialogInterface dialog, int which) {
        ((EditExitPresenter) type.target).returnToPublish();
    }

    public static final void onClick$6(DialogClickListener type, DialogInterface dialog, int which) {
        ((Function0)type.target).invoke();
    }

    public static final void onClick$7(DialogClickListener type, DialogInterface dialog, int which) {
        ((Function0)type.target).invoke();
    }

    public static final void onClick$8(DialogClickListener type, DialogInterface dialog, int which) {
        ((Function0)type.target).invoke();
    }

    public static final void onClick$9(DialogClickListener type, DialogInterface dialog, int which) {
        ((Function0)type.target).invoke();
    }

    public static final void onClick$10(DialogClickListener type, DialogInterface dialog, int which) {
        ((Function0)type.target).invoke();
    }

    public static final void onClick$11(DialogClickListener type, DialogInterface dialog, int which) {
        ((Function0)type.target).invoke();
    }

    public static final void onClick$12(DialogClickListener type, DialogInterface dialog, int which) {
        ((Function0)type.target).invoke();
    }

    /**
     * Type 13 closes the dialog, then forwards the same dialog and which to the ConfirmDialog
     * target's cancelListener.
     */
    public static final void onClick$13(DialogClickListener type, DialogInterface dialog, int which) {
        // An exception from dismiss is ignored, so the listener below still runs.
        try {
            dialog.dismiss();
        } catch (Exception unused) {
        }
        DialogInterface.OnClickListener onClickListener = ((ConfirmDialog) type.target).cancelListener;
        // With no listener set, the click only closes the dialog.
        if (onClickListener != null) {
            onClickListener.onClick(dialog, which);
        }
    }

    /**
     * Type 14 works like type 13 but forwards to confirmListener instead of cancelListener.
     */
    public static final void onClick$14(DialogClickListener type, DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
        } catch (Exception unused) {
        }
        DialogInterface.OnClickListener onClickListener = ((ConfirmDialog) type.target).confirmListener;
        if (onClickListener != null) {
            onClickListener.onClick(dialog, which);
        }
    }

    /**
     * Type 15 requires an AudioRecordEditScene target. It makes the same record appends as type 4,
     * then sets the voice volume and pushes the volumes to the mixer before reloading audio.
     */
    public static final void onClick$15(DialogClickListener type, DialogInterface dialog, int which) {
        AudioRecordEditScene audioRecordEditScene = (AudioRecordEditScene) type.target;
        AudioRecorderParam audioRecorderParam = audioRecordEditScene.getVideoPublishEditModel().getVeAudioRecorderParam();
        if (!(audioRecordEditScene.recordParam.getAudioRecordIndex() < 0 || !audioRecordEditScene.recordParam.hasRecord())) {
            audioRecordEditScene.recordParam.setNeedDel(true);
            NLEAudioRecorderUtils.editModelAddRecordAppend(audioRecordEditScene.getEditPreviewApi(), audioRecordEditScene.recordParam);
        }
        // When the publish model has a recorder param, voice volume is that param's own volume if
        // it needs original sound, and 0 otherwise. With no param, recordParam's volume is used.
        if (audioRecorderParam != null) {
            if (audioRecorderParam.getAudioRecordIndex() < 0 && audioRecorderParam.hasRecord()) {
                NLEAudioRecorderUtils.editModelAddRecordAppend(audioRecordEditScene.getEditPreviewApi(), audioRecorderParam);
            }
            if (audioRecorderParam.getNeedOriginalSound()) {
                audioRecordEditScene.getVideoPublishEditModel().setVoiceVolume(audioRecorderParam.getVoiceVolume());
            } else {
                audioRecordEditScene.getVideoPublishEditModel().setVoiceVolume(0.0f);
            }
        } else {
            audioRecordEditScene.getVideoPublishEditModel().setVoiceVolume(audioRecordEditScene.recordParam.getVoiceVolume());
        }
        // The mixer is updated after setVoiceVolume, so it receives the value chosen above, for
        // example 0.0 when original sound is not needed.
        audioRecordEditScene.getAudioMixer().updateVolume(audioRecordEditScene.getVideoPublishEditModel().getMusicVolume(), audioRecordEditScene.getVideoPublishEditModel().getVoiceVolume());
        audioRecordEditScene.loadAudio(audioRecordEditScene.recordParam.getAudioUrl());
    }

    public static final void onClick$16(DialogClickListener type, DialogInterface dialog, int which) {
        ((Function0)type.target).invoke();
    }

    /**
     * Type 17 requires a RecordRetryController target. The dialog closes, retryState becomes 1,
     * the view refreshes and then reload runs.
     */
    public static final void onClick$17(DialogClickListener type, DialogInterface dialog, int which) {
        RecordRetryController recordRetryController = (RecordRetryController) type.target;
        dialog.dismiss();
        // The value is set before refreshView and reload are called, so both run with retryState
        // at 1.
        recordRetryController.retryState = 1;
        recordRetryController.refreshView();
        recordRetryController.reload();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each case only delegates, and because type is final a given listener always runs the
        // same action.
        switch (type) {
        case 0:
            onClick$0(this, dialog, which);
            break;
        case 1:
            onClick$1(this, dialog, which);
            break;
        case 2:
            onClick$2(this, dialog, which);
            break;
        case 3:
            onClick$3(this, dialog, which);
            break;
        case 4:
            onClick$4(this, dialog, which);
            break;
        case 5:
            onClick$5(this, dialog, which);
            break;
        case 6:
            onClick$6(this, dialog, which);
            break;
        case 7:
            onClick$7(this, dialog, which);
            break;
        case 8:
            onClick$8(this, dialog, which);
            break;
        case 9:
            onClick$9(this, dialog, which);
            break;
        case 10:
            onClick$10(this, dialog, which);
            break;
        case 11:
            onClick$11(this, dialog, which);
            break;
        case 12:
            onClick$12(this, dialog, which);
            break;
        case 13:
            onClick$13(this, dialog, which);
            break;
        case 14:
            onClick$14(this, dialog, which);
            break;
        case 15:
            onClick$15(this, dialog, which);
            break;
        case 16:
            onClick$16(this, dialog, which);
            break;
        case 17:
            onClick$17(this, dialog, which);
            break;
        // Unhandled types leave the click with no effect.
        default:
            break;
        }
    }
}
