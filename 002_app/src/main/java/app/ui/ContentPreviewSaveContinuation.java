/*
 * Holds the state of a suspended saveImage call on the content-preview ability across its
 * suspension points: the resume label, spilled locals, three time values, a flag, the image and
 * its save state. On resume, invokeSuspend records the incoming result, marks the label and
 * re-enters saveImage with this object as its continuation, so the call continues from the
 * recorded state.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.tako.ui.TakoBaseFragment$contentPreviewAbility$1",
   f = "TakoBaseFragment.kt",
   l = {2437, 2461, 2469, 2492},
   m = "saveImage"
)
public final class ContentPreviewSaveContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public boolean flag;
   public Object spill1;
   public Object spill2;
   public Object spill3;
   public long time1;
   public long time2;
   public long time3;
   public TakoContentPreviewItem.Image image;
   public SaveImageState saveState;
   public final ContentPreviewAbility ability;

   public ContentPreviewSaveContinuation(ContentPreviewAbility ability, Continuation<? super ContentPreviewSaveContinuation> completion) {
      super((Continuation)completion);
      this.ability = ability;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The trace section brackets only this re-entry, ending when saveImage returns or suspends
      // again.
      TraceHelper.beginSection("TakoBaseFragment@5860.contentPreviewAbility$1$saveImage$1");
      this.result = result;
      // the sign bit marks this call as a resumption of the suspended state machine
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.ability.saveImage((TakoContentPreviewItem.Image)null, (Continuation)this);
      TraceHelper.endSection("TakoBaseFragment@5860.contentPreviewAbility$1$saveImage$1");
      return outcome;
   }
}
