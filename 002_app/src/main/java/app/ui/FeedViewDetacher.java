/*
 * Takes the content view of a feed item's holder and records it in DetachedViewCache with its
 * parent, child index and layout params, plus the item id and a runnable bound to the holder. It
 * returns false and changes nothing when the experiment bit is off or any of holder type, content
 * view, parent or layout params is missing.
 */
package app.ui;

import app.lambda.IdRunnable;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class FeedViewDetacher {
    public static final boolean detachAwemeView(RecyclerView recyclerView, View view, Aweme aweme) {
        // Proceeds only when the lowest bit of the experiment value is set: 3 passes, 2 fails.
        if ((((Number) FeedExperimentHolder.flags.getValue()).intValue() & 1) != 1) {
            return false;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        if (holder == null) {
            return false;
        }
        // Only AwemeViewHolder holders qualify; the content view is read through the
        // BaseViewHolder3 type.
        if (!(holder instanceof AwemeViewHolder)) {
            return false;
        }
        View contentView = ((BaseViewHolder3) holder).contentView;
        if (contentView == null) {
            return false;
        }
        ViewParent parent = contentView.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup == null) {
            return false;
        }
        int indexOfChild = viewGroup.indexOfChild(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        if (layoutParams == null) {
            return false;
        }
        // From here on the cache is written; the holder is made non-recyclable first so
        // RecyclerView will not reuse it while its content view is recorded.
        holder.setIsRecyclable(false);
        // The getClass calls on the instance do not affect the static writes; every slot is
        // overwritten, replacing any earlier entry that was not restored.
        DetachedViewCache.INSTANCE.getClass();
        DetachedViewCache.view = contentView;
        DetachedViewCache.INSTANCE.getClass();
        DetachedViewCache.parentGroup = viewGroup;
        DetachedViewCache.INSTANCE.getClass();
        DetachedViewCache.index = indexOfChild;
        DetachedViewCache.INSTANCE.getClass();
        DetachedViewCache.layoutParams = layoutParams;
        IdRunnable restoreHolder = new IdRunnable(holder, 246);
        DetachedViewCache.INSTANCE.getClass();
        DetachedViewCache.onRestored = restoreHolder;
        String aid = aweme.getAid();
        DetachedViewCache.INSTANCE.getClass();
        DetachedViewCache.awemeId = aid;
        return true;
    }
}
