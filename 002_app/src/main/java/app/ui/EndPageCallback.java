/*
 * Empty marker interface; FragmentEndPageCallback implements it and FollowStatusObserver casts
 * back to that class.
 */
package app.ui;

public interface EndPageCallback {
}
