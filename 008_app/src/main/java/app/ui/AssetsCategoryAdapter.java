/*
 * RecyclerView adapter for the asset library's category titles, sharing selectedIndex with
 * StickerCategoryBaseAdapter. Creating a holder inflates a FrameLayout and wraps it in
 * TitleViewHolder4. Binding sets the category name and marks only the row at selectedIndex as
 * selected, and setSelectedIndex refreshes the old and new rows so the highlight moves.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;
import com.bytedance.ies.abmock.SettingsManager;

public final class AssetsCategoryAdapter extends StickerCategoryBaseAdapter {

    /**
     * Only the two affected rows are redrawn. For example, moving from 2 to 5 rebinds rows 2 and
     * 5, and passing the current index rebinds that one row twice.
     */
    @Override
    public final void setSelectedIndex(int index) {
        int oldSelectedIndex = super.selectedIndex;
        super.selectedIndex = index;
        notifyItemChanged(oldSelectedIndex);
        notifyItemChanged(index);
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout fl = (FrameLayout) ViewUtils.inflate(ViewUtils.from(parent.getContext()), 1678180618, parent, false);
        RecyclerView.ViewHolder viewHolder = new TitleViewHolder4(fl, fl);
        // Tagging the view with a value from the parent is best effort; any Throwable is swallowed
        // so holder creation carries on.
        try {
            View itemView = viewHolder.itemView;
            if (itemView != null) {
                itemView.setTag(2131368625, ViewTagHelper.tagOf(parent));
            }
        } catch (Throwable e) {
        }
        // Stores the parent's hash code on the item view, recording which parent the holder was
        // created for.
        viewHolder.itemView.setTag(2131397078, Integer.valueOf(parent.hashCode()));
        // An item view that is already attached to a parent would crash the RecyclerView, so detach it first.
        try {
            // The detach runs only when catch_onCreateViewHolder_crash is true. That is the
            // default passed to the lookup, and it is also what stays set if reading the settings
            // throws.
            if (viewHolder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    ((Object) SettingsManager.LIZLLL()).getClass();
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(TitleViewHolder4.class.getName()).append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(viewType).toString());
                    ViewGroup oldParent = (ViewGroup) viewHolder.itemView.getParent();
                    if (oldParent != null) {
                        ViewUtils.removeFromParent(viewHolder.itemView, oldParent);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter.report(e);
            ThrowableLogger.log(e);
        }
        // Records the class name of the most recently created holder.
        ViewHolderTrace.lastCreatedHolder = TitleViewHolder4.class.getName();
        return viewHolder;
    }

    @Override
    public final void bindItem(AssetsLibData.AssetsLibCategory data, BaseViewHolder holder, int position) {
        TitleViewHolder4 titleHolder = (TitleViewHolder4) holder;
        titleHolder.titleView.setText(data.name);
        titleHolder.titleView.setSelected(super.selectedIndex == position);
    }
}
