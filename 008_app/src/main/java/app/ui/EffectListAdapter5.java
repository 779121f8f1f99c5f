/*
 * Adapter for a two-column grid of effect cards backed by the items list. onCreateViewHolder
 * inflates a card sized from the screen width, tags it, and detaches it if it already has a
 * parent. onBindViewHolder fills in the title, the description, a rounded background, a
 * placeholder icon and an image from the item's URL. It also installs an EffectClickListener that
 * sends the tapped effect to onEffectClick.
 */
package app.ui;

import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectListAdapter5 extends RecyclerAdapter<EffectViewHolder2> {
    /**
     * Set by the owner; while it is null, taps on cards are ignored.
     */
    public Function1<? super Effect, Unit> onEffectClick;
    /**
     * Nothing in this class calls a notify method, so code that changes this list must notify the
     * adapter itself.
     */
    public final List<EffectGalleryItem> items = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(EffectViewHolder2 effectViewHolder2, int i) {
        // The listener keeps the holder rather than the index, so the tapped position is looked up
        // when the click happens.
        ViewUtils.bindClickListener(new EffectClickListener(this, effectViewHolder2), effectViewHolder2.itemView);

        EffectGalleryItem item = (EffectGalleryItem) ListProtector.get(this.items, i);

        // Bind title text
        effectViewHolder2.titleText.setText(item.title);

        // Bind description text
        effectViewHolder2.subtitleText.setText(item.description);

        // Create rounded corner background drawable
        GradientDrawableBuilder backgroundBuilder = new GradientDrawableBuilder();
        // 12 dp is converted to pixels for the current screen density.
        backgroundBuilder.cornerRadius = DpConverter.dpToPx(12);
        backgroundBuilder.colorRes = 2131100566;
        effectViewHolder2.thumbnail.setBackground(backgroundBuilder.build(effectViewHolder2.thumbnail.getContext()));

        // Create placeholder drawable
        Resources resources = effectViewHolder2.thumbnail.getResources();
        // The hierarchy is rebuilt on each bind, so a recycled view gets a fresh placeholder
        // instead of the previous item's setup.
        HierarchyBuilder hierarchyBuilder = new HierarchyBuilder(resources);

        TuxIconParams tuxIconParams = new TuxIconParams();
        // 56 dp square icon, rounded to whole pixels.
        tuxIconParams.width = DimenUtils.roundToInt(DpConverter.dpToPx(56));
        tuxIconParams.height = DimenUtils.roundToInt(DpConverter.dpToPx(56));
        tuxIconParams.tintColorRes = 2131100592;
        tuxIconParams.iconRes = 2130774039;
        // The themed wrapper context lets the icon's tint resolve against that theme.
        hierarchyBuilder.placeholderImage = tuxIconParams.build(
                new ContextThemeWrapper(effectViewHolder2.thumbnail.getContext(), 2131887006));
        ImageHierarchy hierarchy = hierarchyBuilder.build();
        effectViewHolder2.thumbnail.setHierarchy(hierarchy);
        // Load item image
        ImageRequest4 request = ImageRequestBuilder.fromUri(UriProtector.parse(item.imageUrl)).build();
        ControllerBuilder controllerBuilder = DraweeControllerFactory.newBuilder();
        controllerBuilder.imageRequest = request;
        controllerBuilder.autoPlay = true;
        // Passing the view's current controller to the builder lets the image loader reuse it
        // instead of starting from scratch.
        controllerBuilder.oldController = effectViewHolder2.thumbnail.getController();
        ImageController controller = controllerBuilder.build();
        effectViewHolder2.thumbnail.setController(controller);
    }

    @Override
    public final EffectViewHolder2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = ViewUtils.inflate(ViewUtils.getLayoutInflater(viewGroup.getContext()), R.layout.creator_ai_effect_component_image_items, viewGroup, false);
        // Two columns; each item is 4:3 in height
        int w = (SceneUtils.getScreenWidth(viewGroup.getContext()) - DimenUtils.roundToInt(DpConverter.dpToPx(44))) / 2;
        int h = w * 4 / 3;
        ViewUtils.setLayoutParams(inflate, new ViewGroup.LayoutParams(w, h));
        EffectViewHolder2 holder = new EffectViewHolder2(inflate);
        // Any failure while tagging the fragment is swallowed, so view holder creation still
        // succeeds.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(2131368625, FragmentFinder.find(viewGroup));
            }
        } catch (Throwable e) {
        }
        // Tags the view with the parent's hash code, boxed as an Integer.
        holder.itemView.setTag(2131397078, Integer.valueOf(viewGroup.hashCode()));
        try {
            // An item view that already has a parent is detached to avoid a crash
            if (holder.itemView.getParent() != null) {
                // Defaults to detaching when the settings lookup throws.
                boolean catchCrash = true;
                try {
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchCrash) {
                    HookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(EffectViewHolder2.class.getName()).append(" parent ").append(viewGroup.getClass().getName())
                            .append(" viewType ").append(i).toString());
                    // Detaching the view lets RecyclerView attach it later without the
                    // already-has-a-parent error.
                    ViewGroup parent = (ViewGroup) holder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils.removeFromParent(holder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is reported and printed, and the holder is still returned.
            CrashReporter.report(e);
            ExceptionPrinter.print(e);
        }
        // Records the class name of the most recently created holder.
        ViewHolderTracker.lastCreatedClass = EffectViewHolder2.class.getName();
        return holder;
    }
}
