/*
 * Handles one family of bot scenes: it turns records, source items and server responses into
 * ChatPeerInfo, merges two peers, turns a peer back into a BotRecord and reports through
 * supportsScene which scenes it accepts, which BotOperatorRegistry uses to pick an operator.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.bot.impl.api.BotGetBySceneResponse;
import com.ss.android.ugc.aweme.im.bot.impl.api.BotGetResponse;

import java.util.List;

public interface BotSceneOperator {
   ChatPeerInfo fromRecord(BotRecord record);

   ChatPeerInfo fromSourceItem(BotSourceItem item);

   List<ChatPeerInfo> fromResponse(BotGetResponse response);

   List<ChatPeerInfo> fromSceneResponse(BotGetBySceneResponse response);

   ChatPeerInfo merge(ChatPeerInfo first, ChatPeerInfo second);

   BotRecord toRecord(ChatPeerInfo peerInfo);

   boolean supportsScene(BotScene2 scene);
}
