/*
 * Final class with an empty body that declares nothing at all.
 */
package app.ui;

public final class UnusedStubG {}
