/*
 * Dialog builder snapshot that also copies the icon drawable from a DialogBuilderWithIcon.
 */
package app.ui;

import android.graphics.drawable.Drawable;

/**
 * VoiceChat 对话框构造器基类
 * 功能: 持有 Drawable 用于图标显示
 */
public class VoiceChatDialogBuilderBase extends DialogBuilderCore {
    public final Drawable drawable;

    public VoiceChatDialogBuilderBase(DialogBuilderWithIcon<?> builder) {
        super(builder);
        this.drawable = builder.drawable;
    }
}
