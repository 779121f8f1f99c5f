/*
 * Zero-argument callback that runs the onDismiss action held in the host fragment's
 * PlaybackCallbacks2. The host must be a BaseEditFragment, or the cast fails before anything runs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelCallbackInvoker extends Lambda implements Function0<Unit> {

    public final StickerEditHost host;

    public CancelCallbackInvoker(StickerEditHost host) {
        super(0);
        this.host = host;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ((PlaybackCallbacks2) ((BaseEditFragment) this.host).getCallbacks()).onDismiss.invoke();
        return Unit.INSTANCE;
    }

}
