/*
 * Zero-argument supplier that builds a new ChannelStateHolder on each invoke, sharing no instance
 * between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChannelStateHolderFactory extends LambdaBase implements Function0<ChannelStateHolder> {
    public ChannelStateHolderFactory() {
        super(0);
    }

    @Override
    public final ChannelStateHolder invoke() {
        ChannelStateHolder controller = new ChannelStateHolder();
        return controller;
    }
}
