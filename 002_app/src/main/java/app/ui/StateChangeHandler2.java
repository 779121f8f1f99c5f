/*
 * Kotlin function reference to SeekBarStateMachine.newState that restyles the seek bar for a new
 * state and action, then notifies the machine's state listeners. It does nothing until the machine
 * is initialized.
 */
package app.ui;

import android.animation.Animator;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateChangeHandler2 extends FunctionReferenceBase implements Function2 {
    public StateChangeHandler2(Object receiver) {
        // Arity 2, bound to the receiver machine; the strings give the referenced method's name
        // and JVM signature.
        super(2, receiver, SeekBarStateMachine.class, "newState", "newState(Lcom/ss/android/ugc/mediabox/playerui/componnents/control/seekbar/basic/SeekBarState$State;Lcom/ss/android/ugc/mediabox/playerui/componnents/control/seekbar/basic/SeekBarState$Action;)V", 0);
    }

    @Override
    public final Object invoke(Object objState, Object objAction) {
        SeekBarState state = (SeekBarState) objState;
        SeekBarAction action = (SeekBarAction) objAction;
        SeekBarStateMachine machine = (SeekBarStateMachine) this.receiver;
        // Before initialization, nothing is styled and no listener is told, but Unit is still
        // returned.
        if (machine.initialized) {
            if (machine.styleTransitionEnabled) {
                Animator animator = machine.styleAnimator;
                if (animator != null) {
                    // Cancelling first stops an old animation from finishing over the style chosen
                    // below; this happens even for pairs that then change nothing.
                    animator.cancel();
                }
                switch (state) {
                    case FROZEN:
                        machine.applyStyle(machine.getFrozenStyleConfig());
                        break;
                    case DEFAULT:
                        // VIDEO_CHANGE, RENDER_FIRST and RESUME snap straight to the default
                        // style, TIMEOUT animates to it, and any other action keeps the current
                        // style.
                        switch (action) {
                            case VIDEO_CHANGE:
                                machine.applyStyle(machine.getDefaultStyleConfig());
                                break;
                            case RENDER_FIRST:
                            case RESUME:
                                machine.applyStyle(machine.getDefaultStyleConfig());
                                break;
                            case TIMEOUT:
                                machine.animateToStyle(machine.getDefaultStyleConfig());
                                break;
                            default:
                                break;
                        }
                        break;
                    case ACTIVE:
                        switch (action) {
                            case PAUSE:
                                // The queued timeout runnable is removed so it does not run later;
                                // the active style is then applied at once.
                                HandlerHook.viewRemoveCallbacks(machine, machine.timeoutRunnable);
                                machine.applyStyle(machine.getActiveStyleConfig());
                                break;
                            case SEARCH_SEEK:
                            case RELEASE:
                                machine.animateToStyle(machine.getActiveStyleConfig());
                                break;
                            default:
                                break;
                        }
                        break;
                    case DRAGGING:
                        machine.animateToStyle(machine.getDragStyleConfig());
                        break;
                    default:
                        // Any other state throws; a null state throws NullPointerException at the
                        // switch itself.
                        throw new UnexpectedStateException();
                }
            } else {
                machine.applyState(state);
            }
            machine.stateListeners.onStateChanged(machine.stateHolder.state, state, action);
        }
        return Unit.INSTANCE;
    }
}
