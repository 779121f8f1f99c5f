/*
 * Binds an AssemSupervisor as an observer of its own lifecycle and, when a host is present, pushes
 * that lifecycle's state into the AssemHost. The first call for a supervisor marks it attached and
 * registers it. Later calls either re-register it so the lifecycle replays its events, or hand the
 * current state to LifecycleStateHandler. Which of these happens depends on whether a host is set,
 * on AssemLogConfig.deferLifecycle, and on how far the supervisor's lifecycle has advanced.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import com.bytedance.assem.arch.core.AssemSupervisor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AssemLifecycleAttacher implements Function0 {
    /**
     * Host that receives the lifecycle state; when null, only the register-or-replay path runs.
     */
    public final AssemHost target;
    /**
     * Its attached flag is the shared state that tells a first invocation from a repeated one.
     */
    public final AssemSupervisor supervisor;

    public AssemLifecycleAttacher(AssemHost assemHost, AssemSupervisor assemSupervisor) {
        this.target = assemHost;
        this.supervisor = assemSupervisor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AssemHost assemHost = this.target;
        AssemSupervisor assemSupervisor = this.supervisor;
        if (assemHost == null) {
            if (!assemSupervisor.attached) {
                // Setting the flag first makes every later invocation skip this first-time path
                // and take the replay branch below.
                assemSupervisor.attached = true;
                assemSupervisor.getLifecycle().addObserver(assemSupervisor);
            } else {
                // Re-register so the observer is replayed with the current state
                assemSupervisor.getLifecycle().removeObserver(assemSupervisor);
                assemSupervisor.getLifecycle().addObserver(assemSupervisor);
            }
        } else if (!assemSupervisor.attached) {
            assemSupervisor.attached = true;
            String tag = assemSupervisor.tag;
            // The message is built only when logging is enabled, and any Throwable from logging is
            // swallowed, so a logger failure cannot stop the observer step that follows.
            if (AssemLogConfig.enabled) {
                try {
                    AssemLogger assemLogger = AssemLogConfig.logger;
                    if (assemLogger != null) {
                        // The builder is taken from a pool and handed back through
                        // toStringAndRecycle once the message is complete.
                        StringBuilder acquire = StringBuilderUtils.acquire();
                        acquire.append("add Observer for ");
                        acquire.append(assemHost);
                        acquire.append(", dstState: ");
                        acquire.append(assemSupervisor.getLifecycle().getCurrentState());
                        acquire.append(", assem state: ");
                        acquire.append(assemHost.getLifecycle().getCurrentState().name());
                        String sb = StringBuilderUtils.toStringAndRecycle(acquire);
                        int i = LogConfig.level;
                        assemLogger.log(tag, sb);
                    }
                } catch (Throwable unused) {
                }
            }
            // Under the androidx Lifecycle contract, adding an observer brings it up to the
            // lifecycle's current state.
            assemSupervisor.getLifecycle().addObserver(assemSupervisor);
        } else if (!AssemLogConfig.deferLifecycle) {
            // Example: with the supervisor's lifecycle at RESUMED, the state goes straight to the
            // host; at CREATED, the observer is re-added so its events replay instead.
            if (assemSupervisor.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                String tag2 = assemSupervisor.tag;
                if (AssemLogConfig.enabled) {
                    try {
                        AssemLogger assemLogger2 = AssemLogConfig.logger;
                        if (assemLogger2 != null) {
                            StringBuilder acquire2 = StringBuilderUtils.acquire();
                            acquire2.append("handleLifecycleState for ");
                            acquire2.append(assemHost);
                            acquire2.append(", dstState: ");
                            acquire2.append(assemSupervisor.getLifecycle().getCurrentState());
                            acquire2.append(", assem state: ");
                            acquire2.append(assemHost.getLifecycle().getCurrentState().name());
                            String sb2 = StringBuilderUtils.toStringAndRecycle(acquire2);
                            int i2 = LogConfig.level;
                            assemLogger2.log(tag2, sb2);
                        }
                    } catch (Throwable unused2) {
                    }
                }
                LifecycleStateHandler.handle(assemSupervisor.getLifecycle().getCurrentState(), assemHost);
            } else {
                String tag3 = assemSupervisor.tag;
                if (AssemLogConfig.enabled) {
                    try {
                        AssemLogger assemLogger3 = AssemLogConfig.logger;
                        if (assemLogger3 != null) {
                            StringBuilder acquire3 = StringBuilderUtils.acquire();
                            acquire3.append("remove and add observer for ");
                            acquire3.append(assemHost);
                            acquire3.append(", dstState: ");
                            acquire3.append(assemSupervisor.getLifecycle().getCurrentState());
                            acquire3.append(", assem state: ");
                            acquire3.append(assemHost.getLifecycle().getCurrentState().name());
                            String sb3 = StringBuilderUtils.toStringAndRecycle(acquire3);
                            int i3 = LogConfig.level;
                            assemLogger3.log(tag3, sb3);
                        }
                    } catch (Throwable unused3) {
                    }
                }
                // Removing first lets the re-add start the observer over and replay events up to
                // the current state.
                assemSupervisor.getLifecycle().removeObserver(assemSupervisor);
                assemSupervisor.getLifecycle().addObserver(assemSupervisor);
            }
        } else {
            // With deferLifecycle on, the threshold drops to CREATED and there is no fallback: at
            // INITIALIZED this call does nothing.
            if (assemSupervisor.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                String tag4 = assemSupervisor.tag;
                if (AssemLogConfig.enabled) {
                    try {
                        AssemLogger assemLogger4 = AssemLogConfig.logger;
                        if (assemLogger4 != null) {
                            StringBuilder acquire4 = StringBuilderUtils.acquire();
                            acquire4.append("handleLifecycleState for ");
                            acquire4.append(assemHost);
                            acquire4.append(", dstState: ");
                            acquire4.append(assemSupervisor.getLifecycle().getCurrentState());
                            acquire4.append(", assem state: ");
                            acquire4.append(assemHost.getLifecycle().getCurrentState().name());
                            String sb4 = StringBuilderUtils.toStringAndRecycle(acquire4);
                            int i4 = LogConfig.level;
                            assemLogger4.log(tag4, sb4);
                        }
                    } catch (Throwable unused4) {
                    }
                }
                LifecycleStateHandler.handle(assemSupervisor.getLifecycle().getCurrentState(), assemHost);
            }
        }
        return Unit.LIZ;
    }
}
