/*
 * Shows stickers as images in a RecyclerView and marks which ones are selected. updateItems pairs
 * each entry of stickers with a selected flag taken from selectedStickers, diffs the result
 * against items and dispatches the changes. Binding then reads items by position. Each holder gets
 * a ClickListenerAdapter, which passes events to whatever clickListener holds at call time. A
 * SelectionPayload repaints only the selection background and does not reload the image.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.common.model.SocialAvatarStickerItem;
import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerImage;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

import online.lihon.tiktok.R;

public final class AimojiStickerAdapter extends BaseListAdapter {
    /**
     * Starts as the do-nothing DefaultClickListener and may be replaced at any time, because
     * ClickListenerAdapter reads it again on each call.
     */
    public StickerClickListener clickListener;
    /**
     * The source list. Changes here or in selectedStickers only show after updateItems rebuilds
     * items.
     */
    public List<StickerItem> stickers;
    /**
     * The list actually displayed: getItemCount and binding read it, and only updateItems replaces
     * it.
     */
    public List<StickerSelection> items;
    public List<ReactionPanelData> selectedStickers;

    /**
     * Both list parameters are typed as EmptyList, so the adapter starts with no stickers, no
     * selection and an empty items list.
     */
    public AimojiStickerAdapter(EmptyList selected, EmptyList stickers) {
        super();
        this.selectedStickers = selected;
        this.stickers = stickers;
        this.clickListener = DefaultClickListener.INSTANCE;
        this.items = EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SmartImageView smartImageView = new SmartImageView(parent.getContext());
        // The item view is 60dp square, while the image request made during binding asks for 42dp.
        ViewUtils.setLayoutParams(smartImageView, new ViewGroup.LayoutParams(DensityUtils.dpToPx(60.0d), DensityUtils.dpToPx(60.0d)));
        RecyclerView.ViewHolder holder = new AimojiViewHolder(smartImageView, new ClickListenerAdapter(this));
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                // Any failure while copying the parent's tag is swallowed, so creating the holder
                // still goes ahead.
                itemView.setTag(R.id.ex3, ViewTagUtils.getParentTag(parent));
            }
        } catch (Throwable e) {}
        holder.itemView.setTag(R.id.zp5, Integer.valueOf(parent.hashCode()));
        // An item view that still has a parent would crash when attached again, so detach it first
        try {
            if (holder.itemView.getParent() != null) {
                // Stays true when reading the setting throws, so the view is detached unless the
                // setting is explicitly off.
                boolean catchCrash = true;
                try {
                    SettingsManager.getInstance();
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {}
                if (catchCrash) {
                    HookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(AimojiViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(viewType).toString());
                    ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
                    if (oldParent != null) {
                        ViewUtils.removeChild(holder.itemView, oldParent);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter.report(e);
            CrashMonitor.capture(e);
        }
        ViewHolderTracker.lastHolderName = AimojiViewHolder.class.getName();
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        AimojiViewHolder holder2 = (AimojiViewHolder) holder;
        // With no payloads a full bind runs. Otherwise only SelectionPayload entries are applied
        // and other payload types are ignored. When several are present, the last one decides the
        // background.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder2, position);
            return;
        }
        for (Object obj : payloads) {
            if (obj instanceof SelectionPayload) {
                holder2.setSelectedState(((SelectionPayload) obj).selected);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((AimojiViewHolder) holder, position);
    }

    public final void onBindViewHolder(AimojiViewHolder holder, int position) {
        StickerSelection stickerSelection = (StickerSelection) ListUtils3.getOrNull(position, this.items);
        // Returning here sets nothing, so a recycled view keeps its previous image and background.
        if (stickerSelection == null) {
            return;
        }
        StickerItem stickerItem = stickerSelection.item;
        StickerBase stickerBase = stickerItem.stickerBase;
        StickerImage baseImage = stickerBase != null ? stickerBase.image : null;
        List<String> list = baseImage != null ? baseImage.urlList : null;
        SocialAvatarStickerItem socialAvatarStickerItem = stickerItem.socialAvatarInfo;
        Long l = socialAvatarStickerItem != null ? socialAvatarStickerItem.userId : null;
        StickerBase stickerBase2 = stickerItem.stickerBase;
        Long l2 = stickerBase2 != null ? stickerBase2.id : null;
        // The image is only loaded for a fully described sticker; the selection state is always applied
        if (list != null && l != null && l2 != null) {
            long longValue = l.longValue();
            // boundSticker is assigned only on this path. When any of the three values is null,
            // the holder keeps its earlier value.
            holder.boundSticker = new ReactionPanelData(longValue, l2.longValue(), new ImageModel3(null, list, 0, 0), StickerIdResolver.resolveName(stickerItem));
            Integer num = stickerItem.stickerVariant;
            // Variant 2 shows the thumbnail; any other or null variant shows the full image.
            StickerImage stickerImage = (num != null && num.intValue() == 2) ? stickerBase.thumbnail : stickerBase.image;
            UrlModel model = stickerImage == null ? null : StickerIdResolver.toUrlModel(stickerImage);
            List<String> urlList = model != null ? model.getUrlList() : null;
            // Exactly one URL is loaded directly by URL. A null list, or one with zero or several
            // URLs, goes through the converted model, so two URLs lead to fromModel.
            ImageRequest2 request = urlList != null && urlList.size() == 1 ? ImageLoader.fromUrl(ListUtils3.firstElement(model.getUrlList())) : ImageLoader.fromModel(UrlModelConverter.convert(model));
            request.enableCache = true;
            ImageCachePolicy.apply(request, StickerSpace.STABLE_STICKER);
            // Both dimensions are 42dp converted to pixels.
            int pixels = DimenUtils.toPixels(DpConverter.toPixels(42));
            int pixels2 = DimenUtils.toPixels(DpConverter.toPixels(42));
            request.width = pixels;
            request.height = pixels2;
            request.setTag("AimojiViewHolder");
            request.bitmapConfig = Bitmap.Config.ARGB_8888;
            request.into(holder.imageView);
            ViewUtils.loadRequest(request);
        }
        // Runs on both paths, so a recycled holder never keeps the previous item's highlight.
        holder.setSelectedState(stickerSelection.selected);
    }

    /**
     * Must be called after changing stickers or selectedStickers. A sticker is selected when any
     * selection has a stickerId equal to its stickerBase id; a sticker with no base or no id is
     * never selected. Example: stickers with ids 5 and 7 and one selection with stickerId 7 give
     * [(5,false),(7,true)].
     */
    public final void updateItems() {
        List<StickerItem> list = this.stickers;
        ArrayList<StickerSelection> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
        for (StickerItem stickerItem : list) {
            List<ReactionPanelData> list4 = this.selectedStickers;
            boolean z2 = false;
            if (!(list4 instanceof Collection) || !list4.isEmpty()) {
                for (ReactionPanelData data : list4) {
                    StickerBase stickerBase = stickerItem.stickerBase;
                    if (stickerBase != null) {
                        long stickerId = data.stickerId;
                        Long id = stickerBase.id;
                        if (id != null && stickerId == id.longValue()) {
                            z2 = true;
                            break;
                        }
                    }
                }
            }
            arrayList.add(new StickerSelection(stickerItem, z2));
        }
        // The diff compares the old items with the new list, so it must run before items is
        // replaced.
        ListDiffResult result = DiffUtilHelper.calculate(new StickerDiffCallback(this.items, arrayList), true);
        // items is swapped before dispatching, so the notify calls see the new size and bind the
        // new entries.
        this.items = arrayList;
        result.dispatchUpdatesTo(this);
    }
}
