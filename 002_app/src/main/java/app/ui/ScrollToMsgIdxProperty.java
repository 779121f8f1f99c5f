/*
 * A shared Kotlin property reference to CommentAclState's scrollToMsgIdx event field. Its get
 * returns the field directly.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ScrollToMsgIdxProperty extends PropertyReference1Impl {

    public static final ScrollToMsgIdxProperty INSTANCE = new ScrollToMsgIdxProperty();

    public ScrollToMsgIdxProperty() {
        super(CommentAclState.class, "scrollToMsgIdx", "getScrollToMsgIdx()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException. The value is returned as stored,
        // with no copy.
        return ((CommentAclState) receiver).scrollToMsgIdx;
    }
}
