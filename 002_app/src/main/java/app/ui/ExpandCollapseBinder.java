/*
 * RecyclerView delegate for one expand/collapse row. bindData draws the row from the item's SHRINK
 * or EXTENSION state and then reports it, while toggleState draws the opposite look and flips the
 * stored state. Each draw sets the title text, icon and tint. It also attaches a new
 * ExpandCollapseClickListener built from this binder, the item, the holder and a per-state int.
 */
package app.ui;

import Y.ExpandCollapseClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.design.view.icon.LiveIconView;

import online.lihon.tiktok.R;

public final class ExpandCollapseBinder extends AddDelegateBase {
    /**
     * Stored at construction; no method here reads it.
     */
    public final InviteStateContract contract;

    public ExpandCollapseBinder(InviteStateContract contract) {
        this.contract = contract;
    }

    @Override
    public final void bindData(RecyclerView.ViewHolder holder, Object item) {
        ExpandCollapseViewHolder viewHolder = (ExpandCollapseViewHolder) holder;
        ExpandCollapseItem expandCollapse = (ExpandCollapseItem) item;
        // A null state makes the enum switch throw NullPointerException, and an unlisted state
        // throws UnknownStateException, in both cases before any report.
        switch (expandCollapse.state) {
            case SHRINK:
                bindShrink(viewHolder, expandCollapse);
                break;
            case EXTENSION:
                bindExtension(viewHolder, expandCollapse);
                break;
            default:
                throw new UnknownStateException();
        }
        // Runs after either branch, so every bind is reported once.
        ExpandCollapseReporter.report(viewHolder, expandCollapse);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {

        View inflate = ViewUtils.inflate(inflater, R.layout.h4c, parent, false);
        return new ExpandCollapseViewHolder(inflate);

    }

    /**
     * Draws first and assigns the new state after: a SHRINK item gets bindExtension and becomes
     * EXTENSION, and an EXTENSION item gets bindShrink and becomes SHRINK. Unlike bindData, no
     * report is made here.
     */
    public final void toggleState(ExpandCollapseViewHolder holder, ExpandCollapseItem item) {
        switch (item.state) {
            case SHRINK:
                bindExtension(holder, item);
                item.state = ExpandCollapseState.EXTENSION;
                break;
            case EXTENSION:
                bindShrink(holder, item);
                item.state = ExpandCollapseState.SHRINK;
                break;
            default:
                throw new UnknownStateException();
        }
    }

    /**
     * Extension look: its own string resource, icon attribute d73, tint di, and a listener built
     * with 10.
     */
    public final void bindExtension(ExpandCollapseViewHolder holder, ExpandCollapseItem item) {
        ((TextView) holder.titleView.getValue()).setText(ResourceUtils.getString(2131843507));

        ((LiveIconView) holder.iconView.getValue()).setIconAttr(R.attr.d73);
        ((LiveIconView) holder.iconView.getValue()).setIconTint(ResourceUtils.getColor(R.color.di));

        View view = holder.itemView;

        ExpandCollapseClickListener listener =
                new ExpandCollapseClickListener(this, item, holder, 10);
        ViewUtils.bindClickListener(listener, view);
    }

    /**
     * Shrink look differs from the extension look only in its string resource, icon attribute d5z
     * and listener argument 11; the tint is the same.
     */
    public final void bindShrink(ExpandCollapseViewHolder holder, ExpandCollapseItem item) {
        ((TextView) holder.titleView.getValue()).setText(ResourceUtils.getString(2131843508));
        ((LiveIconView) holder.iconView.getValue()).setIconAttr(R.attr.d5z);
        ((LiveIconView) holder.iconView.getValue()).setIconTint(ResourceUtils.getColor(R.color.di));

        View view = holder.itemView;

        ExpandCollapseClickListener listener =
                new ExpandCollapseClickListener(this, item, holder, 11);
        ViewUtils.bindClickListener(listener, view);
    }
}
