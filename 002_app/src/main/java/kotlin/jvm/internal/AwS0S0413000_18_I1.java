/*
 * Packs three lambda bodies into one Function2 class, and the index picks which one runs. Body 0
 * calls EmojiReactionKt.EmojiReaction, and bodies 1 and 2 call ToggleSettingKt.ToggleSetting. Each
 * passes the captured fields plus the incoming _008Z argument. The two constructors fill the same
 * untyped fields with different types. The Function1/Function2/Modifier2 constructor suits index
 * 0, and the Integer constructor suits 1 and 2. Any other pairing makes the casts in the bodies
 * throw ClassCastException for non-null values.
 */
package kotlin.jvm.internal;

import X._008Z;

import app.ui.ChangedFlags;
import app.ui.EmojiReactionKt;
import app.ui.LambdaBase;
import app.ui.Modifier2;
import app.ui.ToggleSettingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class AwS0S0413000_18_I1 extends LambdaBase implements Function2 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int index;
    public boolean enabled;
    public int mode;
    /**
     * Holds a Function1 under both constructors.
     */
    public Object firstCallback;
    /**
     * Holds a Function1 for index 0 but a Function0 for indices 1 and 2.
     */
    public Object secondCallback;
    /**
     * Holds a Function2 for index 0 and an Integer for indices 1 and 2.
     */
    public Object thirdCallback;
    /**
     * Holds a Modifier2 for index 0 and an Integer for indices 1 and 2.
     */
    public Object dataSource;
    /**
     * Passed on with bit 0 forced on, so 4 becomes 5 and 5 stays 5.
     */
    public int flags;
    public int extraFlags;

    public static final Object invoke$0(AwS0S0413000_18_I1 self, Object value, Object changed) {
        // The second argument is only unboxed and its value dropped, but the cast still throws if
        // it is not a Number.
        _008Z composer = (_008Z) value;
        ((Number) changed).intValue();
        // mode goes sixth here, after the Modifier2, while ToggleSetting takes it second.
        EmojiReactionKt.EmojiReaction(self.enabled, (Function1) self.firstCallback, (Function1) self.secondCallback,
                (Function2) self.thirdCallback, (Modifier2) self.dataSource, self.mode, composer,
                ChangedFlags.update(self.flags | 1), self.extraFlags);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS0S0413000_18_I1 self, Object value, Object changed) {
        _008Z composer = (_008Z) value;
        ((Number) changed).intValue();
        ToggleSettingKt.ToggleSetting(self.enabled, self.mode, (Function1) self.firstCallback, (Function0) self.secondCallback,
                (Integer) self.thirdCallback, (Integer) self.dataSource, composer,
                ChangedFlags.update(self.flags | 1), self.extraFlags);
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS0S0413000_18_I1 self, Object value, Object changed) {
        _008Z composer = (_008Z) value;
        ((Number) changed).intValue();
        ToggleSettingKt.ToggleSetting(self.enabled, self.mode, (Function1) self.firstCallback, (Function0) self.secondCallback,
                (Integer) self.thirdCallback, (Integer) self.dataSource, composer,
                ChangedFlags.update(self.flags | 1), self.extraFlags);
        return Unit.INSTANCE;
    }

    public AwS0S0413000_18_I1(boolean enabled, int mode, Function1 function, Function0 function1,
            Integer integer, Integer integer1, int flags, int extraFlags, int index) {
        super(2);
        this.index = index;
        this.enabled = enabled;
        this.mode = mode;
        this.firstCallback = function;
        this.secondCallback = function1;
        this.thirdCallback = integer;
        this.dataSource = integer1;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    public AwS0S0413000_18_I1(boolean enabled, Function1 function, Function1 function1, Function2 function2,
            Modifier2 modifier, int mode, int flags, int extraFlags, int index) {
        super(2);
        this.index = index;
        this.enabled = enabled;
        this.firstCallback = function;
        this.secondCallback = function1;
        this.thirdCallback = function2;
        this.dataSource = modifier;
        this.mode = mode;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Any index other than 0, 1 or 2 returns null and calls nothing.
        switch (index) {
            case 0:
                return invoke$0((AwS0S0413000_18_I1) this, first, second);
            case 1:
                return invoke$1((AwS0S0413000_18_I1) this, first, second);
            case 2:
                return invoke$2((AwS0S0413000_18_I1) this, first, second);
            default:
                return null;
        }
    }
}
