/*
 * Component spec that builds with ListConfigBuilder and exposes a mention list panel.
 */
package app.ui;

public interface AIChatListBuilderSpec extends AigcToolComponent<ListConfigBuilder, AIChatListBuilderSpec> {
    DefaultListStyle DEFAULT = DefaultListStyle.INSTANCE;

    MentionListPanel getMentionPanel();
}
