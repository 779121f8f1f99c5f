/*
 * On click, reads the item currently bound to the MentionPanelCell and hands it the
 * MentionDataItem captured at construction.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.aiuikit.impl.input.mentionpanel.scene.MentionPanelCell;
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

/**
 * 点击提及条目时，把该条目交给 cell 当前 item 的回调
 */
public final class MentionItemClickListener extends app.ui.ClickAction {


    public final MentionPanelCell cell;
    public final MentionDataItem item;

    public void onClick(View v) {
        // The cell's item is read at click time, not when the listener is built, so a rebound cell
        // sends the click to its new item's callback; with no item bound the click is ignored.
        MentionCellItem mentionCellItem = (MentionCellItem) ((PowerCell) cell).getItem();
        if(mentionCellItem != null){
            mentionCellItem.callback.invoke( item);
        }
    }


  public MentionItemClickListener(MentionPanelCell cell, MentionDataItem  item) {
        // ClickAction is given 1000L; onClick itself adds no timing logic.
        super(1000L);
        this.cell = cell;
        this.item = item;
    }

}
