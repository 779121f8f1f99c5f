/*
 * Beauty switch whose state is kept as an integer composer setting. A stored 1 means on, 2 means
 * off, and any other value defers to the base class. Once a value is stored, the switch reports
 * itself unavailable.
 */
package app.ui;

public final class ComposerSwitchBeauty extends BeautyOptionBase {

	public ComposerSwitchBeauty() {
		super("");
	}

	@Override
	public final boolean isOn() {
		ComposerSettings g = ServiceLocator5.getInstance().getComposerSettings();

		switch (g.getIntSetting(0)) {
			case 1: return true;
			case 2: return false;
			default: return super.isOn();
		}
	}

	@Override
	public final boolean isAvailable() {
		if (ServiceLocator5.getInstance().getComposerSettings().getIntSetting(0) != 0) {
			return false;
		} else {
			return super.isAvailable();
		}
	}

	@Override
	public final void applySwitch(boolean newState) {
		super.applySwitch(newState);

		// Turning the switch on also sets the disabled flag; the setting is written only while the
		// option is active.
		if (newState) {
			setDisabledFlag(true);
		}

		if (this.isActive()) {
			ServiceLocator5.getInstance().getComposerSettings().setIntSetting(newState ? 1 : 2);
		}
	}
}
