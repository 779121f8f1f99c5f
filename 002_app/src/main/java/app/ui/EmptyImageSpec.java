/*
 * Supplies an ImageSpec2 with nothing set: reference getters return null, isLoaded returns false,
 * and the size getters return zero.
 */
package app.ui;

public final class EmptyImageSpec implements ImageSpec2 {
	@Override
	public final Integer getMaxWidth() {
		return null;
	}

	@Override
	public final boolean isLoaded() {
		return false;
	}

	@Override
	public final ShapeType getRoundingType() {
		return null;
	}

	@Override
	public final IconSource getCornerRadiusHolder() {
		return null;
	}

	@Override
	public final PlayIcon getRoundingMode() {
		return null;
	}

	/**
	 * Unlike getMaxWidth, this returns a boxed zero, not null.
	 */
	@Override
	public final Integer getMaxHeight() {
		return 0;
	}

	@Override
	public final int getHeight() {
		return 0;
	}

	@Override
	public final TitleDescriptor getTitle() {
		return null;
	}

	@Override
	public final int getWidth() {
		return 0;
	}
}
