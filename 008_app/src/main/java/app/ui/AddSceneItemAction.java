/*
 * Waits for the host's model-image download to return, then adds an entry for host.slotId at
 * host.insertPosition, with the host's presenter, to the host's item list.
 */
package app.ui;

import be.BaseComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddSceneItemAction extends LambdaBase implements Function0<Unit> {
    public final AIEffectVideoPreviewComponent host;

    public AddSceneItemAction(AIEffectVideoPreviewComponent host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        int downloadResult = ((BaseComponent) host).waitModelImageDownloadSync();
        DialogHandle2 presenter = host.getPresenter();
        // A nonzero download result is passed on through the four-argument add. Zero selects the
        // three-argument form, which takes no result.
        if (downloadResult != 0) {
            host.itemList.add(host.slotId, presenter, host.insertPosition, downloadResult);
        } else {
            host.itemList.add(host.slotId, presenter, host.insertPosition);
        }
        return Unit.INSTANCE;
    }
}
