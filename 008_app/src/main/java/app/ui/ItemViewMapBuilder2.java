/*
 * Builds an ordered map from each asset group, tagged with its position and key, to a view created
 * for it by the adapter helper.
 */
package app.ui;

import android.view.View;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ItemViewMapBuilder2 extends LambdaBase implements Function0<Map<IndexedItem5<AssetGroup>, ? extends View>> {
    public final AdapterHelper helper;
    public final List<AssetGroup> items;

    public ItemViewMapBuilder2(List<AssetGroup> items, AdapterHelper helper) {
        super(0);
        this.items = items;
        this.helper = helper;
    }

    @Override
    public final Map<IndexedItem5<AssetGroup>, ? extends View> invoke() {
        List<AssetGroup> list = this.items;
        AdapterHelper helper = this.helper;
        // A LinkedHashMap keeps entries in list order; an empty list yields an empty map.
        HashMap map = new LinkedHashMap();
        Iterator iterator = list.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                return map;
            }
            Object item = iterator.next();
            int nextIndex = index + 1;
            // Index turns negative only after wrapping past Integer.MAX_VALUE, and then
            // throwIndexOverflow is called.
            if (index < 0) {
                CollectionChecks.throwIndexOverflow();
                throw null;
            }
            AssetGroup group = (AssetGroup) item;
            // The key holds the loop index, but createView gets indexOf's result, the first
            // position of an equal group; for groups A, B, A the third view is created for
            // position 0 while its key records 2.
            map.put(new IndexedItem5(index, group, group.key), helper.createView(list.indexOf(group)));
            index = nextIndex;
        }
    }
}
