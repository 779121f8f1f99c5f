/*
 * Holds the recommendation list state for an AyHost, with a uiModel that starts from the factory
 * default and a flag set whenever that model is replaced.
 */
package app.ui;

public final class RecommendAyState extends BaseAyState {
    public final AyHost host;
    public EditViewUiModel uiModel;
    public boolean uiModelChanged;

    public RecommendAyState(AyHost visualSearchViewModel) {
        super(visualSearchViewModel);
        this.host = visualSearchViewModel;
        this.uiModel = RecommendAyListFactory.createDefault();
    }
}
