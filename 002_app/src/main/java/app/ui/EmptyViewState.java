/*
 * ViewState implementation that declares no members, so it holds no data.
 */
package app.ui;

public final class EmptyViewState implements ViewState {
}
