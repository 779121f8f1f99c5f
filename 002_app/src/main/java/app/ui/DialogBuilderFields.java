/*
 * Mutable dialog settings with a self-bounded type parameter, later copied by DialogBuilderCore.
 */
package app.ui;

/**
 * 对话框构造器基础字段
 * 功能: 定义对话框构造器的通用字段
 */
public class DialogBuilderFields<T extends DialogBuilderFields<T>> {
    public CharSequence title;
    public int style;
    public SheetActionListener action;
    public boolean cancelable;
}
