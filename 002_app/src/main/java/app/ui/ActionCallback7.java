/*
 * Callback with two outcomes: cancel() when abandoned, execute() when carried out.
 */
package app.ui;

public interface ActionCallback7 {
	void cancel();

	void execute();
}
