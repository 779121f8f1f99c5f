/*
 * Marker interface with no methods, so implementations need no behaviour.
 */
package app.ui;

public interface FeedCallback3 {
}
