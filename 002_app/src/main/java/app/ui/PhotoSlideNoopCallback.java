/*
 * Empty ViewState implementation that adds no members and carries no state.
 */
package app.ui;

public final class PhotoSlideNoopCallback implements ViewState {
}
