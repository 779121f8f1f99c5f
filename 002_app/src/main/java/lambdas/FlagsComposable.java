/*
 * Calls one of eight styling renderers again with a stored flag word, chosen by kind. Each body
 * reads flags, sets its lowest bit and passes the result through FlagUtils.updateChangedFlags. It
 * then hands that value and the composer to one renderer: gradient, padding header, padding body,
 * padding footer, border, text, shape or color. Every body returns Unit, and the only state shared
 * across calls is the flags field.
 */
package lambdas;

import app.ui.BorderStyler;
import app.ui.ColorStyler;
import app.ui.Composer;
import app.ui.FlagUtils;
import app.ui.GradientStyler;
import app.ui.PaddingStyler;
import app.ui.ShapeStyler;
import app.ui.TextStyler2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class FlagsComposable implements Function2 {
    /**
     * Flags is read at each call, so a later assignment changes the value the next call passes on.
     */
    public int flags;
    public final int kind;

    /**
     * Arguments come in the order flags then kind.
     */
    public FlagsComposable(int i, int i2) {
        this.kind = i2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kinds outside 0 to 7 return null without rendering anything.
        switch (this.kind) {
            case 0:
                return invoke$0(this, obj, obj2);
            case 1:
                return invoke$1(this, obj, obj2);
            case 2:
                return invoke$2(this, obj, obj2);
            case 3:
                return invoke$3(this, obj, obj2);
            case 4:
                return invoke$4(this, obj, obj2);
            case 5:
                return invoke$5(this, obj, obj2);
            case 6:
                return invoke$6(this, obj, obj2);
            case 7:
                return invoke$7(this, obj, obj2);
            default:
                return null;
        }
    }

    public static final Object invoke$0(FlagsComposable flagsComposable, Object obj, Object obj2) {
        int flags = flagsComposable.flags;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing with 1 sets bit 0 whatever the stored flags are. A stored 4 becomes 5 and a
        // stored 5 stays 5, before updateChangedFlags transforms the value.
        GradientStyler.render(composer, FlagUtils.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(FlagsComposable flagsComposable, Object obj, Object obj2) {
        int flags = flagsComposable.flags;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Kinds 1 to 3 all go to PaddingStyler, reaching its header, body and footer renderers in
        // that order.
        PaddingStyler.renderHeader(composer, FlagUtils.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(FlagsComposable flagsComposable, Object obj, Object obj2) {
        int flags = flagsComposable.flags;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        PaddingStyler.renderBody(composer, FlagUtils.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(FlagsComposable flagsComposable, Object obj, Object obj2) {
        int flags = flagsComposable.flags;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        PaddingStyler.renderFooter(composer, FlagUtils.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(FlagsComposable flagsComposable, Object obj, Object obj2) {
        int flags = flagsComposable.flags;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        BorderStyler.render(composer, FlagUtils.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(FlagsComposable flagsComposable, Object obj, Object obj2) {
        int flags = flagsComposable.flags;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        TextStyler2.render(composer, FlagUtils.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

    public static final Object invoke$6(FlagsComposable flagsComposable, Object obj, Object obj2) {
        int flags = flagsComposable.flags;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ShapeStyler.render(composer, FlagUtils.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

    public static final Object invoke$7(FlagsComposable flagsComposable, Object obj, Object obj2) {
        int flags = flagsComposable.flags;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ColorStyler.render(composer, FlagUtils.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
