/*
 * Holds the suspended state of ImagePhotoAIAssistantComponent.preparePhotoAssistantImages between
 * resumptions. On resume, invokeSuspend records the result, sets the resume bit and re-enters that
 * method with this object, all inside a trace section.
 */
package app.ui;

/**
 * Continuation class for preparePhotoAssistantImages suspend method
 */
@DebugMetadata(
   f = "ImagePhotoAIAssistantComponent.kt",
   l = {1211, 946, 1221, 1231},
   m = "preparePhotoAssistantImages",
   c = "com.ss.android.ugc.aweme.image.photoassistant.impl.ImagePhotoAIAssistantComponent"
)
public final class PreparePhotoAssistantImagesContinuation extends ContinuationImpl {
   // The DebugMetadata lists four source lines, matching four suspension points in
   // preparePhotoAssistantImages.
   public Object savedValue;
   public Object savedValue2;
   public SuspendState savedState;
   public boolean savedFlag;
   public Object result;
   public int label;
   public final ImagePhotoAIAssistantComponent component;

   public PreparePhotoAssistantImagesContinuation(ImagePhotoAIAssistantComponent component, Continuation<? super PreparePhotoAssistantImagesContinuation> completion) {
      super(completion);
      this.component = component;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginSection("ImagePhotoAIAssistantComponent@a99e.preparePhotoAssistantImages$1");
      this.result = result;
      // Marks the continuation as resumed for the suspend method
      this.label |= Integer.MIN_VALUE;
      // Re-enters with null, false and this continuation; the return value goes back to the
      // resumer unchanged once the trace section ends.
      Object outcome = this.component.preparePhotoAssistantImages(null, false, this);
      TraceLogger.endSection("ImagePhotoAIAssistantComponent@a99e.preparePhotoAssistantImages$1");
      return outcome;
   }
}
