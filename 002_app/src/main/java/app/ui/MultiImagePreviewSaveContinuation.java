/*
 * Holds the state of a suspended saveImage call on the multi-image preview fragment: the resume
 * label, a flag, three spilled locals and the image being saved. On resume, invokeSuspend stores
 * the incoming result, sets the resumption bit on the label and re-enters saveImage with this
 * object so it continues from its recorded step.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoMultiImagePreviewFragment;
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoMultiImagePreviewFragment",
   f = "TakoMultiImagePreviewFragment.kt",
   l = {230, 240, 250, 256, 279},
   m = "saveImage"
)
public final class MultiImagePreviewSaveContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public boolean flag;
   public Object spill1;
   public Object spill2;
   public Object spill3;
   public TakoContentPreviewItem.Image image;
   public final TakoMultiImagePreviewFragment fragment;

   public MultiImagePreviewSaveContinuation(TakoMultiImagePreviewFragment fragment, Continuation<? super MultiImagePreviewSaveContinuation> completion) {
      super((Continuation)completion);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The trace section spans only this resumed step and ends when saveImage returns or suspends
      // again.
      TraceHelper.beginSection("TakoMultiImagePreviewFragment@d819.saveImage$1");
      this.result = result;
      // the sign bit marks this call as a resumption of the suspended state machine
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.fragment.saveImage((TakoContentPreviewItem.Image)null, (Continuation)this);
      TraceHelper.endSection("TakoMultiImagePreviewFragment@d819.saveImage$1");
      return outcome;
   }
}
