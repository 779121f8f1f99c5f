/*
 * A one-argument function that writes a resource-load report into the ParamsBuilder it receives.
 * The report holds scene, gecko channel, access key, host, context, a success flag and an error
 * message under snake_case keys.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;

public final class ResourceLoadEventBlock extends _02pH implements Function1 {
    public final String scene;
    public final String geckoChannel;
    public final String accessKey;
    public final String host;
    public final String context;
    public final boolean isSuccess;
    public final String errorMsg;

    /**
     * isSuccess comes before context in this parameter list, unlike the field order, so callers
     * must pass them in this order.
     */
    public ResourceLoadEventBlock(String scene, String geckoChannel, String accessKey, String host,
                         boolean isSuccess, String context, String errorMsg) {
        super(1);
        this.scene = scene;
        this.geckoChannel = geckoChannel;
        this.accessKey = accessKey;
        this.host = host;
        this.isSuccess = isSuccess;
        this.context = context;
        this.errorMsg = errorMsg;
    }

    @Override
    public final Object invoke(Object paramsBuilder) {
        ParamsBuilder $this$params = (ParamsBuilder) paramsBuilder;
        $this$params.put("scene", scene);
        // A null gecko channel, host or error message is sent as an empty string, while scene,
        // access key and context are passed as they are, null included.
        $this$params.put("gecko_channel", geckoChannel != null ? geckoChannel : "");
        $this$params.put("access_key", accessKey);
        $this$params.put("host", host != null ? host : "");
        $this$params.put("context", context);
        // The boolean is sent as an integer: true as 1, false as 0.
        $this$params.put("is_success", isSuccess ? 1 : 0);
        $this$params.put("error_msg", errorMsg != null ? errorMsg : "");
        return Unit.INSTANCE;
    }
}
