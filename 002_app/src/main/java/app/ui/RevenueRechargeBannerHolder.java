/*
 * Banner holder for the revenue recharge banner. It names its banner type and layout and keeps the
 * parent group and a ViewModelStoreOwner. On attach it opens FavoriteManager with the container's
 * context, and it adds nothing to the base inflate.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelStoreOwner;

import online.lihon.tiktok.R;

public final class RevenueRechargeBannerHolder extends AbstractBannerHolder {
	public final ViewGroup container;
	public final ViewModelStoreOwner storeOwner;

	@Override
	public final BannerType getBannerType() {
		return BannerType.REVENUE_RECHARGE_BANNER;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.h6s;
	}

	@Override
	public final void onAttach() {
		Context ctx = container.getContext();
		FavoriteManager.open(ctx);
	}

	@Override
	public final void onDetach() {
	}

	@Override
	public final void bind(BannerEvent state) {
		boolean condition = state instanceof RevenueBannerEvent;
	}

	public RevenueRechargeBannerHolder(ViewGroup group, ViewModelStoreOwner owner) {
		super(group);
		container = group;
		storeOwner = owner;
	}
}
