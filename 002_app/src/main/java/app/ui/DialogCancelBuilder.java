/*
 * Snapshots a DialogStyleBuilder and, when no action was set, makes the action cancel the dialog.
 */
package app.ui;

import android.app.Dialog;

/**
 * 取消对话框构造器
 * 功能: 未设置操作时默认取消对话框
 */
public final class DialogCancelBuilder extends DialogBuilderCore {
    public DialogCancelBuilder(DialogStyleBuilder builder) {
        super(builder);
        if (this.action == null) {
            this.action = Dialog::cancel;
        }
    }
}
