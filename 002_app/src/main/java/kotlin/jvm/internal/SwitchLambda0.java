/*
 * Packs five zero-argument callbacks into one Function0 class. Each constructor stores its inputs
 * in the shared slots source, extra and index along with a kind code. invoke dispatches on kind to
 * a static helper, which casts those slots back to the types that constructor stored. Kinds 0 and
 * 2 build log strings about section merges and refreshes, kind 1 resumes a continuation at most
 * once, and kinds 3 and 4 replace one array or list element with the result of a transform.
 * Pairing a kind with another kind's constructor makes the helper's casts throw
 * ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.CancellableContinuation2;
import app.ui.CancellableContinuation3;
import app.ui.IntBox;
import app.ui.LambdaBase;
import app.ui.MixVoSection;
import app.ui.Result2;
import app.ui.ResumableTask;
import app.ui.SectionList;
import app.ui.StringBuilderUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * No-argument function whose behaviour is selected by {@code kind}.
 */
public class SwitchLambda0 extends LambdaBase implements Function0 {
    /**
     * Selects the helper in invoke. Any value outside 0 to 4 makes invoke return null without
     * reading the slots.
     */
    public final int kind;
    /**
     * Untyped slots whose runtime types depend on kind. Each helper casts them back to what the
     * matching constructor stored.
     */
    public Object source;
    public Object extra;
    public int index;

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> logSectionReplace(this);
            case 1 -> resumeOnEnd(this);
            case 2 -> logTargetPosition(this);
            case 3 -> transformArrayElement(this);
            case 4 -> transformListElement(this);
            default -> null;
        };
    }

    /**
     * Reads the old item count from the section at index in the SectionList held in extra, so
     * index must be a valid position there. For example, index 2 with only two sections throws
     * from get before anything is flushed.
     */
    public static final Object logSectionReplace(SwitchLambda0 switchLambda0) {
        return StringBuilderUtils.flush(StringBuilderUtils.obtain()
            .append("MixVoListModelStore: mergeMixData: replace section id=")
            .append(((MixVoSection) switchLambda0.source).id)
            .append(", index=")
            .append(switchLambda0.index)
            .append(", old section items.size=")
            .append(((SectionList) switchLambda0.extra).sections.get(switchLambda0.index).items.size())
            .append(", new section items.size=")
            .append(((MixVoSection) switchLambda0.source).items.size()));
    }

    /**
     * Resumes only while the continuation is active, and only for the caller that flips the
     * AtomicBoolean from false to true. Repeated or concurrent calls therefore resume it at most
     * once; every later call just returns Unit.
     */
    public static final Object resumeOnEnd(SwitchLambda0 switchLambda0) {
        if (((CancellableContinuation2) switchLambda0.source).isActive()) {
            if (((AtomicBoolean) switchLambda0.extra).compareAndSet(false, true)) {
                StringBuilderUtils.flush(StringBuilderUtils.obtain()
                    .append("onEnd: id=").append(switchLambda0.index).append(" resumed"));
                final ResumableTask continuation = (CancellableContinuation2) switchLambda0.source;
                Unit unit = Unit.INSTANCE;
                Result2.constructor_impl(unit);
                continuation.resumeWith(unit);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Formats the boxed order, the section's type and the start type kept in index into one
     * refresh log line.
     */
    public static final Object logTargetPosition(SwitchLambda0 switchLambda0) {
        return StringBuilderUtils.flush(StringBuilderUtils.obtain()
            .append("MixVoListModelStore: refreshFromStartTypeByOrder: found target position (filter/sort or GS), order=")
            .append(((IntBox) switchLambda0.source).element)
            .append(", sectionType=").append(((MixVoSection) switchLambda0.extra).sectionType)
            .append(", startType=").append(switchLambda0.index));
    }

    public static final Object transformArrayElement(SwitchLambda0 switchLambda0) {
        // The cast to String[] needs the array's runtime type to be a String array; an Object[]
        // that merely holds strings would throw. index must lie inside the array.
        String[] array = (String[]) (Object[]) switchLambda0.source;
        Object transformed = ((Function1) switchLambda0.extra).invoke(array[switchLambda0.index]);
        ((Object[]) array)[switchLambda0.index] = transformed;
        return Unit.INSTANCE;
    }

    public static final Object transformListElement(SwitchLambda0 switchLambda0) {
        List list = (List)switchLambda0.source;
        Object transformed = ((Function1)switchLambda0.extra).invoke(ListProtector.get(list, switchLambda0.index));
        // Reads the element a second time for the comparison and calls set only when the
        // transformed value differs by equals, so an equal result leaves the list unmodified.
        if (!Intrinsics.areEqual(transformed, ListProtector.get(list, switchLambda0.index))) {
            ListProtector.set(list, switchLambda0.index, transformed);
        }
        return Unit.INSTANCE;
    }

    /**
     * Pairs with kind 2 (logTargetPosition): order goes to source, section to extra and startType
     * to index.
     */
    public SwitchLambda0(IntBox order, MixVoSection section, int startType, int kind) {
        super(0);
        this.kind = kind;
        this.source = order;
        this.extra = section;
        this.index = startType;
    }

    /**
     * Pairs with kind 1 (resumeOnEnd): the AtomicBoolean is the once-only guard, and id is used
     * only in the log line.
     */
    public SwitchLambda0(CancellableContinuation3 continuation, AtomicBoolean resumed, int id, int kind) {
        super(0);
        this.kind = kind;
        this.source = continuation;
        this.extra = resumed;
        this.index = id;
    }

    /**
     * Pairs with kind 0 (logSectionReplace): sectionList must contain a section at index.
     */
    public SwitchLambda0(MixVoSection section, int index, SectionList sectionList, int kind) {
        super(0);
        this.kind = kind;
        this.source = section;
        this.index = index;
        this.extra = sectionList;
    }

    /**
     * Pairs with kind 4 (transformListElement): the transform is applied to the element at index.
     */
    public SwitchLambda0(List list, int index, ElementTransformLambda transform, int kind) {
        super(0);
        this.kind = kind;
        this.source = list;
        this.index = index;
        this.extra = transform;
    }

    /**
     * Pairs with kind 3 (transformArrayElement). Note that index comes after the transform in this
     * argument order.
     */
    public SwitchLambda0(Object[] array, ElementTransformLambda transform, int index, int kind) {
        super(0);
        this.kind = kind;
        this.source = array;
        this.extra = transform;
        this.index = index;
    }

}
