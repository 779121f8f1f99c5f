/*
 * Adds a blank topic to the edit dialog's adapter when the add action fires, then resubmits the
 * list and refreshes the adapter.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.TopicEditDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.TopicContent;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class TopicAddAction implements TopicAddListener {
    public final TopicEditDialog dialog;

    public TopicAddAction(TopicEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdd() {
        List<Object> items = this.dialog.adapter.items;
        // Works on a copy, so the adapter's current list is not changed in place before
        // submitList.
        ArrayList<Object> updatedList = new ArrayList<>(items);
        // Index size minus one puts the new TopicItem before the last entry. With three items it
        // lands at index 2, giving four items with the old last one still at the end.
        ListProtector.add(updatedList, this.dialog.adapter.items.size() - 1, new TopicItem(new TopicContent()));
        this.dialog.adapter.submitList(updatedList);
        this.dialog.adapter.notifyDataSetChanged();
    }
}
