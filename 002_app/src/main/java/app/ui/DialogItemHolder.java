/*
 * Pairs a dialog builder snapshot with an item listener; the constructor sets only the builder, so
 * listener starts null.
 */
package app.ui;

/**
 * 对话项容器
 * 功能: 对话框项容器，持有构建器和监听器
 */
public final class DialogItemHolder extends DialogItemBase {
    public DialogBuilderCore builder;
    public DialogItemListener listener;

    public DialogItemHolder(DialogBuilderCore builder) {
        this.builder = builder;
    }
}
