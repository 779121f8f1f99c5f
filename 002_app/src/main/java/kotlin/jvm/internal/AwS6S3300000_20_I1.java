/*
 * Saves a draft of the current edit model under a new creation id, as a no-argument callback that
 * keeps its arguments in fields. invoke() dispatches on variant: 0 treats owner as an
 * AiChatSession, 1 as a BottomPanel. Both paths prepare the owner, refresh draft info on the live
 * edit model, clone it, and hand the copy, both ids, the save scene and the two callbacks to a
 * task launched on a background-dispatcher coroutine scope. The session path also reports an event
 * before and after the clone.
 */
package kotlin.jvm.internal;

import app.ui.AdvancedEditChecker;
import app.ui.AiChatSession;
import app.ui.AiLivePhotoReport;
import app.ui.BottomPanel;
import core.CoroutineLauncher;
import core.CoroutineScopeFactory;
import app.ui.Dispatchers2;
import app.ui.EditModelUtils;
import core.LambdaBase;
import core.MapUtils2;
import core.PanelDraftSaveTask;
import core.SessionDraftSaveTask;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Variant and owner type must agree, but neither constructor checks this, so a BottomPanel built
 * with variant 0 fails with ClassCastException inside invoke().
 */
public class AwS6S3300000_20_I1
extends LambdaBase
implements Function0 {
    // Selects which body invoke() runs.
    public final int variant;
    /**
     * Holds an AiChatSession or a BottomPanel, depending on which constructor ran, and is cast
     * back on every access.
     */
    public Object owner;
    public String oldCreationId;
    public String newCreationId;
    public String saveScene;
    /**
     * Typed Object here but cast to Function0 (onComplete) and Function1 (onError) when passed to
     * the save task.
     */
    public Object onComplete;
    public Object onError;

    public static final Object saveSessionDraft(AwS6S3300000_20_I1 action) {
        ((AiChatSession)action.owner).prepareSave();
        // The check, the draft-info update and prepareSave all act on the live editModel before it
        // is cloned, so anything they set is carried into the copy the task saves.
        AdvancedEditChecker.check(((AiChatSession)action.owner).editModel);
        EditModelUtils.updateDraftInfo(((AiChatSession)action.owner).editModel.creativeModel.draftInfoModel);
        // The draft key is read from the live model once and reused in both events, so the
        // before-clone and after-clone reports carry the same key.
        String draftKey = ((AiChatSession)action.owner).getDraftKey(((AiChatSession)action.owner).editModel);
        AiChatSession.reportEvent((AiChatSession)action.owner, "save_with_new_id_before_clone", ((AiChatSession)action.owner).editModel, draftKey, false, MapUtils2.mapOf(new Pair[]{new Pair("oldCreationId", action.oldCreationId), new Pair("newCreationId", action.newCreationId), new Pair("saveScene", action.saveScene)}), 8);
        // The save type is filled only when live-photo mode is enabled and the field is still
        // null, so the first computed type is kept across repeated saves.
        if (((AiChatSession)action.owner).editModel.getAILivePhotoModel().isEnabled() && ((AiChatSession)action.owner).editModel.getAILivePhotoModel().initialDraftSaveType == null) {
            ((AiChatSession)action.owner).editModel.getAILivePhotoModel().initialDraftSaveType = AiLivePhotoReport.getDraftSaveType(((AiChatSession)action.owner).editModel);
        }
        // The background task gets this clone, not the live editModel, and the flag on the next
        // line is set only on the copy.
        VideoPublishEditModel videoPublishEditModel = ((AiChatSession)action.owner).editModel.clone();
        videoPublishEditModel.creativeModel.draftInfoModel.fromDraftPopup = true;
        AiChatSession.reportEvent((AiChatSession)action.owner, "save_with_new_id_after_clone", videoPublishEditModel, draftKey, false, MapUtils2.mapOf(new Pair[]{new Pair("oldCreationId", action.oldCreationId), new Pair("newCreationId", action.newCreationId), new Pair("saveScene", action.saveScene)}), 8);
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.BACKGROUND), null, null, new SessionDraftSaveTask(videoPublishEditModel, action.saveScene, (AiChatSession)action.owner, action.oldCreationId, action.newCreationId, (Function0)action.onComplete, (Function1)action.onError, null), 3);
        return Unit.INSTANCE;
    }

    public static final Object savePanelDraft(AwS6S3300000_20_I1 action) {
        ((BottomPanel)action.owner).prepareSave();
        AdvancedEditChecker.check(((BottomPanel)action.owner).editModel);
        EditModelUtils.updateDraftInfo(((BottomPanel)action.owner).editModel.creativeModel.draftInfoModel);
        // Unlike the session path there is no isEnabled() check and no event reporting; the type
        // is set whenever it is still null.
        if (((BottomPanel)action.owner).editModel.getAILivePhotoModel().initialDraftSaveType == null) {
            ((BottomPanel)action.owner).editModel.getAILivePhotoModel().initialDraftSaveType = AiLivePhotoReport.getDraftSaveType(((BottomPanel)action.owner).editModel);
        }
        VideoPublishEditModel videoPublishEditModel = ((BottomPanel)action.owner).editModel.clone();
        // PanelDraftSaveTask takes the ids and scene in a different argument order from
        // SessionDraftSaveTask.
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.BACKGROUND), null, null, new PanelDraftSaveTask(action.oldCreationId, videoPublishEditModel, action.newCreationId, action.saveScene, (BottomPanel)action.owner, (Function0)action.onComplete, (Function1)action.onError, null), 3);
        return Unit.INSTANCE;
    }

    public AwS6S3300000_20_I1(BottomPanel bottomPanel, String oldCreationId, String newCreationId, String saveScene, Function0 onComplete, Function1 onError, int variant) {
        super(0);
        this.variant = variant;
        this.owner = bottomPanel;
        this.oldCreationId = oldCreationId;
        this.newCreationId = newCreationId;
        this.saveScene = saveScene;
        this.onComplete = onComplete;
        this.onError = onError;
    }

    public AwS6S3300000_20_I1(AiChatSession presenter, String oldCreationId, String newCreationId, String saveScene, Function0 onComplete, Function1 onError, int variant) {
        super(0);
        this.variant = variant;
        this.owner = presenter;
        this.oldCreationId = oldCreationId;
        this.newCreationId = newCreationId;
        this.saveScene = saveScene;
        this.onComplete = onComplete;
        this.onError = onError;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                return AwS6S3300000_20_I1.saveSessionDraft(this);
            }
            case 1: {
                return AwS6S3300000_20_I1.savePanelDraft(this);
            }
            default: {
                // Any variant other than 0 or 1 does nothing and returns null instead of Unit.
                return null;
            }
        }
    }
}
