/*
 * Binds one hangout-section card for a live room with several guests: a title, a subtitle picked
 * by the card's type, and up to three small circular guest avatars plus a "+N" overflow label.
 * onCreateItemView inflates the layout and onItemViewCreated stores its child views in fields.
 * onBindItemView first resets those views, then fills them from the item's page entry and from the
 * room's linked-guest list. When the view attaches, the base class calls reportShow, which logs a
 * hangout-enter event and, if the item has a page entry, a room-enter event.
 */
package com.ss.android.ugc.aweme.toplive.cell;

import app.ui.AnimatedImageView;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.FeedSectionItem;
import app.ui.HangoutItem;
import common.ImageLoader3;
import app.ui.ImageRequestBuilder4;
import app.ui.ItemBindable;
import common.LayoutInflaterUtils;
import common.ResourceUtils;
import app.ui.RtlUtils;
import app.ui.ScoreFormatter;
import app.ui.StringResolver2;
import app.ui.StringUtils4;
import common.TopLivePageSession;
import app.ui.TopLiveReporter;
import common.ViewUtils;
import app.ui.ViewUtils4;

import callbacks.ItemClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.RoomLinkInfo;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ab.ToplivePageLoadAdvanceSetting;

import java.util.List;

import online.lihon.tiktok.R;

import webcast.api.feed.ToplivePageItem;

/**
 * The view fields are set in onItemViewCreated and stay null when the item view is missing. The
 * direct uses in onBindItemView check for null before touching them.
 */
public final class HangoutSectionMultiGuestRoomCell extends ToplivePagePowerCell<HangoutItem> implements ItemBindable {
    public TextView titleText;
    public TextView subtitleText;
    /**
     * Used only when a room has four or more linked guests, to show how many are not drawn as
     * avatars.
     */
    public TextView overflowCountText;
    /**
     * Avatar slots are filled in the order of the room's linked-user list, except in the
     * four-or-more case below.
     */
    public AnimatedImageView firstAvatar;
    public AnimatedImageView secondAvatar;
    public AnimatedImageView thirdAvatar;

    /**
     * Passes false, so on each bind the base class clears the full-span flag on the item view's
     * layout params when those params carry one.
     */
    public HangoutSectionMultiGuestRoomCell() {
        super(false);
    }

    /**
     * Requests the image at width by height pixels, cropped to a circle, and loads it into the
     * view. Every caller here passes dp(24) converted with DimenUtils.toPx for both sides.
     */
    public static void loadAvatar(ImageModel imageModel, AnimatedImageView view, int width, int height) {
        ImageRequestBuilder4 builder = ImageLoader3.instance().load(imageModel);
        builder.width = width;
        builder.height = height;
        builder.circle = Boolean.TRUE;
        builder.into(view);
    }

    @Override
    public final View getContentView() {
        throw null;
    }

    @Override
    public final void reportShow() {
        // The request id falls back to an empty string and the category falls back to "hangout"
        // when the item or its field is null, so the hangout-enter event always receives non-null
        // strings.
        ToplivePageItem currentItem = TopLivePageSession.currentItem;
        FeedSectionItem feedItem = getItem();
        ToplivePageItem pageItem = feedItem != null ? feedItem.item : null;
        FeedSectionItem requestItem = getItem();
        String requestId;
        if (requestItem == null || (requestId = requestItem.requestId) == null) {
            requestId = "";
        }
        FeedSectionItem categoryItem = getItem();
        String category;
        if (categoryItem == null || (category = categoryItem.category) == null) {
            category = "hangout";
        }
        TopLiveReporter.reportHangoutEnter(currentItem, pageItem, requestId, category);
        FeedSectionItem item = getItem();
        ToplivePageItem item2;
        // The room-enter event is sent only when the item carries a page entry. Its request id is
        // passed as-is and may be null, unlike the one used above.
        if (item != null && (item2 = item.item) != null) {
            TopLiveReporter.reportEnterRoom(item2.room, item2.enterMethod, getItem() != null ? getItem().requestId : null);
        }
    }

    @Override
    public final void onBindItemView(final HangoutItem item) {
        // The super call applies the full-span flag before any child view is touched.
        super.onBindItemView(item);

        // Everything is reset first, so a view bound earlier to another item keeps no old title,
        // visible avatar, opacity or overflow offset. The avatar branches below return early and
        // rely on this reset.
        if (titleText != null) {
            titleText.setText(null);
        }
        ViewUtils4.hide(firstAvatar);
        ViewUtils4.hide(secondAvatar);
        ViewUtils4.hide(thirdAvatar);
        ViewUtils4.hide(overflowCountText);

        if (firstAvatar != null) {
            ViewUtils.setAlpha(firstAvatar, 0.0F);
        }
        if (secondAvatar != null) {
            ViewUtils.setAlpha(secondAvatar, 0.0F);
        }
        if (thirdAvatar != null) {
            ViewUtils.setAlpha(thirdAvatar, 0.0F);
        }
        if (overflowCountText != null) {
            ViewUtils.setTranslationY(0.0F, overflowCountText);
        }

        // The click listener is bound again on every bind, so it refers to the item currently
        // shown.
        if (itemView != null) {
            ViewUtils.bindClickListener(new ItemClickListener(item, this, 16), itemView);
        }

        // An empty or null card title leaves the title cleared by the reset above.
        if (StringUtils4.isNotEmpty(item.item.cardTitle) && titleText != null) {
            titleText.setText(item.item.cardTitle);
        }

        // Any exception in this block is swallowed and leaves the subtitle as it was, including
        // the one a null cardType raises in the string switch.
        try {
            if (subtitleText != null) {
                String text;
                switch (item.item.cardType) {
                    // For both counts, the raw number chooses the plural form and the formatted
                    // number is inserted into the text. A missing room counts as 0 viewers.
                    case "viewer_count": {
                        int viewerCount = item.item.room != null ?
                                item.item.room.getUserCount() : 0;
                        String formattedViewerCount = ScoreFormatter.format(viewerCount);
                        text = StringResolver2.getResources().getQuantityString(
                                2131756073,
                                viewerCount,
                                formattedViewerCount);
                        break;
                    }
                    case "room_count": {
                        int roomCount = item.item.relatedLiveNumber;
                        String formattedRoomCount = ScoreFormatter.format(roomCount);
                        text = StringResolver2.getResources().getQuantityString(
                                2131756070,
                                roomCount,
                                formattedRoomCount);
                        break;
                    }
                    // These two card types show fixed strings with no count.
                    case "you_joined":
                        text = ResourceUtils.getString(2131859041);
                        break;
                    case "friend_joined":
                        text = ResourceUtils.getString(2131859040);
                        break;
                    // Any other card type falls back to the same viewer-count text as
                    // "viewer_count".
                    default:
                        int viewerCount = item.item.room != null ?
                                item.item.room.getUserCount() : 0;
                        String formattedViewerCount = ScoreFormatter.format(viewerCount);
                        text = StringResolver2.getResources().getQuantityString(
                                2131756073,
                                viewerCount,
                                formattedViewerCount);
                        break;
                }
                subtitleText.setText(text);
            }
        } catch (Exception e) {}

        // The avatars stay hidden, as the reset left them, when the room, its link-mic info or its
        // linked-user list is null.
        Room room = item.item.room;
        if (room != null) {
            RoomLinkInfo linkInfo = room.getLinkMicInfo();
            if (linkInfo != null) {
                List<?> linkedUsers = linkInfo.linkedUsers;
                if (linkedUsers != null) {
                    // Each case returns, so nothing after the switch runs. Earlier slots are
                    // shifted sideways to overlap: the first by dp(7) with two guests, and the
                    // first by dp(14) and the second by dp(8) with three or more.
                    switch (linkedUsers.size()) {
                        case 0:
                            ViewUtils4.hide(firstAvatar);
                            ViewUtils4.hide(secondAvatar);
                            ViewUtils4.hide(thirdAvatar);
                            ViewUtils4.hide(overflowCountText);
                            return;
                        case 1:
                            // Each element is read through ListProtector.get and cast to User
                            // before its avatar thumbnail is requested.
                            loadAvatar(((User) ListProtector.get(linkedUsers, 0)).getAvatarThumb(), firstAvatar,
                                    DimenUtils.toPx(DpConverter.dp(24)), DimenUtils.toPx(DpConverter.dp(24)));
                            ViewUtils4.show(firstAvatar);
                            ViewUtils4.hide(secondAvatar);
                            ViewUtils4.hide(thirdAvatar);
                            ViewUtils4.hide(overflowCountText);
                            return;
                        case 2:
                            loadAvatar(((User) ListProtector.get(linkedUsers, 0)).getAvatarThumb(), firstAvatar,
                                    DimenUtils.toPx(DpConverter.dp(24)), DimenUtils.toPx(DpConverter.dp(24)));
                            loadAvatar(((User) ListProtector.get(linkedUsers, 1)).getAvatarThumb(), secondAvatar,
                                    DimenUtils.toPx(DpConverter.dp(24)), DimenUtils.toPx(DpConverter.dp(24)));
                            ViewUtils4.show(firstAvatar);
                            ViewUtils4.show(secondAvatar);
                            ViewUtils4.hide(thirdAvatar);
                            ViewUtils4.hide(overflowCountText);
                            offsetForLayoutDirection(firstAvatar, DpConverter.dp(7));
                            return;
                        case 3:
                            loadAvatar(((User) ListProtector.get(linkedUsers, 0)).getAvatarThumb(), firstAvatar,
                                    DimenUtils.toPx(DpConverter.dp(24)), DimenUtils.toPx(DpConverter.dp(24)));
                            loadAvatar(((User) ListProtector.get(linkedUsers, 1)).getAvatarThumb(), secondAvatar,
                                    DimenUtils.toPx(DpConverter.dp(24)), DimenUtils.toPx(DpConverter.dp(24)));
                            loadAvatar(((User) ListProtector.get(linkedUsers, 2)).getAvatarThumb(), thirdAvatar,
                                    DimenUtils.toPx(DpConverter.dp(24)), DimenUtils.toPx(DpConverter.dp(24)));
                            ViewUtils4.show(firstAvatar);
                            ViewUtils4.show(secondAvatar);
                            ViewUtils4.show(thirdAvatar);
                            ViewUtils4.hide(overflowCountText);
                            offsetForLayoutDirection(firstAvatar, DpConverter.dp(14));
                            offsetForLayoutDirection(secondAvatar, DpConverter.dp(8));
                            return;
                        // For four or more guests, only the first user's thumbnail is loaded, and
                        // it goes into the second slot. The label counts everyone except that
                        // user, so 5 linked users give "+4". The third slot stays hidden.
                        default:
                            loadAvatar(((User) ListProtector.get(linkedUsers, 0)).getAvatarThumb(), secondAvatar,
                                    DimenUtils.toPx(DpConverter.dp(24)), DimenUtils.toPx(DpConverter.dp(24)));
                            if (overflowCountText != null) {
                                overflowCountText.setText("+" + (linkedUsers.size() - 1));
                            }
                            ViewUtils4.show(firstAvatar);
                            ViewUtils4.show(secondAvatar);
                            ViewUtils4.hide(thirdAvatar);
                            ViewUtils4.show(overflowCountText);
                            offsetForLayoutDirection(firstAvatar, DpConverter.dp(14));
                            offsetForLayoutDirection(secondAvatar, DpConverter.dp(8));
                            return;
                    }
                }
            }
        }
    }

    // Shifts the view horizontally, mirrored for right-to-left layouts.
    public final void offsetForLayoutDirection(View view, float offset) {
        // A null view is skipped. Otherwise the sign of the offset depends on layout direction: an
        // offset of 7 becomes a translation of 7 left-to-right and -7 right-to-left.
        if (view == null) return;
        if (RtlUtils.isRtl(view.getContext())) {
            ViewUtils.setTranslationX(view, -offset);
        } else {
            ViewUtils.setTranslationX(view, offset);
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        // With layout preloading on, LayoutInflaterUtils inflates from the parent's own context.
        // Otherwise the context is wrapped by ViewUtils.wrapContext first. Both paths inflate the
        // same layout.
        if (ToplivePageLoadAdvanceSetting.get().enableLayoutPreload) {
            return LayoutInflaterUtils.inflate(parent.getContext(), R.layout.dnt, parent, false);
        }
        return ViewUtils.inflate(
                ViewUtils.wrapContext(parent.getContext()), R.layout.dnt, parent, false);
    }

    @Override
    public final void onItemViewCreated() {
        // Runs after the base class has created the item view. If itemView is null, every view
        // field stays null and the null checks in onBindItemView skip those views.
        super.onItemViewCreated();
        if (itemView != null) {
            titleText = itemView.findViewById(R.id.jyw);
            subtitleText = itemView.findViewById(R.id.jyv);
            overflowCountText = itemView.findViewById(R.id.jyx);
            firstAvatar = itemView.findViewById(R.id.m1b);
            secondAvatar = itemView.findViewById(R.id.m1c);
            thirdAvatar = itemView.findViewById(R.id.m1d);
        }
    }
}
