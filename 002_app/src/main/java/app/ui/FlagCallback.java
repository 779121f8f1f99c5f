/*
 * ApiComponent that is passed the new boolean value when a flag changes.
 */
package app.ui;

public interface FlagCallback extends ApiComponent {
	void onFlagChanged(boolean value);
}
