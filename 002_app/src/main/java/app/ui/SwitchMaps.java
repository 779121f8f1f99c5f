/*
 * Builds tables that map enum ordinals to small case numbers for four enums, filled once when the
 * class is initialized. Each table has one slot per constant of its enum. Listed constants get 1,
 * 2 or 3 in the order shown, and any other slot stays 0.
 */
package app.ui;

public final class SwitchMaps {
	public static final int[] $SwitchMap$X$PlayIcon;
	public static final int[] $SwitchMap$X$ShapeType;
	public static final int[] $SwitchMap$X$CornerShape;
	public static final int[] $SwitchMap$X$OverlayIcon;

	static {
		int[] playIconMap = new int[PlayIcon.values().length];
		// Each store is guarded on its own, so a constant missing at run time raises a
		// NoSuchFieldError that is caught and leaves only that slot at 0.
		try {
			playIconMap[PlayIcon.NONE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			playIconMap[PlayIcon.PLAY.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			playIconMap[PlayIcon.EYE_SLASH.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$X$PlayIcon = playIconMap;

		// ShapeType and CornerShape share one numbering: rounded corners 1, circle 2,
		// BLINK_SQUIRCLE 3.
		int[] shapeTypeMap = new int[ShapeType.values().length];
		try {
			shapeTypeMap[ShapeType.ROUNDED_CORNERS.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			shapeTypeMap[ShapeType.CIRCLE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			shapeTypeMap[ShapeType.BLINK_SQUIRCLE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$X$ShapeType = shapeTypeMap;

		int[] cornerShapeMap = new int[CornerShape.values().length];
		try {
			cornerShapeMap[CornerShape.ROUNDED_CORNER.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			cornerShapeMap[CornerShape.CIRCLE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			cornerShapeMap[CornerShape.BLINK_SQUIRCLE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$X$CornerShape = cornerShapeMap;

		// OverlayIcon uses the same numbering as PlayIcon: NONE 1, PLAY 2, EYE_SLASH 3.
		int[] overlayIconMap = new int[OverlayIcon.values().length];
		try {
			overlayIconMap[OverlayIcon.NONE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			overlayIconMap[OverlayIcon.PLAY.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			overlayIconMap[OverlayIcon.EYE_SLASH.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$X$OverlayIcon = overlayIconMap;
	}

}
