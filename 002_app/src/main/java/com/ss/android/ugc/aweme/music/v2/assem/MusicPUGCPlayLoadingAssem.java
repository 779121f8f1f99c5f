/*
 * Loading view for the PUGC play slot, inflated from R.layout.dvv. On creation it hides the
 * R.id.rdj container on screens narrower than 360dp. On destroy it detaches its content view from
 * the container before the base teardown runs.
 */
package com.ss.android.ugc.aweme.music.v2.assem;

import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.ScreenUtils3;
import app.ui.ViewGoneHelper;
import app.ui.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.dynamic.DynamicAssem;

import online.lihon.tiktok.R;

public final class MusicPUGCPlayLoadingAssem extends DynamicAssem {

    @Override
    public int getLayoutId() {
        return R.layout.dvv;
    }

    @Override
    public void onDestroy() {
        // The content view is removed only when the container is a ViewGroup, and before
        // super.onDestroy, so the container no longer holds it after teardown.
        View loadingContainer=getContainerView();
		if(loadingContainer instanceof ViewGroup) {
			ViewGroup loadView=(ViewGroup)loadingContainer;
			if(loadView != null) {
				View viewContainer=getContentView();
				ViewUtils.removeView(viewContainer, loadView);
			}
		}
        super.onDestroy();
	}

    @Override
    public void onViewCreated(View rootView) {
        setupDynamicView();
		Context context = getContext_2();
		// With no context the width stays 0, below the threshold, so the container is hidden. If
		// 360dp converts to 1080px, a 1080px-wide screen is not below it and stays visible.
		int screenWidth = 0;
		int spacing;
		if (context != null) {
			screenWidth = ScreenUtils3.getScreenWidth(context);
		}
		spacing=screenWidth;
		if (spacing < (DimenUtils.dpToPx(DpConverter.toDimension(360)))) {
			View loadingContainer = rootView.findViewById(R.id.rdj);
			if (loadingContainer != null) {
				ViewGoneHelper.hide(loadingContainer);
			}
		}
	}
}
