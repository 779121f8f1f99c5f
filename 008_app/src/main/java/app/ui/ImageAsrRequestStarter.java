/*
 * Ignores its argument and asks the stored ImageAsrGateway to start a request for the stored id,
 * then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageAsrRequestStarter extends Lambda implements Function1 {
    public final ImageAsrGateway gateway;
    public final String id;

    @Override
    public final Object invoke(Object obj) {
        // Each call starts another request for the same id, whatever value was passed in.
        this.gateway.startRequest(this.id);
        return Unit.INSTANCE;
    }

    public ImageAsrRequestStarter(ImageAsrGateway imageAsrGateway, String str) {
        super(1);
        this.gateway = imageAsrGateway;
        this.id = str;
    }
}
