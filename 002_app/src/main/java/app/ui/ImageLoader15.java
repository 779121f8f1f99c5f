/*
 * Loads an image from a UrlModel into an AvatarImageView. The constructor copies every setting
 * from an ImageRequestBuilder6, so later edits to the builder do not reach the loader. Each load
 * call takes the next URL from the list and gets a pipeline request through buildRequests. It then
 * attaches a controller whose listener is the loader's callback dispatcher. The request array,
 * controller builder and controller are created on first use and reused afterwards.
 */
package app.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.HashMap;
import java.util.List;

public final class ImageLoader15 {
	public AnimationControllerBuilder controllerBuilder;
	public ImageViewController controller;
	public ImageRequest4[] cachedRequests;
	/**
	 * Created together with the loader and handed to the controller builder as its listener, so
	 * this loader's image events pass through it.
	 */
	public final ImageCallbackDispatcher2 callbackDispatcher = new ImageCallbackDispatcher2(this, 8);
	/**
	 * Index of the next URL to try. load advances it on every call that reads the list.
	 */
	public int urlIndex;
	public final AvatarImageView target;
	public final UrlModel urlModel;
	public final int width;
	public final int height;
	public final ImageControllerCallback callback;
	public final int retryCount;
	public final boolean enableProgressive;
	public final boolean collapseOnEmpty;
	public final boolean autoPlay;
	public final boolean allowDownsample;
	public final int sampleSize;
	public final boolean enableRotation;
	public final boolean noCookie;
	public final Bitmap.Config bitmapConfig;
	public final String customKey;

	public ImageLoader15(ImageRequestBuilder6 builder) {
		target = builder.target;
		urlModel = builder.urlModel;
		width = builder.width;
		height = builder.height;
		callback = builder.callback;
		retryCount = builder.retryCount;
		enableProgressive = builder.enableProgressive;
		collapseOnEmpty = builder.collapseOnEmpty;
		autoPlay = builder.autoPlay;
		allowDownsample = builder.allowDownsample;
		sampleSize = builder.sampleSize;
		enableRotation = builder.enableRotation;
		noCookie = builder.noCookie;
		bitmapConfig = builder.bitmapConfig;
		customKey = builder.customKey;
	}

	/**
	 * Builds the request only on the first call and caches it as a one-element array. Later calls
	 * return that cached array and ignore their url and noCookie arguments.
	 */
	public final ImageRequest4[] buildRequests(String url, boolean noCookie) {
		if (this.cachedRequests == null) {
			ImageDecodeOptionsBuilder optionsBuilder = new ImageDecodeOptionsBuilder();
			optionsBuilder.setBitmapConfig(this.bitmapConfig);
			optionsBuilder.LIZIZ(this.sampleSize);
			optionsBuilder.LJ = this.enableRotation;
			optionsBuilder.LIZLLL = this.enableProgressive;
			optionsBuilder.LJFF = this.allowDownsample;
			DecodeOptionsWrapper decodeOptions = new DecodeOptionsWrapper(optionsBuilder);

			PipelineRequestBuilder requestBuilder = PipelineRequestBuilder.of(UriProtector.parse(url));

			requestBuilder.decodeOptions = decodeOptions;

			// A no-cookie request carries one extra header, __NO_COOKIE, set to 1.
			if (noCookie) {
				HashMap<String, String> headers = new HashMap<>();
				headers.put("__NO_COOKIE", "1");

				requestBuilder.setHeaders(headers);
			}

			// Resizing needs both sizes: with width 300 and height 0, the request gets no resize
			// options.
			if (this.height > 0 && this.width > 0) {
				requestBuilder.resizeOptions = new ResizeDimensions(this.width, this.height);
			}

			// A custom key switches the source type to CUSTOM and passes the key along with it.
			if (this.customKey != null) {
				ImageSourceType t = ImageSourceType.CUSTOM;

				requestBuilder.sourceType = t;
				requestBuilder.customKey = this.customKey;
			}

			ImageRequest4 best = requestBuilder.build();

			this.cachedRequests = new ImageRequest4[]{best};
		}

		return this.cachedRequests;
	}

	/**
	 * Any exception is swallowed, including the NullPointerException from a null urlModel, so load
	 * never throws to its caller.
	 */
	public final void load() {
		try {
			List<String> urlList = urlModel.getUrlList();
			int index = this.urlIndex++;
			// An index past the end gives no URL. With two URLs, the first two calls use indexes 0
			// and 1, and the third reads index 2 and takes the empty path.
			String url = !ImageConfig5.isEmpty(urlList) && index < urlList.size() ? ListProtector.get(urlList, index) : null;

			// If collapseOnEmpty is false, an empty URL just returns. Otherwise the target is set
			// to a 90dp square, but only when a callback exists and its shouldCollapse returns
			// true.
			if (TextUtils.isEmpty(url)) {
				if (!collapseOnEmpty) {
					return;
				}

				ImageControllerCallback controllerCallback = this.callback;

				if (controllerCallback != null && controllerCallback.shouldCollapse()) {
					int dimension = DensityUtils.dpToPx(90.0);
					ViewGroup.LayoutParams layoutParams = this.target.getLayoutParams();
					layoutParams.width = dimension;
					layoutParams.height = dimension;
					ViewUtils.updateLayoutParams(this.target, layoutParams);
				}

				return;
			}

			ImageRequest4[] requests = buildRequests(url, noCookie);

			// The first builder records the target's current controller as oldController and is
			// kept for later loads.
			if (this.controllerBuilder == null) {
				AnimationControllerBuilder newControllerBuilder = ControllerBuilders.newControllerBuilder();
				newControllerBuilder.oldController = this.target.getController();
				newControllerBuilder.setRequests(requests, true);
				newControllerBuilder.autoPlayAnimations = this.autoPlay;
				newControllerBuilder.controllerListener = this.callbackDispatcher;
				this.controllerBuilder = newControllerBuilder;
			}

			// Requests are set on every load, even right after the builder is created, so the
			// stored builder always holds this call's array.
			this.controllerBuilder.setRequests(requests, true);

			// The controller is built once and the same instance is set on the target each time.
			if (this.controller == null) {
				this.controller = this.controllerBuilder.build();
			}

			this.target.setController(this.controller);
		} catch (Exception e) {
		}
	}

}
