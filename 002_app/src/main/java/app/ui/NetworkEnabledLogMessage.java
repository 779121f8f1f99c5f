/*
 * Builds a log line with the current network-enabled state.
 */
package app.ui;

import com.bytedance.helios.network.NetworkComponent;

import kotlin.jvm.functions.Function0;

public final class NetworkEnabledLogMessage extends LambdaBase implements Function0 {
    public NetworkEnabledLogMessage() {
        super(0);
    }

    /**
     * The state is read at invoke time, so the line shows the value when it is logged, not when
     * this object was made.
     */
    @Override
    final public Object invoke() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("isNetworkEnabled: ");
        builder.append(NetworkComponent.INSTANCE.isNetworkEnabled());
        return StringBuilderUtils.finish(builder);
    }
}
