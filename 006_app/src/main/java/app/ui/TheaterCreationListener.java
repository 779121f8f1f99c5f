/*
 * Marker interface adding nothing to ApiComponent.
 */
package app.ui;

public interface TheaterCreationListener extends ApiComponent {}
