/*
 * Builds one-argument callbacks that act on a receiver passed in at call time, using an int and an
 * object captured at construction. Each constructor stores a target of some type, an index and a
 * kind, and invoke switches on kind to one static body. That body casts the argument to its
 * receiver type, usually reaching an effect or media controller through EffectHost3, and forwards
 * target and index. Kind and target type must agree, because each body casts target without
 * checking, and a mismatch fails with ClassCastException only when the callback runs. Kind 0
 * returns a view wrapper, and kinds 1 to 18 return Unit.INSTANCE.
 */
package kotlin.jvm.internal;

import app.ui.DetectListener;
import app.ui.EffectController2;
import app.ui.EffectHost3;
import app.ui.LambdaBase;
import app.ui.ParamBuilder2;
import app.ui.ParamKeys3;
import app.ui.PrimaryViewWrapper;
import app.ui.SecondaryViewWrapper;
import app.ui.SurfaceViewWrapper2;
import app.ui.ViewHost2;
import app.ui.CommerceIdlePreloadModule;

import android.view.SurfaceView;

import com.ss.android.ttve.model.VETrackParams;
import com.ss.android.vesdk.VESafeAreaParams;
import com.ss.android.vesdk.VETouchPointer;
import com.ss.bduploader.BDImageXUploaderBase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ControllerAction extends LambdaBase implements Function1 {
    // Selects which invoke$N body runs
    public final int kind;
    /**
     * Passed beside target to every body, and its meaning depends on the kind: a view type for
     * kind 0, and the int handed to each uploader, effect, media or param call.
     */
    public int index;
    /**
     * Holds the constructor's argument typed as Object, and each invoke$N casts it back to the
     * type its kind expects.
     */
    public Object target;

    public ControllerAction(SurfaceView surfaceView, int index, int kind) {
        super(1);
        this.kind = kind;
        this.target = surfaceView;
        this.index = index;
    }

    /**
     * Picks a view wrapper: a non-null captured SurfaceView wins over index, and otherwise index 0
     * gives PrimaryViewWrapper and 1 gives SecondaryViewWrapper around the receiver. With target
     * null and index 1 the result is new SecondaryViewWrapper(receiver), while index 2 throws the
     * checked Exception through rethrow.
     */
    public static final Object invoke$0(ControllerAction action, Object arg) {
        try {
            // The cast runs before the surface check, so the argument must be a ViewHost2 even
            // when a surface is captured, and a failed cast leaves through the same catch.
            ViewHost2 receiver = (ViewHost2) arg;
            int viewType = action.index;
            android.view.SurfaceView previewSurface = (android.view.SurfaceView) action.target;
            if (previewSurface != null) {
                return new SurfaceViewWrapper2(previewSurface);
            }
            if (viewType == 0) {
                return new PrimaryViewWrapper(receiver);
            }
            if (viewType == 1) {
                return new SecondaryViewWrapper(receiver);
            }
            throw new Exception("viewType no exist.");
        } catch (Throwable throwable) {
            // The catch lets a checked Exception leave a method that declares none, and since
            // rethrow never returns, the throw keyword only satisfies the compiler.
            throw rethrow(throwable);
        }
    }

    /**
     * Sets paths on the uploader received as the argument, with index passed before the captured
     * array.
     */
    public static final Object invoke$1(ControllerAction action, Object arg) {
        ((BDImageXUploaderBase) arg).setFilePath(action.index, (String[]) action.target);
        return Unit.INSTANCE;
    }

    /**
     * Kinds 10 and 11 make the same applyEffectList call, with list and index taken straight from
     * the captured fields.
     */
    public static Object invoke$10(ControllerAction action, Object arg) {
        EffectController2 receiver = ((EffectHost3) arg).getEffectController();
        receiver.applyEffectList((List) action.target, action.index);
        return Unit.INSTANCE;
    }

    public static Object invoke$11(ControllerAction action, Object arg) {
        EffectController2 receiver = ((EffectHost3) arg).getEffectController();
        receiver.applyEffectList((List) action.target, action.index);
        return Unit.INSTANCE;
    }

    /**
     * Like invoke$2, calls updateEffectList; the list kinds differ only in which controller method
     * they call, and all pass target before index.
     */
    public static Object invoke$12(ControllerAction action, Object arg) {
        EffectController2 receiver = ((EffectHost3) arg).getEffectController();
        receiver.updateEffectList((List) action.target, action.index);
        return Unit.INSTANCE;
    }

    public static Object invoke$13(ControllerAction action, Object arg) {
        EffectController2 receiver = ((EffectHost3) arg).getEffectController();
        receiver.setEffectPaths(action.index, (String[]) action.target);
        return Unit.INSTANCE;
    }

    public static Object invoke$14(ControllerAction action, Object arg) {
        EffectController2 receiver = ((EffectHost3) arg).getEffectController();
        receiver.updateEffectPaths(action.index, (String[]) action.target);
        return Unit.INSTANCE;
    }

    /**
     * Kinds 15 to 17 go through getMediaController instead of the effect controller, and 15 and 17
     * both set safe-area params with index first.
     */
    public static Object invoke$15(ControllerAction action, Object arg) {
        ((EffectHost3) arg).getMediaController().setSafeAreaParams(action.index, (com.ss.android.vesdk.VESafeAreaParams[]) action.target);
        return Unit.INSTANCE;
    }

    public static Object invoke$16(ControllerAction action, Object arg) {
        ((EffectHost3) arg).getMediaController().updateTrackParams(action.index, (VETrackParams) action.target);
        return Unit.INSTANCE;
    }

    public static Object invoke$17(ControllerAction action, Object arg) {
        ((EffectHost3) arg).getMediaController().setSafeAreaParams(action.index, (com.ss.android.vesdk.VESafeAreaParams[]) action.target);
        return Unit.INSTANCE;
    }

    /**
     * Adds three params to the builder in this order: module name and config name from the
     * captured CommerceIdlePreloadModule, then index under INDEX_KEY.
     */
    public static final Object invoke$18(ControllerAction action, Object arg) {
        ParamBuilder2 receiver = (ParamBuilder2) arg;
        ParamKeys3.INSTANCE.getClass();
        receiver.withParam(ParamKeys3.MODULE_NAME_KEY, ((CommerceIdlePreloadModule) action.target).moduleName);
        receiver.withParam(ParamKeys3.CONFIG_NAME_KEY, ((CommerceIdlePreloadModule) action.target).configName);
        receiver.withParam(ParamKeys3.INDEX_KEY, action.index);
        return Unit.INSTANCE;
    }

    public static Object invoke$2(ControllerAction action, Object arg) {
        EffectController2 receiver = ((EffectHost3) arg).getEffectController();
        receiver.updateEffectList((List) action.target, action.index);
        return Unit.INSTANCE;
    }

    public static Object invoke$3(ControllerAction action, Object arg) {
        EffectController2 receiver = ((EffectHost3) arg).getEffectController();
        receiver.setDetectListener((DetectListener) action.target, action.index);
        return Unit.INSTANCE;
    }

    public static Object invoke$4(ControllerAction action, Object arg) {
        EffectController2 receiver = ((EffectHost3) arg).getEffectController();
        receiver.setDetectListener((DetectListener) action.target, action.index);
        return Unit.INSTANCE;
    }

    public static Object invoke$5(ControllerAction action, Object arg) {
        EffectController2 receiver = ((EffectHost3) arg).getEffectController();
        receiver.setEffectList((List) action.target, action.index);
        return Unit.INSTANCE;
    }

    public static Object invoke$6(ControllerAction action, Object arg) {
        EffectController2 receiver = ((EffectHost3) arg).getEffectController();
        receiver.setEffectList((List) action.target, action.index);
        return Unit.INSTANCE;
    }

    public static Object invoke$7(ControllerAction action, Object arg) {
        EffectController2 receiver = ((EffectHost3) arg).getEffectController();
        receiver.loadEffectList((List) action.target, action.index);
        return Unit.INSTANCE;
    }

    public static Object invoke$8(ControllerAction action, Object arg) {
        EffectController2 receiver = ((EffectHost3) arg).getEffectController();
        receiver.loadEffectList((List) action.target, action.index);
        return Unit.INSTANCE;
    }

    /**
     * Forwards the captured touch pointer to the effect controller together with index.
     */
    public static Object invoke$9(ControllerAction action, Object arg) {
        EffectController2 receiver = ((EffectHost3) arg).getEffectController();
        receiver.processTouchPointer((VETouchPointer) action.target, action.index);
        return Unit.INSTANCE;
    }

    /**
     * Takes the path array before index, while the next constructor takes index first; Java picks
     * between them by argument order, and both leave target holding a String[], as kinds 1, 13 and
     * 14 need.
     */
    public ControllerAction(String[] filePaths, int index, int kind) {
        super(1);
        this.kind = kind;
        this.target = filePaths;
        this.index = index;
    }

    public ControllerAction(int index, String[] currentEffectPathArray, int kind) {
        super(1);
        this.kind = kind;
        this.index = index;
        this.target = currentEffectPathArray;
    }

    public ControllerAction(int index, VESafeAreaParams[] safeAreaParams, int kind) {
        super(1);
        this.kind = kind;
        this.index = index;
        this.target = safeAreaParams;
    }

    public ControllerAction(int index, VETrackParams trackParams, int kind) {
        super(1);
        this.kind = kind;
        this.index = index;
        this.target = trackParams;
    }

    public ControllerAction(CommerceIdlePreloadModule module, int index, int kind) {
        super(1);
        this.kind = kind;
        this.target = module;
        this.index = index;
    }

    public ControllerAction(DetectListener listener, int index, int kind) {
        super(1);
        this.kind = kind;
        this.target = listener;
        this.index = index;
    }

    public ControllerAction(VETouchPointer pointer, int index, int kind) {
        super(1);
        this.kind = kind;
        this.target = pointer;
        this.index = index;
    }

    /**
     * Any List goes into target without a check on its elements, so only the controller method
     * chosen by the kind decides what the elements must be.
     */
    public ControllerAction(List list, int index, int kind) {
        super(1);
        this.kind = kind;
        this.target = list;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1) {
        // A kind outside 0 to 18 falls through to default and returns null instead of throwing.
        switch (this.kind) {
            case 0:
                return invoke$0(this, p1);
            case 1:
                return invoke$1(this, p1);
            case 2:
                return invoke$2(this, p1);
            case 3:
                return invoke$3(this, p1);
            case 4:
                return invoke$4(this, p1);
            case 5:
                return invoke$5(this, p1);
            case 6:
                return invoke$6(this, p1);
            case 7:
                return invoke$7(this, p1);
            case 8:
                return invoke$8(this, p1);
            case 9:
                return invoke$9(this, p1);
            case 10:
                return invoke$10(this, p1);
            case 11:
                return invoke$11(this, p1);
            case 12:
                return invoke$12(this, p1);
            case 13:
                return invoke$13(this, p1);
            case 14:
                return invoke$14(this, p1);
            case 15:
                return invoke$15(this, p1);
            case 16:
                return invoke$16(this, p1);
            case 17:
                return invoke$17(this, p1);
            case 18:
                return invoke$18(this, p1);
            default:
                return null;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler asks for no throws
        // clause, yet the original throwable reaches the caller unchanged.
        throw (T)throwable;
    }
}
