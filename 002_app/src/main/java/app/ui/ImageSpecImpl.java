/*
 * Holds an immutable image description built from a URL model, a title, an overlay icon and sizes.
 * The constructor fixes several values rather than taking them as arguments, and the getters
 * return the stored fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import kotlin.jvm.functions.Function1;

public class ImageSpecImpl implements ImageSpec2 {
	public final ScaleTypes controllerListener;
	public final IconSource cornerRadiusHolder;
	public final Function1<ImageRequestBuilder6, ImageRequestBuilder6> configurer;
	public final int height;
	public final int width;
	public final int maxHeight;
	public final Integer maxWidth;
	public final PlayIcon roundingMode;
	public final ShapeType roundingType;
	public final UrlModel urlModel;
	public final boolean loaded;
	public final TitleDescriptor title;
	public final Integer minWidth;

	/**
	 * Always throws NullPointerException, so only the full constructor yields instances.
	 */
	public ImageSpecImpl() {
		throw null;
	}

	public ImageSpecImpl(UrlModel urlModel, Integer minWidth, ScaleTypes2 controllerListener, Function1 configurer,
			TitleEntry title, PlayIcon roundingMode, int height, int width, int maxHeight, boolean loaded) {
		// The rounding type is always ROUNDED_CORNERS, and cornerRadiusHolder and maxWidth are
		// always null, whatever the caller passes.
		ShapeType shapeType = ShapeType.ROUNDED_CORNERS;
		this.urlModel = urlModel;
		this.minWidth = minWidth;
		// A ScaleTypes2 argument goes into a ScaleTypes field, and a TitleEntry goes into a
		// TitleDescriptor field, which the language allows only for subtypes.
		this.controllerListener = controllerListener;
		this.configurer = configurer;
		this.title = title;
		this.roundingMode = roundingMode;
		this.roundingType = shapeType;
		this.cornerRadiusHolder = null;
		this.height = height;
		this.width = width;
		this.maxHeight = maxHeight;
		this.loaded = loaded;
		this.maxWidth = null;
	}

	@Override
	public final Integer getMaxWidth() {
		return maxWidth;
	}

	@Override
	public final boolean isLoaded() {
		return loaded;
	}

	@Override
	public final ShapeType getRoundingType() {
		return roundingType;
	}

	@Override
	public final IconSource getCornerRadiusHolder() {
		return cornerRadiusHolder;
	}

	@Override
	public final PlayIcon getRoundingMode()
	{
	return roundingMode;
	}

	/**
	 * maxHeight is boxed from an int, so this never returns null, unlike getMaxWidth here.
	 */
	@Override
	public final Integer getMaxHeight() {
		return maxHeight;
	}

	@Override
	public final int getHeight() {
		return height;
	}

	@Override
	public final TitleDescriptor getTitle() {
		return title;
	}

	@Override
	public final int getWidth() {
		return width;
	}
}
