/*
 * Guide bottom sheet whose text depends on whether a given app package is installed on the device.
 * onViewCreated finds its views, fills the title, and picks description and action strings for the
 * installed or missing case. It gives the close view and the styled action button
 * PaidContentClickListener2 listeners with codes 3 and 4, loads the guide image, and sends
 * GuideTasks.preload to the IO executor. The text views, close view and action button are
 * null-checked, so a layout lacking one still binds the rest.
 */
package com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.dialog;

import app.ui.BackgroundExecutor;
import app.ui.GradientDrawableBuilder;
import app.GuideTasks;
import app.ImageLoader2;
import app.PackageUtils;
import app.ResourceUtils;
import app.ViewUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.design.view.sheet.SheetOptions;

import online.lihon.tiktok.R;

import app.listeners.PaidContentClickListener2;

public final class PcsCourseM2GuideSheet extends LiveSheetFragment {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUvOmEwJzA+Oip9Kyo5Ozw2LCHELIOSA4KCY/OCQrLGElISA7Zys6KSkjLmEDKzYPJjohOyABewgmISEpGic2LTE=";

    @Override
    public final View YS(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return ViewUtils.inflate(layoutInflater, R.layout.dh3, viewGroup, false);
    }

    @Override
    public final SheetOptions dT(Context context) {
        SheetOptions sheetOptions = new SheetOptions();
        // Same look as the detail sheet apart from the first argument to LIZ, which is 3 here.
        sheetOptions.LIZ(3, null);
        sheetOptions.cornerRadius = (int) ResourceUtils.dp(12.0f);
        sheetOptions.dimBehindType = 1;
        return sheetOptions;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Context context = view.getContext();
        // Decides the branch below: true when PackageUtils.isInstalled finds the named package.
        boolean appInstalled = TextUtils.isEmpty("com.nc.tiktok.usmain") ? true : PackageUtils.isInstalled(context, "com.nc.tiktok.usmain");
        View closeView = view.findViewById(R.id.e_e);
        View imageView = view.findViewById(R.id.okp);
        View actionButton = view.findViewById(R.id.okm);
        TextView titleView = (TextView) view.findViewById(R.id.okn);
        TextView descriptionView = (TextView) view.findViewById(R.id.okq);
        TextView actionTextView = (TextView) view.findViewById(R.id.oko);
        if (titleView != null) {
            titleView.setText(ResourceUtils.getString(2131821861));
        }
        if (appInstalled) {
            if (descriptionView != null) {
                // In the installed case both strings take a second string resource as their format
                // argument; the other case uses two plain strings with no argument.
                descriptionView.setText(ResourceUtils.getString(2131821863, ResourceUtils.getString(2131855482)));
            }
            if (actionTextView != null) {
                actionTextView.setText(ResourceUtils.getString(2131821862, ResourceUtils.getString(2131855482)));
            }
        } else {
            if (descriptionView != null) {
                descriptionView.setText(ResourceUtils.getString(2131858000));
            }
            if (actionTextView != null) {
                actionTextView.setText(ResourceUtils.getString(2131857999));
            }
        }
        if (closeView != null) {
            ViewUtils.bindClickListener(new PaidContentClickListener2(this, 3), closeView);
        }
        if (actionButton != null) {
            GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
            gradientDrawableBuilder.backgroundAttr = R.attr.a0r;
            // The action button's fill comes from theme attribute a0r, and 12dp is given to
            // strokeWidth.
            gradientDrawableBuilder.strokeWidth = ResourceUtils.dp(12);
            actionButton.setBackground(gradientDrawableBuilder.build(view.getContext()));
            ViewUtils.bindClickListener(new PaidContentClickListener2(this, 4), actionButton);
        }
        ImageLoader2.loadImage(imageView, "tiktok_live_subscription_demand_1", "pcs_course_m2_guide.png", ImageView.ScaleType.FIT_CENTER);
        // The preload runs on the IO executor, so onViewCreated returns without waiting for it.
        BackgroundExecutor.getIoExecutor().execute(GuideTasks.preload);
    }
}
