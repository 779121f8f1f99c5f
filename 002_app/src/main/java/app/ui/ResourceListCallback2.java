/*
 * Used by the list view to report load outcomes, filter fetched items and expose resources.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.List;

public interface ResourceListCallback2 {

    void notifyLoaded(boolean success, boolean refresh);

    List<ResourceItem> filterItems(List<? extends ResourceItem> list);

    List<ResourceItem> getResources();
}
