/*
 * Marker contract for the notifications component that adds no members.
 */
package app.ui;

public interface CallkitNotifications extends CallkitComponent {}
