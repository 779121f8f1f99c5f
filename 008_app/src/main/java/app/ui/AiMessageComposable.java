/*
 * Captures every argument of AigeChatMessagesKt.RenderA2UIPayload, along with its change and
 * default bit masks, and replays that call whenever it is invoked with a composer.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEA2UIPayload;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AiMessageComposable extends LambdaBase implements Function2<ComposerContext, Integer, Unit> {
    public final AIGEA2UIPayload payload;
    public final Long timestamp;
    public final TaskStatus9 taskStatus;
    public final boolean isActive;
    public final A2UIActions actions;
    public final boolean isLast;
    public final boolean isReadOnly;
    public final int changed;
    public final int defaults;

    public AiMessageComposable(AIGEA2UIPayload aIGEA2UIPayload, Long l, TaskStatus9 taskStatus9, boolean z, A2UIActions a2UIActions, boolean z2, boolean z3, int i, int i2) {
        super(2);
        this.payload = aIGEA2UIPayload;
        this.timestamp = l;
        this.taskStatus = taskStatus9;
        this.isActive = z;
        this.actions = a2UIActions;
        this.isLast = z2;
        this.isReadOnly = z3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerContext composer = (ComposerContext) obj;
        ((Number) obj2).intValue();
        // The integer second argument is unboxed but never used. Only the stored change mask
        // reaches the call, with its low bit set and passed through FlagUtils.updateFlags; the
        // default mask passes through as stored.
        AigeChatMessagesKt.RenderA2UIPayload(this.payload, this.timestamp, this.taskStatus, this.isActive, this.actions, this.isLast, this.isReadOnly, composer, FlagUtils.updateFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
