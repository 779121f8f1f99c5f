/*
 * Produces a LiveCoreProvider when asked; the shown implementation may return null.
 */
package app.ui;

public interface LiveCoreFactory {
	LiveCoreProvider create();
}
