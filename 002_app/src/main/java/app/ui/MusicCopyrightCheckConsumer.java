package app.ui;

import kotlin.Unit;

/**
 * 音乐版权检查消费者
 * 处理音乐版权检查响应
 */
public final class MusicCopyrightCheckConsumer<T> implements Consumer2 {
    public static final MusicCopyrightCheckConsumer INSTANCE = new MusicCopyrightCheckConsumer();

    @Override
    public final void accept(Object response) {
        TraceLogger.enter("MusicCopyrightChecker@c404.checkMusicCopyrightIfNeed$disposable$2");
        // The logged text appends Unit.INSTANCE, so the response argument does not appear in the
        // log.
        Logger11.logInfo(StringBuilderPool.release(StringBuilderPool.acquire()
                .append("checkMusicCopyright ").append(Unit.INSTANCE)));

        // 上报监控
        ImageClipMonitor.monitor("music_lyric_copyright_request_info", 1, null);

        TraceLogger.exit("MusicCopyrightChecker@c404.checkMusicCopyrightIfNeed$disposable$2");
    }
}
