/*
 * Button action for a SuggestedScriptEditDialog. After hiding the keyboard, action 2 closes the
 * dialog and action 1 collects, validates and confirms the script rows; other values stop there.
 * Each row's title and content fields are read, trimmed and kept when either is non-empty, then
 * bundled with the selected text type into a SuggestedScriptConfig. A validation failure shows a
 * toast and leaves the dialog open; only a valid config reaches onConfirm, after which the dialog
 * closes.
 */
package app.ui;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.SuggestedScriptEditDialog;
import com.bytedance.android.livesdk.model.SuggestedScriptConfig;
import com.bytedance.android.livesdk.model.SuggestedScriptItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import online.lihon.tiktok.R;

public final class SuggestedScriptSaveAction<T> implements LocationConsumer {
    public final SuggestedScriptEditDialog dialog;
    public final int action;

    public SuggestedScriptSaveAction(SuggestedScriptEditDialog dialog, int action) {
        super();
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void accept(Object obj) {
        PlaybookEditorUtils.hideKeyboard(dialog.getView());
        int i = this.action;
        if (i != 1) {
            if (i == 2) {
                this.dialog.close(1);
                return;
            }
            return;
        }
        SuggestedScriptEditDialog dialog = this.dialog;
        dialog.getClass();
        ArrayList<SuggestedScriptItem> arrayList = new ArrayList<>();
        int childCount = dialog.getItemContainer().getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            View childAt = dialog.getItemContainer().getChildAt(i2);
            Editable titleText = EditTextUtils.getText((EditText) childAt.findViewById(R.id.htk), new PrivacyCert("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVTxvA2lQ4e4Y+e17WjxZDeS7BDZC89uQcVlr6EmzbmvULBbyL9nnp+GpaiCmtfm0o6go70jVy/WG91+eHZxiDoVxwWRkwcNtkv/pebjOV7OpRLznNBpH6YhauFkabj0U8nkcpuHmRT6", null));
            String title = titleText != null ? titleText.toString() : null;
            String trimmedTitle = title != null ? StringsKt.trim(title).toString() : null;
            // Missing text is treated as an empty string, so a row with no editable text never
            // breaks the loop.
            if (trimmedTitle == null) {
                trimmedTitle = "";
            }
            Editable contentText = EditTextUtils.getText((EditText) childAt.findViewById(R.id.hsp), new PrivacyCert("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVTxvA2lQ4e4Y+e17WjxZDeS7BDZC89uQcVlr6EmzbmvULBbyL9nnp+GpaiCmtfm0o6go70jVy/WG91+eHZxiDoVxwWRkwcNtkv/pebjOV7OpRLznNBpH6YhauFkabj0U8nkcpuHmRT6", null));
            String content = contentText != null ? contentText.toString() : null;
            String content2 = content != null ? StringsKt.trim(content).toString() : null;
            if (content2 == null) {
                content2 = "";
            }
            // Rows blank in both fields are dropped, but a row with only content is kept. For
            // example, ("", "Hello") survives here but later fails the title check.
            if (trimmedTitle.length() > 0 || content2.length() > 0) {
                arrayList.add(new SuggestedScriptItem(trimmedTitle, content2));
            }
        }
        // The text type is 1 when the R.id.tte button is checked and 2 otherwise, including when
        // nothing is checked.
        SuggestedScriptConfig suggestedScriptConfig = new SuggestedScriptConfig(((RadioGroup) dialog.textTypeGroup.getValue()).getCheckedRadioButtonId() == R.id.tte ? 1 : 2, arrayList);
        dialog.getClass();
        String string;
        // The checks run in order and the first failure wins: no rows, then more than 10 rows (11
        // kept rows fail, 10 pass), then any blank title.
        if (suggestedScriptConfig.lines.isEmpty()) {
            string = "Add at least one script row";
        } else if (suggestedScriptConfig.lines.size() > 10) {
            string = "Maximum 10 script rows";
        } else {
            List<SuggestedScriptItem> list = suggestedScriptConfig.lines;
            boolean allTitled = true;
            if (!(list instanceof Collection) || !list.isEmpty()) {
                Iterator<SuggestedScriptItem> it = list.iterator();
                while (it.hasNext()) {
                    // isBlank also rejects whitespace-only titles, though trimming has already
                    // reduced those to empty.
                    if (StringsKt.isBlank(it.next().title)) {
                        allTitled = false;
                        break;
                    }
                }
            }
            // Confirmation happens before close, and only on this branch; every other branch falls
            // through to the toast below.
            if (!allTitled) {
                string = "Each script row needs a title";
            } else {
                dialog.onConfirm.invoke(suggestedScriptConfig);
                dialog.close(1);
                return;
            }
        }
        ToastUtils.show(string);
    }
}
