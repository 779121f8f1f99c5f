/*
 * Builds tables that map enum ordinals to case numbers for three enums when the class is
 * initialized. Each store catches NoSuchFieldError, so a missing constant leaves its slot at 0.
 * $SwitchMap$X$ImageShape is filled from ClipShape ordinals, and $SwitchMap$X$IconOverlay from
 * OverlayType ordinals.
 */
package app.ui;

public final class SwitchMaps2 {
	public static final int[] $SwitchMap$X$ImageShape;
	public static final int[] $SwitchMap$X$ScaleMode;
	public static final int[] $SwitchMap$X$IconOverlay;

	static {
		ImageShape.values();
		try {
			ImageShape.ROUNDED_CORNER.ordinal();
		} catch (NoSuchFieldError e) {}
		try {
			ImageShape.CIRCLE.ordinal();
		} catch (NoSuchFieldError e) {}
		try {
			ImageShape.BLINK_SQUIRCLE.ordinal();
		} catch (NoSuchFieldError e) {}

		ImageScaleType.values();
		try {
			ImageScaleType.FIT_XY.ordinal();
		} catch (NoSuchFieldError e) {}
		try {
			ImageScaleType.FIT_CENTER.ordinal();
		} catch (NoSuchFieldError e) {}
		try {
			ImageScaleType.CENTER_CROP.ordinal();
		} catch (NoSuchFieldError e) {}

		// ClipShape maps ROUNDED_CORNER to 1, CIRCLE to 2 and BLINK_SQUIRCLE to 3; any constant
		// not listed keeps 0.
		int[] clipShapeMap = new int[ClipShape.values().length];
		try {
			clipShapeMap[ClipShape.ROUNDED_CORNER.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			clipShapeMap[ClipShape.CIRCLE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			clipShapeMap[ClipShape.BLINK_SQUIRCLE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$X$ImageShape = clipShapeMap;

		// ScaleMode maps FIT_XY to 1, FIT_CENTER to 2 and CENTER_CROP to 3.
		int[] scaleModeMap = new int[ScaleMode.values().length];
		try {
			scaleModeMap[ScaleMode.FIT_XY.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			scaleModeMap[ScaleMode.FIT_CENTER.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			scaleModeMap[ScaleMode.CENTER_CROP.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$X$ScaleMode = scaleModeMap;

		IconOverlay.values();
		try {
			IconOverlay.PLAY.ordinal();
		} catch (NoSuchFieldError e) {}
		try {
			IconOverlay.EYE_SLASH.ordinal();
		} catch (NoSuchFieldError e) {}
		try {
			IconOverlay.NONE.ordinal();
		} catch (NoSuchFieldError e) {}

		// OverlayType puts NONE last: PLAY 1, EYE_SLASH 2, NONE 3. In SwitchMaps, OverlayIcon
		// gives NONE the number 1.
		int[] overlayTypeMap = new int[OverlayType.values().length];
		try {
			overlayTypeMap[OverlayType.PLAY.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			overlayTypeMap[OverlayType.EYE_SLASH.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			overlayTypeMap[OverlayType.NONE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$X$IconOverlay = overlayTypeMap;
	}

}
