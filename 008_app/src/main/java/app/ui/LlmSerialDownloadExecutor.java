/*
 * Creates a background executor from a SERIAL-type thread pool config whose thread name is
 * client-llm-serial-download, building a new executor each time it is invoked.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;

public final class LlmSerialDownloadExecutor extends Lambda implements Function0<ExecutorService> {
   public LlmSerialDownloadExecutor() {
      super(0);
   }

   @Override
   public final ExecutorService invoke() {
      ThreadPoolConfigBuilder builder = ThreadPoolConfig.of(ThreadPoolType.SERIAL);
      builder.threadName = "client-llm-serial-download";
      return BackgroundExecutor.create(builder.build());
   }
}
