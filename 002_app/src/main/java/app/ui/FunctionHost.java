/*
 * Host that attaches to an ActivityHost, exposes its function manager and camera view function,
 * and is destroyed.
 */
package app.ui;

public interface FunctionHost {

    void attach(ActivityHost host);

    CameraViewLikeFunction getCkCameraViewLikeFunction();

    FunctionApiManager getFunctionApiMgr();

    void onDestroy();

}
