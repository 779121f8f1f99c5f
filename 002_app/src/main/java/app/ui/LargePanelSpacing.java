/*
 * Fixed large-panel metrics: horizontal gap 16, vertical gap 9, item width 32; the int constructor
 * passes false upward, the no-argument one true.
 */
package app.ui;

public final class LargePanelSpacing extends PanelSpacingBase {
	public LargePanelSpacing() {
		super(true);
	}

	public LargePanelSpacing(int variant) {
		super(false);
	}

	@Override
	public final float getHorizontalGap() {
		return 16.0F;
	}

	@Override
	public final float getVerticalGap() {
		return 9.0F;
	}

	@Override
	public final float getItemWidth() {
		return 32.0F;
	}
}
