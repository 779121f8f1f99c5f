/*
 * Keeps the paste field's controls in step with its text after each edit. Empty text records a
 * paste event, shows the clear button and hides the body view. Any other text records fill and
 * clear events, hides the clear button, shows the body view, and enables the loading button only
 * once the text reaches the holder's minimum length. The body view is looked up under the item
 * view and cached on the holder, so later edits reuse it.
 */
package app.ui;

import android.text.Editable;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.AddressPasteViewHolder;

import online.lihon.tiktok.R;

public final class AddressPasteTextWatcher extends SimpleTextWatcherBase {

    public final AddressPasteViewHolder holder;

    public AddressPasteTextWatcher(AddressPasteViewHolder vh) {
        this.holder = vh;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // True when the text is null or empty
        boolean isEmpty = s == null || s.length() == 0;
        // Null and zero-length text take the same branch, so the else branch can read s without a
        // null check.
        if (isEmpty) {
            holder.trackEventOnce("paste");
            ActionButton2 clearBtn = holder.getClearButton();
            if (clearBtn != null) {
                // The first argument is a visibility constant: 0 equals View.VISIBLE and 8 equals
                // View.GONE.
                ViewUtils.changeVisibility(0, clearBtn);
            }
            View body = holder.bodyView;
            // Looks up the body view only when none is cached and stores the result, even a null
            // one, on the holder; if none is found, nothing is hidden and the method returns.
            if (body == null) {
                View root = holder.itemView;
                body = root != null ? root.findViewById(R.id.les) : null;
                holder.bodyView = body;
                if (body == null) return;
            }
            ViewUtils.changeVisibility(8, body);
        } else {
            // Both events go through trackEventOnce, once per non-empty edit.
            holder.trackEventOnce("fill");
            holder.trackEventOnce("clear");
            ActionButton2 clearBtn2 = holder.getClearButton();
            if (clearBtn2 != null) {
                ViewUtils.changeVisibility(8, clearBtn2);
            }
            View body = holder.bodyView;
            if (body == null) {
                View root = holder.itemView;
                body = root != null ? root.findViewById(R.id.les) : null;
                holder.bodyView = body;
                if (body != null) {
                    ViewUtils.changeVisibility(0, body);
                }
            } else {
                ViewUtils.changeVisibility(0, body);
            }
            ActionButton2 loadingBtn = holder.getLoadingView();
            if (loadingBtn != null) {
                // With minLength 10, a 9-character text leaves the loading button disabled and a
                // 10-character text enables it.
                boolean below = s.length() < holder.minLength;
                loadingBtn.setEnabled(!below);
            }
        }
    }
}
