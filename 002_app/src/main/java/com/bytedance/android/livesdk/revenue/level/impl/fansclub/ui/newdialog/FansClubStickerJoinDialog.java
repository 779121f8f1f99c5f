/*
 * Shows the fans-club join dialog variant that places a sticker over a badge background, either
 * standalone or embedded in a sheet when built with true. Data subscription extends the base by
 * also observing the view model's fullScreen LiveData. createParams picks the window theme from a
 * DataChannel flag. setupContent scales the badge and sticker to the screen width, rounds the
 * sticker corners unless its id is a configured default, and loads both images. stickerId and
 * badgeImage2 must be set before setupContent runs, since it reads them to choose the corner
 * radius and to decide whether to load the sticker.
 */
package com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialog;

import app.ui.AnimatedImageView;
import app.ui.ConstraintLayoutParams;
import app.ui.DataChannelKey2;
import app.ui.DialogParams2;
import app.ui.ImageLoader2;
import app.ui.ImageLoader3;
import app.ui.ImageRequestBuilder4;
import app.ui.ListUtils3;
import app.ui.ResourceUtils;
import app.ui.ViewUtils;

import observers.JoinDialogObserver;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.livesetting.level.FansClubPrivilegeConfigSetting;
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.viewmodel.JoinDialogViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import kotlin.text.StringsKt;

import online.lihon.tiktok.R;

public class FansClubStickerJoinDialog extends AbsNewFansClubJoinDialog {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9OiA6LCEmLWsgLDk2JGslJD8/HELIOSZiMtJzwwJDAuZzo6ZispPis6KSkjLmEVKSs/CiMmKhY4ICw4LTcGJiY9DCwtJSA0";

    /**
     * Looked up in initViews; findViewById leaves it null if the layout has no
     * tv_fans_club_sticker_title view.
     */
    public TextView titleView;

    /**
     * The sticker image model; when null, setupContent loads only the badge background and leaves
     * the sticker view untouched.
     */
    public ImageModel badgeImage2;

    /**
     * Empty by default, which counts as blank, so no default-sticker lookup happens and the
     * sticker gets rounded corners.
     */
    public String stickerId = "";

    public FansClubStickerJoinDialog() {
        // Standalone use passes false; FansClubStickerJoinSheetDialog builds its instance with
        // true.
        this(false);
    }

    public FansClubStickerJoinDialog(boolean showAsSheet) {
        super(showAsSheet);
    }

    @Override
    public final void subscribeData() {
        super.subscribeData();
        JoinDialogViewModel VM = this.viewModel;
        // viewModel may be null, in which case no observer is attached.
        LiveData fullScreenLD = VM != null ? VM.fullScreen : null;
        if (fullScreenLD != null) {
            // The observer is bound to this fragment's lifecycle, so LiveData stops delivering
            // updates once the fragment is destroyed.
            fullScreenLD.observe(this, new JoinDialogObserver(this, 25));
        }
    }

    @Override
    public final void initViews(View rootView) {
        super.initViews(rootView);
        this.titleView = (TextView) rootView.findViewById(R.id.tv_fans_club_sticker_title);
    }

    @Override
    public final DialogParams2 createParams() {
        DataChannel channel = this.dataChannel;
        Boolean value;
        // fullscreen is true only when the channel exists, holds a value for DataChannelKey2, and
        // that value is false; a missing channel or value gives theme aig, and a stored false
        // gives aiq.
        boolean fullscreen = channel != null && (value = (Boolean) channel.get(DataChannelKey2.class)) != null && !value;
        int theme = fullscreen ? R.style.aiq : R.style.aig;
        DialogParams2 params = new DialogParams2(R.layout.gdj);
        params.theme = theme;
        params.width = -1;
        // Width -1 is MATCH_PARENT, softInputMode 48 is SOFT_INPUT_ADJUST_NOTHING and gravity 80
        // is Gravity.BOTTOM, so the dialog spans the screen at the bottom and does not resize for
        // the keyboard.
        params.softInputMode = 48;
        params.gravity = 80;
        return params;
    }

    @Override
    public final void setupContent(View root) {
        ImageView badgeImage = (ImageView) root.findViewById(R.id.mjh);
        AnimatedImageView stickerImage = (AnimatedImageView) root.findViewById(R.id.mji);

        // sizes are scaled from the design width to the screen width
        int screenWidth = ResourceUtils.getScreenWidth();
        int designWidth = ResourceUtils.getDimensionPixelSize(R.dimen.auo);
        int designHeight = ResourceUtils.getDimensionPixelSize(R.dimen.aun);
        // Example: a 1080 px screen and a 360 px design width give scale 3.0, so a 100 px design
        // height becomes a 300 px badge and a 40 px aus dimension becomes a 120 px square sticker;
        // heightDp is in pixels.
        float scale = screenWidth * 1.0f / designWidth;
        float badgeHeight = designHeight * scale;
        float heightDp = scale * ResourceUtils.getDimensionPixelSize(R.dimen.aus);
        String sticker = this.stickerId;
        int widthDp = 0;
        boolean isDefaultSticker = false;
        // The default-sticker check runs only for a non-blank id and a non-null configured list;
        // otherwise isDefaultSticker stays false.
        if (sticker != null && !StringsKt.isBlank(sticker)) {
            List<String> stickerList = FansClubPrivilegeConfigSetting.INSTANCE.getValue().defaultStickerIds;
            if (stickerList != null) {
                isDefaultSticker = ListUtils3.contains(this.stickerId, stickerList);
            }
        }

        // badge layout params
        ViewGroup.LayoutParams stickerParams = null;
        ViewGroup.LayoutParams layoutParamsBadge = badgeImage != null ? badgeImage.getLayoutParams() : null;
        // Sizes are applied only when the views carry ConstraintLayoutParams; with other params
        // the layout's own sizes stay in place.
        if (layoutParamsBadge instanceof ConstraintLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutParamsBadge;
            if (lp != null) {
                lp.width = screenWidth;
                lp.height = (int) badgeHeight;
                ViewUtils.setImageLayoutParams(badgeImage, lp);
            }
        }
        // sticker layout params
        if (stickerImage != null) {
            stickerParams = stickerImage.getLayoutParams();
        }
        if (stickerParams instanceof ConstraintLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) stickerParams;
            if (layoutParams2 != null) {
                // The sticker is kept square; default stickers keep widthDp at 0, while others
                // take the aup dimension, which is later used as the corner radius.
                layoutParams2.height = layoutParams2.width = (int) heightDp;
                if (!isDefaultSticker) {
                    widthDp = ResourceUtils.getDimensionPixelSize(R.dimen.aup);
                }
                ViewUtils.setStickerLayoutParams(stickerImage, layoutParams2);
            }
        }
        // badge background
        String bgCdnUrl = "tiktok_live_fans_club_join_dialog";
        String bgUri = "ttlive_icon_new_fans_club_dialog_sticker_badge.png";
        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
        // The badge background is loaded from the CDN image with FIT_XY even when no sticker model
        // is set.
        ImageLoader2.loadCdnImage(badgeImage, bgCdnUrl, bgUri, scaleType);
        if (this.badgeImage2 == null) {
            return;
        }
        // sticker image
        ImageRequestBuilder4 requestBuilder = ImageLoader3.getInstance().load(this.badgeImage2);
        requestBuilder.scaleType = scaleType;
        requestBuilder.placeholderRes = R.drawable.f4h;
        // widthDp is applied as the corner radius in pixels, so default stickers get square
        // corners.
        requestBuilder.setCornerRadius((float) widthDp);
        requestBuilder.into(stickerImage);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The show event is reported after the base view setup, once per view creation.
        this.reportShowEvent();
    }
}
