package app.ui;

public interface ExpandedTitleOps {
    void expand();

    void collapse();

    /**
     * 是否自动隐藏
     */
    void setAutoHide(boolean isAutoHide);

    /**
     * 强制显示
     * @param isShow
     */
    void setShown(boolean isShow);

    boolean isShown();

    boolean isExpanded(); //是否展开

    /**
     * 动态设置展开高度
     * @param height
     * @param toShow
     */
    void setHeight(int height, boolean toShow);

    int getCurState();

    /**
     * In ExpandedTitleController, toggle does nothing while getCurState returns 1.
     */
    void toggle();
}
