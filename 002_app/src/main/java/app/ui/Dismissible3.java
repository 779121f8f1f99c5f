/*
 * Single-method callback interface invoked with no arguments on dismissal.
 */
package app.ui;

public interface Dismissible3 { void onDismiss(); }
