/*
 * Builds an insertion-ordered map from each tab to the view the adapter helper gives for it. Each
 * key wraps the tab with its position and string value.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.creatortiktok.filteradjust.FilterAdjustPanelFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class TabViewMapLambda extends LambdaBase implements Function0<Map<IndexedItem<FilterTab>, ? extends View>> {
    public final FilterAdjustPanelFragment fragment;
    public final List<FilterTab> tabs;
    public final AdapterHelper viewFactory;

    public TabViewMapLambda(FilterAdjustPanelFragment fragment, List<? extends FilterTab> tabs, AdapterHelper viewFactory) {
        super(0);
        this.fragment = fragment;
        this.tabs = (List<FilterTab>) tabs;
        this.viewFactory = viewFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List<FilterTab> tabList = this.tabs;
        AdapterHelper helper = this.viewFactory;
        // LinkedHashMap keeps entries in tab order, so iterating the map visits tabs as listed.
        HashMap map = new LinkedHashMap<>();
        int index = 0;
        for (Object item : tabList) {
            int nextIndex = index + 1;
            // index overflowed past Integer.MAX_VALUE
            if (index < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            FilterTab tab = (FilterTab) item;
            // indexOf returns the first match, so a repeated tab reuses that position's view. For
            // [A, B, A], the third entry asks the helper for view 0, not 2, while its IndexedItem
            // still holds index 2.
            map.put(new IndexedItem(index, tab, tab.getStringValue()), helper.getView(tabList.indexOf(tab)));
            index = nextIndex;
        }
        return map;
    }
}
