/*
 * Contract for a link channel: connect or detach it, report connection and readiness, accept
 * channel-creation results, mode and state, and register a ready listener.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LinkChannelController {
   void connect();

   void detach();

   ChunkDataSource getDataSource();

   boolean isConnected();

   boolean isReady();

   void onChannelCreated(CreateChannelResult result);

   void setMode(int mode);

   void setOnReadyListener(Function1<? super Boolean, Unit> listener);

   void setState(ChunkDataSource dataSource);
}
