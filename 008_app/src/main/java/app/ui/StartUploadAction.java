/*
 * No-argument action that calls startUpload on the owner's upload API each time it runs;
 * CreateSubHandlers supplies it as the first of its three sub-handlers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartUploadAction extends Lambda implements Function0<Unit> {

    public StartUploadAction(AIEffectVideoUploadUIComponent owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        owner.getUploadApi2().startUpload();
        return Unit.INSTANCE;
    }

    public final AIEffectVideoUploadUIComponent owner;
}
