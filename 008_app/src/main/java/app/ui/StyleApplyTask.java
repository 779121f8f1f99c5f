/*
 * Sets a repository's current style and notifies its listeners, run as a task inside a named trace
 * section.
 */
package app.ui;

public final class StyleApplyTask implements Runnable {
    public final Component3 repo;
    public final EffectModel2 style;

    public StyleApplyTask(Component3 repo, EffectModel2 style) {
        this.repo = repo;
        this.style = style;
    }

    public final void applyStyle() {
        Component3 repo = this.repo;
        EffectModel2 style = this.style;
        Logger41.log("EffectImgCreatorStyleRepoImpl", StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("setStyle(").append(style).append(')')));
        // The style is assigned before notifying, so any listener that reads repo.currentStyle
        // already sees the new style.
        repo.currentStyle = style;
        // Listeners are called in list order and null entries are skipped. If a listener throws,
        // the loop stops for the rest, and the filter in run decides whether that throwable
        // propagates.
        for (StyleListener listener : repo.listeners) {
            if (listener != null) {
                listener.onStyleChanged(style);
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("EffectImgCreatorStyleRepoImpl@eb15.createAndSaveStyle$2");
        try {
            applyStyle();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("EffectImgCreatorStyleRepoImpl@eb15.createAndSaveStyle$2");
    }
}
