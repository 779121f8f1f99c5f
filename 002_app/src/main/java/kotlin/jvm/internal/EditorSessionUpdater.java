/*
 * Stores arguments for one later call on an EffectHost3: kind 0 forwards a camera parameter to the
 * camera controller, and kind 1 forwards two string arrays with their ints to the effect
 * controller. invoke casts its argument to EffectHost3, passes the captured values unchanged and
 * returns Unit; any other kind returns null and touches nothing.
 */
package kotlin.jvm.internal;

import app.ui.EffectHost3;
import app.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class EditorSessionUpdater extends LambdaBase implements Function1<Object, Object> {
    // Selects which lambda body invoke runs
    public final int kind;
    public int firstInt;
    public int secondInt;
    public Object firstCaptured;
    public Object secondCaptured;

    /**
     * Its captures match the casts in updateEffects, so it pairs with kind 1.
     */
    public EditorSessionUpdater(String[] strArr, int i, String[] strArr2, int i2, int i3) {
        super(1);
        this.kind = i3;
        this.firstCaptured = strArr;
        this.firstInt = i;
        this.secondCaptured = strArr2;
        this.secondInt = i2;
    }

    /**
     * Its captures match the casts in updateCamera, so it pairs with kind 0; the Function0 is
     * passed on as given.
     */
    public EditorSessionUpdater(Integer num, int i, int i2, Function0 function0, int i3) {
        super(1);
        this.kind = i3;
        this.firstCaptured = num;
        this.firstInt = i;
        this.secondInt = i2;
        this.secondCaptured = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            return updateCamera(this, obj);
        }
        if (i != 1) {
            return null;
        }
        return updateEffects(this, obj);
    }

    /**
     * Static so invoke can forward the instance and argument directly; the boxed Integer is passed
     * as is, so it may be null.
     */
    public static Object updateCamera(EditorSessionUpdater creator, Object host) {
        EffectHost3 h = (EffectHost3) host;
        h.getCameraController().setCameraParam((Integer) creator.firstCaptured, creator.firstInt, creator.secondInt, (Function0) creator.secondCaptured);
        return Unit.INSTANCE;
    }

    /**
     * Passes the arrays in capture order: the first with firstInt, the second with secondInt.
     */
    public static Object updateEffects(EditorSessionUpdater creator, Object host) {
        EffectHost3 h = (EffectHost3) host;
        h.getEffectController().applyEffects((String[]) creator.firstCaptured, creator.firstInt, (String[]) creator.secondCaptured, creator.secondInt);
        return Unit.INSTANCE;
    }
}
