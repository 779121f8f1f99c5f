/*
 * Recycler adapter for a list of AIStyleItem models. It inflates one item layout per holder, then
 * binds each item's title, rounded background, selection border and remote image, and reports
 * bound rows to an optional exposure tracker. Selection is tracked twice, as selectedPosition and
 * as each item's selected flag. The ModelSelectClickListener installed during binding keeps the
 * two in step and then calls onSelect. The tracker is attached and detached along with the
 * adapter's recycler view. Callers fill items and set showTitle and onSelect directly through
 * these public fields.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModelSelectAdapter extends RecyclerAdapter<ModelSelectViewHolder> {

    /**
     * Obtained from ConfigLocator once in the constructor. It is null when no config is found, and
     * then attaching, detaching and binding to the tracker are all skipped.
     */
    public final ObserverRegistry2<AIStyleItem> exposureTracker;
    /**
     * -1 means no row has been selected yet. The click listener reads this value and replaces it.
     */
    public int selectedPosition;
    /**
     * Read by position during binding and clicks. getItemCount reports its size.
     */
    public final List<AIStyleItem> items;
    /**
     * When false, binding hides each title with View.GONE so it takes up no space.
     */
    public boolean showTitle;
    /**
     * Called by the click listener with the clicked item's effect. When it is null, a click only
     * changes the selection.
     */
    public Function1<? super Effect, Unit> onSelect;

    public ModelSelectAdapter() {
        ConfigHolder18 config = ConfigLocator.locate();
        this.exposureTracker = config != null ? config.getRegistry() : null;
        this.selectedPosition = -1;
        this.items = new ArrayList<>();

    }

    /**
     * The tracker's attach and detach calls follow the adapter's attachment to a recycler view.
     */
    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ObserverRegistry2<AIStyleItem> tracker = this.exposureTracker;
        if (tracker != null) {
            tracker.attach();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(final RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        ObserverRegistry2<AIStyleItem> tracker = this.exposureTracker;
        if (tracker != null) {
            tracker.detach();
        }
    }

    @Override
    public ModelSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = ViewUtils.from(parent.getContext());
        View inflatedView = ViewUtils.inflate(layoutInflater, 1678180518, parent, false);
        ModelSelectViewHolder holder = new ModelSelectViewHolder(inflatedView);
        // Tagging the view with its parent's tag is best effort. Any throwable is swallowed, so
        // holder creation still succeeds.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(2131368625, ParentTagHelper.tagFor(parent));
            }
        } catch (Throwable e) {
        }
        // Stores the identity hash of the parent that created this holder on the item view.
        holder.itemView.setTag(2131397078, Integer.valueOf(parent.hashCode()));
        try {
            // A freshly inflated item view should have no parent; detach it if it does
            if (holder.itemView.getParent() != null) {
                // Defaults to true, so the view is still detached when the settings lookup throws.
                boolean catchCrash = true;
                try {
                    catchCrash = SettingsManager.LIZLLL().LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                // The holder class, parent class and view type are logged first. The view is then
                // removed from its current parent, because adding a view that already has a parent
                // throws when RecyclerView attaches it.
                if (catchCrash) {
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(ModelSelectViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(viewType).toString());
                    ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
                    if (oldParent != null) {
                        ViewUtils.removeChild(holder.itemView, oldParent);
                    }
                }
            }
        } catch (Exception e) {
            // Errors raised by this check are reported and handled instead of failing view
            // creation.
            ExceptionReporter.report(e);
            ThrowableHandler.handle(e);
        }
        // Records the name of the most recently created holder class in a shared static field.
        ViewHolderCreateTracker.lastHolderName = ModelSelectViewHolder.class.getName();
        return holder;
    }

    @Override
    public void onBindViewHolder(final ModelSelectViewHolder holder, int position) {
        final View itemView = holder.itemView;
        // A fresh click listener replaces the old one on every bind. It reads the holder's
        // position when clicked, not the position of this bind.
        ViewUtils.bindClickListener(new ModelSelectClickListener(this, holder), itemView);

        AIStyleItem item = (AIStyleItem) ListProtector.get(this.items, position);
        boolean titleVisible = this.showTitle;

        Logger.info("AIEffectModelSelectViewHolder", StringBuilderPool.release(StringBuilderPool.acquire().append("bind, title ").append(item.title).append(", url ").append(item.imageUrl)));
        // 0 is View.VISIBLE and 8 is View.GONE. The title text is only set when the title is
        // shown.
        if (titleVisible) {
            View titleView = holder.titleView;
            ViewUtils.setVisibility(titleView, 0);
            ((TextView) titleView).setText(item.title);
        } else {
            ViewUtils.setVisibility(holder.titleView, 8);
        }

        View imageView = holder.image;
        // The rounded 12 dp background is rebuilt on each bind from the image view's own context.
        GradientDrawableBuilder bgBuilder = new GradientDrawableBuilder();
        bgBuilder.fillColorRes = 2131100566;
        bgBuilder.cornerRadius = DpConverter.dpToPx(12);
        Drawable bgDrawable = bgBuilder.build(imageView.getContext());
        imageView.setBackground(bgDrawable);

        // A selected item gets a 4 dp stroke with a 16 dp corner radius on the border view. An
        // unselected item clears that background, so a recycled view does not keep a stale border
        // from the item it showed before.
        if (item.selected) {
            View selectedBorderView = holder.selectedBorder;
            GradientDrawableBuilder borderBuilder = new GradientDrawableBuilder();
            borderBuilder.strokeWidth = DimenUtils.toDisplayPx(DpConverter.dpToPx(4));
            borderBuilder.strokeColorAttr = 2131100591;
            borderBuilder.cornerRadius = DpConverter.dpToPx(16);
            Drawable borderDrawable = borderBuilder.build(holder.selectedBorder.getContext());
            selectedBorderView.setBackground(borderDrawable);
        } else {
            holder.selectedBorder.setBackground(null);
        }

        // Image rounding uses the same 12 dp radius as the background, with the OVERLAY_COLOR
        // method. When the color attribute cannot be resolved, black is used as the border color.
        RoundingParams roundingParams = RoundingParams.withRadius(DpConverter.dpToPx(12));
        roundingParams.roundingMethod = RoundingMethod.OVERLAY_COLOR;
        Integer borderColor = AttrResolver.resolveColor(2131100573, imageView.getContext());
        roundingParams.setBorderColor(borderColor != null ? borderColor.intValue() : Color.BLACK);

        Resources resources = imageView.getResources();
        HierarchyBuilder hierarchyBuilder = new HierarchyBuilder(resources);
        hierarchyBuilder.roundingParams = roundingParams;

        // The placeholder icon is 56 dp square and is built inside a theme wrapper, so its tint
        // resolves against that theme.
        TuxIconParams iconParams = new TuxIconParams();
        iconParams.width = DimenUtils.toDisplayPx(DpConverter.dpToPx(56));
        iconParams.height = DimenUtils.toDisplayPx(DpConverter.dpToPx(56));
        iconParams.tintColor = 2131100592;
        iconParams.iconRes = 2130774039;

        Context iconContext = new ContextThemeWrapper(imageView.getContext(), 2131887006);
        Drawable iconDrawable = iconParams.build(iconContext);
        hierarchyBuilder.placeholder = iconDrawable;

        DraweeHierarchy hierarchy = hierarchyBuilder.build();
        ((CoverImageView) imageView).setHierarchy(hierarchy);

        // The request is built from the item's imageUrl. autoPlay is turned on, and the view's
        // current controller is handed to the builder as the old controller.
        ImageRequest4 request = ImageRequestBuilder.newBuilderForUri(UriProtector.parse(item.imageUrl)).build();

        DraweeControllerBuilder controllerBuilder = DraweeControllerFactory.newBuilder();
        controllerBuilder.imageRequest = request;
        controllerBuilder.autoPlay = true;
        controllerBuilder.oldController = ((CoverImageView) imageView).getController();
        DraweeController controller = controllerBuilder.build();

        ((CoverImageView) imageView).setController(controller);

        View boundView = holder.itemView;

        // The item is read again, and its position, the item itself and its effect's resource id
        // are passed to the tracker for this view.
        AIStyleItem itemAt = (AIStyleItem) ListProtector.get(this.items, position);
        IndexedItem5<AIStyleItem> indexedItem = new IndexedItem5(position, itemAt, itemAt.effect.getResourceId());

        ObserverRegistry2<AIStyleItem> tracker = this.exposureTracker;
        if (tracker != null) {
            tracker.bind(boundView, indexedItem);
        }
    }

    /**
     * The count follows the items list directly.
     */
    @Override
    public int getItemCount() {
        return this.items.size();
    }

}
