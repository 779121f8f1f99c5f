/*
 * Packs fourteen zero-argument actions into one class. The index given to each constructor picks
 * the branch that invoke runs, and target, type and extra hold that branch's owner, integer
 * position and helper object. The branches cover a log string for a tag lookup, binding a sticker
 * grid cell, auto-cut updates that pass 1.0 in one of two optional slots, scrolling a linear list
 * to a position, and forwarding a sticker click with its inverse selection state. Each branch
 * casts the stored fields to the types it needs, so an index must be paired with the matching
 * constructor.
 */
package kotlin.jvm.internal;

import app.ui.ActionItem2;
import app.ui.AutoCutSource;
import app.ui.BubbleLoadStateQ;
import app.ui.CallerPage;
import app.ui.CoverImageView;
import app.ui.ColorResolver2;
import app.ui.ContextSmoothScroller;
import app.ui.DpConverter;
import app.ui.EditAutoCutComponent;
import app.ui.ImageLoadHelper;
import app.ui.LambdaBase;
import app.ui.ListUtils3;
import app.ui.LocateUtils;
import app.ui.ObjectRef;
import app.ui.RecyclerHolder3;
import app.ui.RoundRectLoadingDrawable;
import app.ui.RtlUtils;
import app.ui.ScrollHelper;
import app.ui.SelectionState5;
import app.ui.SmoothScroller;
import app.ui.StickerBinding2;
import app.ui.StickerItemCell2;
import app.ui.StickerSelector;
import app.ui.StickerSpace;
import app.ui.StickerType2;
import app.ui.StickerViewHolder2;
import app.ui.StickerViewHolderBase;
import app.ui.StringBuilderUtils;
import app.ui.StringResolver3;
import app.ui.TuxIconParams;
import app.ui.ViewOutlineUtils;
import app.ui.ViewUtils;
import app.ui.AutoCutSelectionDelegate;
import app.ui.GradientDrawableBuilder;
import app.ui.AvatarImageView2;
import app.ui.DensityUtils;

import app.listener.ItemClickListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.common.model.IMGiphyInfo;
import com.ss.android.ugc.aweme.im.common.model.SetSticker;
import com.ss.android.ugc.aweme.im.common.model.SocialAvatarStickerItem;
import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.common.model.VideoSticker;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.sticker.impl.ui.StickerGridAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class StickerGridAction extends LambdaBase implements Function0 {
    /**
     * Branch selector read by invoke; being final, the chosen action stays fixed for the
     * instance's life.
     */
    public final int it;
    /**
     * Owner whose concrete type depends on the branch: component, delegate, adapter, selector or
     * layout manager, cast back inside invoke.
     */
    public Object target;
    /**
     * Integer argument for the branch, mostly a list position; branch 0 prints it as the key.
     */
    public int type;
    /**
     * Second helper object, such as an auto-cut source, binding, tag reference, view holder or
     * context, cast back inside invoke.
     */
    public Object extra;

    /**
     * Fits branches 2 to 4, the only ones that cast target to this component and extra to the
     * source.
     */
    public StickerGridAction(EditAutoCutComponent owner, int position, AutoCutSource source, int i) {
        super(0);
        this.it = i;
        this.target = owner;
        this.type = position;
        this.extra = source;
    }

    /**
     * Fits branches 5 to 8, which call update on the delegate with the stored position and source.
     */
    public StickerGridAction(AutoCutSelectionDelegate owner, int position, AutoCutSource source, int i) {
        super(0);
        this.it = i;
        this.target = owner;
        this.type = position;
        this.extra = source;
    }

    /**
     * Argument order differs from the other constructors, with the binding before the position;
     * fits branch 13.
     */
    public StickerGridAction(StickerSelector owner, StickerBinding2 binding, int position, int i) {
        super(0);
        this.it = i;
        this.target = owner;
        this.extra = binding;
        this.type = position;
    }

    /**
     * The reference's element is read as a string by branch 0.
     */
    public StickerGridAction(BubbleLoadStateQ owner, int position, ObjectRef tagRef, int i) {
        super(0);
        this.it = i;
        this.target = owner;
        this.type = position;
        this.extra = tagRef;
    }

    /**
     * Fits branch 1, which binds this holder to the adapter item at the stored position.
     */
    public StickerGridAction(StickerGridAdapter owner, int position, StickerViewHolder2 holder, int i) {
        super(0);
        this.it = i;
        this.target = owner;
        this.type = position;
        this.extra = holder;
    }

    /**
     * Position comes first here; fits the scrolling branches 9 to 12, which cast target to a
     * linear layout manager and extra to a context.
     */
    public StickerGridAction(int position, Context context, LinearLayoutManager owner, int i) {
        super(0);
        this.it = i;
        this.target = owner;
        this.type = position;
        this.extra = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // "it" selects which of the merged actions this instance performs
        switch (this.it) {
            case 0:
                // Builds a log line such as getTagFromAnchorView[name]: (key: 3), (tag: x) from
                // the target's name, the position and the string held by the reference.
                StringBuilder builder = StringBuilderUtils.newBuilder();
                builder.append("getTagFromAnchorView[");
                builder.append(((RecyclerHolder3) this.target).name);
                builder.append("]: (key: ");
                builder.append(this.type);
                builder.append("), (tag: ");
                builder.append((String) ((ObjectRef) this.extra).element);
                builder.append(')');
                return StringBuilderUtils.build(builder);
            case 1:
                StickerGridAdapter stickerGridAdapter = (StickerGridAdapter) this.target;
                List<ActionItem2> data = stickerGridAdapter.getData();
                // The whole bind is skipped when the adapter data or the item at this position is
                // null.
                if (data != null) {
                    ActionItem2 item = (ActionItem2) ListUtils3.getOrNull(this.type, data);
                    if (item != null) {
                        StickerViewHolder2 stickerViewHolder2 = (StickerViewHolder2) this.extra;
                        int position = this.type;
                        View view = stickerViewHolder2.itemView;
                        String description = null;
                        // For a single sticker cell the description follows the sticker type;
                        // otherwise it tries the set name, then a string resource for video
                        // stickers, then GIF for giphy entries, and stays null if none applies.
                        if (item instanceof StickerItemCell2) {
                            StickerItem stickerItem = ((StickerItemCell2) item).stickerItem;
                            StickerBase stickerBase = stickerItem.stickerBase;
                            Integer num = stickerBase != null ? stickerBase.stickerType : null;
                            int type = StickerType2.STATIC.getType();
                            // STATIC and ANIMATED stickers use the base title; a null type fails
                            // every equality test below, so the description stays null.
                            if (num == null || num.intValue() != type) {
                                int type2 = StickerType2.ANIMATED.getType();
                                if (num == null || num.intValue() != type2) {
                                    int type3 = StickerType2.AIMOJI_STICKER_STATIC.getType();
                                    // AIMOJI_STICKER_STATIC stickers show the social avatar
                                    // expression.
                                    if (num != null && num.intValue() == type3) {
                                        SocialAvatarStickerItem socialAvatarStickerItem = stickerItem.socialAvatarInfo;
                                        if (socialAvatarStickerItem != null) {
                                            description = socialAvatarStickerItem.expression;
                                        }
                                    } else {
                                        int type4 = StickerType2.VIDEO_STICKER_STATIC.getType();
                                        // Both video sticker types share one string resource,
                                        // while GIPHY, THIRD_PARTY_GIPHY and THIRD_PARTY_TENOR all
                                        // read GIF.
                                        if (num == null || num.intValue() != type4) {
                                            int type5 = StickerType2.VIDEO_STICKER_ANIMATED.getType();
                                            if (num == null || num.intValue() != type5) {
                                                int type6 = StickerType2.GIPHY.getType();
                                                if (num == null || num.intValue() != type6) {
                                                    int type7 = StickerType2.THIRD_PARTY_GIPHY.getType();
                                                    if (num != null && num.intValue() == type7) {
                                                        description = "GIF";
                                                    } else {
                                                        int type8 = StickerType2.THIRD_PARTY_TENOR.getType();
                                                        if (num != null && num.intValue() == type8) {
                                                            description = "GIF";
                                                        }
                                                    }
                                                } else {
                                                    description = "GIF";
                                                }
                                            } else {
                                                description = StringResolver3.getString(2131831918);
                                            }
                                        } else {
                                            description = StringResolver3.getString(2131831918);
                                        }
                                    }
                                } else {
                                    StickerBase stickerBase2 = stickerItem.stickerBase;
                                    if (stickerBase2 != null) {
                                        description = stickerBase2.title;
                                    }
                                }
                            } else {
                                StickerBase stickerBase3 = stickerItem.stickerBase;
                                if (stickerBase3 != null) {
                                    description = stickerBase3.title;
                                }
                            }
                        } else {
                            SetSticker setSticker = item.stickerSet;
                            if (setSticker != null) {
                                description = setSticker.getName();
                            } else if (item.videoSticker != null) {
                                description = StringResolver3.getString(2131831918);
                            } else if (item.giphyInfo != null) {
                                description = "GIF";
                            }
                        }
                        // Set even when null, so a reused holder does not keep the previous item's
                        // description.
                        view.setContentDescription(description);
                        View view2 = stickerViewHolder2.itemView;
                        // Clicks go to a listener built from the item, adapter, position and
                        // holder, with selector 9.
                        ViewUtils.setOnClickListener(new ItemClickListener(item, stickerGridAdapter, position, stickerViewHolder2, 9), view2);
                        // The event name passed to the image loader depends on the page: page type
                        // 7 gives the favourites name, any other type gives the set name.
                        final String event = stickerGridAdapter.pageType == 7 ? "sticker_fav_choose_page_sticker" : "sticker_set_choose_page_sticker";
                        AvatarImageView2 avatarImageView = stickerViewHolder2.imageView;
                        if (avatarImageView != null) {
                            // Rounds the image corners to 12 dp before anything is drawn into it.
                            ViewOutlineUtils.setCornerRadius(avatarImageView, DpConverter.toPx(12), null, null, null, null);
                            StickerViewHolderBase stickerViewHolderBase = stickerViewHolder2;
                            Integer placeholderRes = online.lihon.tiktok.R.drawable.cf8;
                            Integer errorRes = online.lihon.tiktok.R.drawable.cf8;
                            AvatarImageView2 avatarImageView2 = stickerViewHolderBase.imageView;
                            UrlModel urlModel;
                            // The remote image path runs only when the holder has an image view
                            // and the item has an image URL.
                            if (avatarImageView2 != null && (urlModel = item.getImageUrl()) != null) {
                                VideoSticker videoSticker = item.videoSticker;
                                // Chooses an id for the URL lookup in the order video sticker id,
                                // set sticker id, giphy id; the first non-null wins, e.g. a set
                                // sticker 42 with no video sticker yields "42".
                                Long videoStickerId = videoSticker != null ? videoSticker.getVideoStickerId() : null;
                                String l = videoStickerId != null ? videoStickerId.toString() : null;
                                if (l == null) {
                                    SetSticker setSticker2 = item.stickerSet;
                                    Long stickerId = setSticker2 != null ? setSticker2.getStickerId() : null;
                                    l = stickerId != null ? stickerId.toString() : null;
                                    if (l == null) {
                                        IMGiphyInfo iMGiphyInfo = item.giphyInfo;
                                        l = iMGiphyInfo != null ? iMGiphyInfo.getId() : null;
                                    }
                                }
                                if (l != null) {
                                    // The sticker message service may supply another URL model for
                                    // this id; a null result keeps the item's own URL.
                                    UrlModel stickerUrlModel = IMStickerApi.Companion.getInstance().getImStickerMessageService().getStickerUrlModel(urlModel, l);
                                    if (stickerUrlModel != null) {
                                        urlModel = stickerUrlModel;
                                    }
                                }
                                String callerId = CallerPage.STICKER_PANEL.getCallerId();
                                // The same configured size serves as both width and height, so the
                                // load request is square.
                                int i2 = stickerGridAdapter.itemSizeConfig.size;
                                ImageLoadHelper.load(avatarImageView2, urlModel, event, callerId, i2, i2, 0, 1, null, null, StickerSpace.STABLE_STICKER.getSpace(), false, false, null, placeholderRes, errorRes, false, null, 847040);
                            } else {
                                // Without an image URL, only entrance-type items get a drawable,
                                // and only while the adapter data is non-empty; any other item is
                                // left without a new image.
                                Integer stickerType = item.getStickerType();
                                int type9 = StickerType2.ENTRANCE.getType();
                                if (stickerType != null && stickerType.intValue() == type9) {
                                    CoverImageView coverImageView = stickerViewHolder2.imageView;
                                    if (coverImageView != null) {
                                        List<ActionItem2> currentData = stickerGridAdapter.getData();
                                        if (currentData != null && currentData.size() > 0) {
                                            TuxIconParams tuxIconParams = new TuxIconParams();
                                            tuxIconParams.iconRes = online.lihon.tiktok.R.raw.icon_plus;
                                            tuxIconParams.tintColorAttr = online.lihon.tiktok.R.attr.no;
                                            // The plus icon is 21 dp square, rounded to whole
                                            // pixels.
                                            tuxIconParams.height = DensityUtils.roundToInt(DpConverter.toPx(21));
                                            tuxIconParams.width = DensityUtils.roundToInt(DpConverter.toPx(21));
                                            TuxIconDrawable iconDrawable = tuxIconParams.build(stickerGridAdapter.context);
                                            GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
                                            // The background is 64 dp square and takes its colour
                                            // from a theme attribute.
                                            gradientDrawableBuilder.height = DensityUtils.roundToInt(DpConverter.toPx(64));
                                            gradientDrawableBuilder.width = DensityUtils.roundToInt(DpConverter.toPx(64));
                                            gradientDrawableBuilder.colorAttr = online.lihon.tiktok.R.attr.v1;
                                            Drawable background = gradientDrawableBuilder.build(stickerGridAdapter.context);
                                            // Theme colour for the round-rect drawable; when it
                                            // resolves to null a fixed default colour is used.
                                            Integer color = ColorResolver2.resolveColor(online.lihon.tiktok.R.attr.no, stickerGridAdapter.themedContext);
                                            // Combines the icon, the background and the round-rect
                                            // drawable into the single drawable shown by the cover
                                            // view.
                                            coverImageView.setImageDrawable(RtlUtils.combine(iconDrawable, RtlUtils.combine(background, new RoundRectLoadingDrawable(DpConverter.toPx(4), DpConverter.toPx(4), DpConverter.toPx(1), color != null ? color.intValue() : -3355444, DpConverter.toPx(12), DpConverter.toPx(12), DpConverter.toPx(12), DpConverter.toPx(12), 528))));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                // Component branches 2 to 4 call the static update with 1.0 in either the first or
                // the second optional slot, leaving the other optional values null.
                EditAutoCutComponent.update((EditAutoCutComponent) this.target, this.type, (AutoCutSource) this.extra, null, Float.valueOf(1.0f), null, null, null);
                return Unit.INSTANCE;
            case 3:
                // Here 1.0 goes in the first optional slot, unlike branches 2 and 4, which use the
                // second.
                EditAutoCutComponent.update((EditAutoCutComponent) this.target, this.type, (AutoCutSource) this.extra, Float.valueOf(1.0f), null, null, null, null);
                return Unit.INSTANCE;
            case 4:
                EditAutoCutComponent.update((EditAutoCutComponent) this.target, this.type, (AutoCutSource) this.extra, null, Float.valueOf(1.0f), null, null, null);
                return Unit.INSTANCE;
            case 5:
                ((AutoCutSelectionDelegate) this.target).update(this.type, (AutoCutSource) this.extra, null, Float.valueOf(1.0f), null);
                return Unit.INSTANCE;
            case 6:
                ((AutoCutSelectionDelegate) this.target).update(this.type, (AutoCutSource) this.extra, null, Float.valueOf(1.0f), null);
                return Unit.INSTANCE;
            case 7:
                ((AutoCutSelectionDelegate) this.target).update(this.type, (AutoCutSource) this.extra, Float.valueOf(1.0f), null, null);
                return Unit.INSTANCE;
            case 8:
                ((AutoCutSelectionDelegate) this.target).update(this.type, (AutoCutSource) this.extra, Float.valueOf(1.0f), null, null);
                return Unit.INSTANCE;
            case 9:
                // Scrolling is handed to the helper together with the layout manager, position and
                // context.
                ScrollHelper.smoothScrollTo((LinearLayoutManager) this.target, this.type, (Context) this.extra);
                return Unit.INSTANCE;
            case 10:
                RecyclerView.LayoutManager layoutManager = (LinearLayoutManager) this.target;
                int i3 = this.type;
                Context context = (Context) this.extra;
                // Looks up the item's view to decide whether scrolling is needed at all.
                View findViewByPosition2 = layoutManager.findViewByPosition(i3);
                ViewParent parent2 = findViewByPosition2 != null ? findViewByPosition2.getParent() : null;
                RecyclerView recyclerView2 = parent2 instanceof RecyclerView ? (RecyclerView) parent2 : null;
                // When the item has no laid-out view or that view is not inside a RecyclerView, a
                // smooth scroll to it always starts.
                if (findViewByPosition2 == null || recyclerView2 == null) {
                    // The scroller is built from 100.0 and the context, then aimed at the target
                    // position before it starts.
                    SmoothScroller smoothScroller = new ContextSmoothScroller(100.0d, context);
                    smoothScroller.targetPosition = i3;
                    layoutManager.startSmoothScroll(smoothScroller);
                } else {
                    // The visible bottom edge is the list height minus its bottom padding; e.g.
                    // height 800 and padding 40 give 760, so an item ending at 790 triggers a
                    // scroll and one ending at 760 does not.
                    int height2 = recyclerView2.getHeight() - recyclerView2.getPaddingBottom();
                    // only scroll when the item's bottom lies below the visible area
                    if (layoutManager.getDecoratedBottom(findViewByPosition2) - height2 > 0) {
                        SmoothScroller smoothScroller2 = new ContextSmoothScroller(100.0d, context);
                        smoothScroller2.targetPosition = i3;
                        layoutManager.startSmoothScroll(smoothScroller2);
                    }
                }
                return Unit.INSTANCE;
            case 11:
                ScrollHelper.smoothScrollTo((LinearLayoutManager) this.target, this.type, (Context) this.extra);
                return Unit.INSTANCE;
            case 12:
                // Uses the locate helper with offset 0.0 instead of the scroll helper that
                // branches 9 and 11 use.
                LocateUtils.scrollToPosition((LinearLayoutManager) this.target, this.type, (Context) this.extra, 0.0d, 12);
                return Unit.INSTANCE;
            case 13:
                ((StickerSelector) this.target).onItemClick.invoke((StickerBinding2) this.extra, Integer.valueOf(this.type), Boolean.valueOf(((StickerBinding2) this.extra).model.selectionState != SelectionState5.SELECTED));
                return Unit.INSTANCE;
            default:
                // Unknown indices return null instead of Unit.
                return null;
        }
    }
}
