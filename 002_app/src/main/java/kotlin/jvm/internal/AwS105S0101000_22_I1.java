/*
 * Bundles three one-argument callbacks in one Function1 class. Each constructor stores a source
 * object in target, an int in mode and the body selector kind, and invoke hands this instance and
 * its argument to the matching static body. Kinds 0 and 1 fill a ComponentBuilder from a slot
 * entry or a message source. Kind 2 appends the mode as text to a SpannableStringBuilder through a
 * SpanWriter. Each body casts target to one type, so the kind passed must fit the constructor
 * used.
 */
package kotlin.jvm.internal;

import android.text.SpannableStringBuilder;

import app.ui.AssemDefaultPolicy;
import app.ComponentBuilder;
import app.LambdaBase;
import app.MessageSource;
import app.ui.SlotAssemEntry;
import app.SpanWriter;
import app.ui.ViewHider2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS105S0101000_22_I1 extends LambdaBase implements Function1 {

    // Selects which body invoke runs.
    public final int kind;

    /**
     * Each body casts this to the type its kind expects, and a mismatch throws ClassCastException.
     */
    public Object target;

    /**
     * Kinds 0 and 1 copy this into ComponentBuilder.mode, and kind 2 writes it as decimal text, so
     * 3 becomes "3".
     */
    public int mode;

    public AwS105S0101000_22_I1(final SlotAssemEntry slotAssemEntry, int mode, int kind) {
        super(1);

        this.kind = kind;
        this.target = slotAssemEntry;
        this.mode = mode;
    }

    public AwS105S0101000_22_I1(final MessageSource messageSource, int mode, int kind) {
        super(1);

        this.kind = kind;
        this.target = messageSource;
        this.mode = mode;
    }

    public AwS105S0101000_22_I1(final SpanWriter spanWriter, int mode, int kind) {
        super(1);

        this.kind = kind;
        this.target = spanWriter;
        this.mode = mode;
    }

    public static final Object applySlotSource(final AwS105S0101000_22_I1 messageStateLambda, Object context) {

        final ComponentBuilder componentBuilder = (ComponentBuilder) context;
        componentBuilder.type = ((SlotAssemEntry) messageStateLambda.target).getType();
        componentBuilder.mode = messageStateLambda.mode;

        final AssemDefaultPolicy assemDefaultPolicy = ((SlotAssemEntry) messageStateLambda.target).getDefaultPolicy();
        // A null policy falls back to AssemDefaultPolicy.DEFAULT, so the builder never gets null
        // from this body.
        componentBuilder.defaultPolicy = assemDefaultPolicy != null ? assemDefaultPolicy : AssemDefaultPolicy.DEFAULT;

        return Unit.INSTANCE;
    }

    /**
     * Takes the same steps as applySlotSource, but reads the type and policy from a MessageSource
     * instead.
     */
    public static final Object applyMessageSource(final AwS105S0101000_22_I1 messageStateLambda, Object context) {

        final ComponentBuilder componentBuilder = (ComponentBuilder) context;
        componentBuilder.type = ((MessageSource) messageStateLambda.target).getType();
        componentBuilder.mode = messageStateLambda.mode;

        final AssemDefaultPolicy assemDefaultPolicy = ((MessageSource) messageStateLambda.target).getDefaultPolicy();
        componentBuilder.defaultPolicy = assemDefaultPolicy != null ? assemDefaultPolicy : AssemDefaultPolicy.DEFAULT;

        return Unit.INSTANCE;
    }

    public static final Object appendMode(final AwS105S0101000_22_I1 messageStateLambda, Object context) {

        // The argument must be a SpannableStringBuilder; appendSpan receives it together with the
        // mode as a string.
        final SpannableStringBuilder sb = (SpannableStringBuilder)context;
        ((SpanWriter) messageStateLambda.target).appendSpan(ViewHider2.dpToPx(18), ViewHider2.dpToPx(4), sb, String.valueOf(messageStateLambda.mode));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object context) {

        switch (this.kind) {
            case 0: {
                return applySlotSource((AwS105S0101000_22_I1) this, context);
            }
            case 1: {
                return applyMessageSource((AwS105S0101000_22_I1) this, context);
            }
            case 2: {
                return appendMode((AwS105S0101000_22_I1) this, context);
            }
        }
        // Any kind other than 0, 1 or 2 returns null rather than Unit.
        return null;
    }
}
