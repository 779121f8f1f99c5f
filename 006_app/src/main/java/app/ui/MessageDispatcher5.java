/*
 * Holds the editor host, navigation component, host separator and recommend filter that
 * MessageObserver reads when it decides whether to add an incoming element.
 */
package app.ui;

public final class MessageDispatcher5 extends InputBindingBase {
    public final EditorPanelView3 host;
    public final AIPortraitView navigationComponent;
    public final char separator;
    public final RecommendFilter recommendFilter;

    public MessageDispatcher5(EditorPanelView3 host2, AIPortraitView navigationComponent, ItemFilterAdapter presetComponent) {
        super();
        this.host = host2;
        this.navigationComponent = navigationComponent;
        // The separator is read once, at construction, so a later change on the host is not picked
        // up.
        this.separator = host2.getSeparator();
        this.recommendFilter = presetComponent;
    }
}
