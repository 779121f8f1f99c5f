/*
 * A class that declares nothing and holds no state.
 */
package app.ui;

public final class EmptyHolder {}
