/*
 * Holds the state of a suspended saveImage call on the share page's multi-image preview ability:
 * the resume label, a flag, spilled locals, the image and its save state. On resume, invokeSuspend
 * stores the incoming result, marks the label as resumed and re-enters saveImage with this object
 * as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.tako.otherpage.share.ui.TakoSharePageFragment$multiImagePreviewAbility$1",
   f = "TakoSharePageFragment.kt",
   l = {140, 141, 152, 159, 182},
   m = "saveImage"
)
public final class TakoSharePageSaveContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public boolean flag;
   public Object spill1;
   public Object spill2;
   public Object spill3;
   public TakoContentPreviewItem.Image image;
   public SaveImageState saveState;
   public final TakoSharePageAbility ability;

   public TakoSharePageSaveContinuation(TakoSharePageAbility ability, Continuation<? super TakoSharePageSaveContinuation> completion) {
      super((Continuation)completion);
      this.ability = ability;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The trace section brackets only this resumed step of the save.
      TraceHelper.beginSection("TakoSharePageFragment@c5e2.multiImagePreviewAbility$1$saveImage$1");
      this.result = result;
      // the sign bit marks this call as a resumption of the suspended state machine
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.ability.saveImage((TakoContentPreviewItem.Image)null, (Continuation)this);
      TraceHelper.endSection("TakoSharePageFragment@c5e2.multiImagePreviewAbility$1$saveImage$1");
      return outcome;
   }
}
