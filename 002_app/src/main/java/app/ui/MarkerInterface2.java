package app.ui;

/**
 * Declares no methods, so implementing it only adds the type.
 */
public interface MarkerInterface2 {}
