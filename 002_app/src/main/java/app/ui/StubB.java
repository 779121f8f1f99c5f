/*
 * Empty final class that declares no fields or methods at all.
 */
package app.ui;

public final class StubB {}
