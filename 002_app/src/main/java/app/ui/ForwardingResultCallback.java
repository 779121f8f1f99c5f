package app.ui;

/**
 * Scene result callback that forwards incoming results to a delegate.
 */
public final class ForwardingResultCallback extends BaseSceneResultCallback {
   public final SafResultCallback delegate;

   @Override
   public void onResult(Object result) {
      // Passes each result on unchanged. The delegate is the fallback given to the constructor.
      delegate.onResult(result);
   }

   public ForwardingResultCallback(SceneHost host, NavigationFallback fallback) {
      super(host);
      this.delegate = fallback;
   }
}
