/*
 * Immutable holder for a single window-focus flag.
 */
package app.ui;

/**
 * 组件内容数据：视图是否拥有窗口焦点
 */
public final class ComponentContent {
    
    public final boolean hasFocus;
    
    public ComponentContent(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }
}
