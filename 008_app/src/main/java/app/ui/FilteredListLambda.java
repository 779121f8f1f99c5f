/*
 * Callback that resolves an ordered key list into items and renders them with
 * ListContent.renderItems, or skips its group when nothing needs redrawing.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilteredListLambda implements Function2<Composer, Integer, Unit> {
    public final ItemsSource source;
    public final boolean flag;
    public final Map<String, ListItem5> itemsByKey;

    public FilteredListLambda(ItemsSource source, boolean flag, Map<String, ListItem5> map) {
        this.source = source;
        this.flag = flag;
        this.itemsByKey = map;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // Renders unless the low two bits equal 2 and the composer reports skipping. For example,
        // 2 while skipping goes to skipToGroupEnd, and 3 always renders.
        if ((num.intValue() & 3) != 2 || !composer.getSkipping()) {
            ItemsSource source = this.source;
            Map<String, ListItem5> map = this.itemsByKey;
            boolean flag = this.flag;
            // The source must be a ListHolder, or the cast fails.
            List<String> keys = ((ListHolder) source).keys;
            ArrayList arrayList = new ArrayList();
            // The key order sets the item order; keys with no item are dropped, and a repeated key
            // adds its item again.
            for (String key : keys) {
                ListItem5 listItem5 = map.get(key);
                if (listItem5 != null) {
                    arrayList.add(listItem5);
                }
            }
            ListContent.renderItems(0, 0, composer, arrayList, flag);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
