/*
 * Builds a map from IndexedItem5 keys to the root View of each card holder in the captured map,
 * with each key made from that holder's string key.
 */
package app.ui;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

// 以 key 建立条目，映射到各 ViewHolder 的根 View
public final class ViewMapBuilder extends Lambda implements Function0<Map<IndexedItem5<String>, ? extends View>> {
    public final DetailHolder this$0;
    public final Map<String, BaseCardHolder<?>> stickerList;

    public ViewMapBuilder(DetailHolder detailHolder, Map<String, BaseCardHolder<?>> map) {
        super(0);
        this.this$0 = detailHolder;
        this.stickerList = map;
    }

    @Override
    public final Map<IndexedItem5<String>, ? extends View> invoke() {
        // LinkedHashMap keeps the order in which stickerList's entries are iterated.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object obj : this.stickerList.entrySet()) {
            Map.Entry entry = (Map.Entry) obj;
            String str = (String) entry.getKey();
            BaseCardHolder viewHolder = (BaseCardHolder) entry.getValue();
            // Each key uses the string twice with index Integer.MIN_VALUE; for example, "s1" gives
            // IndexedItem5(Integer.MIN_VALUE, "s1", "s1").
            IndexedItem5 outerItem = new IndexedItem5(Integer.MIN_VALUE, str, str);
            View view = viewHolder.rootView;
            // A holder whose rootView is null is still added, and its key maps to null.
            linkedHashMap.put(outerItem, view);
        }
        return linkedHashMap;
    }
}
