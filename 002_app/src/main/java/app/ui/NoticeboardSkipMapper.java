/*
 * Maps a flag to a stream: true emits TRUE at once, and false waits 2000 ms, then maps through
 * NoticeboardSkipTimeoutMapper.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

public final class NoticeboardSkipMapper<T, R> implements Mapper {
    public static final NoticeboardSkipMapper INSTANCE = new NoticeboardSkipMapper<>();

    @Override
    public final Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool) {
            return ApiCall.just(Boolean.TRUE);
        }
        return ApiCall.timer(2000L, TimeUnit.MILLISECONDS).map(NoticeboardSkipTimeoutMapper.INSTANCE);
    }
}
