/*
 * A BaseFeedAdapter built with null as its single constructor argument.
 */
package app.ui;

public final class DefaultFeedAdapter extends BaseFeedAdapter {
    public DefaultFeedAdapter() {
        super(null);
    }
}
