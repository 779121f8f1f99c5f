package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Base class for multimodal UI bindings that coordinate input box, search panel, and element list.
 */
public class BaseUiBinding extends InputBindingBase {

    public final InputBoxHost inputBox;
    public final PanelBuildable panel;
    public final ViewModelHolder9 listBuilder;

    public final int slotIndex;
    public final String label;
    public final Function0<MentionContent> contentProvider;
    public ThresholdChecker component;

    /** Accessors — valid only after the components are attached. */
    public final EditorPanelView3 requireInputBox() {
        // Fails fast instead of returning null when the host has no view yet.
        EditorPanelView3 box = inputBox.getHost();
        if (box == null)
            throw new IllegalArgumentException("MultimodalInputBoxUiComponent must be attached before bindings can use it.");
        return box;
    }

    public final PanelSearchView requireSearchPanel() {
        PanelSearchView p = panel.getPanel();
        if (p == null)
            throw new IllegalArgumentException("MultimodalSearchPanelUiComponent must be attached before bindings can use it.");
        return p;
    }

    /**
     * All three accessors throw IllegalArgumentException, not IllegalStateException, when the
     * component is not attached.
     */
    public final AIPortraitView requireRecommendList() {
        AIPortraitView v = listBuilder.getRecommendPanel();
        if (v == null)
            throw new IllegalArgumentException("MultimodalRecommendElementListUiComponent must be attached before bindings can use it.");
        return v;
    }

    /** Create a new UI binding for a specific slot. The key argument is not stored. */
    public BaseUiBinding(
            InputBoxHost inputBox,
            PanelBuildable panel,
            RecommendListComponent listBuilder,
            int slotIndex,
            String key,
            String label,
            Function0<MentionContent> contentProvider
    ) {
        super();
        this.inputBox = inputBox;
        this.panel = panel;
        // Stored under the field type ViewModelHolder9; only getRecommendPanel is used through it
        // here.
        this.listBuilder = listBuilder;
        this.slotIndex = slotIndex;
        this.label = label;
        this.contentProvider = contentProvider;
    }

    /** Subclasses override this; the base implementation throws. */
    public boolean matches(KeyedSource item, FilterContext context) {
        // throw null raises a NullPointerException, so any call that reaches the base version
        // fails.
        throw null;
    }
}
