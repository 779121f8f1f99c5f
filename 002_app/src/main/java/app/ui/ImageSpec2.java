/*
 * Declares the getters an image description exposes: size, limits, rounding, overlay icon, title
 * and load state. The two max getters return Integer and may return null.
 */
package app.ui;

public interface ImageSpec2 extends ImageSpecBase {
	Integer getMaxWidth();

	ShapeType getRoundingType();

	IconSource getCornerRadiusHolder();

	PlayIcon getRoundingMode();

	Integer getMaxHeight();

	int getHeight();

	TitleDescriptor getTitle();

	int getWidth();

	boolean isLoaded();

}
