/*
 * Coroutine body run for each CallWindowState sent to the internal call window; it redraws the
 * floating button kept in FloatButtonSnapManager's static fields. A pending state tints the Lottie
 * indicator, queues the PENDING animation and hides the status text. An active state stops the
 * animation, shows the ACTIVE start frame and shows the duration. A terminated state tints and
 * queues ENDED, may publish a "drop" event, shows or hides the final duration, and schedules an
 * 800 ms dismiss once. Missing views are skipped, and any other state type throws
 * NoWhenBranchError.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.callroom.call.CallComponents;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Observes state changes and updates UI accordingly.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.callroom.ui.callwindow.InternalCallWindow$startStateObserver$1$3", f = "InternalCallWindow.kt", l = {}, m = "invokeSuspend")
public final class CallWindowStateObserver extends SuspendLambda implements Function2<CallWindowState, Continuation<? super Unit>, Object> {
    // The state for this run. create stores it here because invokeSuspend receives only the resume
    // value.
    public Object stateValue;

    public CallWindowStateObserver(Continuation<? super CallWindowStateObserver> continuation) {
        super(2, continuation);
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CallWindowStateObserver cWSO = new CallWindowStateObserver((Continuation<? super CallWindowStateObserver>) continuation);
        cWSO.stateValue = obj;
        return cWSO;
    }

    @Override
    public Object invoke(CallWindowState cWS, Continuation<? super Unit> continuation) {
        return ((CallWindowStateObserver) create(cWS, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("InternalCallWindow@fc9d.startStateObserver$1$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Object obj2 = this.stateValue;

        // Pending and active states set isPendingReset, and the terminated branch reads it to
        // decide whether to publish a "drop" event.
        boolean z = obj2 instanceof PendingCallState;
        Integer num = null;
        if (z) {
            FloatButtonSnapManager.isPendingReset = true;
            FloatButtonSnapManager floatButtonSnapManager = FloatButtonSnapManager.INSTANCE;
            floatButtonSnapManager.getClass();

            LottieAnimationView indicator = FloatButtonSnapManager.getIndicator();
            if (indicator != null) {
                Context context = indicator.getContext();
                if (context != null) {
                    // The color is resolved only when an indicator with a context exists.
                    // Otherwise num stays null and the tint is skipped, so the 0 fallback is never
                    // applied.
                    num = Integer.valueOf(ColorResolver.resolve(2131100131, context));
                }
            }
            int intValue = num != null ? num.intValue() : 0;
            if (num != null) {
                CallWindowViewHolder callWindowViewHolder = FloatButtonSnapManager.viewHolder;
                LottieSession lottieSession = callWindowViewHolder != null ? callWindowViewHolder.lottieSession : null;
                if (lottieSession != null) {
                    lottieSession.setTintColor(intValue);
                }
            }
            LottieAnimationView startAnimIndicator = FloatButtonSnapManager.getIndicator();
            if (startAnimIndicator != null) {
                // The flag passed here is true only for the pending state. The active and
                // terminated branches pass false.
                LottieStateUpdater.update(startAnimIndicator, FloatButtonSnapManager.buttonSize, true);
            }

            CallWindowViewHolder callWindowViewHolder2 = FloatButtonSnapManager.viewHolder;
            LottieSession lottieSession2 = callWindowViewHolder2 != null ? callWindowViewHolder2.lottieSession : null;
            if (lottieSession2 != null) {
                LottieStatus pendingStatus = LottieStatus.PENDING;
                lottieSession2.pendingStatus = pendingStatus;
                // pendingStatus is always recorded. A session that is not ready keeps the status
                // in deferredStatus, and a ready one applies it at once.
                if (!lottieSession2.isReady) {
                    lottieSession2.deferredStatus = pendingStatus;
                } else {
                    lottieSession2.applyStatus(pendingStatus);
                }
            }

            CallWindowViewHolder callWindowViewHolder3 = FloatButtonSnapManager.viewHolder;
            TuxTextView tuxTextView = callWindowViewHolder3 != null ? callWindowViewHolder3.statusText : null;
            if (tuxTextView != null) {
                ViewUtils.setVisibility(8, tuxTextView);
            }

        } else if (obj2 instanceof ActiveCallState) {
            FloatButtonSnapManager.isPendingReset = true;
            FloatButtonSnapManager floatButtonSnapManager = FloatButtonSnapManager.INSTANCE;
            floatButtonSnapManager.getClass();

            CallWindowViewHolder callWindowViewHolder = FloatButtonSnapManager.viewHolder;
            LottieSession lottieSession = callWindowViewHolder != null ? callWindowViewHolder.lottieSession : null;
            if (lottieSession != null) {
                // Clears both pending and deferred status along with the animation, so a queued
                // PENDING cannot start later over the active display.
                lottieSession.animationView.cancelAnimation();
                lottieSession.pendingStatus = null;
                lottieSession.deferredStatus = null;
            }

            LottieAnimationView indicator = FloatButtonSnapManager.getIndicator();
            if (indicator != null) {
                LottieStateUpdater.update(indicator, FloatButtonSnapManager.buttonSize, false);
            }
            LottieAnimationView lottieIndicator = FloatButtonSnapManager.getIndicator();
            if (lottieIndicator != null) {
                // Shows a fixed frame instead of playing the animation while the call is active.
                lottieIndicator.setFrame(LottieStatus.ACTIVE.getStartFrame());
            }

            CallWindowViewHolder callWindowViewHolder2 = FloatButtonSnapManager.viewHolder;
            TuxTextView tuxTextView = callWindowViewHolder2 != null ? callWindowViewHolder2.statusText : null;
            if (tuxTextView != null) {
                String duration = ((ActiveCallState) obj2).duration;
                ((TextView) tuxTextView).setText(duration);
                tuxTextView.setTextColorRes(2131100131);
                ViewUtils.setVisibility(0, tuxTextView);
            }

        } else if (obj2 instanceof TerminatedCallState) {
            // isAttached is set to true further down once a terminated state is handled, so later
            // terminated states return here without redrawing.
            if (FloatButtonSnapManager.isAttached) {
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("InternalCallWindow@fc9d.startStateObserver$1$3");
                return unit;
            }
            FloatButtonSnapManager floatButtonSnapManager = FloatButtonSnapManager.INSTANCE;
            floatButtonSnapManager.getClass();

            LottieAnimationView indicator = FloatButtonSnapManager.getIndicator();
            if (indicator != null) {
                LottieStateUpdater.update(indicator, FloatButtonSnapManager.buttonSize, false);
            }
            
            View viewIndicator = FloatButtonSnapManager.getIndicator();
            Context context = viewIndicator != null ? viewIndicator.getContext() : null;
            // With no indicator context the branch returns before tinting, publishing, the text
            // update and dismiss scheduling. isAttached then stays false, so a later terminated
            // state is handled again.
            if (context == null) {
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("InternalCallWindow@fc9d.startStateObserver$1$3");
                return unit;
            }
            int intValue = ColorResolver.resolve(2131100657, context);

            CallWindowViewHolder callWindowViewHolder = FloatButtonSnapManager.viewHolder;
            LottieSession session = callWindowViewHolder != null ? callWindowViewHolder.lottieSession : null;
            if (session != null) {
                session.setTintColor(intValue);
            }

            CallWindowViewHolder holder2 = FloatButtonSnapManager.viewHolder;
            LottieSession lottieSession = holder2 != null ? holder2.lottieSession : null;
            if (lottieSession != null) {
                LottieStatus pendingStatus = LottieStatus.ENDED;
                lottieSession.pendingStatus = pendingStatus;
                if (!lottieSession.isReady) {
                    lottieSession.deferredStatus = pendingStatus;
                } else {
                    lottieSession.applyStatus(pendingStatus);
                }
            }

            // The "drop" event goes out only if a pending or active state was seen earlier. The
            // facade is found by the session's clientSessionId in the shared registry.
            if (FloatButtonSnapManager.isPendingReset) {
                CallStateStoreApi callStateStoreApi = FloatButtonSnapManager.config;
                if (callStateStoreApi != null) {
                    CallState currentState = callStateStoreApi.getCurrentState();
                    if (currentState != null) {
                        CallSession session2 = currentState.session;
                        if (session2 != null) {
                            CallComponentsRegistry registry = CallComponentsRegistry.INSTANCE;
                            String clientSessionId = session2.clientSessionId;
                            CallComponents components;
                            // The registry map is read while holding the registry's lock.
                            synchronized (registry) {
                                components = (CallComponents) ((LinkedHashMap) CallComponentsRegistry.componentsBySession).get(clientSessionId);
                            }
                            if (components != null) {
                                CallFacade facade = components.getFacade();
                                if (facade != null) {
                                    facade.publish(new FloatButtonShowEvent("drop", session2.isCaller));
                                }
                            }
                        }
                    }
                }
            }

            CallWindowViewHolder callWindowViewHolder3 = FloatButtonSnapManager.viewHolder;
            TuxTextView tuxTextView = callWindowViewHolder3 != null ? callWindowViewHolder3.statusText : null;
            if (tuxTextView != null) {
                String duration = ((TerminatedCallState) obj2).duration;
                // With a null duration the status text is hidden, not left showing an earlier
                // value.
                if (duration != null) {
                    ((TextView) tuxTextView).setText(duration);
                    tuxTextView.setTextColorRes(2131100657);
                    ViewUtils.setVisibility(0, tuxTextView);
                } else {
                    ViewUtils.setVisibility(8, tuxTextView);
                }
            }

            boolean isAttached = FloatButtonSnapManager.isAttached;
            if (!isAttached) {
                // The flag is set even when there is no root view, but the 800 ms dismiss job is
                // launched only when a root view exists.
                FloatButtonSnapManager.isAttached = true;
                if (FloatButtonSnapManager.rootView != null) {
                    FloatButtonSnapManager.pendingJob = CoroutineLauncher.launch(FloatButtonSnapManager.scope, null, null, new InternalCallWindowScheduleDismiss(800L, null), 3);
                }
            }
        } else {
            // Any state that is neither pending, active nor terminated ends here.
            throw new NoWhenBranchError();
        }

        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("InternalCallWindow@fc9d.startStateObserver$1$3");
        return unit2;
    }
}
