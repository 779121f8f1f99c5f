/*
 * Acts as a two-argument restart callback for a compose render. invoke takes a RenderComposer and
 * an int, then calls ComposeRenderer.renderContent again with the state, holders, callbacks, label
 * and flags captured at construction. Both variants make the same call; any other variant returns
 * null.
 */
package kotlin.jvm.internal;

import app.ui.ComposeRenderer;
import app.ui.ComposeState;
import app.ui.FlagUtils;
import app.ui.LambdaBase;
import app.ui.RenderComposer;
import app.ui.ValueHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// 渲染内容入口/重组入口
public class AwS0S1812000_18_I1 extends LambdaBase implements Function2 {

    /**
     * Selects the branch in invoke; variants 0 and 1 lead to the same render call.
     */
    public final int variant;
    public Object renderState;
    public Object modifier;
    public Object padding;
    public boolean enabled;
    public Object shape;
    public Object onClick;
    public Object onLongClick;
    public Object onDoubleClick;
    public String label;
    public Object onValueChange;
    /**
     * Passed on as flags | 1 through FlagUtils.changedFlags, so the lowest bit is always set on
     * the value that is converted; for example, flags 6 becomes 7 before the conversion.
     */
    public int flags;
    /**
     * Handed to renderContent as is, without the bit change applied to flags.
     */
    public int extraFlags;

    public AwS0S1812000_18_I1(ComposeState state, ValueHolder modifier, ValueHolder padding, boolean enabled, ValueHolder shape, Function1 onClick, Function1 onLongClick, Function1 onDoubleClick, String label, Function1 onValueChange, int flags, int extraFlags, int variant) {
        // super(2) records an arity of two, matching Function2.
        super(2);
        this.variant = variant;
        this.renderState = state;
        this.modifier = modifier;
        this.padding = padding;
        this.enabled = enabled;
        this.shape = shape;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDoubleClick = onDoubleClick;
        this.label = label;
        this.onValueChange = onValueChange;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                RenderComposer composer = (RenderComposer) obj;
                ((Number) obj2).intValue();
                // The composer comes from the call, not from construction, so each restart renders
                // into the composer it is given.
                ComposeRenderer.renderContent((ComposeState) renderState, (ValueHolder) modifier, (ValueHolder) padding, enabled, (ValueHolder) shape, (Function1) onClick, (Function1) onLongClick, (Function1) onDoubleClick, label, (Function1) onValueChange, composer, FlagUtils.changedFlags(flags | 1), extraFlags);
                return Unit.INSTANCE;
            case 1:
                RenderComposer composer2 = (RenderComposer) obj;
                ((Number) obj2).intValue();
                ComposeRenderer.renderContent((ComposeState) renderState, (ValueHolder) modifier, (ValueHolder) padding, enabled, (ValueHolder) shape, (Function1) onClick, (Function1) onLongClick, (Function1) onDoubleClick, label, (Function1) onValueChange, composer2, FlagUtils.changedFlags(flags | 1), extraFlags);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
