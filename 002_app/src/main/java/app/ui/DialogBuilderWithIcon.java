/*
 * Extends the builder settings with a drawable; setIconRes resolves a resource id through
 * ResourceDrawables and leaves the drawable unchanged when context is null.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 对话框构造器（带图标支持）
 * 功能: 在基础字段上扩展 Drawable 图标支持
 */
public class DialogBuilderWithIcon<T extends DialogBuilderWithIcon<T>> extends DialogBuilderFields<T> {
    public Drawable drawable;

    public final void setIconRes(int res, Context context) {
        if (context != null) {
            this.drawable = ResourceDrawables.getDrawable(res, context);
        }
    }
}
