/*
 * Adapter that lists LyricInfo text in card rows and highlights the row at selectedIndex. Each row
 * is a TitleHolder built in code with full width and content height. onBindViewHolder sets the
 * text, then shrinks and dims every row except the selected one. The RecyclerView is stored once
 * the adapter is attached. Row creation tags the view, removes any stray parent and records the
 * holder class, in the same way as ChecklistAdapter.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;

import java.util.ArrayList;

import online.lihon.tiktok.R;

public final class PopCardListAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Set in onAttachedToRecyclerView and null until then.
     */
    public RecyclerView recyclerView;
    /**
     * The field is final, so callers fill and clear this list in place. They must then notify the
     * adapter before rows update.
     */
    public final ArrayList<LyricInfo> items = new ArrayList<>();
    /**
     * -1 matches no position, so every row is drawn unselected until an index is chosen.
     */
    public int selectedIndex = -1;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LyricInfo lyricInfo = (LyricInfo) ListProtector.get(this.items, i);
        // Holders of any other type are left unbound.
        if (!(viewHolder instanceof CardViewHolder)) {
            return;
        }
        CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
        // For example, with selectedIndex 2, row 2 shows at scale 1 and alpha 1, while rows 0, 1
        // and 3 show at scale 0.85 and alpha 0.4.
        boolean z = i == this.selectedIndex;
        TitleHolder titleHolder = cardViewHolder.container;
        TextView textView = titleHolder.titleView;
        if (textView != null) {
            textView.setText(lyricInfo.text);
        }
        // Records the selection on the TitleHolder as well as in the row's look.
        titleHolder.selected = z;
        // Both branches set scale and alpha explicitly, because a recycled row otherwise keeps the
        // values of its previous position.
        if (z) {
            TuxTextView tuxTextView = titleHolder.titleView;
            if (tuxTextView != null) {
                ViewUtils.setScaleX(tuxTextView, 1.0f);
                ViewUtils.setScaleY(tuxTextView, 1.0f);
                ViewUtils.applyAlpha(tuxTextView, 1.0f);
                return;
            }
            return;
        }
        TuxTextView tuxTextView2 = titleHolder.titleView;
        if (tuxTextView2 != null) {
            ViewUtils.setScaleX(tuxTextView2, 0.85f);
            ViewUtils.setScaleY(tuxTextView2, 0.85f);
            ViewUtils.applyAlpha(tuxTextView2, 0.4f);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row spans the full width and its height
        // fits the content.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
        TitleHolder titleHolder = new TitleHolder(viewGroup.getContext());
        ViewUtils2.init(titleHolder);
        titleHolder.setLayoutParams(layoutParams);
        CardViewHolder holder = new CardViewHolder(titleHolder);
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                // Tags the row with the fragment found for the parent. Any Throwable here is
                // swallowed so that row creation still continues.
                itemView.setTag(R.id.ex3, FragmentFinder.findFragment(viewGroup));
            }
        } catch (Throwable th) {
            // tagging is best effort
        }
        // Stores the parent's hash code on the row under its own tag id.
        holder.itemView.setTag(R.id.zp5, Integer.valueOf(viewGroup.hashCode()));
        try {
            // an item view that still has a parent would crash when attached again
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    SettingsManager.getInstance().getClass();
                    // The settings flag, default true, decides whether a stray parent is logged
                    // and removed. If the lookup throws, the value stays true.
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                    // keep the default
                }
                if (catchCrash) {
                    CrashLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(CardViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName())
                            .append(" viewType ").append(i).toString());
                    ViewGroup parent = (ViewGroup) holder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils.detachFromParent(holder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            // Failures while checking or detaching are handled and reported rather than thrown, so
            // the holder is still returned.
            CrashHandler.handle(e);
            ExceptionReporter.report(e);
        }
        // Writes this holder's class name into the shared static field that ChecklistAdapter also
        // writes.
        CrashContext.lastHolderClassName = CardViewHolder.class.getName();
        return holder;
    }
}
