/*
 * Banner holder for the frozen-coins campaign banner. After the base inflate it listens for
 * RechargeRefreshEvent through EventHub on the parent's view-tree lifecycle owner, and it puts a
 * click listener on the inflated view. bind fills a label with a message followed by a chevron
 * icon and loads a banner image. Both views are found in the container on first use and cached in
 * fields.
 */
package app.ui;

import Y.ACListenerS103S0200000_22_I1;
import Y.AfS179S0100000_22_I1;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import online.lihon.tiktok.R;

public final class FrozenCoinsBannerHolder extends AbstractBannerHolder {
	public final ViewGroup container;
	public final LifecycleOwner lifecycle;
	public final ViewModelStoreOwner storeOwner;
	public boolean shown;
	public LiveImageView imageView;
	public LiveTextView textView;

	@Override
	public final void inflate() {
		super.inflate();
		// The subscription follows lifecycle, which the constructor takes from the parent group.
		EventHub.get().observe(lifecycle, RechargeRefreshEvent.class).subscribe(new AfS179S0100000_22_I1(this, 219));

		View view = bannerView;
		// If inflation produced no view, no click listener is set.
		if (view != null) {
			ViewUtils.bindClickListener(new ACListenerS103S0200000_22_I1(this, view, 104), view);
		}
	}

	@Override
	public final BannerType getBannerType() {
		return BannerType.FROZEN_COINS;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.hu1;
	}

	@Override
	public final void onAttach() {
		// Attaching only opens FavoriteManager with the container's context.
		Context ctx = container.getContext();
		FavoriteManager.open(ctx);
	}

	@Override
	public final void onDetach() {
	}

	@Override
	public final void bind(BannerEvent state) {
		// Events of any other type leave the banner unchanged.
		if (!(state instanceof FrozenCoinsBannerEvent)) return;

		Context context = container.getContext();

		String message = context.getString(R.string.czf);
		IconDrawableBuilder builder = new IconDrawableBuilder();
		builder.resId = R.raw.icon_chevron_right_offset_ltr;
		// The icon is 12 dp square, converted to pixels.
		builder.width = (int) ResourceUtils.dpToPx(12f);
		builder.height = (int) ResourceUtils.dpToPx(12f);

		TextIconSpan iconSpan = builder.build(2, container.getContext());

		View root = container;
		View textView = this.textView;
		// Looked up in the container on the first bind and cached, so later binds reuse the same
		// view.
		if (textView == null) {
			textView = root.findViewById(R.id.j4d);
			this.textView = (LiveTextView) textView;
		}

		TextView label = (TextView) textView;
		if (label != null) {
			// The text is the message plus one space. For a 10-character message the string has 11
			// characters, and the icon span covers index 10 to 11.
			SpannableString spannable = new SpannableString(StringBuilders.build(StringBuilders.newBuilder().append(message).append(' ')));
			int length = message.length();
			int length2 = message.length() + 1;

			// The icon replaces the trailing space after the message
			try {
				// A failure here is swallowed, so the label still gets the text, only without the
				// icon.
				spannable.setSpan(iconSpan, length, length2, 33);
			} catch (Throwable ignored) {
			}

			label.setText(spannable);
		}

		View root2 = container;
		View imageView = this.imageView;
		if (imageView == null) {
			imageView = root2.findViewById(R.id.j4c);
			this.imageView = (LiveImageView) imageView;
		}

		// Loads the image by fixed names into the cached or newly found view, scaled with
		// CENTER_INSIDE.
		LiveImageLoader.load(imageView, "tiktok_live_revenue_normal_1",
				"ttlive_frozen_coins_campaign_banner_image.png", ImageView.ScaleType.CENTER_INSIDE);
	}

	public FrozenCoinsBannerHolder(ViewGroup group, ViewModelStoreOwner owner) {
		super(group);
		container = group;
		storeOwner = owner;
		// Read once at construction, so an owner is found only if the group already sits in a view
		// tree that has one.
		lifecycle = ViewTreeLifecycleOwner.get(group);
	}
}
