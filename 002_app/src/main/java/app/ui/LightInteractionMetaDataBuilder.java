/*
 * Fluent contract for assembling LightInteractionMetaData: each setter stores one or more fields
 * and returns the builder so calls chain, and build produces the result. Setters may run in any
 * order before build, but some values, such as the last message time, are taken from whichever
 * setter supplies them first.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.strategybridge.LightInteractionMetaData;

public interface LightInteractionMetaDataBuilder {
	LightInteractionMetaDataBuilder setUser(IMUser imUser);

	LightInteractionMetaDataBuilder setAllowed(boolean isLightInteractAllowed);

	LightInteractionMetaDataBuilder setFollowBackTime(Long followBackTimeSeconds);

	LightInteractionMetaDataBuilder setConversation(Conversation conversation);

	LightInteractionMetaDataBuilder setStatus(int status);

	LightInteractionMetaDataBuilder setEnterTime(long enterTimeAtSecond);

	LightInteractionMetaDataBuilder setServerTime(long serverTimeSec);

	LightInteractionMetaDataBuilder setLastMessage(ChatMessage2 lastMessage);

	LightInteractionMetaDataBuilder setPending(boolean isPending);

	LightInteractionMetaDataBuilder setSource(String source);

	LightInteractionMetaData build();
}
