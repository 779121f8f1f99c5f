/*
 * Zero-argument provider that returns the frame scene's edit service, fetched from the owner on
 * each call rather than stored.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InnerComponentProvider extends LambdaBase implements Function0<EditService2> {
    public final FrameScene owner;

    public InnerComponentProvider(FrameScene frame) {
        super(0);
        this.owner = frame;
    }

    @Override
    public final Object invoke() {
        return this.owner.getEditService();
    }
}
