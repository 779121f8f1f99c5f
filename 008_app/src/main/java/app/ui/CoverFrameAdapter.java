/*
 * Displays a diffed list of FaceStretchRequest items as cover frames, each showing the image at
 * the item's local path with loading and selection overlays. An optional impression tracker comes
 * from the config locator when a config exists. It is attached and detached along with the
 * RecyclerView and receives each bound row with a position-and-id key. View holders are built from
 * an inflated layout whose required children are looked up one by one, and a missing child aborts
 * creation with an exception naming its resource. Click and long-click listeners are rebound on
 * every bind and hold this adapter and the holder.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.tux.icon.TuxIconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CoverFrameAdapter extends DiffListAdapter<FaceStretchRequest, CoverFrameViewHolder> {
    public final ObserverRegistry2<FaceStretchRequest> impressionTracker;
    /**
     * Click callbacks stay null until the owner assigns them; the listeners built in
     * onBindViewHolder receive this adapter as a reference.
     */
    public Function2<? super Integer, ? super View, Unit> onItemClick;
    public Function1<? super Integer, Unit> onItemViewClick;

    /**
     * The tracker stays null when no config is available, and every use below checks for that.
     */
    public CoverFrameAdapter() {
        super(new CoverFrameDiffCallback());
        ConfigHolder18 config = ConfigLocator.getConfig();
        ObserverRegistry2<FaceStretchRequest> tracker = null;
        if (config != null) {
            tracker = config.createImpressionTracker();
        }
        this.impressionTracker = tracker;
    }

    /**
     * Paired with onDetachedFromRecyclerView so the tracker is active only while the adapter is
     * attached to a list.
     */
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ObserverRegistry2<FaceStretchRequest> tracker = this.impressionTracker;
        if (tracker != null) {
            tracker.onAttach();
        }
    }

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        ObserverRegistry2<FaceStretchRequest> tracker = this.impressionTracker;
        if (tracker != null) {
            tracker.onDetach();
        }
    }

    public CoverFrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.getContext()), 1678180580, parent, false);
        // id of the next required child, reported when it is missing
        int missingId = 1678115141;
        CoverLoadingView loadingView = (CoverLoadingView) ViewFinder.find(1678115141, view);
        if (loadingView != null) {
            // Each step stores the next child's id before looking it up, so a null lookup leaves
            // its own id behind; for example, a null cover image leaves 1678115204 for the
            // exception.
            missingId = 1678115204;
            CoverImageView coverImage = (CoverImageView) ViewFinder.find(1678115204, view);
            if (coverImage != null) {
                missingId = 2131378916;
                ImageView imageView = (ImageView) ViewFinder.find(2131378916, view);
                if (imageView != null) {
                    missingId = 2131378917;
                    TuxIconView iconView = (TuxIconView) ViewFinder.find(2131378917, view);
                    if (iconView != null) {
                        missingId = 2131378918;
                        CoverMaskView firstMask = (CoverMaskView) ViewFinder.find(2131378918, view);
                        if (firstMask != null) {
                            missingId = 2131378919;
                            CoverMaskView secondMask = (CoverMaskView) ViewFinder.find(2131378919, view);
                            if (secondMask != null) {
                                // The root is cast to ConstraintLayout, so the inflated layout's
                                // root must be that type or the cast throws.
                                CoverFrameBinding binding = new CoverFrameBinding((ConstraintLayout) view, loadingView, coverImage, imageView, iconView, firstMask, secondMask);
                                CoverFrameViewHolder holder = new CoverFrameViewHolder(binding);
                                try {
                                    View itemView = holder.itemView;
                                    if (itemView != null) {
                                        // Tagging with a description of the parent is best effort;
                                        // any error from it is swallowed so creation still
                                        // succeeds.
                                        itemView.setTag(2131368625, ViewTagHelper.describeParent(parent));
                                    }
                                } catch (Throwable e) {
                                }
                                // The parent's hash code is stored on the item view under a second
                                // tag key.
                                holder.itemView.setTag(2131397078, Integer.valueOf(parent.hashCode()));
                                try {
                                    // A new item view is expected to have no parent. If it has one
                                    // and the setting allows it, the case is reported and the view
                                    // is removed from that parent. The setting defaults to true,
                                    // and true is also used when reading it throws.
                                    if (holder.itemView.getParent() != null) {
                                        boolean catchCrash = true;
                                        try {
                                            SettingsManager.LIZLLL();
                                            catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                                        } catch (Exception e) {
                                        }
                                        if (catchCrash) {
                                            HookLogger.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                                                    .append(CoverFrameViewHolder.class.getName()).append(" parent ")
                                                    .append(parent.getClass().getName()).append(" viewType ").append(viewType)
                                                    .toString());
                                            ViewGroup itemParent = (ViewGroup) holder.itemView.getParent();
                                            if (itemParent != null) {
                                                ViewUtils.removeChild(holder.itemView, itemParent);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any exception from this parent check is reported and printed
                                    // rather than propagated, and the holder is still returned.
                                    ExceptionMonitor.report(e);
                                    ExceptionPrinter.print(e);
                                }
                                // Records the class name of the most recently created holder in a
                                // shared static field.
                                ViewHolderTracker.lastCreatedName = CoverFrameViewHolder.class.getName();
                                return holder;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void onBindViewHolder(CoverFrameViewHolder holder, int position) {
        FaceStretchRequest item = (FaceStretchRequest) getItemAt(position);
        // Loads the item's local file into the cover image through the holder's image target
        // before the overlays are set.
        ImageRequest request = ImageLoader.load(new LocalFile(item.path));
        request.target(holder.imageTarget);
        request.into(holder.binding.coverImage);
        ViewUtils.display(request);
        // The loading state shows the spinner, starts its animation and shows the loading mask;
        // otherwise the spinner is hidden and its animation stopped.
        if (item.loading) {
            ViewVisibility3.show(holder.binding.loadingView);
            holder.binding.loadingView.startAnimation();
            ViewVisibility3.show(holder.binding.loadingMask);
            ViewVisibility3.hide(holder.binding.selectedMask);
            ViewVisibility3.hide(holder.binding.selectedIcon);
        } else {
            ViewVisibility3.hide(holder.binding.loadingView);
            holder.binding.loadingView.stopAnimation();
            ViewVisibility3.hide(holder.binding.loadingMask);
            ViewVisibility3.show(holder.binding.selectedMask);
            ViewVisibility3.show(holder.binding.selectedIcon);
        }
        // This check runs after the loading branch, so the selected mask and icon end up visible
        // exactly when item.selected is true, whatever the loading state.
        if (item.selected) {
            ViewVisibility3.show(holder.binding.selectedMask);
            ViewVisibility3.show(holder.binding.selectedIcon);
        } else {
            ViewVisibility3.hide(holder.binding.selectedMask);
            ViewVisibility3.hide(holder.binding.selectedIcon);
        }
        View view = holder.itemView;
        ViewUtils.bindClickListener(new CoverFrameClickListener(this, holder), view);
        // The impression key joins position and item id with a dash; for example, position 3 with
        // id X gives "3-X".
        StringBuilder keyBuilder = StringBuilderUtils.obtain();
        keyBuilder.append(position);
        keyBuilder.append('-');
        keyBuilder.append(((FaceStretchRequest) getItemAt(position)).id);
        String key = StringBuilderUtils.toStringAndRecycle(keyBuilder);
        IndexedItem5 indexedItem = new IndexedItem5(position, getItemAt(position), key);
        ObserverRegistry2<FaceStretchRequest> tracker = this.impressionTracker;
        if (tracker != null) {
            tracker.bindItem(holder.itemView, indexedItem);
        }
        // Listeners are replaced on each bind so they capture the holder currently showing this
        // position.
        holder.itemView.setOnLongClickListener(new CoverFrameLongClickListener(this, holder));
    }
}
