/*
 * Holds the state of a suspended saveImage call on the gallery landing fragment: the resume label
 * and three spilled locals. On resume, invokeSuspend stores the incoming result, marks the label
 * and calls saveImage again with this object so it continues where it left off.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.otherpage.gallerylanding.TakoGalleryLandingFragment;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.tako.otherpage.gallerylanding.TakoGalleryLandingFragment",
   f = "TakoGalleryLandingFragment.kt",
   l = {243, 246, 248, 253, 264},
   m = "saveImage"
)
public final class GalleryLandingSaveContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Object spill1;
   public Object spill2;
   public Object spill3;
   public final TakoGalleryLandingFragment fragment;

   public GalleryLandingSaveContinuation(TakoGalleryLandingFragment fragment, Continuation<? super GalleryLandingSaveContinuation> completion) {
      super((Continuation)completion);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The trace section covers only this resumed step, not the whole save.
      TraceHelper.beginSection("TakoGalleryLandingFragment@1a5a.saveImage$1");
      this.result = result;
      // the sign bit marks this call as a resumption of the suspended state machine
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.fragment.saveImage(null, (Continuation)this);
      TraceHelper.endSection("TakoGalleryLandingFragment@1a5a.saveImage$1");
      return outcome;
   }
}
