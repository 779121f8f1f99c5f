/*
 * Performs one draft save. It fetches the DraftManager2 instance and, if there is one, calls
 * saveDraft with the draft info, the new-draft flag, the overwrite flag and the extra info
 * captured at construction. The resulting DraftInfoHolder is returned as the coroutine's result.
 * It has no suspension point, so the save runs inside the single invokeSuspend call.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftExtraInfo;
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   f = "AIEffectPreviewPageComponent.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewPageComponent$saveDraft$2$1$1"
)
public final class SaveDraftTask3 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super DraftInfoHolder>, Object> {
   // The four fields are fixed at construction and passed to saveDraft in the same order.
   public final CKEDraftInfo draftInfo;
   public final boolean isNewDraft;
   public final boolean overwrite;
   public final CKEDraftExtraInfo extraInfo;

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("AIEffectPreviewPageComponent@e7db.saveDraft$2$1$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure($result);
      DraftRepository3 repository = DraftManager2.getInstance();
      // When getInstance yields null, no save happens and the coroutine's result is null, which
      // callers must handle.
      DraftInfoHolder holder = repository != null ? repository.saveDraft(this.draftInfo, this.isNewDraft, this.overwrite, this.extraInfo) : null;
      TraceLogger.end("AIEffectPreviewPageComponent@e7db.saveDraft$2$1$1");
      // Returned after the trace end marker, so the marker also covers a null result.
      return holder;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The value argument is ignored; all four captured arguments are copied into the new
      // instance so each run saves the same draft.
      return new SaveDraftTask3(this.draftInfo, this.isNewDraft, this.overwrite, this.extraInfo, (Continuation<? super SaveDraftTask3>) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((BaseContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   public SaveDraftTask3(CKEDraftInfo draftInfo, boolean isNewDraft, boolean overwrite, CKEDraftExtraInfo extraInfo, Continuation<? super SaveDraftTask3> completion) {
      super(2, (Continuation) completion);
      this.draftInfo = draftInfo;
      this.isNewDraft = isNewDraft;
      this.overwrite = overwrite;
      this.extraInfo = extraInfo;
   }
}
