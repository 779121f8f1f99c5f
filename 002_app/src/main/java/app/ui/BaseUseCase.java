/*
 * Gives every use case one entry point, runUseCase, which decides on which thread the subclass's
 * doExecute runs. Subclasses put their work in doExecute, and callers go through runUseCase. That
 * method either calls doExecute directly on the current thread or hands it, wrapped in a coroutine
 * object, to CoroutineLauncher.withContext on the shared background dispatcher.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletRefactorOtpEnabledSetting;

/**
 * Common base for all use cases.
 *
 * When LiveWalletRefactorOtpEnabledSetting is enabled, execution switches to [dispatcher]
 * only if the caller is on the main thread; otherwise it always switches.
 */
public abstract class BaseUseCase<P, R> implements RechargePanelRepository<P, R> {
    public final CoroutineContextHolder2 dispatcher = Dispatchers2.background;

    public abstract Object doExecute(P params, Continuation<? super R> continuation);

    @Override
    public final Object runUseCase(P params, Continuation<? super R> continuation) {
        if (LiveWalletRefactorOtpEnabledSetting.INSTANCE.getValue()) {
            if (Looper.getMainLooper().isCurrentThread()) {
                // The log line names this use case and the dispatcher, as "Use case <...>
                // Switching context to ...". It is written only on the main-thread path.
                StringBuilder sb = StringBuilderUtils.acquire();
                sb.append("Use case <");
                sb.append(this);
                sb.append("> Switching context to ");
                sb.append(dispatcher);
                Logger13.info("BaseUseCase", StringBuilderUtils.release(sb));
                return CoroutineLauncher.withContext(continuation, dispatcher, new UseCaseOtpCoroutine((BaseUseCase<Object, Object>) this, params, null));
            }
            return doExecute(params, continuation);
        }
        return CoroutineLauncher.withContext(continuation, dispatcher, new UseCaseCoroutine((BaseUseCase<Object, Object>) this, params, null));
    }
}
