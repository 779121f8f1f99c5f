package app.ui;

import android.view.View;

/**
 * 对话项基础类
 * 功能: 对话框项的基础类，持有视图引用
 */
public class DialogItemBase {
    /**
     * Null until assigned. Nothing in this class sets it.
     */
    public View view;
}
