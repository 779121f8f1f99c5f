/*
 * Abstract base that keeps the DataChannel and gives most LinkChannelController methods an inert
 * default: a null data source, false for connected and ready, and no-ops for the mode, state,
 * listener and channel-created callbacks. Only connect and detach are left for subclasses to
 * implement.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelResult;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class LinkChannelControllerBase implements LinkChannelController {
   public final DataChannel channel;

   @Override
   public ChunkDataSource getDataSource() {
      return null;
   }

   @Override
   public boolean isConnected() {
      return false;
   }

   @Override
   public boolean isReady() {
      return false;
   }

   @Override
   public void onChannelCreated(CreateChannelResult result) {
   }

   @Override
   public void setMode(int mode) {
   }

   @Override
   public void setOnReadyListener(Function1<? super Boolean, Unit> listener) {
   }

   @Override
   public void setState(ChunkDataSource dataSource) {
   }

   public LinkChannelControllerBase(DataChannel channel) {
      this.channel = channel;
   }
}
