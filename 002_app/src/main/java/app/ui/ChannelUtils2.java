/*
 * Empty final class with no members, so it offers nothing to call.
 */
package app.ui;

public final class ChannelUtils2 {}
