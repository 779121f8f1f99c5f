/*
 * Adapter for a sticker grid with large cells. The constructor fixes the spacing, a span count of
 * 4 or 5 based on screen width, and a square item size. setup adds side margins, installs a grid
 * layout manager that reports finished layouts to layoutCallback, and posts a follow-up runnable.
 * Binding picks one image URL per item in an order that depends on panelType, then loads it at
 * itemSize on both sides with a shared placeholder drawable. Panel type 7 can show video, set or
 * GIF stickers; other panel types show only set stickers.
 */
package com.ss.android.ugc.aweme.emoji.common.emojipagev2;

import X.ActionItem;
import X.AppContextHolder;
import X.AvatarImageView;
import X.CallerPage;
import X.DimenUtils;
import X.DpConverter;
import X.ImageLoadHelper;
import X.PanelRecyclerView;
import X.RecyclerState;
import X.ScreenUtils;
import X.StickerGridAdapter;
import X.StickerViewHolderBase;
import X.ViewUtils;
import X.ViewVisibility;

import Y.ACListenerS67S0300000_21_I1;
import Y.ARunnableS72S0200000_21_I1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.common.model.SetSticker;
import com.ss.android.ugc.aweme.im.common.model.StickerUrlStruct;
import com.ss.android.ugc.aweme.im.common.model.VideoSticker;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class SystemBigGridAdapter extends StickerGridAdapter<ActionItem> {
    public final int itemSize;
    /**
     * Called with the state after each layout pass of the grid installed in setup.
     */
    public final Function1<RecyclerState, Unit> layoutCallback;
    public final LifecycleOwner owner;
    public final int panelType;
    public final int spacing;
    public final int spanCount;

    public SystemBigGridAdapter(LifecycleOwner owner, Context context, int panelType, Function1<? super RecyclerState, Unit> function1) {
        super(context, owner);
        this.owner = owner;
        this.panelType = panelType;
        this.layoutCallback = (Function1<RecyclerState, Unit>) function1;
        // 16 dp in pixels, used as the RecyclerView's left and right margin and passed to
        // calculateWidth.
        this.spacing = (int) ViewVisibility.dpToPx(16.0f, this.context);
        Context applicationContext = AppContextHolder.getAppInstance().getApplicationContext();
        // Read once, at construction, from the application context's screen width. The grid uses 4
        // columns when the screen is narrower than the 484 threshold (converted through
        // DpConverter and DimenUtils), and 5 otherwise.
        this.spanCount = ScreenUtils.getScreenWidth(applicationContext) < DimenUtils.toPx(DpConverter.toPx(Integer.valueOf(484))) ? 4 : 5;
        int gap = DimenUtils.toPx(DpConverter.toPx(23));
        // Side of each square cell: the screen width minus a flat 32 and the gaps between columns,
        // split evenly across the columns. Example: a 1080 px screen, a gap that converts to 69 px
        // and 4 columns give (1080 - 32 - 69 * 3) / 4 = 841 / 4 = 210.25, cut to 210.
        this.itemSize = (int) ((ScreenUtils.getScreenWidth(applicationContext) - 32.0f - gap * (this.spanCount - 1)) * 1.0f / this.spanCount);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.c5n;
    }

    @Override
    public final void setup(RecyclerView recyclerView) {
        super.setup(recyclerView);
        ((ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams()).setMargins(this.spacing, 0, this.spacing, 0);
        recyclerView.setLayoutManager(new SystemBigGridAdapter$setup$lm$1(this, this.context, this.spanCount));
        // The view is cast to PanelRecyclerView, so setup requires that subclass; the view and
        // this adapter are given to the runnable handed to HandlerHook.viewPost.
        HandlerHook.viewPost(recyclerView, new ARunnableS72S0200000_21_I1((PanelRecyclerView) recyclerView, this, 2));
    }

    @Override
    public final int getItemWidth() {
        ViewParent viewParent;
        View view = this.diContainer;
        if (view != null) {
            viewParent = view.getParent();
        } else {
            viewParent = null;
        }
        // The parent's width is used only when diContainer's parent is a ViewGroup; if diContainer
        // is null or its parent is not a ViewGroup, 0 is passed to calculateWidth.
        int width = (!(viewParent instanceof ViewGroup) || ((View) viewParent) == null) ? 0 : ((View) viewParent).getWidth();
        return calculateWidth(width, this.itemSize, this.spacing, this.spanCount);
    }

    @Override
    public final void onBindBasicViewHolder(RecyclerView.ViewHolder viewHolder, final int pos) {
        String str;
        String gifUrl;
        final StickerViewHolderBase stickerHolder = (StickerViewHolderBase) viewHolder;
        List<ActionItem> data = getData();
        // Binding is skipped entirely when the data list is null or empty, or when the holder has
        // no avatar view.
        if (data != null && data.size() > 0 && stickerHolder != null && stickerHolder.avatarView != null) {
            final ActionItem data2 = ListProtector.get(data, pos);
            // The click listener holds the item, this adapter, the position and the holder.
            ViewUtils.bindClickListener(new ACListenerS67S0300000_21_I1(data2, this, pos, stickerHolder, 4), stickerHolder.itemView);
            // Scene string passed to the image loader; on panel 7 the set and GIF loads use the
            // fav variant, and other panels use the set variant.
            if (this.panelType == 7) {
                str = "sticker_fav_choose_page_sticker";
            } else {
                str = "sticker_set_choose_page_sticker";
            }
            String callerId = CallerPage.STICKER_PANEL.getCallerId();
            if (this.panelType == 7) {
                // Prefer the animated video sticker, then its static image
                VideoSticker videoSticker = data2.videoSticker;
                StickerUrlStruct videoAnimateUrl;
                UrlModel urlModel;
                // An animated mid-resolution URL counts only if its URL list is non-null and
                // non-empty; otherwise the static mid-resolution URL is tried.
                if (videoSticker == null || (videoAnimateUrl = videoSticker.getAnimateUrl()) == null
                        || (urlModel = videoAnimateUrl.midResolutionUrl) == null
                        || urlModel.getUrlList() == null || urlModel.getUrlList().isEmpty()) {
                    StickerUrlStruct videoStaticUrl = videoSticker != null ? videoSticker.getStaticUrl() : null;
                    urlModel = videoStaticUrl != null ? videoStaticUrl.midResolutionUrl : null;
                    // A static URL whose list is missing or empty is dropped as well, so urlModel
                    // either has URLs or is null.
                    if (urlModel != null && (urlModel.getUrlList() == null || urlModel.getUrlList().isEmpty())) {
                        urlModel = null;
                    }
                }
                // Same fallback for the set sticker
                SetSticker setSticker = data2.setSticker;
                StickerUrlStruct setAnimateUrl;
                UrlModel setUrlModel;
                if (setSticker == null || (setAnimateUrl = setSticker.getAnimateUrl()) == null
                        || (setUrlModel = setAnimateUrl.midResolutionUrl) == null
                        || setUrlModel.getUrlList() == null || setUrlModel.getUrlList().isEmpty()) {
                    StickerUrlStruct setStaticUrl = setSticker != null ? setSticker.getStaticUrl() : null;
                    setUrlModel = setStaticUrl != null ? setStaticUrl.midResolutionUrl : null;
                    if (setUrlModel != null && (setUrlModel.getUrlList() == null || setUrlModel.getUrlList().isEmpty())) {
                        setUrlModel = null;
                    }
                }
                // Order on panel 7: the video sticker first, with its own fixed scene string, then
                // the set sticker, then a GIF URL; when none is present, no image load is started
                // for this holder.
                if (urlModel != null) {
                    AvatarImageView imageView = stickerHolder.avatarView;
                    int i = this.itemSize;
                    Integer valueOf = Integer.valueOf((int) R.drawable.bs3);
                    // Cells load at itemSize by itemSize, and the same drawable is passed in both
                    // trailing image arguments.
                    ImageLoadHelper.loadImage(imageView, urlModel, "sticker_store_fav_panel_video_sticker", callerId, i, i, null, valueOf, Integer.valueOf((int) R.drawable.bs3));
                } else if (setUrlModel != null) {
                    AvatarImageView imageView2 = stickerHolder.avatarView;
                    int i2 = this.itemSize;
                    Integer valueOf2 = Integer.valueOf((int) R.drawable.bs3);
                    ImageLoadHelper.loadImage(imageView2, setUrlModel, str, callerId, i2, i2, null, valueOf2, Integer.valueOf((int) R.drawable.bs3));
                } else if (data2.giphyInfo != null && (gifUrl = data2.giphyInfo.getUrl()) != null) {
                    // The single GIF URL is wrapped in a one-element UrlModel so it can use the
                    // same loader call.
                    UrlModel urlModel2 = new UrlModel();
                    urlModel2.setUrlList(Collections.singletonList(gifUrl));
                    AvatarImageView imageView3 = stickerHolder.avatarView;
                    int i3 = this.itemSize;
                    Integer valueOf3 = Integer.valueOf((int) R.drawable.bs3);
                    ImageLoadHelper.loadImage(imageView3, urlModel2, str, callerId, i3, i3, null, valueOf3, Integer.valueOf((int) R.drawable.bs3));
                }
            } else {
                UrlModel urlModel3 = null;
                // Other panels read only the set sticker and, unlike panel 7, do not check whether
                // the URL lists are empty; the animated URL wins over the static one.
                UrlModel urlModel4 = (data2.setSticker == null || data2.setSticker.getAnimateUrl() == null) ? null : data2.setSticker.getAnimateUrl().midResolutionUrl;
                if (!(data2.setSticker == null || data2.setSticker.getStaticUrl() == null)) {
                    urlModel3 = data2.setSticker.getStaticUrl().midResolutionUrl;
                }
                if (urlModel4 != null) {
                    AvatarImageView imageView4 = stickerHolder.avatarView;
                    int i4 = this.itemSize;
                    Integer valueOf4 = Integer.valueOf((int) R.drawable.bs3);
                    ImageLoadHelper.loadImage(imageView4, urlModel4, str, callerId, i4, i4, null, valueOf4, Integer.valueOf((int) R.drawable.bs3));
                } else if (urlModel3 != null) {
                    AvatarImageView imageView5 = stickerHolder.avatarView;
                    int i5 = this.itemSize;
                    Integer valueOf5 = Integer.valueOf((int) R.drawable.bs3);
                    ImageLoadHelper.loadImage(imageView5, urlModel3, str, callerId, i5, i5, null, valueOf5, Integer.valueOf((int) R.drawable.bs3));
                }
            }
        }
    }
}
