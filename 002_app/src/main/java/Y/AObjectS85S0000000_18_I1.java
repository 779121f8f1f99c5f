/*
 * Implements a one-argument function whose body is chosen by the kind passed to the constructor.
 * It holds no other state, so each body works only on its argument or on static holders. Some
 * bodies read a field or unbox a Long. Some test whether a NullableRequest's value is null and
 * return a Boolean. Some change a builder, config or flag holder in place and return Unit. Many
 * ignore the argument and return Unit. invoke switches on kind, and any kind outside 0 to 42
 * returns null.
 */
package Y;

import app.ui.SizeConfig;
import app.ui.DialogMessenger;
import app.ui.BooleanSetting;
import app.ui.DialogHost;
import app.ui.SettingsRegistry;
import app.ui.ActionBuilder;
import app.ui.DelegatedProperty;
import app.ui.FlagHolder;
import app.ui.ImageLoadConfig;
import app.ui.NullableRequest;
import app.ui.ResultWrapper3;
import app.ui.EmptyPlaceholder12;
import app.ui.ModelInfo3;
import app.ui.DataWrapper;
import app.ui.InterestSubmitServiceHolder;

import com.tiktok.kmp.nuj.InterestSubmitService;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AObjectS85S0000000_18_I1 implements Function1 {
    /**
     * Fixed for the life of the instance, so one object always applies the same body to every
     * argument it receives.
     */
    public final int kind;

    public AObjectS85S0000000_18_I1(int i) {
        this.kind = i;
    }

    public static final Object invoke$0(AObjectS85S0000000_18_I1 i, Object obj) {
        // The Long is unboxed and then autoboxed again, so an equal Long comes back. A null
        // argument throws NullPointerException, and a non-Long argument throws ClassCastException.
        return ((Long) obj).longValue();
    }

    /**
     * Changes only the alpha of the builder it receives, setting it to 0.5, and returns Unit.
     */
    public static final Object invoke$1(AObjectS85S0000000_18_I1 i, Object obj) {
        ((ActionBuilder) obj).setAlpha(0.5f);
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AObjectS85S0000000_18_I1 i, Object obj) {
        return ((DataWrapper) obj).data;
    }

    public static final Object invoke$3(AObjectS85S0000000_18_I1 i, Object obj) {
        // Yields Boolean true when getValue() is null and false otherwise. Bodies 5 to 8 repeat
        // this test.
        return ((NullableRequest) obj).getValue() == null;
    }

    public static final Object invoke$4(AObjectS85S0000000_18_I1 i, Object obj) {
        // The same null test is applied to the first element of a Pair, and the second element is
        // never read. The first element must be a NullableRequest.
        return ((NullableRequest) ((Pair) obj).getFirst()).getValue() == null;
    }

    public static final Object invoke$5(AObjectS85S0000000_18_I1 i, Object obj) {
        return ((NullableRequest) obj).getValue() == null;
    }

    public static final Object invoke$6(AObjectS85S0000000_18_I1 i, Object obj) {
        return ((NullableRequest) obj).getValue() == null;
    }

    public static final Object invoke$7(AObjectS85S0000000_18_I1 i, Object obj) {
        return ((NullableRequest) obj).getValue() == null;
    }

    public static final Object invoke$8(AObjectS85S0000000_18_I1 i, Object obj) {
        return ((NullableRequest) obj).getValue() == null;
    }

    public static final Object invoke$9(AObjectS85S0000000_18_I1 i, Object obj) {
        // Ignores its argument and returns Unit. Bodies 11 to 20, 23, 24, 27, 30, 31 and 40 do the
        // same.
        return Unit.INSTANCE;
    }

    public static final Object invoke$10(AObjectS85S0000000_18_I1 i, Object obj) {
        // Returns the value field of the wrapper as it is, with no copy and no null check.
        return ((ResultWrapper3) obj).value;
    }

    public static final Object invoke$11(AObjectS85S0000000_18_I1 i, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$12(AObjectS85S0000000_18_I1 i, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$13(AObjectS85S0000000_18_I1 i, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$14(AObjectS85S0000000_18_I1 i, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$15(AObjectS85S0000000_18_I1 i, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$16(AObjectS85S0000000_18_I1 i, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$17(AObjectS85S0000000_18_I1 i, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$18(AObjectS85S0000000_18_I1 i, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$19(AObjectS85S0000000_18_I1 i, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$20(AObjectS85S0000000_18_I1 i, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * Sets mode 1 on the builder passed in; body 41 does the same.
     */
    public static final Object invoke$21(AObjectS85S0000000_18_I1 i, Object obj) {
        ((ActionBuilder) obj).setMode(1);
        return Unit.INSTANCE;
    }

    /**
     * Overwrites the config's size with 250 in place, discarding whatever size it held before.
     */
    public static final Object invoke$22(AObjectS85S0000000_18_I1 i, Object obj) {
        ((SizeConfig) obj).size = 250;
        return Unit.INSTANCE;
    }

    public static final Object invoke$23(AObjectS85S0000000_18_I1 i, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$24(AObjectS85S0000000_18_I1 i, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$25(AObjectS85S0000000_18_I1 i, Object obj) {
        DialogHost dialogHost = (DialogHost) obj;
        DelegatedProperty<Object>[] properties = DialogMessenger.properties;
        BooleanSetting setting = SettingsRegistry.enabledSetting;
        DelegatedProperty<Object>[] propertiesAgain = DialogMessenger.properties;
        Boolean value = Boolean.TRUE;
        // Stores Boolean.TRUE in the dialog host under SettingsRegistry.enabledSetting; the arrays
        // read above do not affect what is stored.
        dialogHost.put(setting, value);
        return Unit.INSTANCE;
    }

    public static final Object invoke$26(AObjectS85S0000000_18_I1 i, Object obj) {
        // Unboxing a null argument throws NullPointerException. Only true leads to a submit, and
        // when the holder has no service the call is skipped without error.
        if ((Boolean) obj) {
            InterestSubmitService service = InterestSubmitServiceHolder.getService();
            if (service != null) {
                service.submit();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$27(AObjectS85S0000000_18_I1 i, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * Turns off the enabled flag of the image load config it receives.
     */
    public static final Object invoke$28(AObjectS85S0000000_18_I1 i, Object obj) {
        ((ImageLoadConfig) obj).enabled = false;
        return Unit.INSTANCE;
    }

    public static final Object invoke$29(AObjectS85S0000000_18_I1 i, Object obj) {
        ActionBuilder actionBuilder = (ActionBuilder) obj;
        // Both values go onto the same builder, scale 1.0 first and then alpha 0.9.
        actionBuilder.setScale(1.0f);
        actionBuilder.setAlpha(0.9f);
        return Unit.INSTANCE;
    }

    public static final Object invoke$30(AObjectS85S0000000_18_I1 i, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$31(AObjectS85S0000000_18_I1 i, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$32(AObjectS85S0000000_18_I1 i, Object obj) {
        // Only sets flags to true and never clears any. Bodies 34 and 35 do exactly this, and body
        // 36 also sets tertiaryEnabled.
        FlagHolder flagHolder = (FlagHolder) obj;
        flagHolder.primaryEnabled = true;
        flagHolder.secondaryEnabled = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke$33(AObjectS85S0000000_18_I1 i, Object obj) {
        // Ignores the argument and creates a new placeholder on each call, so no two calls share a
        // result.
        return new EmptyPlaceholder12();
    }

    public static final Object invoke$34(AObjectS85S0000000_18_I1 i, Object obj) {
        FlagHolder flagHolder = (FlagHolder) obj;
        flagHolder.primaryEnabled = true;
        flagHolder.secondaryEnabled = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke$35(AObjectS85S0000000_18_I1 i, Object obj) {
        FlagHolder flagHolder = (FlagHolder) obj;
        flagHolder.primaryEnabled = true;
        flagHolder.secondaryEnabled = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke$36(AObjectS85S0000000_18_I1 i, Object obj) {
        FlagHolder flagHolder = (FlagHolder) obj;
        flagHolder.primaryEnabled = true;
        flagHolder.secondaryEnabled = true;
        flagHolder.tertiaryEnabled = true;
        return Unit.INSTANCE;
    }

    /**
     * The unboxed value is discarded, so the only observable effect is the exception that a null
     * or non-Boolean argument throws. Bodies 38 and 39 behave the same.
     */
    public static final Object invoke$37(AObjectS85S0000000_18_I1 i, Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$38(AObjectS85S0000000_18_I1 i, Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$39(AObjectS85S0000000_18_I1 i, Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$40(AObjectS85S0000000_18_I1 i, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$41(AObjectS85S0000000_18_I1 i, Object obj) {
        ((ActionBuilder) obj).setMode(1);
        return Unit.INSTANCE;
    }

    public static final Object invoke$42(AObjectS85S0000000_18_I1 i, Object obj) {
        // Returns the info field of the model as it is.
        return ((ModelInfo3) obj).info;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Dispatches on kind; every case passes the same argument straight through to its body.
        switch (this.kind) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            case 3:
                return invoke$3(this, obj);
            case 4:
                return invoke$4(this, obj);
            case 5:
                return invoke$5(this, obj);
            case 6:
                return invoke$6(this, obj);
            case 7:
                return invoke$7(this, obj);
            case 8:
                return invoke$8(this, obj);
            case 9:
                return invoke$9(this, obj);
            case 10:
                return invoke$10(this, obj);
            case 11:
                return invoke$11(this, obj);
            case 12:
                return invoke$12(this, obj);
            case 13:
                return invoke$13(this, obj);
            case 14:
                return invoke$14(this, obj);
            case 15:
                return invoke$15(this, obj);
            case 16:
                return invoke$16(this, obj);
            case 17:
                return invoke$17(this, obj);
            case 18:
                return invoke$18(this, obj);
            case 19:
                return invoke$19(this, obj);
            case 20:
                return invoke$20(this, obj);
            case 21:
                return invoke$21(this, obj);
            case 22:
                return invoke$22(this, obj);
            case 23:
                return invoke$23(this, obj);
            case 24:
                return invoke$24(this, obj);
            case 25:
                return invoke$25(this, obj);
            case 26:
                return invoke$26(this, obj);
            case 27:
                return invoke$27(this, obj);
            case 28:
                return invoke$28(this, obj);
            case 29:
                return invoke$29(this, obj);
            case 30:
                return invoke$30(this, obj);
            case 31:
                return invoke$31(this, obj);
            case 32:
                return invoke$32(this, obj);
            case 33:
                return invoke$33(this, obj);
            case 34:
                return invoke$34(this, obj);
            case 35:
                return invoke$35(this, obj);
            case 36:
                return invoke$36(this, obj);
            case 37:
                return invoke$37(this, obj);
            case 38:
                return invoke$38(this, obj);
            case 39:
                return invoke$39(this, obj);
            case 40:
                return invoke$40(this, obj);
            case 41:
                return invoke$41(this, obj);
            case 42:
                return invoke$42(this, obj);
            default:
                return null;
        }
    }
}
