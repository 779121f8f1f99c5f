/*
 * Error thrown with a message naming a Widget class that should use WidgetContainer.
 */
package app.ui;

import com.bytedance.android.widget.Widget;

public final class WidgetContainerError extends Error {
    public final String message;

    @Override
    public String getMessage() {
        return this.message;
    }

    public WidgetContainerError(Class<? extends Widget> cls) {
        // E.g. a widget class with simple name FooWidget gives "FooWidget should use
        // WidgetContainer!"; getMessage returns this field, not the superclass message.
        this(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(cls.getSimpleName()).append(" should use WidgetContainer!")));
    }

    public WidgetContainerError(Widget widget) {
        this(widget.getClass());
    }

    public WidgetContainerError(String str) {
        this.message = str;
    }
}
