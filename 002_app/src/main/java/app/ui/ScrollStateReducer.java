/*
 * State reducer that builds a new CommentAclState. The scroll target is replaced with a fresh
 * ValueHolder around a ScrollTarget made from the captured message id, index and offset, and the
 * existing highlight pair is carried over unchanged.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ScrollStateReducer extends LambdaBase implements Function1 {
    public final long msgId;
    public final long index;
    public final long offset;

    public ScrollStateReducer(long j, long j2, long j3) {
        super(1);
        this.msgId = j;
        this.index = j2;
        this.offset = j3;
    }

    @Override
    public final Object invoke(Object obj) {
        CommentAclState commentAclState = (CommentAclState) obj;
        ValueHolder target = new ValueHolder<>(new ScrollTarget(this.msgId, this.index, this.offset));
        Pair<Long, ValueHolder<Boolean>> highlight = commentAclState.highlight;
        return new CommentAclState(target, highlight);
    }
}
