/*
 * Click listener whose only action is asking its chat message item to refresh.
 */
package app.ui;

public final class HostRefreshAction implements LiveEventListener {
    public final ChatMessageItem host;

    public HostRefreshAction(ChatMessageItem chatMessageItem) {
        this.host = chatMessageItem;
    }

    @Override
    public final void onClick() {
        this.host.refresh();
    }
}
