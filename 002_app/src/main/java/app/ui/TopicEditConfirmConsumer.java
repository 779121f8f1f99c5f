/*
 * A consumer bound to a TopicEditDialog and an action code. On accept it hides the keyboard, and
 * then acts by code: 1 sends the dialog's topic contents to onConfirm and closes the dialog, 2
 * only closes it, and any other code does nothing more.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.TopicEditDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.TopicContent;

import java.util.ArrayList;

public final class TopicEditConfirmConsumer<T> implements LocationConsumer {
    public final TopicEditDialog dialog;
    public final int action;

    public TopicEditConfirmConsumer(TopicEditDialog dialog, int i) {
        this.dialog = dialog;
        this.action = i;
    }

    @Override
    public void accept(Object obj) {
        // Runs before the branch, so every action code hides the keyboard.
        PlaybookEditorUtils.hideKeyboard(this.dialog.getView());
        int i = this.action;
        if (i != 1) {
            if (i == 2) {
                this.dialog.close(1);
            }
        } else {
            ArrayList<TopicContent> arrayList = new ArrayList<>();
            for (Object obj2 : this.dialog.adapter.items) {
                // Entries that are not TopicItem are skipped, so only topic contents, in list
                // order, reach onConfirm.
                if (obj2 instanceof TopicItem) {
                    TopicItem topicItem = (TopicItem) obj2;
                    arrayList.add(topicItem.content);
                }
            }
            this.dialog.onConfirm.invoke(arrayList);
            this.dialog.close(1);
        }
    }
}
