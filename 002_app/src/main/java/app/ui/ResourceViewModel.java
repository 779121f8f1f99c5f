/*
 * Describes the state holder behind a categorized resource panel. It covers items grouped in a map
 * by category string, the current category and its live value, item-click and close events, an
 * error message, tab setup, loading a category, selecting or clearing an item, and registering and
 * unregistering selection observers.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.als.LiveEvent;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

public interface ResourceViewModel extends ApiComponent {

    LiveEvent<ResourceItem> getItemClickEvent();

    LiveEvent<Unit> getCloseEvent();

    LiveData<String> getErrorLiveData();

    String getCurrentCategory();

    LiveData<String> getCategoryLiveData();

    LiveData<Map<String, List<ResourceItem>>> getItemsLiveData();

    void setTabs(List<CategoryItem2> list);

    void loadCategory(String str);

    void setCurrentCategory(String str);

    void selectItem(ResourceItem resourceItem);

    void updateCategoryItems(String str, List<? extends ResourceItem> list);

    void registerObserver(ResourceSelection selection);

    void clearSelection();

    void unregisterObserver(ResourceSelection selection);
}
