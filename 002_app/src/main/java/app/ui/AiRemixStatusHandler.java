/*
 * Receives a status and a count as a two-argument Kotlin function, logs both with several host
 * fields, and tells an optional callback whether anything exists: false only for status NONE with
 * count 0, true otherwise.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AiRemixStatusHandler extends BaseLambda implements Function2 {

    public final AiRemixHost host;
    public final Function1<Boolean, Unit> callback;

    public AiRemixStatusHandler(AiRemixHost host, AiRemixResultCallback callback) {
        super(2);
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object status, Object countValue) {
        // The count arrives boxed; any Number subtype is accepted and narrowed to int.
        int count = ((Number) countValue).intValue();
        host.log(StringBuilderPool.release(StringBuilderPool.obtain().append("[ReadDot] loadAiRemixStatus: result status=").append(status).append(", count=")
                .append(count).append(", usedAIChatVideoCover=").append(host.usedAiChatVideoCover.getValue()).append(", bottomMode=")
                .append(host.bottomMode).append(", coverBindSeq=").append(host.getCoverBindSeq())));
        // Both conditions must hold for false; NONE with count 3, or any other status with count
        // 0, yields true.
        if (status == AiRemixState.NONE && count == 0) {
            Function1<Boolean, Unit> function = this.callback;
            if (function != null) {
                function.invoke(false);
            }
        } else {
            Function1<Boolean, Unit> function = this.callback;
            if (function != null) {
                function.invoke(true);
            }
        }
        return Unit.INSTANCE;
    }
}
