/*
 * Empty final class; it declares no members.
 */
package app.ui;

public final class AvatarEmptyMarker {
}
