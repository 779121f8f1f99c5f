/*
 * Ignores both arguments and returns a new DestroyChannelResult built with null on every call, so
 * no two calls share a result.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.DestroyChannelResult;

import kotlin.jvm.functions.Function2;

/**
 * Lambda that returns an empty DestroyChannelResult.
 */
public final class DestroyChannelResultFunction extends LambdaBase implements Function2 {
    public DestroyChannelResultFunction() {
        super(2);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return new DestroyChannelResult(null);
    }
}
