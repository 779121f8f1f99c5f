/*
 * Produces a new ImageContentDetector2 on every call, so each caller gets its own instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewFaceResultFactory extends LambdaBase implements Function0<ImageContentDetector2> {
    @Override
    public final ImageContentDetector2 invoke() {
        return new ImageContentDetector2();
    }

    public NewFaceResultFactory() {
        super(0);
    }
}
