/*
 * Singleton property reference that reads selectedPanelItem from an AigcPanelState. get casts its
 * argument to AigcPanelState and returns the field directly.
 */
package app.ui;

public final class SelectedPanelItemProperty extends PropertyReference {
    public static final SelectedPanelItemProperty INSTANCE = new SelectedPanelItemProperty();

    public SelectedPanelItemProperty() {
        super(AigcPanelState.class, "selectedPanelItem",
                "getSelectedPanelItem()Lcom/ss/android/ugc/aweme/creative/model/editorpro/aigc/EditorProAIGCMediaItemModel;",
                0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcPanelState) obj).selectedPanelItem;
    }
}
