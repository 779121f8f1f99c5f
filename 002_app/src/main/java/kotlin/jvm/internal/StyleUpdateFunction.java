/*
 * Builds single-argument updaters that copy a state object with the stored float placed in one
 * slot, chosen by kind. Kinds 0 and 1 write it into a ChromaKeyState and kind 2 into a
 * BorderStyle3. Kind 3 ignores the input apart from a null check and wraps the float in
 * FloatValue2. Kind 4 builds a DataModel2 copy whose adapter is in the STRIPPING state.
 */
package kotlin.jvm.internal;

import app.ui.BorderStyle3;
import app.ui.ChromaKeyState;
import app.ui.DataModel2;
import app.ui.FloatValue2;
import app.ui.LambdaBase;
import app.ui.ModelAdapter;
import app.ui.ProcessState2;

import kotlin.jvm.functions.Function1;

public class StyleUpdateFunction extends LambdaBase implements Function1 {
    public final int kind;
    public float floatValue;

    public StyleUpdateFunction(float value, int kind) {
        super(1);
        this.kind = kind;
        floatValue = value;
    }

    public static final Object applyFloatToFirst(StyleUpdateFunction function, Object state) {
        // Passes the float as the first float argument of the copy call and zero as the second.
        return ChromaKeyState.panelVisible((ChromaKeyState) state, false, false, function.floatValue, 0.0F, false, false, false, 247);
    }

    public static final Object applyFloatToSecond(StyleUpdateFunction function, Object state) {
        // Mirrors the kind 0 updater but puts the float in the second float argument, with a
        // different final mask.
        return ChromaKeyState.panelVisible((ChromaKeyState) state, false, false, 0.0F, function.floatValue, false, false, false, 239);
    }

    public static final Object applyBorderFloat(StyleUpdateFunction function, Object state) {
        return BorderStyle3.copyWith((BorderStyle3) state, false, false, null, function.floatValue, 7);
    }

    public static final Object toFloatValue(StyleUpdateFunction function, Object state) {
        float floatValue = function.floatValue;
        // The input is used only for this null check, so a null state throws before any value is
        // built.
        state.getClass();
        return new FloatValue2(floatValue);
    }

    public static final Object toModelWithStripping(StyleUpdateFunction function, Object state) {
        // Narrows the float to int by truncation toward zero, so 2.9 becomes 2 and -2.9 becomes
        // -2.
        return DataModel2.copyWith((DataModel2) state, false, null, false, 0, new ModelAdapter(ProcessState2.STRIPPING, (int) function.floatValue), false, false, false,
                239);
    }

    @Override
    public final Object invoke(Object input) {
        // Kinds 0 to 4 select an updater; any other kind returns null.
        switch (kind) {
            case 0:
                return applyFloatToFirst((StyleUpdateFunction) this, input);
            case 1:
                return applyFloatToSecond((StyleUpdateFunction) this, input);
            case 2:
                return applyBorderFloat((StyleUpdateFunction) this, input);
            case 3:
                return toFloatValue((StyleUpdateFunction) this, input);
            case 4:
                return toModelWithStripping((StyleUpdateFunction) this, input);
            default:
                return null;
        }
    }
}
