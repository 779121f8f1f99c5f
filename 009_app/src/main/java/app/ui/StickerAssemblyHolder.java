/*
 * Holds the record components and the record panel holder given at construction, as final fields
 * of this StickerAssembly.
 */
package app.ui;

public final class StickerAssemblyHolder implements StickerAssembly {
    public final RecordComponents context;
    public final RecordPanelHolder panelHolder;

    public StickerAssemblyHolder(RecordComponents context, RecordPanelHolder panelHolder) {
        this.context = context;
        this.panelHolder = panelHolder;
    }
}
