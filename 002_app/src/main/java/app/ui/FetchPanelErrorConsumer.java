/*
 * Handles a failed panel fetch. It logs the throwable with the firstEnter and forceUpdate flags
 * and whether an image path is set, then shows the panel's error state.
 */
package app.ui;

public final class FetchPanelErrorConsumer<T> implements Consumer2 {
    public final boolean firstEnter;
    public final boolean forceUpdate;
    public final PhotoTemplateScene scene;

    public FetchPanelErrorConsumer(boolean first, boolean force, PhotoTemplateScene photoTemplateScene) {
        this.firstEnter = first;
        this.forceUpdate = force;
        this.scene = photoTemplateScene;
    }

    @Override
    public void accept(Object error) {
        TraceLogger.beginSection("PhotoTemplateScene@59f2.fetchPanel$2");
        Throwable throwable = (Throwable) error;
        // The message ends with "hasImageUrl=" so that the boolean appended below completes it.
        StringBuilder builder = StringBuilderUtils.obtain()
                .append("fetchPanel error firstEnter=")
                .append(this.firstEnter)
                .append(" forceUpdate=")
                .append(this.forceUpdate)
                .append(" hasImageUrl=");
        // A null or empty repoPath logs hasImageUrl=false; any other value logs true.
        String path = this.scene.repoPath;
        AppLogger.logError("PhotoTemplateScene",
                StringBuilderUtils.toStringAndRelease(builder.append(!(path == null || path.length() == 0))),
                throwable);
        this.scene.getPanelController().showErrorState(true);
        TraceLogger.endSection("PhotoTemplateScene@59f2.fetchPanel$2");
    }
}
