/*
 * Builds, only when invoke is called, a log line saying a loaded LynxView's data was not ready and
 * the view is being stored, with the view's string form appended.
 */
package app.ui;

import com.lynx.tasm.LynxView;

import kotlin.jvm.functions.Function0;

/**
 * 生成日志消息："data not ready" 时暂存 view。
 */
public final class LynxViewStoreLogger extends LambdaBase implements Function0 {

    public final LynxView view;

    public LynxViewStoreLogger(LynxView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.stringOf(
                StringBuilderUtils.obtain()
                        .append("loaded, handleLynxView data not ready, store the view: ")
                        .append(view));
    }
}
