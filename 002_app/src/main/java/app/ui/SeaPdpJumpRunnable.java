/*
 * Starts the jump interceptor coroutine in the host activity's lifecycle scope. It passes along
 * the entry params, session key, entry state, cache flag, completion action, PdpJumpState and
 * click time, and wraps the launch in trace begin and end markers.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeaPdpJumpRunnable implements Runnable {

    public final HostActivity hostActivity;

    public final IPdpStarter.PdpEnterParam param;

    public final String pdpSessionKey;

    public final PdpEnterState enterState;

    public final boolean fromCache;

    public final Function0<Unit> onComplete;

    /**
     * Jump state shared with the interceptor in place of a launcher; PdpClearStateTask clears its
     * disposable.
     */
    public final PdpJumpState jumpState;

    public final long clickTime;

    public SeaPdpJumpRunnable(HostActivity hostActivity, IPdpStarter.PdpEnterParam param, String pdpSessionKey, PdpEnterState enterState, boolean fromCache, SeaPdpEnterInvoker onComplete, PdpJumpState jumpState, long clickTime) {
        this.hostActivity = hostActivity;
        this.param = param;
        this.pdpSessionKey = pdpSessionKey;
        this.enterState = enterState;
        this.fromCache = fromCache;
        this.onComplete = onComplete;
        this.jumpState = jumpState;
        this.clickTime = clickTime;
    }

    @Override
    public void run() {
        TraceLogger.begin("SeaPdpStarterOptimized@3f18.jump2PdpInterceptor$1");

        try {
            // The launch is bound to the host activity's lifecycle scope, and the completion
            // action is typed as a SeaPdpEnterInvoker.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.hostActivity), null, null, new PdpJumpInterceptor(this.param, this.pdpSessionKey, this.enterState, this.fromCache, this.onComplete, this.hostActivity, this.jumpState, this.clickTime, null), 3);
        } catch (Throwable error) {
            // Errors are rethrown unless ExceptionFilter suppresses them; only a suppressed or
            // absent error reaches the trace end marker.
            if (!ExceptionFilter.shouldSuppress(error)) {
                throw error;
            }
        }

        TraceLogger.end("SeaPdpStarterOptimized@3f18.jump2PdpInterceptor$1");
    }
}
