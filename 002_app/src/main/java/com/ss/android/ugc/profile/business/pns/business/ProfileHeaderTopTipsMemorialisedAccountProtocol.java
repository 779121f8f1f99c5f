/*
 * Supplies the memorialised-account tip in the profile header: a fixed name, a tip string and
 * icon, and data parsed from JSON into MemorialisedAcountData. A tap builds a message with the
 * link text embedded in it. That link text gets a link span and a text-style span. The message is
 * then shown in a confirm dialog, titled with the same string as the tip, through the host
 * activity's fragment manager.
 */
package com.ss.android.ugc.profile.business.pns.business;

import common.AttrResolver;
import app.ui.AwemeListJsonUtil;
import app.ui.ConfirmDialogBuilder;
import app.ui.DrawableBuilder;
import common.HostActivity;
import common.ProfileHeaderLinkSpan;
import app.ui.TextStyleSpan;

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

public final class ProfileHeaderTopTipsMemorialisedAccountProtocol
        extends ProfilePlatformProtocol<MemorialisedAcountData> {

    @Override
    public String getName() {
        return "top_tips_memorialised_account";
    }

    @Override
    public String getTipText() {
        // With no attached context the tip text is null, not an exception.
        Context context = getContext();
        if (context != null) return context.getString(2131838199);
        return null;
    }

    @Override
    public boolean onComponentClick(View view) {
        Context context = getContext();
        // Without a context no strings can be loaded, so nothing is shown, but the click is still
        // reported as handled.
        if (context == null) return true;
        String linkText = context.getString(2131838200);
        // The link text is formatted into the full message, so its position inside fullText sets
        // where both spans go.
        String fullText = context.getString(2131838198, linkText);
        SpannableString spannable = new SpannableString(fullText);

        int linkStart = b0.LJJJJ(fullText, linkText, 0, false, 6);
        Integer linkColor = AttrResolver.resolveAttr(R.attr.a2g, context);
        ProfileHeaderLinkSpan linkSpan = new ProfileHeaderLinkSpan(this, linkColor);
        // The spans cover exactly the link's characters: a link of 9 characters starting at 20
        // gives the range 20 to 29.
        int linkEnd = linkStart + linkText.length();
        // Spans are best effort; a failure leaves the text unstyled
        try {
            spannable.setSpan(linkSpan, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } catch (Throwable ignored) {
        }
        // Each span has its own try block, so a failure on the link span does not stop the style
        // span from being applied.
        TextStyleSpan styleSpan = new TextStyleSpan(82, true);
        try {
            spannable.setSpan(styleSpan, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Throwable ignored) {
        }

        ConfirmDialogBuilder builder = new ConfirmDialogBuilder();

        // The icon uses a fresh context lookup; if that returns null the dialog is built with no
        // icon.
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
        // The dialog is built before the host checks below; if the scene, its activity or its
        // fragment manager is missing it is never shown, yet the click still returns true.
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
        return R.raw.icon_remembering;
    }

    @Override
    public void parseData(n_2 json) {
        // The JSON tree is turned back into a string and deserialised into MemorialisedAcountData,
        // then stored in darkTextColors as BizBaseData.
        Object fromJson = AwemeListJsonUtil.fromJson(json.toString(), MemorialisedAcountData.class);
        this.darkTextColors = (BizBaseData) fromJson;
    }
}
