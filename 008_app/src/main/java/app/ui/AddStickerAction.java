/*
 * Applies a sticker only if the current editor state accepts its key and asset path, then reports
 * the outcome through a stored continuation. invoke reads the editor state from
 * CKEffectEditorContext and checks compatibility. If the check passes, the captured values go to
 * ObjectEffectHandler.applySticker and the continuation resumes with a SUCCESS Result3 for the
 * sticker id. Otherwise nothing is applied and the continuation resumes with ASSET_INCOMPATIBLE.
 * Every value is fixed in the constructor, and each call of invoke resumes the continuation once.
 */
package app.ui;

import X._03d8;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddStickerAction extends LambdaBase implements Function0<Unit> {
   public final StickerInfo3 stickerInfo;
   public final String assetPath;
   public final ActiveJob<Result3> continuation;
   public final long stickerId;
   public final String assetType;
   public final Object payload;
   public final String firstExtra;
   public final String secondExtra;
   public final String thirdExtra;
   public final int firstIndex;
   public final int secondIndex;
   public final Long optionalValue;
   public final Boolean optionalFlag;

   @Override
   public final Object invoke() {
      CKEffectEditorContext.Companion.getClass();
      EditorStateHolder editorState = CKEffectEditorContext.getEditorState();
      boolean compatible;
      // A null editor state counts as incompatible, so the caller gets ASSET_INCOMPATIBLE rather
      // than an exception.
      if (editorState != null && editorState.isCompatible(this.stickerInfo.getKey(), this.assetPath)) {
         compatible = true;
      } else {
         compatible = false;
      }

      if (compatible) {
         // The sticker is applied before the continuation resumes, so the waiting caller sees the
         // effect in place when it gets SUCCESS. The twelve captured values pass through unchanged
         // in the order applySticker takes them.
         ObjectEffectHandler.applySticker(
            this.stickerId,
            this.assetPath,
            this.assetType,
            this.stickerInfo,
            this.payload,
            this.firstExtra,
            this.secondExtra,
            this.thirdExtra,
            this.firstIndex,
            this.secondIndex,
            this.optionalValue,
            this.optionalFlag
         );
         Continuation successContinuation = this.continuation;
         Result3 successResult = new Result3(this.stickerId, ResultStatus2.SUCCESS);
         ResultWrapper.constructor_impl(successResult);
         successContinuation.resumeWith(successResult);
      } else {
         // The failure branch still resumes the continuation, so a caller waiting on the result is
         // never left suspended when the check fails.
         Continuation failureContinuation = this.continuation;
         Result3 failureResult = new Result3(this.stickerId, ResultStatus2.ASSET_INCOMPATIBLE);
         ResultWrapper.constructor_impl(failureResult);
         failureContinuation.resumeWith(failureResult);
      }

      return Unit.INSTANCE;
   }

   public AddStickerAction(StickerInfo3 stickerInfo, String assetPath, _03d8 continuation, long stickerId, String assetType, Object payload, String firstExtra, String secondExtra, String thirdExtra, int firstIndex, int secondIndex, Long optionalValue, Boolean optionalFlag) {
      // The 0 matches the number of arguments invoke takes.
      super(0);
      this.stickerInfo = stickerInfo;
      this.assetPath = assetPath;
      // The continuation arrives typed as _03d8 and is cast to ActiveJob. A runtime object of
      // another type fails here with ClassCastException, not later at resume time.
      this.continuation = (ActiveJob<Result3>)continuation;
      this.stickerId = stickerId;
      this.assetType = assetType;
      this.payload = payload;
      this.firstExtra = firstExtra;
      this.secondExtra = secondExtra;
      this.thirdExtra = thirdExtra;
      this.firstIndex = firstIndex;
      this.secondIndex = secondIndex;
      this.optionalValue = optionalValue;
      this.optionalFlag = optionalFlag;
   }
}
