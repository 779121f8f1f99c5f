/*
 * Holds an immutable description of one image: its URL model, size limits, rounding, overlay icon,
 * title and an optional function that adjusts load options. The full constructor resolves defaults
 * from a bit mask before it assigns the fields, and the getters, most of them from ImageSpec2,
 * return the stored values. Every instance reports isLoaded as false.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import kotlin.jvm.functions.Function1;

public class ImageConfig6 implements ImageSpec2 {
	public final String key;
	public final UrlModel urlModel;
	public final Integer primaryValue;
	public final Integer secondaryValue;
	public final ScaleTypes controllerListener;
	public final Function1<ImageLoadOptions, ImageLoadOptions> configurer;
	public final boolean autoRotate;
	public final String tag;
	public final TitleDescriptor title;
	public final PlayIcon roundingMode;
	public final ShapeType roundingType;
	public final IconSource cornerRadiusHolder;
	public final int height;
	public final int width;
	public final int maxHeight;
	public final boolean loaded;
	public final Integer maxWidth;

	/**
	 * Always throws NullPointerException, so every usable instance comes from the full
	 * constructor.
	 */
	public ImageConfig6() {
		throw null;
	}

	public ImageConfig6(String key, UrlModel urlModel, Integer primaryValue, Integer secondaryValue,
			ScaleTypes controllerListener, Function1 configurer, boolean autoRotate, String tag, TitleDescriptor title,
			PlayIcon roundingMode, ShapeType roundingType, ImageIconSource cornerRadiusHolder, int height, int width,
			int maxHeight, Integer maxWidth, int defaultsMask) {
		// Bits set in defaultsMask mark arguments that fall back to their default values.
		PlayIcon playIcon = (defaultsMask & 0x200) != 0 ? PlayIcon.NONE : roundingMode;
		// Example: defaultsMask 0x208 sets bits 0x200 and 8, so roundingMode becomes PlayIcon.NONE
		// and secondaryValue becomes null, while every other argument is kept.
		ShapeType shapeType = (defaultsMask & 0x400) != 0 ? ShapeType.ROUNDED_CORNERS : roundingType;
		Integer secondary = (defaultsMask & 8) != 0 ? null : secondaryValue;
		Function1 optionsConfigurer = (defaultsMask & 0x20) != 0 ? null : configurer;
		boolean rotate = (defaultsMask & 0x40) != 0 ? false : autoRotate;
		String tagValue = (defaultsMask & 0x80) != 0 ? null : tag;
		// The test is written the other way round but has the same effect: maxWidth is kept only
		// while bit 0x10000 is clear.
		Integer maxWidthValue = (defaultsMask & 0x10000) == 0 ? maxWidth : null;
		// Arguments that have no mask bit, such as key, urlModel, title, cornerRadiusHolder and
		// the sizes, are stored exactly as passed.
		this.key = key;
		this.urlModel = urlModel;
		this.primaryValue = primaryValue;
		this.secondaryValue = secondary;
		this.controllerListener = controllerListener;
		this.configurer = optionsConfigurer;
		this.autoRotate = rotate;
		this.tag = tagValue;
		this.title = title;
		this.roundingMode = playIcon;
		this.roundingType = shapeType;
		this.cornerRadiusHolder = cornerRadiusHolder;
		this.height = height;
		this.width = width;
		this.maxHeight = maxHeight;
		// loaded is not a constructor argument and is fixed to false.
		this.loaded = false;
		this.maxWidth = maxWidthValue;
	}

	public ScaleTypes getControllerListener() {
		return controllerListener;
	}

	@Override
	public final Integer getMaxWidth() {
		return maxWidth;
	}

	public UrlModel getUrlModel() {
		return urlModel;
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
	public boolean isLoaded() {
		return loaded;
	}

	@Override
	public final PlayIcon getRoundingMode() {
		return roundingMode;
	}

	@Override
	public final Integer getMaxHeight() {
		return maxHeight;
	}

	@Override
	public final int getHeight() {
		return height;
	}

	@Override
	public TitleDescriptor getTitle() {
		return title;
	}

	@Override
	public final int getWidth() {
		return width;
	}

	public boolean getAutoRotate() {
		return autoRotate;
	}

	public String getTag() {
		return tag;
	}

}
