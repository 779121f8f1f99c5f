/*
 * Callback that receives a camera config, an activity and a lifecycle owner to bind a page.
 */
package app.ui;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

public interface PageStateListener2 {
   void bindPage(CameraConfig2 config, Activity activity, LifecycleOwner owner);
}
