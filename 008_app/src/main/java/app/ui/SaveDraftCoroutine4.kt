/*
 * Saves an effect draft on Dispatchers.IO and then hands the saved CKEDraftInfo to a waiting
 * cancellable continuation. It first looks up the stored draft for draftId in the editor's draft
 * service. If none is found, it builds a new default draft. SaveDraftTask3 then runs through
 * CoroutineLauncher.runInContext. If that call suspends, the draftInfo field keeps the draft until
 * the resume in branch 1, and only then is the continuation resumed.
 */
package app.ui

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.ss.android.ugc.aweme.effectcreator.models.AIGCInfo
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftExtraInfo
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftIconInfo
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class SaveDraftCoroutine4(
    private val temp: kotlin.Boolean,
    private val draftId: kotlin.String,
    private val continuation: CancellableContinuation<CKEDraftInfo>,
    private val extraFlag: kotlin.Boolean,
    private val extraInfo: CKEDraftExtraInfo?,
    completion: Continuation<*>
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion as Continuation<Any?>), (CoroutineScope, Continuation<Unit>) -> Any? {
    private var label = 0
    /**
     * This holds the draft across the IO suspension, because the local variable does not survive
     * returning COROUTINE_SUSPENDED.
     */
    private var draftInfo: CKEDraftInfo? = null
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val i = SaveDraftCoroutine4(temp, draftId, continuation, extraFlag, extraInfo, completion as Continuation<Any?>)
        return i
    }
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as SaveDraftCoroutine4).invokeSuspend(Unit)
    }
    override fun invokeSuspend(`$result`: Any?): Any? {
        TraceLogger.begin("AIEffectPreviewPageComponent@e7db.saveDraft\$2\$1")
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val draftInfo: CKEDraftInfo
        when(label) {
        0 -> {
            ResultUtils.throwOnFailure(`$result`)
            Logger15.log("AIEffectPreviewPageComponent", StringBuilderUtils.build(StringBuilderUtils.create().append("saveDraft: temp=").append(temp)))
            // Falls back to a fresh draft when no stored draft is found for the id.
            draftInfo = (if (StringUtils2.isNotEmpty(draftId)) CKEffectEditorContext.getDraftService()?.getDraft(draftId) else null) ?: CKEDraftInfo(UUID.randomUUID().toString(), "", "effect", "", "", "", "", "", "", "", "", "", 0, "Android", null, null, EditMode5.NO_EDIT.value, "TT", DraftIconSource.GEN_ICON_AUTO.draftFiled, null, EffectState5.NOT_APPLIED_EFFECT.state, null, "", CKEDraftIconInfo(), AIGCInfo(0, "", "online", null, null))
            // The label is set before the task is launched, so a later resume goes to branch 1
            // rather than building the draft again.
            label = 1
            val it = SaveDraftTask3(draftInfo, temp, extraFlag, extraInfo, null)
            // It is stored before the call that may suspend, because branch 1 reads it back with
            // !!.
            this.draftInfo = draftInfo
            // If the IO task finishes without suspending, control falls straight through to resume
            // the continuation below within this same call.
            if(CoroutineLauncher.runInContext(this, Dispatchers.IO, it) === COROUTINE_SUSPENDED) {
                TraceLogger.end("AIEffectPreviewPageComponent@e7db.saveDraft\$2\$1")
                return COROUTINE_SUSPENDED
            }
        }
        1 -> {
            draftInfo = this.draftInfo!!
            // A failure from the save task is rethrown here, so in that case the continuation is
            // not resumed with the draft.
            ResultUtils.throwOnFailure(`$result`)
        }
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // This skips resuming a continuation that has already been cancelled or completed.
        if (continuation.isActive) {
            continuation.resume(draftInfo)
        }
        TraceLogger.end("AIEffectPreviewPageComponent@e7db.saveDraft\$2\$1")
        return Unit
    }
}
