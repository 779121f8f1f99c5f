/*
 * Holds mutable settings that ImageLoader15 copies when it is constructed.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.base.model.UrlModel;

public final class ImageRequestBuilder6 {
	public boolean allowDownsample;
	/**
	 * Non-zero defaults are sample size 1, collapseOnEmpty and autoPlay true, and ARGB_8888
	 * bitmaps. Every other field starts at zero, false or null.
	 */
	public int sampleSize = 1;
	public ImageControllerCallback callback;
	public boolean collapseOnEmpty = true;
	public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
	public boolean enableRotation;
	public AvatarImageView target;
	public boolean enableProgressive;
	public boolean autoPlay = true;
	public UrlModel urlModel;
	public int height;
	public int width;
	public int retryCount;
	public boolean noCookie;
	public String customKey;
}
