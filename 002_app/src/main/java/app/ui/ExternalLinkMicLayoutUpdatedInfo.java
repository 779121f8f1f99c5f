/*
 * Immutable record of one window whose frame changed between two layouts, pairing its element
 * config with the frame before and after. Instances appear in the updated list of
 * ExternalLinkMicLayoutDiffInfo.
 */
package app.ui;

public final class ExternalLinkMicLayoutUpdatedInfo {
    public final ElementConfig windowView;
    public final WindowFrame oldFrame;
    public final WindowFrame newFrame;

    public ExternalLinkMicLayoutUpdatedInfo(ElementConfig config,
                                             WindowFrame oldFrame,
                                             WindowFrame newFrame) {
        this.windowView = config;
        this.oldFrame = oldFrame;
        this.newFrame = newFrame;
    }

    /**
     * The label printed is ExternalLinkMicLayoutViewUpdatedInfo, not the class name, so searches
     * of the logs must use that label.
     */
    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("ExternalLinkMicLayoutViewUpdatedInfo(windowView=");
        builder.append(this.windowView);
        builder.append(", oldFrame=");
        builder.append(this.oldFrame);
        builder.append(", newFrame=");
        builder.append(this.newFrame);
        builder.append(')');
        return StringBuilderUtils.release(builder);
    }
}
