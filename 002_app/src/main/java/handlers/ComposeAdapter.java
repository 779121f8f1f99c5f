/*
 * Function2 used as a restart callback for composable content: invoke receives a Composer and an
 * Integer change value, and kind selects which of eleven render functions runs with the stored
 * target. Each handler casts target to the type its render function expects, unboxes change
 * without using its value, passes ChangedFlags.update(flags | 1) as the changed-flags argument and
 * returns Unit. Kinds outside 0 to 10 return null and render nothing. target and flags come only
 * from the constructor and must suit the kind, or the cast inside the handler throws
 * ClassCastException.
 */
package handlers;

import core.Composer;
import core.ChangedFlags;
import core.ContentWrapper;
import app.ui.AlertDialog2;
import core.ButtonContent;
import app.ui.AnimationController3;
import core.ActionContent;
import core.InterestTrackerView;
import app.ui.InterestTracker;
import app.ui.ShapeStyler;
import app.ui.PaddingStyler;
import app.ui.TextStyler2;
import app.ui.AutoPickErrorContent;
import core.SlotLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class ComposeAdapter implements Function2 {
    public final int kind;
    /**
     * Its runtime type depends on kind: InterestTracker for 0, Function2 for 1, 6, 7 and 10,
     * Function0 for 2, 3, 5 and 9, AnimationController3 for 4 and AutoPickErrorContent for 8.
     */
    public Object target;
    /**
     * Bit 0 is forced on before every render call; for example, stored flags 6 become 7 before
     * ChangedFlags.update sees them.
     */
    public int flags;

    @Override
    public final Object invoke(Object composer, Object change) {
        switch (kind) {
            case 0:
                return handle0((ComposeAdapter) this, composer, change);
            case 1:
                return handle1((ComposeAdapter) this, composer, change);
            case 2:
                return handle2((ComposeAdapter) this, composer, change);
            case 3:
                return handle3((ComposeAdapter) this, composer, change);
            case 4:
                return handle4((ComposeAdapter) this, composer, change);
            case 5:
                return handle5((ComposeAdapter) this, composer, change);
            case 6:
                return handle6((ComposeAdapter) this, composer, change);
            case 7:
                return handle7((ComposeAdapter) this, composer, change);
            case 8:
                return handle8((ComposeAdapter) this, composer, change);
            case 9:
                return handle9((ComposeAdapter) this, composer, change);
            case 10:
                return handle10((ComposeAdapter) this, composer, change);
            default:
                return null;
        }
    }

    /**
     * Argument order is flags, target, kind; nothing is checked here, so a target that does not
     * fit the kind only fails when invoke runs.
     */
    public ComposeAdapter(int flags, Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    public static final Object handle0(ComposeAdapter self, Object composer, Object change) {
        InterestTracker target = (InterestTracker) self.target;
        int flags = self.flags;
        Composer composer2 = (Composer) composer;
        ((Integer) change).intValue();
        // The stored flags, not the incoming change value, decide the flags passed to the render
        // function.
        InterestTrackerView.render(target, composer2, ChangedFlags.update(flags | 1));
        return Unit.INSTANCE;
    }

    public static final Object handle1(ComposeAdapter self, Object composer, Object change) {
        Function2 target = (Function2) self.target;
        int flags = self.flags;
        Composer composer2 = (Composer) composer;
        ((Integer) change).intValue();
        SlotLayout.render(target, composer2, ChangedFlags.update(flags | 1));
        return Unit.INSTANCE;
    }

    public static final Object handle2(ComposeAdapter self, Object composer, Object change) {
        Function0 target = (Function0) self.target;
        int flags = self.flags;
        Composer composer2 = (Composer) composer;
        ((Integer) change).intValue();
        ActionContent.render(target, composer2, ChangedFlags.update(flags | 1));
        return Unit.INSTANCE;
    }

    public static final Object handle3(ComposeAdapter self, Object composer, Object change) {
        Function0 target = (Function0) self.target;
        int flags = self.flags;
        Composer composer2 = (Composer) composer;
        ((Integer) change).intValue();
        PaddingStyler.render(target, composer2, ChangedFlags.update(flags | 1));
        return Unit.INSTANCE;
    }

    public static final Object handle4(ComposeAdapter self, Object composer, Object change) {
        AnimationController3 target = (AnimationController3) self.target;
        int flags = self.flags;
        Composer composer2 = (Composer) composer;
        ((Integer) change).intValue();
        // Here the target renders itself, so the call goes to an instance method on it rather than
        // to a static render function.
        target.render(composer2, ChangedFlags.update(flags | 1));
        return Unit.INSTANCE;
    }

    public static final Object handle5(ComposeAdapter self, Object composer, Object change) {
        Function0 target = (Function0) self.target;
        int flags = self.flags;
        Composer composer2 = (Composer) composer;
        ((Integer) change).intValue();
        ButtonContent.render(target, composer2, ChangedFlags.update(flags | 1));
        return Unit.INSTANCE;
    }

    public static final Object handle6(ComposeAdapter self, Object composer, Object change) {
        Function2 target = (Function2) self.target;
        int flags = self.flags;
        Composer composer2 = (Composer) composer;
        ((Integer) change).intValue();
        // Kinds 6 and 7 share a Function2 target and differ only in the AlertDialog2 entry point:
        // render here, renderBody in kind 7.
        AlertDialog2.render(target, composer2, ChangedFlags.update(flags | 1));
        return Unit.INSTANCE;
    }

    public static final Object handle7(ComposeAdapter self, Object composer, Object change) {
        Function2 target = (Function2) self.target;
        int flags = self.flags;
        Composer composer2 = (Composer) composer;
        ((Integer) change).intValue();
        AlertDialog2.renderBody(target, composer2, ChangedFlags.update(flags | 1));
        return Unit.INSTANCE;
    }

    public static final Object handle8(ComposeAdapter self, Object composer, Object change) {
        AutoPickErrorContent target = (AutoPickErrorContent) self.target;
        int flags = self.flags;
        Composer composer2 = (Composer) composer;
        ((Integer) change).intValue();
        // Kind 8 is the only kind whose target is an AutoPickErrorContent, which is handed to
        // TextStyler2.
        TextStyler2.render(target, composer2, ChangedFlags.update(flags | 1));
        return Unit.INSTANCE;
    }

    public static final Object handle9(ComposeAdapter self, Object composer, Object change) {
        Function0 target = (Function0) self.target;
        int flags = self.flags;
        Composer composer2 = (Composer) composer;
        ((Integer) change).intValue();
        ShapeStyler.render(target, composer2, ChangedFlags.update(flags | 1));
        return Unit.INSTANCE;
    }

    public static final Object handle10(ComposeAdapter self, Object composer, Object change) {
        Function2 target = (Function2) self.target;
        int flags = self.flags;
        Composer composer2 = (Composer) composer;
        ((Integer) change).intValue();
        // Kind 10 forwards a Function2 content lambda to ContentWrapper, in the same way kind 1
        // forwards one to SlotLayout.
        ContentWrapper.render(target, composer2, ChangedFlags.update(flags | 1));
        return Unit.INSTANCE;
    }
}
