/*
 * Exposure listener tied to one MutualRelationCell. When the cell is exposed, it reads the item
 * currently bound to the cell and sends a relation event built from that item's data and extra
 * fields.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.relation.mutual.MutualRelationCell;

public final class MutualRelationExposer implements BubbleClickListener {
    public final MutualRelationCell cell;

    @Override
    public final void onExpose(View view, String str) {
        int logLevel = LogConfig.LOG_LEVEL;
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("on simple expose for ").append(this.cell.getAbsoluteAdapterPosition()));
        RelationItem relationItem = (RelationItem) this.cell.getItem();
        // A cell with no bound item sends nothing.
        if (relationItem != null) {
            // The sender is built fresh for each exposure and sent with a null argument.
            new RelationEventSender(relationItem.data, relationItem.extra).send(null);
        }
    }

    public MutualRelationExposer(MutualRelationCell cell2) {
        this.cell = cell2;
    }
}
