/*
 * Coroutine exception handler tied to a top bar component: any uncaught exception routed to it
 * makes it show a dialog on the component's host activity.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * 组件异常处理器
 * 统一捕获和处理组件中的异常
 */
public final class ComponentExceptionHandler extends CoroutineContextElement
        implements CoroutineExceptionHandler {

    public final Photo2StickerTopBarComponent component;

    public ComponentExceptionHandler(ExceptionHandlerKey key,
                              Photo2StickerTopBarComponent component) {
        super(key);
        this.component = component;
    }

    @Override
    public final void handleException(CoroutineContext context,
                                Throwable exception) {
        // The exception and context are not inspected or logged here, so every failure leads to
        // the same dialog.
        DialogUtils3.showDialog(component.getHostActivity());
    }
}
