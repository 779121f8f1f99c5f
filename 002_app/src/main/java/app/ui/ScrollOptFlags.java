/*
 * Reads the ecom_pdp_scroling_opt_2 setting once at class load and exposes it as a boolean flag.
 */
package app.ui;

public final class ScrollOptFlags {

	public static final boolean scrollOptEnabled;


	static {
		int value = SettingsManager2.getInstance().getInt(31744, 0, "ecom_pdp_scroling_opt_2", true);
		// Values of 2 and above enable the flag; the default 0 and a value of 1 leave it off.
		if (value >= 2) {
			scrollOptEnabled = true;
		} else {
			scrollOptEnabled = false;
		}
	}
}
