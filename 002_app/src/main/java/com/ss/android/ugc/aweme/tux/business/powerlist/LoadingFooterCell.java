/*
 * A list footer cell that either shows a loading view at a fixed height or collapses to zero
 * height. b6 shows it; a6, also reached through LIZJ, hides it.
 */
package com.ss.android.ugc.aweme.tux.business.powerlist;

import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.LoadingView;
import app.ui.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.powerlist.footer.PowerLoadingCell;

import online.lihon.tiktok.R;

public class LoadingFooterCell extends PowerLoadingCell {

	@Override
	public void LIZJ() {
		a6();
	}
	/**
	 * The height used while the footer is shown, computed once at class load from 36 via
	 * DpConverter.dp and DimenUtils.px.
	 */
	public static final int footerHeight = DimenUtils.px(DpConverter.dp(36));

	@Override
	public void a6() {
		View itemView = this.itemView;
		ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
		// The height goes to zero as well as the visibility to 8, which matches View.GONE, so the
		// footer takes no room.
		layoutParams.height = 0;
		ViewUtils.setLayoutParams(itemView, layoutParams);
		((LoadingView)itemView.findViewById(R.id.gny)).hide();
		ViewUtils.setVisibility(8, itemView);
	}

	@Override
	public void b6() {
		View itemView = this.itemView;
		ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
		layoutParams.height = footerHeight;
		ViewUtils.setLayoutParams(itemView, layoutParams);
		ViewUtils.setVisibility(0, itemView);
		((LoadingView)itemView.findViewById(R.id.gny)).show();
	}

	@Override
	public final View onCreateItemView(ViewGroup viewGroup) {
		return ViewUtils.inflate(ViewUtils.inflaterFrom(viewGroup.getContext()), R.layout.ico, viewGroup, false);
	}
}
