/*
 * RecyclerView adapter that shows video cover frames as fixed-size ImageViews. The constructor
 * subscribes to a ScrollListener4 load whose consumer receives the loaded covers. Binding picks a
 * cover by position and falls back to the first cover while a slot is empty. View creation
 * inflates and sizes each item, tags it, and detaches it from any existing parent.
 */
package app.ui;

import Y.AfS183S0100000_26_I1;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.Pair;

import online.lihon.tiktok.R;

public final class VideoCoverAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Holds one slot per frame plus one, sized from coverLoader.frameCount. Slots stay null until
     * a cover is stored there.
     */
    public final Pair<Integer, Bitmap>[] covers;
    public final int itemWidth;
    public final int itemHeight;
    /**
     * Comes from the constructor's pageSize argument and is the divisor in getItemCount.
     */
    public final int columnCount;
    public final int pageSize;
    public final ScrollListener4 coverLoader;
    public final Disposable3 disposable;
    public boolean initialized;

    @Override
    public final int getItemCount() {
        // Uses integer division, so 11 slots with columnCount 5 give 2 items. A columnCount of 0
        // throws ArithmeticException.
        return covers.length / columnCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        Pair<Integer, Bitmap>[] pairs = this.covers;
        int limit = pairs.length;

        // A position greater than the array length clears the image.
        if (position + 0 > limit) {
            view.setImageBitmap(null);
            return;
        }

        if (pairs[0 + position] == null) {
            // A cover that is not loaded yet falls back to the first one
            Pair<Integer, Bitmap> first = pairs[0];
            view.setImageBitmap(first != null ? first.getSecond() : null);
        } else {
            Pair<Integer, Bitmap> pair = pairs[position + 0];
            view.setImageBitmap(pair != null ? pair.getSecond() : null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        ImageView inflate = (ImageView) ViewUtils.inflate(ViewUtils.getInflater(context), R.layout.g14, parent, false);
        ViewGroup.LayoutParams params = inflate.getLayoutParams();
        // Every item gets exactly the width and height passed to the constructor.
        params.height = this.itemHeight;
        params.width = itemWidth;
        ViewUtils.setLayoutParams(inflate, params);

        RecyclerView.ViewHolder viewHolder = new SimpleViewHolder((View) inflate);
        try {
            View itemView = viewHolder.itemView;
            if (itemView != null) {
                // Any throwable from FragmentFinder is swallowed, leaving this tag unset.
                itemView.setTag(R.id.ex3, FragmentFinder.find(parent));
            }
        } catch (Throwable t) {
        }

        // Tags the view with the hash code of the parent it was created for.
        viewHolder.itemView.setTag(R.id.zp5, Integer.valueOf(parent.hashCode()));

        try {
            // Runs only when the new item view already has a parent, which RecyclerView would
            // reject when adding the view.
            if (viewHolder.itemView.getParent() != null) {
                boolean isOpen = true;

                try {
                    SettingsManager.LIZLLL().getClass();
                    // The flag defaults to true, and an exception while reading it also leaves
                    // isOpen true.
                    isOpen = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {

                }

                if (isOpen) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("onCreateViewHolder").append(" ").
                            append("getParent() != null crash hook, holder").append(" ").
                            append(SimpleViewHolder.class.getName()).append(" ").
                            append("parent").append(" ").
                            append(parent.getClass().getName()).append(" ").
                            append("viewType").append(" ").
                            append(viewType);
                    Logger5.log(sb.toString());

                    // Detach the view from its old parent so RecyclerView can attach it
                    ViewGroup viewParent = (ViewGroup) viewHolder.itemView.getParent();
                    if (viewParent != null) {
                        ViewUtils.removeFromParent(viewHolder.itemView, viewParent);
                    }

                }
            }
        } catch (Exception e) {
            // Failures in the detach step go to both reporters, and the holder is still returned.
            CrashReporter3.report(e);
            ErrorReporter.report(e);
        }

        // Records this holder class in a shared static field on every creation.
        ViewHolderTracker.lastHolderName = SimpleViewHolder.class.getName();
        return viewHolder;
    }

    public VideoCoverAdapter(VideoCoverSource provider, int width, int height, int pageSize) {
        itemWidth = width;
        itemHeight = height;
        columnCount = pageSize;
        // The loader receives the provider's page size, not the pageSize argument.
        coverLoader = new ScrollListener4(provider, width, height, provider.getPageSize());
        // Allocated before subscribing, so the array exists before any loaded cover is delivered.
        covers = new Pair[coverLoader.frameCount + 1];
        initialized = true;
        // This pageSize comes from the provider, while the constructor argument of the same name
        // became columnCount.
        this.pageSize = provider.getPageSize();

        // Start time passed to CoverLoadCompleteAction when loading completes.
        long l = System.currentTimeMillis();
        // The arguments are the next, error and completion handlers. The subscription is kept in
        // disposable.
        disposable = (Disposable3) coverLoader.load().
                subscribe(new AfS183S0100000_26_I1(this, 47), VideoCoverAdapterInitConsumer.INSTANCE, new CoverLoadCompleteAction(this, l));
    }
}
