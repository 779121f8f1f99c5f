/*
 * Adapter that shows checklist entries, each with a pass or fail icon, a title, a description and
 * a click action. The owner assigns checklistItems directly, and a null list counts as empty.
 * onCreateViewHolder inflates each row, tags it with the fragment that FragmentFinder finds and
 * with the parent's hash, and detaches it from any parent it still has before handing it over.
 * onBindViewHolder then fills the row from the entry at that position.
 */
package app.ui;

import Y.ACListenerS153S0100000_26_I1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import online.lihon.tiktok.R;

public final class ChecklistAdapter extends RecyclerAdapter {
    /**
     * Host activity, used here only to obtain the layout inflater.
     */
    public final Context context;
    /**
     * Assigned from outside and read live on every count and bind. After a change the owner must
     * call one of the RecyclerView notify methods before rows update.
     */
    public List<CallbackHolder8> checklistItems;

    public ChecklistAdapter(HostActivity hostActivity) {
        this.context = hostActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List<CallbackHolder8> list = this.checklistItems;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChecklistItemViewHolder checklistItemViewHolder = (ChecklistItemViewHolder) viewHolder;
        List<CallbackHolder8> list = this.checklistItems;
        if (list != null) {
            // A null entry skips binding entirely, so a recycled row keeps whatever it showed
            // before.
            CallbackHolder8 callbackHolder8 = (CallbackHolder8) ListProtector.get(list, i);
            if (callbackHolder8 != null) {
                // Passed entries get a tick icon with one theme tint. Failed entries get an
                // exclamation icon with another tint.
                if (callbackHolder8.passed) {
                    checklistItemViewHolder.icon.setIconRes(R.raw.icon_tick_circle_fill);
                    checklistItemViewHolder.icon.setTintColorRes(R.attr.a2o);
                } else {
                    checklistItemViewHolder.icon.setIconRes(R.raw.icon_exclamation_mark_circle_fill);
                    checklistItemViewHolder.icon.setTintColorRes(R.attr.a2i);
                }
                checklistItemViewHolder.titleView.setText(callbackHolder8.title);
                checklistItemViewHolder.descView.setText(callbackHolder8.description);
                // The click listener is set again on each bind, replacing the one a recycled row
                // held from its previous entry.
                ViewUtils.bindClickListener(new ACListenerS153S0100000_26_I1(callbackHolder8, 125), checklistItemViewHolder.itemRoot);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = ViewUtils.inflate(ViewUtils.getLayoutInflater(this.context), R.layout.zr, viewGroup, false);
        ChecklistItemViewHolder checklistItemViewHolder = new ChecklistItemViewHolder(inflate);
        try {
            View itemView = checklistItemViewHolder.itemView;
            if (itemView != null) {
                // Tags the row with the fragment found for the parent. Any Throwable here is
                // swallowed so that row creation still continues.
                itemView.setTag(R.id.ex3, FragmentFinder.findFragment(viewGroup));
            }
        } catch (Throwable th) {
            // tagging is best effort
        }
        // Stores the parent's hash code on the row under its own tag id.
        checklistItemViewHolder.itemView.setTag(R.id.zp5, Integer.valueOf(viewGroup.hashCode()));
        try {
            // an item view that still has a parent would crash when attached again
            if (checklistItemViewHolder.itemView.getParent() != null) {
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
                    // The log line names the holder class, the parent's class and the view type,
                    // which together identify where the stray parent came from.
                    CrashLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(ChecklistItemViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName())
                            .append(" viewType ").append(i).toString());
                    ViewGroup parent = (ViewGroup) checklistItemViewHolder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils.detachFromParent(checklistItemViewHolder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            // Failures while checking or detaching are handled and reported rather than thrown, so
            // the holder is still returned.
            CrashHandler.handle(e);
            ExceptionReporter.report(e);
        }
        // Writes the created holder's class name into a shared static field, which the next write
        // overwrites.
        CrashContext.lastHolderClassName = ChecklistItemViewHolder.class.getName();
        return checklistItemViewHolder;
    }
}
