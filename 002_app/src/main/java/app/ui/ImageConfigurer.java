/*
 * When invoked, configures an ImageRequestBuilder6 in place: it forces no-cookie requests,
 * ARGB_8888 bitmaps and the stored size and autoPlay flag, then returns the same builder.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

public final class ImageConfigurer extends LambdaBase implements Function1 {
	public final boolean autoPlay;
	public final int height;
	public final boolean enableProgressive;
	public final int width;

	@Override
	public final Object invoke(Object o) {
		ImageRequestBuilder6 builder = (ImageRequestBuilder6) o;
		builder.noCookie = true;
		builder.bitmapConfig = Bitmap.Config.ARGB_8888;
		builder.height = height;
		builder.width = width;
		// The assignment runs first, so autoPlay is set in both cases. Progressive decoding and
		// downsampling are switched on only when autoPlay is false; otherwise those builder fields
		// keep their earlier values.
		if (false == (builder.autoPlay = autoPlay))
		{
			builder.enableProgressive = enableProgressive;
			builder.autoPlay = false;
			builder.allowDownsample = true;
			new ImageLoader15(builder);
			return builder;
		}
		return builder;
	}

	public ImageConfigurer(int height, int width, boolean autoPlay, boolean enableProgressive) {
		super(1);
		this.height = height;
		this.width = width;
		this.autoPlay = autoPlay;
		this.enableProgressive = enableProgressive;
	}
}
