/*
 * Reacts to its node being hidden or shown by updating the VsaManager visibility flags and handing
 * a NodeVisibilityRunnable, built with the stored context and scene, to a background executor.
 * Failures to get an executor or to submit are swallowed.
 */
package app.ui;

import lambdas.NodeVisibilityRunnable;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class NodeVisibilityListener implements FragmentFeature {
    public final Context context;
    public final String sceneId;

    public NodeVisibilityListener(Context ctx, String sid) {
        this.context = ctx;
        this.sceneId = sid;
    }

    @Override
    public String getHoxNodeTag() {
        return "";
    }

    @Override
    public void onNodeHide(Bundle bundle) {
        // Hiding sets nodeHidden, which PageSwitchInTask and VideoReplayTask read to skip showing
        // cards. The follow-up runnable, built with code 10, runs after a 300 ms delay.
        VsaManager.nodeVisible = false;
        VsaManager.nodeHidden = true;
        Context ctx = context;
        String sid = sceneId;
        try {
            ScheduledExecutorService scheduled = BackgroundExecutor.getScheduledExecutor();
            Runnable cmd = new NodeVisibilityRunnable(ctx, sid, 10);
            scheduled.schedule(cmd, 300L, TimeUnit.MILLISECONDS);
        } catch (Throwable t) {
            // swallow
        }
    }

    @Override
    public void onNodeShow(Bundle bundle) {
        // Showing sets only nodeVisible and leaves nodeHidden as it was. Its runnable, built with
        // code 11, is executed without a delay.
        VsaManager.nodeVisible = true;
        Context ctx = context;
        String sid = sceneId;
        try {
            Executor executor = BackgroundExecutor.getExecutor();
            Runnable cmd = new NodeVisibilityRunnable(ctx, sid, 11);
            executor.execute(cmd);
        } catch (Throwable t) {
            // swallow
        }
    }
}
