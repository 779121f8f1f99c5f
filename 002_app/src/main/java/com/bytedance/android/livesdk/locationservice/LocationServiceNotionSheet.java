/*
 * A bottom sheet that explains location use for live nearby features. onViewCreated reads
 * is_anchor, enter_from and enter_method from the arguments, then chooses one of three looks.
 * Anchors with HostAddLocationSetting enabled get a theme-aware background, the user's avatar and
 * a learn-more event; others get a nearby background plus avatar when request-location is enabled,
 * or only a static notice image when it is not. It then fills the title and body texts and binds a
 * click listener on e_0. YS stores show_dim_behind and dT reads it, so the dim setting holds only
 * if YS ran first.
 */
package com.bytedance.android.livesdk.locationservice;

import app.ui.AnimatedImageView;
import app.ui.ListUtils3;
import app.ui.PlaybookButtonHolder;
import app.ui.ResourceConfig;
import app.ui.ResourceUtils;
import app.ui.ServiceLocator7;
import app.ui.SheetActionListener;
import app.ui.SheetMenu;
import app.ui.StringUtils6;
import app.ui.ThemeHelper;
import app.ui.CurrentUser;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.ViewUtils;
import app.ui.ViewUtils4;
import app.ui.ImageUrlBuilder;
import app.ui.ImageLoader2;
import app.ui.ImageLoader3;
import app.ui.ImageUrlExtractor;
import app.ui.DataChannelProvider;

import app.listener.ClickListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.design.view.sheet.SheetOptions;
import com.bytedance.android.livesdk.livesetting.broadcast.HostAddLocationSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSkylightNearByEntranceSetting;
import com.bytedance.android.livesdkapi.host.IHostUser;

import java.util.ArrayList;
import java.util.List;

import online.lihon.tiktok.R;

public final class LocationServiceNotionSheet extends LiveSheetFragment {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9JCovKDs6HELIOSJys/LD0lISYpZwM8KyQ4ICA9GyA+PyYwLQsjPSY8JhYkLCon";
    /**
     * Both default to empty here and are replaced in onViewCreated; they are sent only with the
     * learn-more event.
     */
    public String enterFrom = "";
    public String enterMethod = "";
    /**
     * Read from the is_anchor argument, false when absent; selects both the background branch and
     * the text set.
     */
    public boolean isAnchor;
    /**
     * Set from the show_dim_behind argument in YS and read by dT.
     */
    public boolean showDimBehind;

    @Override // com.bytedance.android.live.design.view.sheet.LiveSheetFragment
    public final SheetMenu WS() {
        SheetMenu sheetMenu = new SheetMenu();
        ArrayList<PlaybookButtonHolder> arrayList = new ArrayList<>();
        String string = ResourceUtils.getString(2131855502);
        arrayList.add(new PlaybookButtonHolder(string, R.style.a7m, new SheetActionListener(this, 14)));
        sheetMenu.setItems(arrayList);
        return sheetMenu;
    }

    @Override // com.bytedance.android.live.design.view.sheet.LiveSheetFragment
    public final View YS(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Bundle arguments = getArguments();
        this.showDimBehind = arguments != null ? arguments.getBoolean("show_dim_behind") : false;
        return ViewUtils.inflate(inflater, R.layout.gtm, viewGroup, false);
    }

    @Override // com.bytedance.android.live.design.view.sheet.LiveSheetFragment
    public final SheetOptions dT(Context context) {
        SheetOptions sheetOptions = new SheetOptions();
        // Dimming is turned on only through dimBehindType 1; otherwise the values from
        // configure(0, null) stay as they are.
        sheetOptions.configure(0, null);
        if (this.showDimBehind) {
            sheetOptions.dimBehindType = 1;
        }
        return sheetOptions;
    }

    @Override // androidx.fragment.app.Fragment, com.bytedance.android.live.design.view.sheet.LiveSheetFragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        this.isAnchor = arguments != null ? arguments.getBoolean("is_anchor", false) : false;
        Bundle arguments2 = getArguments();
        // enterFrom falls back to empty and enterMethod to nearby_live_take_page when there are no
        // arguments, no entry, or a null value.
        String enterFromValue = "";
        if (arguments2 != null) {
            String value = arguments2.getString("enter_from", "");
            if (value != null) {
                enterFromValue = value;
            }
        }
        this.enterFrom = enterFromValue;
        Bundle arguments3 = getArguments();
        String enterMethodValue = "nearby_live_take_page";
        if (arguments3 != null) {
            String value = arguments3.getString("enter_method", "nearby_live_take_page");
            if (value != null) {
                enterMethodValue = value;
            }
        }
        this.enterMethod = enterMethodValue;
        // Default background; only the anchor branch below swaps it for the dark variant, and only
        // when both dark checks pass.
        String backgroundName = "ttlive_nearby_bg_anchor.png";
        // Branch choice, traced: isAnchor true with the host setting on goes to the else branch.
        // isAnchor true with it off and request-location on loads ttlive_nearby_bg_anchor.png into
        // nr2 and shows the avatar, but logs nothing. A viewer with request-location off sees only
        // the lxd image.
        if (!(this.isAnchor && HostAddLocationSetting.INSTANCE.enable())) {
            if (LiveSkylightNearByEntranceSetting.enableRequestLocation()) {
                if (!this.isAnchor) {
                    View background = view.findViewById(R.id.nr1);
                    if (background != null) {
                        ViewUtils.setVisibility(0, background);
                        ImageLoader2.loadImage(background, ResourceConfig.get("tiktok_live_interaction_resource", "tiktok_live_interaction_demand_11"), "ttlive_nearby_bg.png");
                    }
                } else {
                    View background = view.findViewById(R.id.nr2);
                    if (background != null) {
                        ViewUtils.setVisibility(0, background);
                        ImageLoader2.loadImage(background, ResourceConfig.get("tiktok_live_interaction_resource", "tiktok_live_interaction_demand_11"), "ttlive_nearby_bg_anchor.png");
                    }
                }
                AnimatedImageView animatedImageView = (AnimatedImageView) view.findViewById(R.id.nr3);
                if (animatedImageView != null) {
                    ViewUtils.setVisibility(animatedImageView, 0);
                    // The avatar URL is the current user's thumb URLs joined by ListUtils3.join.
                    // With no user, no thumb, no URL list or a blank result, the bundled f4h
                    // drawable is used instead.
                    CurrentUser curUser = ServiceLocator7.get(IHostUser.class).getCurUser();
                    String avatarUrl = null;
                    ImageModel avatarThumb = curUser != null ? curUser.getAvatarThumb() : null;
                    if (avatarThumb != null) {
                        List<String> urls = ImageUrlExtractor.getUrls(avatarThumb);
                        if (urls != null) {
                            avatarUrl = ListUtils3.join(urls);
                        }
                    }
                    if (StringUtils6.hasText(avatarUrl)) {
                        ImageLoader3.create().setUrl(avatarUrl).into(animatedImageView);
                    } else {
                        animatedImageView.setImageResource(R.drawable.f4h);
                    }
                }
            } else {
                // This path uses a different resource group and shows no avatar.
                View background = view.findViewById(R.id.lxd);
                ViewUtils.setVisibility(0, background);
                ImageLoader2.loadImage(background, "tiktok_live_broadcast_demand_7", "ttlive_location_service_notion.png");
            }
        } else {
            // Anchor with the add-location feature: themed background, avatar and a learn-more event
            if (ThemeHelper.instance.isDarkMode(getContext()) && ViewUtils4.isDarkTheme()) {
                backgroundName = "ttlive_nearby_bg_anchor_dark.png";
            }
            View background = view.findViewById(R.id.nr2);
            if (background != null) {
                ViewUtils.setVisibility(0, background);
                // Unlike the other branches, the URL is built first and loaded through
                // loadImageUrl.
                ImageLoader2.loadImageUrl(background, ImageUrlBuilder.build("tiktok_live_interaction_demand_11", backgroundName), null, true);
            }
            AnimatedImageView animatedImageView = (AnimatedImageView) view.findViewById(R.id.nr3);
            if (animatedImageView != null) {
                ViewUtils.setVisibility(animatedImageView, 0);
                CurrentUser curUser = ServiceLocator7.get(IHostUser.class).getCurUser();
                String avatarUrl = null;
                ImageModel avatarThumb = curUser != null ? curUser.getAvatarThumb() : null;
                if (avatarThumb != null) {
                    List<String> urls = ImageUrlExtractor.getUrls(avatarThumb);
                    if (urls != null) {
                        avatarUrl = ListUtils3.join(urls);
                    }
                }
                if (StringUtils6.hasText(avatarUrl)) {
                    ImageLoader3.create().setUrl(avatarUrl).into(animatedImageView);
                } else {
                    animatedImageView.setImageResource(R.drawable.f4h);
                }
            }
            // Logged each time the view is created, on this path only, carrying the enter_from and
            // enter_method values read above.
            EventBuilder3 builder = EventFactory.create("livesdk_location_learn_more");
            builder.setDataChannel(DataChannelProvider.get(this));
            builder.addParam(this.enterFrom, "enter_from");
            builder.addParam(this.enterMethod, "enter_method");
            builder.send();
        }
        TextView textView = (TextView) view.findViewById(R.id.title);
        TextView textView2 = (TextView) view.findViewById(R.id.q7l);
        TextView textView3 = (TextView) view.findViewById(R.id.q7m);
        TextView textView4 = (TextView) view.findViewById(R.id.q7n);
        // The text set is picked separately from the background. Anchors, anchor-channel pages or
        // dark theme hide q7i and fill three views, with HostAddLocationSetting choosing between
        // two string groups, and textView4 keeps its layout text. Everyone else gets four strings,
        // one per view.
        if (this.isAnchor || ViewUtils4.isAnchorChannel(DataChannelProvider.get(this)) || ViewUtils4.isDarkTheme()) {
            ViewUtils4.hide(view.findViewById(R.id.q7i));
            if (HostAddLocationSetting.INSTANCE.enable()) {
                textView.setText(ResourceUtils.getString(2131857049));
                textView2.setText(ResourceUtils.getString(2131857047));
                textView3.setText(ResourceUtils.getString(2131857048));
            } else {
                textView.setText(ResourceUtils.getString(2131857851));
                textView2.setText(ResourceUtils.getString(2131857849));
                textView3.setText(ResourceUtils.getString(2131857850));
            }
        } else {
            textView.setText(ResourceUtils.getString(2131857858));
            textView2.setText(ResourceUtils.getString(2131857855));
            textView3.setText(ResourceUtils.getString(2131857856));
            textView4.setText(ResourceUtils.getString(2131857857));
        }
        // e_0's click is routed to a ClickListener bound to this sheet with code 188.
        View view2 = view.findViewById(R.id.e_0);
        ViewUtils.bindClickListener(new ClickListener(this, 188), view2);
    }
}
