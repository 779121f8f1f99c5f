/*
 * Builds a new LiveHostCrossRoomEventHelper on every invoke call, as a zero-argument function
 * object that a lazy holder can use to create its value.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.event.LiveHostCrossRoomEventHelper;

import kotlin.jvm.functions.Function0;

/**
 * 新建 LiveHostCrossRoomEventHelper 的 Function0，供延迟初始化使用。
 */
public final class CrossRoomHelperProvider extends LambdaBase implements Function0 {
    @Override
    public Object invoke() {
        return new LiveHostCrossRoomEventHelper();
    }

    public CrossRoomHelperProvider() {
        super(0);
    }
}
