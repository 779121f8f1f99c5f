/*
 * Supplies a new ConfigState built from the DetailHolder's detailData, then copies the holder's
 * enterFrom onto it; both fields are read when invoke runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

// 用详情数据和 enterFrom 创建 ConfigState
public final class ConfigStateFactory extends Lambda implements Function0<ConfigState> {
    public final DetailHolder this$0;

    public ConfigStateFactory(DetailHolder detailHolder) {
        super(0);
        this.this$0 = detailHolder;
    }

    @Override
    public final ConfigState invoke() {
        TabFragmentHolder holder = this.this$0.detailData;
        if (holder == null) {
            holder = null;
        }
        ConfigState configState = new ConfigState(holder);
        EnterFromInfo3 enterFrom = this.this$0.enterFrom;
        // A null enterFrom on the holder leaves configState.enterFrom null.
        configState.enterFrom = enterFrom != null ? enterFrom : null;
        return configState;
    }
}
