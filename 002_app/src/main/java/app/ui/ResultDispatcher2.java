package app.ui;

/**
 * Holds a listener and a fixed request code, and delivers a produced
 * SceneResultPayload to the listener via onResult.
 */
public final class ResultDispatcher2 implements SafResultCallback {
   public final BaseMediaScene listener;
   public final int requestCode;

   @Override
   public void onResult(Object result) {
      // Results that are not a SceneResultPayload, null among them, are dropped, and so are all
      // results when the listener is null. The stored request code is passed first, then the
      // payload's code and data.
      if (result instanceof SceneResultPayload payload) {
         if (payload != null) {
            BaseMediaScene target = listener;
            int code = requestCode;
            if (target != null) {
               target.onResult(code, payload.code, payload.data);
            }
         }
      }
   }

   public ResultDispatcher2(BaseMediaScene listener, int requestCode) {
      this.listener = listener;
      this.requestCode = requestCode;
   }
}
