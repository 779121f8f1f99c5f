/*
 * Supplies a new ExtraConfigState built from the DetailHolder's detailData, then copies the
 * holder's enterFrom onto it. Both fields are read when invoke runs, not when this factory is
 * built.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

// 用详情数据和 enterFrom 创建 ExtraConfigState
public final class ExtraConfigStateFactory extends Lambda implements Function0<ExtraConfigState> {
    public final DetailHolder this$0;

    public ExtraConfigStateFactory(DetailHolder detailHolder) {
        super(0);
        this.this$0 = detailHolder;
    }

    @Override
    public final ExtraConfigState invoke() {
        TabFragmentHolder holder = this.this$0.detailData;
        if (holder == null) {
            holder = null;
        }
        ExtraConfigState extraConfigState = new ExtraConfigState(holder);
        EnterFromInfo3 enterFrom = this.this$0.enterFrom;
        // A null enterFrom on the holder leaves extraConfigState.enterFrom null.
        extraConfigState.enterFrom = enterFrom != null ? enterFrom : null;
        return extraConfigState;
    }
}
