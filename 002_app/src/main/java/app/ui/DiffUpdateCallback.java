/*
 * Contract for a list host that exposes items and their observable, builds holders, applies
 * updates and hears when updating ends.
 */
package app.ui;

import java.util.List;

import app.legacy.StickerConfig2;

public interface DiffUpdateCallback {
    ObservableWrapper getItemsObservable();

    AigcItemHolder createHolder(StickerConfig2 item);

    List<StickerConfig2> getItems();

    void applyUpdate(List<StickerConfig2> items, boolean animate, TransitionHolder animationConfig);

    void onUpdateFinished();
}
