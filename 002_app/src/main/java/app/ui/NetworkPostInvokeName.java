/*
 * Function object whose invoke returns the fixed name "network_post_invoke".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NetworkPostInvokeName extends LambdaBase implements Function0 {
    public NetworkPostInvokeName() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "network_post_invoke";
    }
}
