/*
 * Starts the PDP jump interceptor coroutine in the host activity's lifecycle scope. It passes
 * along the entry params, session key, entry state, cache flag, completion action, launcher and
 * click time, and wraps the launch in trace begin and end markers.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PdpJumpRunnable implements Runnable {

    public final HostActivity hostActivity;

    public final IPdpStarter.PdpEnterParam param;

    public final String pdpSessionKey;

    public final PdpEnterState enterState;

    public final boolean fromCache;

    /**
     * Completion action handed to the interceptor, typed as a PdpEnterInvoker in the constructor.
     */
    public final Function0<Unit> onComplete;

    public final PdpLauncher launcher;

    public final long clickTime;

    public PdpJumpRunnable(HostActivity hostActivity, IPdpStarter.PdpEnterParam param, String pdpSessionKey, PdpEnterState enterState, boolean fromCache, PdpEnterInvoker onComplete, PdpLauncher launcher, long clickTime) {
        this.hostActivity = hostActivity;
        this.param = param;
        this.pdpSessionKey = pdpSessionKey;
        this.enterState = enterState;
        this.fromCache = fromCache;
        this.onComplete = onComplete;
        this.launcher = launcher;
        this.clickTime = clickTime;
    }

    @Override
    public void run() {
        TraceLogger.begin("PdpStarterOptimized@4303.jump2PdpInterceptor$1");

        try {
            // The scope is tied to the host activity's lifecycle, so the coroutine runs under that
            // activity's lifecycle scope.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.hostActivity), null, null, new PdpJumpInterceptorSuspend(this.param, this.pdpSessionKey, this.enterState, this.fromCache, this.onComplete, this.hostActivity, this.launcher, this.clickTime, null), 3);
        } catch (Throwable error) {
            // Errors are rethrown unless ExceptionFilter suppresses them; only a suppressed or
            // absent error reaches the trace end marker.
            if (!ExceptionFilter.shouldSuppress(error)) {
                throw error;
            }
        }

        TraceLogger.end("PdpStarterOptimized@4303.jump2PdpInterceptor$1");
    }
}
