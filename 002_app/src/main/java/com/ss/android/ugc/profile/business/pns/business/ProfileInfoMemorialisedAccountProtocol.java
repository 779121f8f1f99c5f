/*
 * Supplies the memorialised-account entry in the profile user-info area, laid out as an icon. Its
 * view is made visible on every bind, with no check of the parsed data. A tap builds the same
 * explanatory dialog as the header tip: a message with a styled link inside, a title and an icon,
 * shown through the host activity's fragment manager. JSON data is parsed into
 * MemorialisedAcountData.
 */
package com.ss.android.ugc.profile.business.pns.business;

import common.AttrResolver;
import app.ui.AwemeListJsonUtil;
import app.ui.ComponentLayoutType;
import app.ui.ConfirmDialogBuilder;
import app.ui.DrawableBuilder;
import common.HostActivity;
import common.ProfileInfoLinkSpan;
import app.ui.TextStyleSpan;
import common.ViewUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.n_2;
import com.ss.android.ugc.profile.business.pns.data.MemorialisedAcountData;
import com.ss.android.ugc.profile.platform.base.data.BizBaseData;
import com.ss.android.ugc.profile.platform.standard.protocol.ProfilePlatformProtocol;

import kotlin.text.b0;

import online.lihon.tiktok.R;

public final class ProfileInfoMemorialisedAccountProtocol
        extends ProfilePlatformProtocol<MemorialisedAcountData> {

    /**
     * Fixed value returned by getLayoutType, so this entry always renders as an icon.
     */
    public final ComponentLayoutType iconType = ComponentLayoutType.ICON;

    @Override
    public String getName() {
        return "user_info_memorialised_account";
    }

    @Override
    public void onBindView() {
        // apiComponent is null until a view exists; once it does, visibility is forced on without
        // any condition.
        View view = this.apiComponent;
        if (view != null) {
            ViewUtils.setVisibility(View.VISIBLE, view);
        }
    }

    @Override
    public boolean onComponentClick(View view) {
        Context context = getContext();
        // Without a context no strings can be loaded, so no dialog appears, but the click still
        // counts as handled.
        if (context == null) return true;
        String linkText = context.getString(2131838200);
        String fullText = context.getString(2131838198, linkText);
        SpannableString spannable = new SpannableString(fullText);

        // The link text was formatted into fullText, so its index there anchors both spans.
        int linkStart = b0.LJJJJ(fullText, linkText, 0, false, 6);
        Integer linkColor = AttrResolver.resolveAttr(R.attr.a2g, context);
        ProfileInfoLinkSpan linkSpan = new ProfileInfoLinkSpan(this, linkColor);
        // For a link of 9 characters found at 20, the spans run from 20 to 29.
        int linkEnd = linkStart + linkText.length();
        // Spans are best effort; a failure leaves the text unstyled
        try {
            spannable.setSpan(linkSpan, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } catch (Throwable ignored) {
        }
        // A separate try block means a failed link span does not block the style span.
        TextStyleSpan styleSpan = new TextStyleSpan(82, true);
        try {
            spannable.setSpan(styleSpan, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Throwable ignored) {
        }

        ConfirmDialogBuilder builder = new ConfirmDialogBuilder();

        // A fresh context lookup feeds the icon; if it is null the dialog simply has no icon.
        final Context context1 = this.getContext();
        Drawable icon = null;
        if (context1 != null) {
            int qu = R.drawable.qu;
            DrawableBuilder drawableBuilder1 = new DrawableBuilder();
            drawableBuilder1.iconRes = qu;
            icon = drawableBuilder1.build(context1);
        }

        builder.icon = icon;
        builder.style = 1;
        builder.title = context.getString(2131838199);
        builder.setMessage(spannable);
        // The dialog is built before the host chain is checked; a missing scene, activity or
        // fragment manager means it is never shown, and the method still returns true.
        DialogFragment dialogFragment = builder.build().dialog;
        Fragment fragment = this.scene;
        if (fragment != null) {
            HostActivity activity = fragment.getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    dialogFragment.show(fragmentManager, "memorialised_account");
                }
            }
        }
        return true;
    }

    @Override
    public Integer getIconRes() {
        return R.raw.icon_candle;
    }

    @Override
    public void parseData(n_2 json) {
        // The JSON tree is serialised to a string, deserialised into MemorialisedAcountData and
        // stored in darkTextColors as BizBaseData.
        Object fromJson = AwemeListJsonUtil.fromJson(json.toString(), MemorialisedAcountData.class);
        this.darkTextColors = (BizBaseData) fromJson;
    }

    @Override
    public ComponentLayoutType getLayoutType() {
        return this.iconType;
    }
}
