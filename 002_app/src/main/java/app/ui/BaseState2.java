/*
 * Empty abstract supertype shared by AvailableState and UnavailableState; it has no members.
 */
package app.ui;

public abstract class BaseState2 {}
