/*
 * Contract for a skylight source that exposes its latest result, display items, counts and red-dot
 * text. It also has a single-use consumeItems and two lifecycle hooks.
 */
package app.ui;

import android.content.Context;

import java.util.List;

public interface SkylightCoordinator extends SkylightDataSource {
    void onCleared();

    void onDestroy();

    int getRedDotCount();

    String getRedDotText(Context context, boolean flag);

    SkylightResult2<? extends List<ListItem>> getResultState();

    List<ListItem> getDisplayItems();

    int getItemCount();

    List<ListItem> consumeItems();
}
