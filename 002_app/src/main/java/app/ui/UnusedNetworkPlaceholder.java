/*
 * Empty final class that declares no fields or methods of its own.
 */
package app.ui;

public final class UnusedNetworkPlaceholder { }
