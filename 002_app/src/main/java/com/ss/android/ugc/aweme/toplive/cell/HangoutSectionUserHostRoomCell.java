/*
 * Binds a hangout card that pairs the live room's host with the signed-in account: a title
 * highlighting a match percentage, a fixed subtitle, an info icon with a touch handler, and two
 * overlapping circular avatars. onItemViewCreated finds the child views and shifts the account
 * avatar so it overlaps the host avatar. onBindItemView then styles the card background from
 * colors in the page entry, sets texts and listeners, and loads both avatars. Depending on a
 * layout setting, the title is built either at once by bindMatchDegreeText or through a runnable
 * posted to the title view. reportShow runs when the view attaches and logs hangout-enter and
 * room-enter events.
 */
package com.ss.android.ugc.aweme.toplive.cell;

import app.ui.AnimatedImageView;
import common.AttrResolver;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.FeedSectionItem;
import app.ui.GradientDrawableBuilder;
import app.ui.HangoutCardItem;
import common.ImageLoader3;
import app.ui.ImageRequestBuilder4;
import app.ui.ItemBindable;
import common.LayoutInflaterUtils;
import app.ui.ListItem2;
import common.ResourceUtils;
import app.ui.RtlUtils;
import common.StringBuilderUtils;
import app.ui.ThemeHelper4;
import common.TopLivePageSession;
import app.ui.TopLiveReporter;
import app.ui.UserService2;
import app.ui.ViewSetters;
import common.ViewUtils;

import callbacks.CellTouchListener;
import callbacks.ItemClickListener;
import callbacks.ItemPostRunnable;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.ab.ToplivePageLoadAdvanceSetting;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.List;

import kotlin.text.StringsKt;

import online.lihon.tiktok.R;

import webcast.api.feed.ToplivePageItem;

public final class HangoutSectionUserHostRoomCell extends ToplivePagePowerCell implements ItemBindable {
    public TuxTextView titleView;
    public TuxTextView subtitleView;
    public TuxIconView infoIcon;
    public AnimatedImageView ownerAvatar;
    public AnimatedImageView accountAvatar;

    public HangoutSectionUserHostRoomCell() {
        // Passes true, so on each bind the base class sets the full-span flag when the item view's
        // layout params carry one.
        super(true);
    }

    @Override
    public final View getContentView() {
        throw null;
    }

    @Override
    public final void reportShow() {
        // A null item or field falls back to an empty request id and the "hangout" category. The
        // room-enter event is sent only when the item has a page entry.
        ToplivePageItem currentItem = TopLivePageSession.currentItem;
        FeedSectionItem feedItem = (FeedSectionItem) getItem();
        ToplivePageItem pageItem = feedItem != null ? feedItem.item : null;
        FeedSectionItem requestItem = (FeedSectionItem) getItem();
        String requestId;
        if (requestItem == null || (requestId = requestItem.requestId) == null) {
            requestId = "";
        }
        FeedSectionItem categoryItem = (FeedSectionItem) getItem();
        String category;
        if (categoryItem == null || (category = categoryItem.category) == null) {
            category = "hangout";
        }
        TopLiveReporter.reportHangoutEnter(currentItem, pageItem, requestId, category);
        FeedSectionItem item = (FeedSectionItem) getItem();
        ToplivePageItem item2;
        if (item != null && (item2 = item.item) != null) {
            FeedSectionItem roomItem = (FeedSectionItem) getItem();
            TopLiveReporter.reportEnterRoom(item2.room, item2.enterMethod, roomItem != null ? roomItem.requestId : null);
        }
    }

    // Highlights the match percentage inside the title.
    public final void bindMatchDegreeText(HangoutCardItem data) {
        // degreeText is the match degree followed by "%", so 87 gives "87%". With no page entry,
        // appending the null String gives "null%".
        StringBuilder builder = StringBuilderUtils.obtain();
        ToplivePageItem pageItem = data.item;
        String degreeText = StringBuilderUtils.toStringAndRecycle(
                builder.append(pageItem != null ? Integer.valueOf(pageItem.matchDegree).toString() : null)
                        .append('%'));
        String title = ResourceUtils.getFormattedString(2131859039, degreeText);
        // When start is -1, end stays -1 as well. Otherwise end is start plus the length, so start
        // 10 with "87%" gives end 13.
        int start = StringsKt.LJJJJ(title, degreeText, 0, false, 6);
        int end = -1;
        if (start != -1) {
            end = start + degreeText.length();
        }
        SpannableString spannable = new SpannableString(title);
        // The highlight color comes from a theme attribute resolved against the item view's
        // context, falling back to black when that resolves to null.
        Integer color;
        ForegroundColorSpan span = new ForegroundColorSpan((color = AttrResolver.resolve(R.attr.ff,
                itemView.getContext())) != null ? color.intValue() : Color.BLACK);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. setSpan rejects a negative range, so when
        // start is -1 the catch leaves the title unstyled, but it is still set below.
        try {
            spannable.setSpan(span, start, end, 33);
        } catch (Throwable t) {
        }
        TextView view = titleView;
        if (view != null) {
            view.setText(spannable);
        }
    }

    @Override
    public final void onBindItemView(ListItem2 listItem, List list) {
        HangoutCardItem data = (HangoutCardItem) listItem;
        super.onBindItemView(data, list);
        // The whole styling block shares one catch. A failure in the title step, or a color string
        // Color.parseColor cannot read, skips the rest of the background work, while the subtitle,
        // listeners and avatars below still bind.
        try {
            // With enableLayoutOpt on, the work is handed to a runnable posted on the title view
            // instead of calling bindMatchDegreeText directly. Without a title view nothing is
            // posted.
            if (ToplivePageLoadAdvanceSetting.get().enableLayoutOpt) {
                TuxTextView view = titleView;
                if (view != null) {
                    HandlerHook.viewPost(view, new ItemPostRunnable(data, this, 6));
                }
            } else {
                bindMatchDegreeText(data);
            }
            int backgroundColor;
            // The chosen color is shared by the card background and by the host avatar's backdrop.
            if (ThemeHelper4.isLightTheme(this.itemView.getContext())) {
                backgroundColor = Color.parseColor(data.item.darkBgColor);
            } else {
                backgroundColor = Color.parseColor(data.item.lightBgColor);
            }
            View itemView = this.itemView;
            if (itemView != null) {
                // The card background uses a 16dp radius, converted to pixels with the item view's
                // context, on each of the four radius fields set here.
                GradientDrawableBuilder builder = new GradientDrawableBuilder();
                builder.color = backgroundColor;
                builder.topLeftRadius = ViewSetters.dpToPx(16.0F, itemView.getContext());
                builder.bottomRightRadius = ViewSetters.dpToPx(16.0F, itemView.getContext());
                builder.bottomLeftRadius2 = ViewSetters.dpToPx(16.0F, itemView.getContext());
                builder.bottomLeftRadius = ViewSetters.dpToPx(16.0F, itemView.getContext());
                itemView.setBackground(builder.build(itemView.getContext()));
            }
            View avatarView = ownerAvatar;
            if (avatarView != null) {
                GradientDrawableBuilder builder = new GradientDrawableBuilder();
                // The host avatar gets a corner radius of dp(200) in the same color as the card.
                builder.cornerRadius = DpConverter.dp(200);
                builder.color = backgroundColor;
                avatarView.setBackground(builder.build(avatarView.getContext()));
            }
        } catch (Exception e) {
        }
        TextView subtitle = subtitleView;
        if (subtitle != null) {
            subtitle.setText(ResourceUtils.getString(2131859037));
        }
        TuxIconView icon = infoIcon;
        if (icon != null) {
            // The info icon's touch listener is bound again on every bind, tied to this cell.
            ViewUtils.bindTouchListener(icon, new CellTouchListener(this, 12));
        }
        View itemView = this.itemView;
        if (itemView != null) {
            ViewUtils.bindClickListener(new ItemClickListener(data, this, 2), itemView);
        }
        // The host avatar loads only when the room, its owner and the owner's thumbnail are all
        // present. No size is set for it, unlike the account avatar.
        Room room = data.item.room;
        if (room != null) {
            User owner = room.getOwner();
            if (owner != null) {
                ImageModel ownerThumb = owner.getAvatarThumb();
                if (ownerThumb != null) {
                    ImageRequestBuilder4 request = ImageLoader3.instance().load(ownerThumb);
                    request.circle = Boolean.TRUE;
                    request.into(ownerAvatar);
                }
            }
        }
        // The account avatar loads from the current user's thumbnail URL list at dp(56) square in
        // pixels, cropped to a circle. It is skipped when the user service, the thumbnail or the
        // list is null.
        UserService2 userService = ServiceManager.get().getService(IAccountService.class).userService();
        if (userService != null) {
            UrlModel accountThumb = userService.getCurUser().getAvatarThumb();
            if (accountThumb != null) {
                List<String> urlList = accountThumb.getUrlList();
                if (urlList != null) {
                    ImageRequestBuilder4 request = ImageLoader3.instance().setUrls(urlList);
                    int width = DimenUtils.toPx(DpConverter.dp(56));
                    int height = DimenUtils.toPx(DpConverter.dp(56));
                    request.width = width;
                    request.height = height;
                    request.circle = Boolean.TRUE;
                    request.into(accountAvatar);
                }
            }
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup viewGroup) {
        if (ToplivePageLoadAdvanceSetting.get().enableLayoutPreload) {
            return LayoutInflaterUtils.inflate(viewGroup.getContext(), R.layout.dns, viewGroup, false);
        }
        return ViewUtils.inflate(ViewUtils.wrapContext(viewGroup.getContext()), R.layout.dns, viewGroup, false);
    }

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();
        View view = itemView;
        if (view != null) {
            // Each found view is cast to its widget type. With a null itemView all fields stay
            // null and the later null checks skip them.
            titleView = (TuxTextView) view.findViewById(R.id.user_host_title);
            subtitleView = (TuxTextView) view.findViewById(R.id.user_host_sub_title);
            infoIcon = (TuxIconView) view.findViewById(R.id.user_host_info);
            ownerAvatar = (AnimatedImageView) view.findViewById(R.id.m1q);
            AnimatedImageView animatedImageView = (AnimatedImageView) view.findViewById(R.id.m1y);
            accountAvatar = animatedImageView;
            // Overlap the account avatar with the owner avatar, mirrored for right-to-left layouts.
            float offset = DpConverter.dp(10.5);
            // A missing account avatar skips the shift. In left-to-right layouts the early return
            // keeps the negative shift from running.
            if (animatedImageView != null) {
                if (!RtlUtils.isRtl(animatedImageView.getContext())) {
                    ViewUtils.setTranslationX(animatedImageView, offset);
                    return;
                }
                ViewUtils.setTranslationX(animatedImageView, -offset);
            }
        }
    }
}
