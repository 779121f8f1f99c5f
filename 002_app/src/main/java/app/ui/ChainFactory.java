/*
 * Starts an InterceptorChain at INITIAL_INDEX, so the first proceed() runs element zero.
 */
package app.ui;

import java.util.List;

public final class ChainFactory {
    public static InterceptorChain create(Object context, List interceptors) {
        return new InterceptorChain<>(interceptors, InterceptorChain.INITIAL_INDEX, context);
    }
}
