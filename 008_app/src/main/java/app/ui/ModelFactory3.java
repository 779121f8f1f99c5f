package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns a freshly built CameraConfig2 on every invocation and keeps no state of its own.
 */
public final class ModelFactory3 extends LambdaBase implements Function0<CameraConfig2> {
    @Override
    public final Object invoke() { 
        return new CameraConfig2();
    }

    public ModelFactory3() {
        super(0);
    }
}
