/*
 * Contract for a kind of photo cell: its layout id and view type, how a view holder and item
 * decoration are made, and which items, presenter and cell classes derive from an ItemIdSource.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.powerlist.PowerCell;

import java.util.List;

public interface PhotoCellSpec {

    int getLayoutId();

    BulletinRecyclerView createViewHolder(View view);

    ItemDecorationBase getItemDecoration();

    List<ListItem> getItems(ItemIdSource source);

    Class<? extends PowerCell<?>>[] getCellClasses();

    AskAiTabItem getPresenter(ItemIdSource source);

    int getViewType();
}
