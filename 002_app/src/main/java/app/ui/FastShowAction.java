/*
 * Zero-argument callback that asks the permission listener to fast-show. Only when the listener
 * reports success does it record, in LiveServiceAdapter's static flags, that a fast show happened
 * and whether it was animated.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// 快速展示回调，展示成功时记录状态
public final class FastShowAction extends _02pH implements Function0 {
    public final FastShowHolder host;
    public final boolean animated;

    public FastShowAction(final LivePermissionRequestState state, final boolean b) {
        super(0);
        this.host = state;
        this.animated = b;
    }

    @Override
    public final Object invoke() {
        final FastShowHolder zv = this.host;
        // The cast holds because the constructor only accepts a LivePermissionRequestState; a
        // false return leaves both static flags untouched.
        if (((LivePermissionRequestState)zv).listener.onFastShow(true, this.animated)) {
            LiveServiceAdapter.fastShown = true;
            LiveServiceAdapter.fastShowAnimated = this.animated;
        }
        return Unit.INSTANCE;
    }
}
