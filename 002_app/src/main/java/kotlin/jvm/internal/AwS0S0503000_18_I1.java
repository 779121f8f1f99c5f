/*
 * Three Function2 bodies, and the index picks which one runs. Each forwards captured values and
 * the incoming _008Z argument to a tag view: index 0 to RankTagView, 1 to ClickableTagView and 2
 * to SlotTagView. Each constructor suits one body by its parameter types. RankTag with Function1
 * slots goes with 0, ClickableTag with Function0 slots with 1, and SlotTag with Function2, _02qe
 * and Modifier2 with 2. The untyped fields are cast back to those types, so a mismatched index
 * fails on the casts for non-null values.
 */
package kotlin.jvm.internal;

import X._008Z;
import X._02qe;

import app.ui.ChangedFlags;
import app.ui.ClickableTag;
import app.ui.ClickableTagViewKt;
import app.ui.LambdaBase;
import app.ui.Modifier2;
import app.ui.RankTag;
import app.ui.RankTagViewKt;
import app.ui.SlotTag;
import app.ui.SlotTagViewKt;
import app.ui.TagStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class AwS0S0503000_18_I1 extends LambdaBase implements Function2 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int index;
    /**
     * RankTag, ClickableTag or SlotTag, depending on the body.
     */
    public Object config;
    public Object state;
    public int mode;
    /**
     * A Modifier2 for bodies 0 and 1 but the Function2 content for body 2.
     */
    public Object content;
    public Object leadingSlot;
    /**
     * For body 2 this holds the Modifier2, not a callback.
     */
    public Object trailingSlot;
    /**
     * Forwarded with bit 0 forced on, so 2 becomes 3.
     */
    public int flags;
    public int extraFlags;

    public static final Object invoke$0(AwS0S0503000_18_I1 self, Object value, Object changed) {
        // The second argument is only unboxed and dropped, but the cast still throws if it is not
        // a Number.
        _008Z composer = (_008Z) value;
        ((Number) changed).intValue();
        RankTagViewKt.RankTagView((RankTag) self.config, (TagStyle) self.state, self.mode, (Modifier2) self.content,
                (Function1) self.leadingSlot, (Function1) self.trailingSlot, composer,
                ChangedFlags.update(self.flags | 1), self.extraFlags);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS0S0503000_18_I1 self, Object value, Object changed) {
        _008Z composer = (_008Z) value;
        ((Number) changed).intValue();
        // Same argument order as RankTagView, but with Function0 slots.
        ClickableTagViewKt.ClickableTagView((ClickableTag) self.config, (TagStyle) self.state, self.mode, (Modifier2) self.content,
                (Function0) self.leadingSlot, (Function0) self.trailingSlot, composer,
                ChangedFlags.update(self.flags | 1), self.extraFlags);
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS0S0503000_18_I1 self, Object value, Object changed) {
        _008Z composer = (_008Z) value;
        ((Number) changed).intValue();
        // Here the fourth argument is the Function2 content, and the Modifier2 moves to sixth
        // place.
        SlotTagViewKt.SlotTagView((SlotTag) self.config, (TagStyle) self.state, self.mode, (Function2) self.content,
                (_02qe) self.leadingSlot, (Modifier2) self.trailingSlot, composer,
                ChangedFlags.update(self.flags | 1), self.extraFlags);
        return Unit.INSTANCE;
    }

    public AwS0S0503000_18_I1(ClickableTag config, TagStyle state, int mode, Modifier2 modifier, Function0 leadingSlot,
            Function0 trailingSlot, int flags, int extraFlags, int index) {
        super(2);
        this.index = index;
        this.config = config;
        this.state = state;
        this.mode = mode;
        this.content = modifier;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    public AwS0S0503000_18_I1(SlotTag config, TagStyle state, int mode, Function2 content, _02qe leadingSlot,
            Modifier2 trailingSlot, int flags, int extraFlags, int index) {
        super(2);
        this.index = index;
        this.config = config;
        this.state = state;
        this.mode = mode;
        this.content = content;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    public AwS0S0503000_18_I1(RankTag config, TagStyle state, int mode, Modifier2 modifier, Function1 leadingSlot,
            Function1 trailingSlot, int flags, int extraFlags, int index) {
        super(2);
        this.index = index;
        this.config = config;
        this.state = state;
        this.mode = mode;
        this.content = modifier;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        // Any index other than 0, 1 or 2 returns null and draws nothing.
        switch (index) {
            case 0:
                return invoke$0((AwS0S0503000_18_I1) this, value, changed);
            case 1:
                return invoke$1((AwS0S0503000_18_I1) this, value, changed);
            case 2:
                return invoke$2((AwS0S0503000_18_I1) this, value, changed);
            default:
                return null;
        }
    }
}
