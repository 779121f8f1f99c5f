/*
 * Copies the title, style, action and cancel flag out of a builder once, at construction; action
 * alone stays non-final so subclasses can substitute a default.
 */
package app.ui;

/**
 * 对话框构造器核心字段
 * 功能: 对话框的基础配置字段集合
 */
public class DialogBuilderCore {
    public final CharSequence title;
    public final int style;
    public SheetActionListener action;
    public final boolean cancelable;

    public DialogBuilderCore(DialogBuilderFields<?> builder) {
        this.title = builder.title;
        this.style = builder.style;
        this.action = builder.action;
        this.cancelable = builder.cancelable;
    }
}
