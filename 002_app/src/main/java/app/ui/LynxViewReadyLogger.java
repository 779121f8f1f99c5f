/*
 * Builds, only when invoke is called, a log line saying a LynxView's data was ready when it
 * loaded, with the view's string form appended.
 */
package app.ui;

import com.lynx.tasm.LynxView;

import kotlin.jvm.functions.Function0;

/**
 * 生成日志消息："data ready" 时的 view。
 */
public final class LynxViewReadyLogger extends LambdaBase implements Function0 {

    public final LynxView view;

    public LynxViewReadyLogger(LynxView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.stringOf(
                StringBuilderUtils.obtain()
                        .append("loaded, handleLynxView data ready, view: ")
                        .append(view));
    }
}
