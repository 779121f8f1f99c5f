/*
 * Builds a log line that marks a network id as allowed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AllowNetworkIdLogMessage extends LambdaBase implements Function0 {
    public final int networkId;

    public AllowNetworkIdLogMessage(int networkId) {
        super(0);
        this.networkId = networkId;
    }

    /**
     * The text is built only when invoked; for networkId 7 the result is "filterAllowNetworkId:
     * true id: 7".
     */
    @Override
    final public Object invoke() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("filterAllowNetworkId: true");
        builder.append(" id: ");
        builder.append(this.networkId);
        return StringBuilderUtils.finish(builder);
    }
}
