/*
 * Reads the viewer game-gift snapshot from a DataChannel to tell whether that game is running.
 */
package app.ui;

import com.bytedance.android.livesdk.sticker.game.ViewerGameGiftStateChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GameGiftStateKt {
   public static final boolean isGameGiftStarted(DataChannel dataChannel) {
      GameGiftStateSnapshot snapshot = (GameGiftStateSnapshot) dataChannel.get(ViewerGameGiftStateChannel.class);
      // A missing snapshot gives null, which never equals STARTED, so an absent channel value
      // counts as not started.
      return (snapshot != null ? snapshot.state : null) == GameState.STARTED;
   }
}
