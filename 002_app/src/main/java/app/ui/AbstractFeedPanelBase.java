/*
 * Combines BaseFeedPanel with the FeedPanelListener contract and adds no members of its own.
 */
package app.ui;

public abstract class AbstractFeedPanelBase extends BaseFeedPanel implements FeedPanelListener {
}
