/*
 * Turns a debounced click into one of four actions chosen by a kind fixed at construction: run a
 * stored callback (kinds 0 and 1, which behave the same), open an action bar's input box (kind 2),
 * or pass a row position to a view holder's item listener (kind 3). The data object must match the
 * kind, because each handler casts it to the type it expects.
 */
package ecommerce.clicklisteners;

import app.ui.DebouncedClickListener3;
import app.ui.ItemClickListener;

import android.view.View;

import com.ss.android.ugc.aweme.ui.view.PostModeActionBarComponentV2;

import kotlin.jvm.functions.Function0;

import unnamed.PostModeViewHolder;

public class PostModeClickListener extends DebouncedClickListener3 {
    public final int kind;
    /**
     * Function0 for kinds 0 and 1, PostModeActionBarComponentV2 for kind 2, PostModeViewHolder for
     * kind 3.
     */
    public Object data;

    public PostModeClickListener(Object obj, int i) {
        super(700L);
        this.data = obj;
        this.kind = i;
    }

    /**
     * Every handler in this class does nothing when the clicked view is null.
     */
    public static final void invokeFirstCallback(PostModeClickListener postModeClickListener, View view) {
        if (view != null) {
            ((Function0) postModeClickListener.data).invoke();
        }
    }
    public static final void invokeSecondCallback(PostModeClickListener postModeClickListener, View view) {
        if(view != null) {
            ((Function0) postModeClickListener.data).invoke();
        }
    }

    public static final void openPostInputBox(PostModeClickListener postModeClickListener, View view) {
        if (view != null) {
            PostModeActionBarComponentV2.showInputBox$default((PostModeActionBarComponentV2) postModeClickListener.data, null, "click_input_box", null, null, 13);
        }
    }
    public static final void notifyItemClick(PostModeClickListener postModeClickListener, View view) {
        if (view != null) {
            PostModeViewHolder postModeViewHolder = (PostModeViewHolder) postModeClickListener.data;
            ItemClickListener itemClickListener = postModeViewHolder.itemListener;
            if (itemClickListener != null) {
                // The position is read when the click arrives, not stored at bind time; nothing
                // happens if the holder has no listener.
                itemClickListener.onItemClick(postModeViewHolder.getLayoutPosition());
            }
        }
    }

    @Override // app.ui.DebouncedClickListener3
    public final void onDebouncedClick(View view) {
        switch (this.kind) {
            case 0:
                invokeFirstCallback(this, view);
                break;
            case 1:
                invokeSecondCallback(this, view);
                break;
            case 2:
                openPostInputBox(this, view);
                break;
            case 3:
                notifyItemClick(this, view);
                break;
            // Kinds other than 0 to 3 fall back to the base class handling.
            default:
                super.onDebouncedClick(view);
                return;
        }
    }
}
