/*
 * Holds one eagerly created shared instance and has no other members.
 */
package app.ui;

public final class FeedAdLynxHolder {
    public static final FeedAdLynxHolder instance = new FeedAdLynxHolder();
}
