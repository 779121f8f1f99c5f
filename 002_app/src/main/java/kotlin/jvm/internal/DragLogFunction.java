/*
 * Builds a log message for a drag triggered on ACTION_MOVE from two captured flags. Case indices 0
 * and 1 build the same text, and any other index returns null. For example, lrMove=true and
 * hitSlot=false give "ACTION_MOVE: trigger drag, lrMove=true, hitSlot=false".
 */
package kotlin.jvm.internal;

import app.LambdaBase;
import app.StringBuilderUtils;

import kotlin.jvm.functions.Function0;

public class DragLogFunction extends LambdaBase implements Function0 {

    public boolean lrMove;
    public boolean hitSlot;
    /**
     * Only the values 0 and 1 produce a message.
     */
    public final int caseIndex;

    public DragLogFunction(boolean lrMove, boolean hitSlot, int idx) {
        super(0);
        this.caseIndex = idx;
        this.lrMove = lrMove;
        this.hitSlot = hitSlot;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("ACTION_MOVE: trigger drag, lrMove=");
                sb.append(this.lrMove);
                sb.append(", hitSlot=");
                sb.append(this.hitSlot);
                // The string is built only when invoke runs, not when the object is constructed.
                Object result = StringBuilderUtils.build(sb);
                return result;
            }
            case 1: {
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("ACTION_MOVE: trigger drag, lrMove=");
                sb.append(this.lrMove);
                sb.append(", hitSlot=");
                sb.append(this.hitSlot);
                Object result = StringBuilderUtils.build(sb);
                return result;
            }
            default:
                return null;
        }
    }
}
