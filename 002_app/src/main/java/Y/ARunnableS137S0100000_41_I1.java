/*
 * Defines a single-shot task that carries an integer tag and a payload object, and when run
 * dispatches on the tag to one of seventeen static handlers. Each handler casts the payload to the
 * type it expects. Several handlers run inside a named trace section and pass any error to
 * ExceptionFilter.handle, rethrowing only what the filter does not consume. Tags 5 and 6 add and
 * remove orientation callbacks in shared static state of ScreenOrientationUtils. Tag 1 advances a
 * marquee by one step and then posts a new tag-0 instance, which invokes the marquee's action, so
 * the animation keeps itself going until its running flag is cleared.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.AppContextProvider;
import app.ui.EventLogService;
import app.ui.ExceptionFilter;
import app.ui.LitePushPresenter;
import app.ui.LitePushRequest;
import app.ui.Marquee;
import app.ui.OrientationListener;
import app.ui.ScreenOrientationUtils;
import app.ui.ScreenOrientationCallback;
import app.ui.AsyncConfigSetter;
import app.ui.PlayerController;
import app.ui.SurfacePlayer;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import org.json.JSONObject;

public class ARunnableS137S0100000_41_I1 implements Runnable {
    /**
     * Chooses the handler in run; tags 0 to 16 are handled and any other value makes run do
     * nothing.
     */
    public final int $t;
    /**
     * Payload, cast unchecked by every handler, so a payload of the wrong type fails with
     * ClassCastException only when the task runs.
     */
    public Object l0;

    public ARunnableS137S0100000_41_I1(Object obj, int i) {
        this.$t = i;
        this.l0 = obj;
    }

    @Override
    public String toString() {
        // Prefixes the tag so that logs can tell instances apart by handler; tag 5 gives "5_"
        // followed by Object's default class@hash text.
        return this.$t + "_" + super.toString();
    }

    /**
     * This is the handler that runMarqueeStep posts for each following frame.
     */
    public static final void run$0(ARunnableS137S0100000_41_I1 runnable) {
        TraceLogger.beginSection("MarqueeLinearLayout$Marquee@96c5.action$1$1");
        try {
            ((Marquee) runnable.l0).action.run();
        } catch (Throwable th) {
            // Exceptions not swallowed by the filter are rethrown
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        // Reached only when the action returns normally or the filter consumes its error.
        TraceLogger.endSection("MarqueeLinearLayout$Marquee@96c5.action$1$1");
    }

    public static final void run$1(ARunnableS137S0100000_41_I1 runnable) {
        TraceLogger.beginSection("MarqueeLinearLayout$Marquee@96c5.action$1");
        try {
            runnable.runMarqueeStep();
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("MarqueeLinearLayout$Marquee@96c5.action$1");
    }

    public static final void run$2(ARunnableS137S0100000_41_I1 runnable) {
        TraceLogger.beginSection("VideoEventSampleRecord$AsyncGetLogDataRunnable@696a.run$1");
        try {
            // Sends the payload JSONObject as a "videoplayer_sample" event, passing true as the
            // first argument.
            EventLogService.instance.addEventV2(true, (JSONObject) runnable.l0, "videoplayer_sample");
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("VideoEventSampleRecord$AsyncGetLogDataRunnable@696a.run$1");
    }

    public static final void run$3(ARunnableS137S0100000_41_I1 runnable) {
        AsyncConfigSetter.runPendingUpdate((AsyncConfigSetter) runnable.l0);
    }

    public static final void run$4(ARunnableS137S0100000_41_I1 runnable) {
        AsyncConfigSetter.runPendingReset((AsyncConfigSetter) runnable.l0);
    }

    public static final void run$5(ARunnableS137S0100000_41_I1 runnable) {
        ScreenOrientationCallback callback = (ScreenOrientationCallback) runnable.l0;
        TraceLogger.beginSection("ScreenOrientationUtils@cf8c.registerListener$1L");
        // The listener is created lazily on first registration and shared by all callbacks.
        if (ScreenOrientationUtils.orientationListener == null) {
            ScreenOrientationUtils.orientationListener = new OrientationListener(AppContextProvider.getContext());
        }
        ScreenOrientationUtils.listeners.add(callback);
        // The enabled flag makes enable() run only on the transition from disabled to enabled, not
        // once per registered callback.
        if (!ScreenOrientationUtils.enabled) {
            ScreenOrientationUtils.enabled = true;
            ScreenOrientationUtils.orientationListener.enable();
        }
        TraceLogger.endSection("ScreenOrientationUtils@cf8c.registerListener$1L");
    }

    public static final void run$6(ARunnableS137S0100000_41_I1 runnable) {
        ScreenOrientationCallback callback = (ScreenOrientationCallback) runnable.l0;
        TraceLogger.beginSection("ScreenOrientationUtils@cf8c.unRegisterListener$1L");
        ScreenOrientationUtils.listeners.remove(callback);
        // Turns the listener off once the last callback is removed; this relies on an earlier
        // tag-5 run having created orientationListener.
        if (ScreenOrientationUtils.listeners.isEmpty()) {
            ScreenOrientationUtils.enabled = false;
            ScreenOrientationUtils.orientationListener.disable();
        }
        TraceLogger.endSection("ScreenOrientationUtils@cf8c.unRegisterListener$1L");
    }

    public static final void run$7(ARunnableS137S0100000_41_I1 runnable) {
        // Tags 7 to 12 each forward the payload to a different SurfacePlayer handler, so the tag
        // alone selects which player event is handled.
        SurfacePlayer.handleSurfaceReady((SurfacePlayer) runnable.l0);
    }

    public static final void run$8(ARunnableS137S0100000_41_I1 runnable) {
        SurfacePlayer.handleSurfaceLost((SurfacePlayer) runnable.l0);
    }

    public static final void run$9(ARunnableS137S0100000_41_I1 runnable) {
        SurfacePlayer.handlePrepared((SurfacePlayer) runnable.l0);
    }

    public static final void run$10(ARunnableS137S0100000_41_I1 runnable) {
        SurfacePlayer.handleStarted((SurfacePlayer) runnable.l0);
    }

    public static final void run$11(ARunnableS137S0100000_41_I1 runnable) {
        SurfacePlayer.handlePaused((SurfacePlayer) runnable.l0);
    }

    public static final void run$12(ARunnableS137S0100000_41_I1 runnable) {
        SurfacePlayer.handleReleased((SurfacePlayer) runnable.l0);
    }

    public static final void run$13(ARunnableS137S0100000_41_I1 runnable) {
        PlayerController.handleUpdate((PlayerController) runnable.l0);
    }

    public static final void run$14(ARunnableS137S0100000_41_I1 runnable) {
        PlayerController.handleReset((PlayerController) runnable.l0);
    }

    public static final void run$15(ARunnableS137S0100000_41_I1 runnable) {
        // Tags 15 and 16 present the same kind of request in the same way and differ only in the
        // trace section name.
        TraceLogger.beginSection("LiteModeInitTask@38f9.setupLiteModePush$1$1$1");
        try {
            LitePushRequest request = (LitePushRequest) runnable.l0;
            LitePushPresenter.present(request);
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("LiteModeInitTask@38f9.setupLiteModePush$1$1$1");
    }

    public static final void run$16(ARunnableS137S0100000_41_I1 runnable) {
        TraceLogger.beginSection("LiteModePushPlanB@e372.showLiteModePushInner$1");
        try {
            LitePushRequest request = (LitePushRequest) runnable.l0;
            LitePushPresenter.present(request);
        } catch (Throwable th) {
            if (!ExceptionFilter.handle(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("LiteModePushPlanB@e372.showLiteModePushInner$1");
    }

    /**
     * Performs one animation frame; when running is false it returns without posting, and this is
     * what ends the chain of delayed posts.
     */
    public final void runMarqueeStep() {
        Marquee marquee = (Marquee) this.l0;
        if (marquee.running) {
            int i = marquee.stepCount;
            int i2 = marquee.distance;
            boolean z = false;
            // A full distance has been scrolled: jump back and count one loop
            if (i == i2) {
                // The jump back goes opposite to the per-step direction (reverse steps by -1, so
                // it jumps by +distance), which returns the layout to where the loop began.
                if (marquee.reverse) {
                    marquee.layout.scrollBy(i2, 0);
                } else {
                    marquee.layout.scrollBy(-i2, 0);
                }
                marquee.stepCount = 0;
                marquee.loopCount++;
            }
            int i3 = marquee.loopCount;
            int i4 = marquee.maxLoops;
            // Example with distance 3 and maxLoops 2, starting from zero counts: calls 1 to 3 step
            // to stepCount 3; call 4 jumps back, sets loopCount to 1 and steps again; call 8 jumps
            // back, sets loopCount to 2 and clears running.
            if (i3 < i4) {
                marquee.stepCount++;
                if (marquee.reverse) {
                    z = true;
                }
                marquee.layout.scrollBy(z ? -1 : 1, 0);
            } else if (i3 >= i4) {
                marquee.running = false;
            }
            // The redraw and the next post still happen on the frame that stops the marquee; the
            // posted run then finds running false and exits.
            marquee.layout.invalidate();
            Marquee marquee2 = (Marquee) this.l0;
            ARunnableS137S0100000_41_I1 nextStep = new ARunnableS137S0100000_41_I1(marquee2, 0);
            long j = marquee2.stepsPerSecond;
            // The delay is whole milliseconds from integer division: 60 steps per second gives 16
            // ms, more than 1000 gives 0, and zero throws ArithmeticException.
            HandlerHook.viewPostDelay(marquee2.layout, nextStep, 1000L / j);
        }
    }

    @Override
    public final void run() {
        // Tags other than 0 to 16 fall through every branch, so run does nothing for them.
        int i = this.$t;
        if (i == 0) {
            run$0(this);
        } else if (i == 1) {
            run$1(this);
        } else if (i == 2) {
            run$2(this);
        } else if (i == 3) {
            run$3(this);
        } else if (i == 4) {
            run$4(this);
        } else if (i == 5) {
            run$5(this);
        } else if (i == 6) {
            run$6(this);
        } else if (i == 7) {
            run$7(this);
        } else if (i == 8) {
            run$8(this);
        } else if (i == 9) {
            run$9(this);
        } else if (i == 10) {
            run$10(this);
        } else if (i == 11) {
            run$11(this);
        } else if (i == 12) {
            run$12(this);
        } else if (i == 13) {
            run$13(this);
        } else if (i == 14) {
            run$14(this);
        } else if (i == 15) {
            run$15(this);
        } else if (i == 16) {
            run$16(this);
        }
    }
}
