/*
 * Supplies a new ResourceConfigState built from the DetailHolder's detailData, then copies the
 * holder's enterFrom onto it. Both fields are read when invoke runs, not when this factory is
 * built.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

// 用详情数据和 enterFrom 创建 ResourceConfigState
public final class ResourceConfigStateFactory extends Lambda implements Function0<ResourceConfigState> {
    public final DetailHolder this$0;

    public ResourceConfigStateFactory(DetailHolder detailHolder) {
        super(0);
        this.this$0 = detailHolder;
    }

    @Override
    public final ResourceConfigState invoke() {
        TabFragmentHolder holder = this.this$0.detailData;
        if (holder == null) {
            holder = null;
        }
        ResourceConfigState resourceConfigState = new ResourceConfigState(holder);
        EnterFromInfo3 enterFrom = this.this$0.enterFrom;
        // A null enterFrom on the holder leaves resourceConfigState.enterFrom null.
        resourceConfigState.enterFrom = enterFrom != null ? enterFrom : null;
        return resourceConfigState;
    }
}
