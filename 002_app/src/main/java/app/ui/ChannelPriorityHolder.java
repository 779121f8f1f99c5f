/*
 * Wraps a ChannelPriority so it can be passed to the action queue.
 */
package app.ui;

public final class ChannelPriorityHolder {
    public final ChannelPriority priority;

    public ChannelPriorityHolder(ChannelPriority channelPriority) {
        this.priority = channelPriority;
    }
}
