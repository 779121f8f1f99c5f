/*
 * Handles a failed panel-category fetch. It logs the error with the tab name, the forceUpdate flag
 * and whether the scene has an image path, then switches the panel to its error state. Trace
 * sections wrap the work.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.CategoryInfo;

public final class FetchPanelCategoryErrorConsumer<T> implements Consumer2 {
    public final CategoryInfo category;
    public final boolean forceUpdate;
    public final PhotoTemplateScene scene;

    public FetchPanelCategoryErrorConsumer(CategoryInfo info, boolean force, PhotoTemplateScene photoTemplateScene) {
        this.category = info;
        this.forceUpdate = force;
        this.scene = photoTemplateScene;
    }

    @Override
    public void accept(Object error) {
        TraceLogger.beginSection("PhotoTemplateScene@59f2.fetchPanel$4");
        Throwable throwable = (Throwable) error;
        // The message ends with "hasImageUrl=" so that the boolean appended below completes it.
        StringBuilder builder = StringBuilderUtils.obtain()
                .append("fetchPanelCategory error tab=")
                .append(this.category.getCategory_name())
                .append(" forceUpdate=")
                .append(this.forceUpdate)
                .append(" hasImageUrl=");
        // hasImageUrl is true only when repoPath is non-null and non-empty, so a null path logs
        // "hasImageUrl=false".
        String path = this.scene.repoPath;
        AppLogger.logError("PhotoTemplateScene",
                StringBuilderUtils.toStringAndRelease(builder.append(!(path == null || path.length() == 0))),
                throwable);
        this.scene.getPanelController().showErrorState(true);
        TraceLogger.endSection("PhotoTemplateScene@59f2.fetchPanel$4");
    }
}
