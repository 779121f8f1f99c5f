/*
 * Renders one hangout room card on the top-live page and reports that it was shown.
 * onItemViewCreated caches the title, count, cover and background views. onBindItemView fills them
 * from the bound FeedSectionItem: host name with the live count, a theme-dependent background that
 * is mirrored for right-to-left layouts, and the card title. It also starts background and avatar
 * image loads whose callbacks receive this cell, and attaches a card click listener. reportShow
 * sends a section impression and then a room-enter report for the same item.
 */
package com.ss.android.ugc.aweme.toplive.cell;

import app.listener.CardClickListener;
import app.ui.FeedSectionItem;
import app.ui.ImageLoadCallback8;
import app.ui.ImageLoader;
import app.ui.ItemBindable;
import app.ui.LayoutInflaterUtils;
import app.ui.ListItem2;
import app.ui.ListUtils9;
import app.ui.RtlUtils;
import app.ui.ScoreFormatter;
import app.ui.StringBuilderUtils;
import app.ui.StringResolver2;
import app.ui.ThemeHelper4;
import app.ui.ToplivePageState;
import app.ui.TopLiveReporter;
import app.ui.UserNameFormatter2;
import app.ui.ViewUtils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ab.ToplivePageLoadAdvanceSetting;

import java.util.List;

import online.lihon.tiktok.R;
import webcast.api.feed.ToplivePageItem;

public final class HangoutSectionKTVorDrawingCell extends ToplivePagePowerCell implements ItemBindable {
    public TuxTextView titleView;
    public TuxTextView countView;
    public ImageView coverImage;
    public View backgroundView;

    /**
     * Unlike the explore and game cells, passes false to the shared base constructor.
     */
    public HangoutSectionKTVorDrawingCell() {
        super(false);
    }

    @Override
    public final View getContentView() {
        throw null;
    }

    @Override
    public final void reportShow() {
        // The section comes from the shared ToplivePageState.hangoutItem, and the channel fallback
        // is "hangout" rather than "discovery".
        ToplivePageItem sectionItem = ToplivePageState.hangoutItem;
        FeedSectionItem currentItem = (FeedSectionItem) getItem();
        String missingRequestId = null;
        ToplivePageItem item = currentItem != null ? currentItem.item : null;
        FeedSectionItem requestItem = (FeedSectionItem) getItem();
        String requestId;
        if (requestItem == null || (requestId = requestItem.requestId) == null) {
            requestId = "";
        }
        FeedSectionItem channelItem = (FeedSectionItem) getItem();
        String channel;
        if (channelItem == null || (channel = channelItem.channel) == null) {
            channel = "hangout";
        }
        TopLiveReporter.reportSection(sectionItem, item, requestId, channel);
        // The enter-room report is sent only when both the item and its page item exist. Its
        // request id is passed through as is and can be null, unlike the section report, which
        // substitutes "".
        FeedSectionItem enterItem = (FeedSectionItem) getItem();
        if (enterItem != null) {
            ToplivePageItem roomItem = enterItem.item;
            if (roomItem != null) {
                Room room = roomItem.room;
                String enterMethod = roomItem.enterMethod;
                FeedSectionItem latestItem = (FeedSectionItem) getItem();
                TopLiveReporter.reportEnterRoom(room, enterMethod, latestItem != null ? latestItem.requestId : missingRequestId);
            }
        }
    }

    @Override
    public final void onBindItemView(ListItem2 item, List payloads) {
        FeedSectionItem feedSectionItem = (FeedSectionItem) item;
        super.onBindItemView(item, payloads);
        ToplivePageItem hangoutItem = feedSectionItem.item;
        Room hangoutRoom;
        User hangoutHost;
        // The host is null when the page item or its room is missing; a null formatted name is
        // then turned into "".
        if (hangoutItem != null && (hangoutRoom = hangoutItem.room) != null) {
            hangoutHost = hangoutRoom.getOwner();
        } else {
            hangoutHost = null;
        }

        String hangoutUserName = UserNameFormatter2.format(hangoutHost);
        if(hangoutUserName == null) {
          hangoutUserName = "";
        }

        // Names of 15 characters or more are cut to their first 15 and given "...". For example, a
        // 20-character name becomes 15 characters plus "..." (18 in total), and a name of exactly
        // 15 characters also gets the ellipsis.
        if(hangoutUserName.length() >= 15) {
          StringBuilder nameBuilder = StringBuilderUtils.obtain();
          nameBuilder.append(hangoutUserName.substring(0, 15));
          nameBuilder.append("...");
          hangoutUserName = StringBuilderUtils.build(nameBuilder);
        }

        final int hangoutNum = feedSectionItem.item.relatedLiveNumber;
        // The raw count selects the plural form, while the formatted string is the one displayed.
        String hangoutNumStr = ScoreFormatter.formatCount(hangoutNum);

        TextView countText = this.countView;
        if(countText != null) {
            StringBuilder hangoutName = StringBuilderUtils.obtain();
            hangoutName.append("  ");
            hangoutName.append(hangoutUserName);
            // The plural resource gets two format arguments: the name prefixed with two spaces,
            // then the formatted count.
            countText.setText(StringResolver2.getResources().getQuantityString(2131756072, hangoutNum, StringBuilderUtils.build(hangoutName), hangoutNumStr));
        }

        Drawable drawable;
        // The background drawable is chosen by whether the current theme is light.
        if(ThemeHelper4.isLightTheme(this.itemView.getContext())) {
          drawable = this.itemView.getContext().getDrawable(R.drawable.dm_);
        } else {
          drawable = this.itemView.getContext().getDrawable(R.drawable.dma);
        }

        // Mirror the background horizontally for right-to-left layouts.
        if(RtlUtils.isRtl(this.itemView.getContext())) {
            // Mirroring casts the chosen drawable to BitmapDrawable. preScale(-1, 1) flips the x
            // axis, and createBitmap with filtering builds a new flipped bitmap, which is wrapped
            // in a fresh BitmapDrawable.
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            Matrix matrix = new Matrix();
            matrix.preScale(-1.0F, 1.0F);

            Bitmap flipvew = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if(this.backgroundView != null) {
                this.backgroundView.setBackground(new BitmapDrawable(this.itemView.getResources(), flipvew));
            }
        } else if(this.backgroundView != null) {
            this.backgroundView.setBackground(drawable);
        }

        if(this.titleView != null) {
            this.titleView.setText(feedSectionItem.item.cardTitle);
        }

        // The background image URL is picked by theme, and null becomes "" before ImageLoader
        // starts. The result goes to an ImageLoadCallback8 holding this cell.
        String hangoutBg = ThemeHelper4.isLightTheme(this.itemView.getContext()) ? feedSectionItem.item.darkBgUrl : feedSectionItem.item.lightBgUrl;
        if(hangoutBg == null) {
          hangoutBg = "";
        }

        ImageLoader.load(hangoutBg).setCallback(new ImageLoadCallback8(this, 4));

        List avatarList = null;
        Room hostRoom = feedSectionItem.item.room;
        if(hostRoom != null) {
            User host = hostRoom.getOwner();
            if(host != null) {
                ImageModel avatarThumb = host.getAvatarThumb();
                if(avatarThumb != null) {
                    avatarList = avatarThumb.getUrls();
                }
            }
        }

        // The avatar loads only when the host's thumbnail has at least one URL. The room, owner
        // and thumbnail chain is walked again to take the first URL through ListProtector, with ""
        // if that entry is null.
        if(!ListUtils9.isNullOrEmpty(avatarList)) {
            String hangoutAvatar = "";
            Room avatarRoom = feedSectionItem.item.room;
            if(avatarRoom != null) {
                User avatarHost = avatarRoom.getOwner();
                if(avatarHost != null) {
                    ImageModel avatarThumb = avatarHost.getAvatarThumb();
                    if(avatarThumb != null) {
                        List hangoutAvatars = avatarThumb.getUrls();
                        if(hangoutAvatars != null) {
                            String firstAvatar = (String)ListProtector.get(hangoutAvatars, 0);
                            if(firstAvatar != null) {
                              hangoutAvatar = firstAvatar;
                            }
                        }
                    }
                }
            }
            ImageLoader.load(hangoutAvatar).setCallback(new ImageLoadCallback8(this, 5));
        }

        View cardView = this.itemView;
        if(cardView != null) {
          // A new CardClickListener holding this cell is attached to the whole card on every bind.
          ViewUtils.bindClickListener(new CardClickListener(this, 6), cardView);
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        View itemView;
        // The enableLayoutPreload setting chooses between LayoutInflaterUtils and the plain
        // inflater; both inflate dnr without attaching it to the parent.
        if(ToplivePageLoadAdvanceSetting.getSetting().enableLayoutPreload) {
            itemView = LayoutInflaterUtils.inflate(parent.getContext(), R.layout.dnr, parent, false);
        } else {
            itemView = ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.getContext()), R.layout.dnr, parent,false);
        }
        return itemView;
    }

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();
        View itemView = this.itemView;
        if(itemView == null) {
            return;
        }
        // Views are looked up once per item view; onBindItemView null-checks titleView, countView
        // and backgroundView before using them.
        this.titleView = (TuxTextView)itemView.findViewById(R.id.jyt);
        this.countView = (TuxTextView)itemView.findViewById(R.id.jys);
        this.coverImage = (ImageView)itemView.findViewById(R.id.bte);
        this.backgroundView = itemView.findViewById(R.id.w1t);
    }
}
