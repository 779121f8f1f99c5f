/*
 * Turns a generic scene result object into a request code, result code and Intent, and forwards
 * them to the owning SceneState.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.scene.Scene;

public final class ActivityResultAdapter extends BaseSceneResultCallback {
   public final SceneState sceneState;
   @Override
   public void onResult(Object result) {
      ActivityResult2 activityResult = (result instanceof ActivityResult2) ? (ActivityResult2) result : null;
      // A null result or one that is not an ActivityResult2 is reported as result code -1 with
      // null data.
      int resultCode = activityResult != null ? activityResult.resultCode : -1;
      Intent data = activityResult != null ? activityResult.data : null;
      sceneState.onResult(this.requestCode, resultCode, data);
   }

   public final int requestCode;

   public ActivityResultAdapter(SceneState sceneState, int requestCode) {
      super((Scene) sceneState);
      this.sceneState = sceneState;
      this.requestCode = requestCode;
   }
}
