/*
 * Supplies a RecyclerView with exactly one placeholder row built from the EditHost it holds, and
 * binding does nothing. onCreateViewHolder repeats the shared creation routine: tag the item view
 * with the parent's tag and hash code, detach it from a parent it is still attached to when the
 * settings allow, report any failure, and record the holder class name.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;

public final class PlaceholderAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    public final EditHost host;

    public PlaceholderAdapter(EditHost host) {
        super();
        this.host = host;
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the host's state.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new PlaceholderViewHolder(host);
        // Any failure while tagging with the parent's tag is swallowed so the holder is still
        // returned.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(2131368625, ViewTagUtils.tagFor(parent));
            }
        } catch (Throwable e) {
        }
        holder.itemView.setTag(2131397078, Integer.valueOf(parent.hashCode()));
        // Detach an item view that is still attached to a parent
        try {
            if (holder.itemView.getParent() != null) {
                // Detaching is the default: the flag stays true if either settings call throws.
                boolean catchCrash = true;
                try {
                    SettingsManager.LIZLLL();
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchCrash) {
                    CrashHookLog.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(PlaceholderViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(viewType).toString());
                    ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
                    if (oldParent != null) {
                        ViewUtils.removeFromParent(holder.itemView, oldParent);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions here go to both ExceptionMonitor and CrashReporter, and the holder is
            // returned anyway.
            ExceptionMonitor.report(e);
            CrashReporter.report(e);
        }
        ViewHolderCreateTracker.lastHolderName = PlaceholderViewHolder.class.getName();
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
