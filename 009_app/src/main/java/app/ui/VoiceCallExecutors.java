/*
 * Builds one shared coroutine dispatcher when the class loads, backed by a serial background
 * thread pool whose threads are named im-voicecall-rtc.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

public final class VoiceCallExecutors {

   public static final CoroutineDispatcher2 EXECUTOR;

   // Serial executor used for voice call RTC work.
   static {
      ThreadPoolType type = ThreadPoolType.SERIAL;
      ThreadPoolConfigBuilder builder = new ThreadPoolConfigBuilder(type);
      builder.threadName = "im-voicecall-rtc";
      ExecutorService service = BackgroundExecutor.create(new ThreadPoolConfig(builder));
      EXECUTOR = new CoroutineDispatcher2(service);
   }
}
