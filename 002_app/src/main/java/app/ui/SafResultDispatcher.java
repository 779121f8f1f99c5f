/*
 * Forwards one result to a root scene and to a listener, either of which may be null. It unpacks
 * an ActivityResult2 into its result code and data, then notifies the scene before the listener.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.SAFFragmentRootScene;

public final class SafResultDispatcher implements SafResultCallback {
    public final SceneState scene;
    public final int requestCode;
    public final ResultListener listener;

    public SafResultDispatcher(SAFFragmentRootScene safFragmentRootScene, int requestCode, ResultListener resultListener) {
        this.scene = safFragmentRootScene;
        this.requestCode = requestCode;
        this.listener = resultListener;
    }

    @Override
    public final void onResult(Object resultObj) {
        ActivityResult2 activityResult = null;
        // The result code stays -1 when resultObj is null or not an ActivityResult2; the scene
        // then gets null data and the listener a null result.
        int i = -1;
        boolean z = resultObj instanceof ActivityResult2;
        if (z) {
            activityResult = (ActivityResult2) resultObj;
            if (activityResult != null) {
                i = activityResult.resultCode;
            }
        }
        SceneState sceneState = this.scene;
        if (sceneState != null) {
            int i2 = this.requestCode;
            Intent intent = null;
            if (activityResult != null) {
                intent = activityResult.data;
            }
            // The scene receives the request code fixed at construction along with the unpacked
            // code and Intent.
            sceneState.onResult(i2, i, intent);
        }
        ResultListener resultListener = this.listener;
        if (resultListener != null) {
            // The listener gets the cast ActivityResult2, not the raw object.
            resultListener.onResult(activityResult);
        }
    }
}
