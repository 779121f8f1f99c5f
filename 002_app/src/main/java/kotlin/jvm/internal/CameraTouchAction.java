/*
 * Holds one touch point and, when invoked with an EditorSession, forwards that point to the camera
 * controller's focusAt, the touch handler, or one of the effect controller's touch, down, move,
 * up, long-press and double-tap methods, chosen by caseId. Cases 1 and 2 run the same call, as
 * does each later pair from 3 and 4 through 13 and 14, so either id of a pair behaves the same.
 * Each body returns Unit.INSTANCE and an unknown caseId returns null.
 */
package kotlin.jvm.internal;

import kotlin.jvm.internal.EditorSession;
import app.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CameraTouchAction extends LambdaBase implements Function1 {
    /**
     * Fixed at construction; valid values are 0 to 14, and anything else makes invoke a no-op
     * returning null.
     */
    public final int caseId;
    /**
     * Passed unchanged to every controller call, so any scaling must happen before construction.
     */
    public float touchX;
    public float touchY;

    public CameraTouchAction(float touchX, float touchY, int caseId) {
        super(1);
        this.caseId = caseId;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    /**
     * Case 0: the argument must be an EditorSession or the cast throws; the point is used as a
     * camera focus target.
     */
    public static Object onCameraTouch(CameraTouchAction action, Object o) {
        ((EditorSession) o).getCameraController().focusAt(action.touchX, action.touchY);
        return Unit.INSTANCE;
    }

    /**
     * Cases 1 and 2 both send the point to the session's touch handler.
     */
    public static Object onTouchPrimary(CameraTouchAction action, Object o) {
        ((EditorSession) o).getTouchHandler().processTouchEvent(action.touchX, action.touchY);
        return Unit.INSTANCE;
    }

    public static Object onTouchSecondary(CameraTouchAction action, Object o) {
        ((EditorSession) o).getTouchHandler().processTouchEvent(action.touchX, action.touchY);
        return Unit.INSTANCE;
    }

    /**
     * Cases 3 and 4 deliver a touch-down to the effect controller.
     */
    public static Object onEffectTouchDown(CameraTouchAction action, Object o) {
        ((EditorSession) o).getEffectController().processTouchDown(action.touchX, action.touchY);
        return Unit.INSTANCE;
    }

    public static Object onEffectTouchDownAlt(CameraTouchAction action, Object o) {
        ((EditorSession) o).getEffectController().processTouchDown(action.touchX, action.touchY);
        return Unit.INSTANCE;
    }

    /**
     * Cases 5 and 6 deliver a move to the effect controller using the point captured when the
     * action was built.
     */
    public static Object onEffectTouchMove(CameraTouchAction action, Object o) {
        ((EditorSession) o).getEffectController().processTouchMove(action.touchX, action.touchY);
        return Unit.INSTANCE;
    }

    public static Object onEffectTouchMoveAlt(CameraTouchAction action, Object o) {
        ((EditorSession) o).getEffectController().processTouchMove(action.touchX, action.touchY);
        return Unit.INSTANCE;
    }

    /**
     * Cases 7 and 8 deliver the touch-up.
     */
    public static Object onEffectTouchUp(CameraTouchAction action, Object o) {
        ((EditorSession) o).getEffectController().processTouchUp(action.touchX, action.touchY);
        return Unit.INSTANCE;
    }

    public static Object onEffectTouchUpAlt(CameraTouchAction action, Object o) {
        ((EditorSession) o).getEffectController().processTouchUp(action.touchX, action.touchY);
        return Unit.INSTANCE;
    }

    /**
     * Cases 9 and 10 use the effect controller's general processTouchEvent rather than a
     * phase-specific call.
     */
    public static Object onEffectTouch(CameraTouchAction action, Object o) {
        ((EditorSession) o).getEffectController().processTouchEvent(action.touchX, action.touchY);
        return Unit.INSTANCE;
    }

    public static Object onEffectTouchAlt(CameraTouchAction action, Object o) {
        ((EditorSession) o).getEffectController().processTouchEvent(action.touchX, action.touchY);
        return Unit.INSTANCE;
    }

    /**
     * Cases 11 and 12 report a long press at the stored point.
     */
    public static Object onEffectLongPress(CameraTouchAction action, Object o) {
        ((EditorSession) o).getEffectController().processLongPress(action.touchX, action.touchY);
        return Unit.INSTANCE;
    }

    public static Object onEffectLongPressAlt(CameraTouchAction action, Object o) {
        ((EditorSession) o).getEffectController().processLongPress(action.touchX, action.touchY);
        return Unit.INSTANCE;
    }

    /**
     * Cases 13 and 14 report a double tap.
     */
    public static Object onEffectDoubleTap(CameraTouchAction action, Object o) {
        ((EditorSession) o).getEffectController().processDoubleTap(action.touchX, action.touchY);
        return Unit.INSTANCE;
    }

    public static Object onEffectDoubleTapAlt(CameraTouchAction action, Object o) {
        ((EditorSession) o).getEffectController().processDoubleTap(action.touchX, action.touchY);
        return Unit.INSTANCE;
    }

    // Runs the lambda body selected by caseId.
    @Override
    public Object invoke(Object o) {
        // From 1 upward, the ids come in pairs that reach identical bodies, so editing one body of
        // a pair makes the two ids behave differently.
        switch (caseId) {
            case 0:
                return onCameraTouch((CameraTouchAction) this, o);
            case 1:
                return onTouchPrimary((CameraTouchAction) this, o);
            case 2:
                return onTouchSecondary((CameraTouchAction) this, o);
            case 3:
                return onEffectTouchDown((CameraTouchAction) this, o);
            case 4:
                return onEffectTouchDownAlt((CameraTouchAction) this, o);
            case 5:
                return onEffectTouchMove((CameraTouchAction) this, o);
            case 6:
                return onEffectTouchMoveAlt((CameraTouchAction) this, o);
            case 7:
                return onEffectTouchUp((CameraTouchAction) this, o);
            case 8:
                return onEffectTouchUpAlt((CameraTouchAction) this, o);
            case 9:
                return onEffectTouch((CameraTouchAction) this, o);
            case 10:
                return onEffectTouchAlt((CameraTouchAction) this, o);
            case 11:
                return onEffectLongPress((CameraTouchAction) this, o);
            case 12:
                return onEffectLongPressAlt((CameraTouchAction) this, o);
            case 13:
                return onEffectDoubleTap((CameraTouchAction) this, o);
            case 14:
                return onEffectDoubleTapAlt((CameraTouchAction) this, o);
            default:
                return null;
        }
    }
}
