/*
 * Runs when the user confirms cancelling generation on the preview page. It reports a CANCEL
 * result with the elapsed wait, logs a cancel click, stops the work in flight, then ends the page.
 * isI2VLoading picks how the work stops and isShowI2VResult picks how the page ends; the two are
 * checked independently.
 */
package app.ui;

import android.app.Activity;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewViewModel;
import com.ss.android.ugc.aweme.effectcreator.models.AIGCInfo;
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelClickLambda extends LambdaBase implements Function0<Unit> {
    public final AIEffectPreviewPageComponent owner;

    public CancelClickLambda(AIEffectPreviewPageComponent aIEffectPreviewPageComponent) {
        super(0);
        this.owner = aIEffectPreviewPageComponent;
    }

    @Override
    public final Object invoke() {
        Logger41.info("AIEffectPreviewPageComponent", "onCancelClick onConfirm, showI2VResult " + owner.isShowI2VResult);
        // Milliseconds since the start time held in aimeRepository: now 12000 minus a stored 9500
        // gives 2500.
        long waitDuration = System.currentTimeMillis() - owner.getViewModel().aimeRepository;
        GenerateResultType resultType = GenerateResultType.CANCEL;
        CKEDraftInfo value = (CKEDraftInfo) AIEffectServices.INSTANCE.getRepo().draftInfoLiveData().getValue();
        AIGCInfo aigcInfo = value != null ? value.getAigcInfo() : null;
        String generationType = aigcInfo != null ? aigcInfo.getGenerationType() : null;
        // A missing draft, AIGC info or type all fall back to "online", so the report never gets
        // null.
        if (generationType == null) {
            generationType = "online";
        }
        AigcEventReporter4.reportGenerateResult(resultType, waitDuration, generationType, owner.getViewModel().mode, owner.getViewModel().generationSource, owner.getViewModel().hasInput && owner.getViewModel().inputText.length() > 0, owner.getViewModel().debugMatchByView, owner.getViewModel().debugScoreView);
        String aigcType = owner.getViewModel().debugScoreView;
        EventTracker36 tracker = AnalyticsHolder4.getTracker();
        if (tracker != null) {
            tracker.track("cancel_generation_click", MapUtils.mapOf(new Pair("aigc_type", aigcType)));
        }
        // A loading i2v task is stopped by deleting the workflow whose id is buildFlag; buildFlag
        // is emptied even when no repository exists.
        if (owner.isI2VLoading) {
            Logger41.info("AIEffectPreviewPageComponent", "cancel i2v task, taskId " + owner.getViewModel().buildFlag);
            AigcWorkflowRepository repository = WorkflowManager.getRepository();
            if (repository != null) {
                repository.deleteWorkflow(owner.getViewModel().buildFlag);
            }
            owner.getViewModel().buildFlag = "";
        } else {
            AIEffectPreviewViewModel viewModel = owner.getViewModel();
            ResetPreviewReducer reducer = ResetPreviewReducer.INSTANCE;
            // Otherwise the preview reset is launched in the view model's scope instead of running
            // inline.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ResetPreviewBlock(viewModel, reducer, null), 3);
        }
        // The draft is read again here; if present it is deleted by id, and the activity finishes
        // either way.
        if (owner.isShowI2VResult) {
            CKEDraftInfo value2 = (CKEDraftInfo) AIEffectServices.INSTANCE.getRepo().draftInfoLiveData().getValue();
            if (value2 != null) {
                AIEffectPreviewPageComponent component = owner;
                Logger41.info("AIEffectPreviewPageComponent", "onCancelClick onConfirm, delete draft " + value2.getDraftId());
                component.getDraftApi5().deleteDraft(value2.getDraftId());
            }
            ((Activity) owner.getActivity5()).finish();
        } else {
            // Without the i2v result the page stays open and shows the cover hint.
            owner.showCoverHint();
        }
        return Unit.INSTANCE;
    }
}
