/*
 * Serializable description of a chat peer: identity, display name, avatar URLs, scene, timestamps
 * and status fields.
 */
package app.ui;

import java.io.Serializable;

public interface ChatPeerInfo extends Serializable {
   String getId();

   String getDisplayName();

   String getMessageAvatarUrl();

   String getDisplayAvatarUrl();

   BotScene2 getScene();

   long getCreateTime();

   long getUpdateTime();

   int getStatus();

   StatusKey getStatusKey();

   @Override
   String toString();
}
