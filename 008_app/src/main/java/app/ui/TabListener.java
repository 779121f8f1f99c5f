/*
 * Adapts two Kotlin function callbacks to AssetItemClickListener: clicks go to onTabSelected with
 * the item and position, and item views go to onItemViewCallback.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabListener implements AssetItemClickListener {
    public final Function2<AssetItem, Integer, Unit> onTabSelected;
    public final Function2<Integer, View, Unit> onItemViewCallback;

    public TabListener(Function2<? super AssetItem, ? super Integer, Unit> onTabSelected,
                       Function2<? super Integer, ? super View, Unit> onItemViewCallback) {
        this.onTabSelected = (Function2<AssetItem, Integer, Unit>) onTabSelected;
        this.onItemViewCallback = (Function2<Integer, View, Unit>) onItemViewCallback;
    }

    @Override
    public boolean onItemClick(AssetItem item, int position) {
        onTabSelected.invoke(item, position);
        return false;
    }

    @Override
    public void onItemView(int position, View view) {
        // The item-view callback may be null and is then skipped; onTabSelected is called without
        // such a check.
        Function2<Integer, View, Unit> callback = onItemViewCallback;
        if (callback != null) {
            callback.invoke(position, view);
        }
    }
}
