/*
 * Empty interface that declares no methods and carries only its type.
 */
package app.ui;

public interface Marker5 {}
