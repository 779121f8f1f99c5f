package app.ui;

import com.ss.android.ugc.aweme.SAFFragmentRootScene;

/**
 * Scene result callback bound to a SAFFragmentRootScene that forwards
 * incoming results to a dispatcher.
 */
public final class SceneResultCallback2 extends BaseSceneResultCallback {
   public final SafResultCallback delegate;

   @Override
   public void onResult(Object result) {
      // Passes each result unchanged to the dispatcher given to the constructor, with no filtering
      // here.
      delegate.onResult(result);
   }

   public SceneResultCallback2(SAFFragmentRootScene scene, SafResultDispatcher dispatcher) {
      super(scene);
      this.delegate = dispatcher;
   }
}
