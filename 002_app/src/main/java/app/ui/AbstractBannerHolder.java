/*
 * Base for a banner view holder over a parent ViewGroup. inflate builds bannerView from the
 * subclass's layout id, and subclasses report their banner type, react to attach and detach, and
 * fill the view in bind.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class AbstractBannerHolder {
	public final ViewGroup group;
	/**
	 * Null until inflate runs, so subclasses check it before use.
	 */
	public View bannerView;

	public void inflate() {
		LayoutInflater inflater = ViewUtils.getInflater(group.getContext());
		bannerView = ViewUtils.inflate(inflater, getLayoutId(), group, false);
	}

	public abstract BannerType getBannerType();

	public abstract int getLayoutId();

	public abstract void onAttach();

	public abstract void onDetach();

	public abstract void bind(BannerEvent state);

	public AbstractBannerHolder(ViewGroup group) {
		this.group = group;
	}
}
