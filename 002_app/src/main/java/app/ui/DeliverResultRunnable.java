package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.scene.navigation.NavigationScene;

import java.util.List;

/**
 * Wraps a SceneState scene, a result code, and an Intent data, delivering
 * the result either through the navigation scene or the scene's Activity.
 */
public final class DeliverResultRunnable implements Runnable {

    // the SceneState that produced the result
    public final SceneState scene;
    // forwarded result code
    public final int requestCode;
    // forwarded data intent
    public final Intent data;

    public DeliverResultRunnable(SceneState scene, int requestCode, Intent data) {
        this.scene = scene;
        this.requestCode = requestCode;
        this.data = data;
    }

    /**
     * With a navigation scene whose list does not hold exactly one scene, the result goes to that
     * navigation scene. In every other case it goes to the activity, including when no navigation
     * scene is found. If there is no activity, the result is dropped.
     */
    public final void deliverResult() {
        NavigationScene navScene = NavigationSceneFinder.find(scene.getScene());
        Activity activity = scene.getScene().mActivity;
        if (navScene != null) {
            List transitions = navScene.getSceneList();
            // More than one scene on the stack: hand the result to the navigation scene
            if (transitions.size() != 1) {
                navScene.setResult(scene.getScene(), new ActivityResult2(requestCode, data));
                return;
            }
        }
        // Otherwise set the result on the activity
        if (activity == null) {
            return;
        }
        EditTextUtils.setActivityResult(
            requestCode, activity, data, new EncodedText(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KMObQrng3SSTDPgYEDl6IdxJdVgL7f5tpBlLZW5Uo5n62O+NgOblvSa32Axxy6C2VOIKxqQHECavRAn6L78/lo3rrKYMxJK8iR6JkvNNg3zFTT0czC9mV6yV+4x3RSg0quZXdBiKgZ8ZT4EwsCM7yXFOiYBHXgLkH08wqleLZrbEaCY=",
                null
            )
        );
    }

    @Override
    public void run() {
        TraceLogger.beginSection("ISAFNavigateScene$DefaultImpls@4053.setResult$$inlined$runInMainThread$1");
        try {
            // Throwables that ExceptionFilter suppresses are swallowed. Any other throwable
            // propagates, and then endSection is not reached.
            deliverResult();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("ISAFNavigateScene$DefaultImpls@4053.setResult$$inlined$runInMainThread$1");
    }
}
