/*
 * Collects user, conversation, message and timing facts into a LightInteractionMetaData object.
 * The constructor seeds defaults: source not_define, expire time from the device clock in seconds,
 * server time from the time service, and the default time zone id. Setters or bindUser then
 * overwrite fields as data arrives. build fills the exit bean from ConversationCache if none is
 * set, refreshes the privacy setting and whether the last shown message is from today, and passes
 * every field positionally to the LightInteractionMetaData constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.exitcontrol.LightInteractionExitBean;
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService;
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.strategybridge.LightInteractionMetaData;
import com.ss.android.ugc.aweme.im.lightinteract.impl.serviceimpl.LightInteractionManager;
import com.ss.android.ugc.aweme.im.lightinteract.impl.serviceimpl.birthday.LightInteractionBirthdayServiceImpl;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.sayhi.data.keva.MessageAfterFollowBackKeva;
import com.ss.android.ugc.aweme.im.service.service.IIMLightInteractService;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;
import java.util.TimeZone;

public final class LightInteractionMetaDataBuilderImpl implements LightInteractionMetaDataBuilder {
	public boolean allowed;

	public Integer followStatus;

	/**
	 * Derived differently by setUser (share status not 2) and by bindUser (follow status in the
	 * can-message list).
	 */
	public Boolean shareAllowed;

	/**
	 * Recomputed on every build from the last shown message; null when no service, conversation or
	 * message is found.
	 */
	public Boolean lastMessageToday;

	public Integer followerStatus;

	public Boolean block;

	public Boolean blocked;

	/**
	 * Seconds; starts at device time and is replaced by setEnterTime, and build uses it as the
	 * base for time adjustment.
	 */
	public long expireTime;

	public final String timeZoneId;

	public Boolean mute;

	public String conversationId;

	public Boolean stranger;

	public Boolean containsSensitive;

	public String uid;

	public String lastMessageText;

	public Boolean birthdayMatch;

	/**
	 * Server time sampled at construction and replaceable by setServerTime; build subtracts
	 * lastMessageTimeSec from it.
	 */
	public long serverTime;

	public Long followBackTime;

	/**
	 * Stays null when lookupIndex returns -1.
	 */
	public Integer localUserIndex;

	/**
	 * Seconds. Set only once, by whichever of setConversation or setLastMessage first sees a
	 * non-zero creation time, which it divides by 1000.
	 */
	public Long lastMessageTimeSec;

	public Integer msgType;

	public String srcApp;

	public Integer conversationType;

	public int priority;

	public Integer status;

	public String source;

	/**
	 * If still null at build time, it is loaded from ConversationCache and kept, so later builds
	 * reuse the same bean.
	 */
	public LightInteractionExitBean exitBean;

	public int level;

	public Integer privacySetting;

	public Long unreadCount;

	public boolean pending;

	@Override
	public final LightInteractionMetaData build() {
		Boolean isToday = null;
		// The lookup key is the conversation id, or the value ImRuntimeBridge.getNativeString
		// returns for uid when no conversation id is set.
		if (this.exitBean == null) {
			String key;
			if (this.conversationId != null) {
				key = this.conversationId;
			} else {
				key = ImRuntimeBridge.getNativeString(this.uid);
			}

			LightInteractionExitBean value = ConversationCache.getConversation(key, ConversationType3.CONVERSATION);
			LightInteractionExitBean bean;
			if (value != null) {
				ILightInteractionPlatformService impl = PluggableExtentionKt.pluggableSpiForReal(ILightInteractionPlatformService.class);
				boolean isTimeAdjustEnabled = impl != null && impl.isTimeAdjustEnabled();
				Long lastMessageTime;
				if (isTimeAdjustEnabled) {
					// Move the last message time from the server clock onto the local enter time
					long localServerTime = this.serverTime;
					Long localLastMessageTime = this.lastMessageTimeSec;
					// Example: serverTime 1000, lastMessageTimeSec 940 and expireTime 5000 give
					// elapsed 60 and lastMessageTime 4940. A null lastMessageTimeSec counts as 0,
					// so elapsed becomes the whole serverTime.
					long elapsed = localServerTime - (localLastMessageTime != null ? localLastMessageTime : 0L);
					lastMessageTime = this.expireTime - elapsed;
				} else {
					// Without adjustment the raw value is used, which may be null.
					lastMessageTime = this.lastMessageTimeSec;
				}
				// The cached bean is copied with only the last message time replaced.
				bean = value.copy(value.key, value.updateTimingMs, value.enterChatTimeSecond, lastMessageTime, value.exitLabelMap);
			} else {
				bean = null;
			}
			this.exitBean = bean;
		}
		// Refreshed on every build, so the field always reflects the current privacy settings at
		// build time.
		privacySetting = IMServiceProvider.getInstance().getImPrivacySettings().getPrivacySetting();
		ImMessageStore service = ServiceLocator15.getService(ImMessageStore.SERVICE_KEY);
		if (service != null) {
			// Uses the same key choice as the exit-bean lookup above.
			Conversation conversation = service.findMessage(this.conversationId != null ? this.conversationId : ImRuntimeBridge.getNativeString(this.uid));
			if (conversation != null) {
				ChatMessage2 lastShowMessage = conversation.getLastShowMessage();
				if (lastShowMessage != null) {
					isToday = TimeUtils.isToday(lastShowMessage.getCreatedAt());
				}
			}
		}

		lastMessageToday = isToday;
		boolean allowedValue = this.allowed;
		Integer followStatusValue = this.followStatus;
		String sourceValue = this.source;
		Long unreadCountValue = this.unreadCount;
		Integer statusValue = this.status;
		Integer followerStatusValue = this.followerStatus;
		Boolean blockValue = this.block;
		Boolean blockedValue = this.blocked;
		Boolean muteValue = this.mute;
		Boolean strangerValue = this.stranger;
		Integer conversationTypeValue = this.conversationType;
		Integer msgTypeValue = this.msgType;
		Boolean containsSensitiveValue = this.containsSensitive;
		String lastMessageTextValue = this.lastMessageText;
		String srcAppValue = this.srcApp;
		Long followBackTimeValue = this.followBackTime;
		String uidValue = this.uid;
		String conversationIdValue = this.conversationId;
		int priorityValue = this.priority;
		int levelValue = this.level;
		Integer localUserIndexValue = this.localUserIndex;
		LightInteractionExitBean exitBeanValue = this.exitBean;
		long expireTimeValue = this.expireTime;
		long serverTimeValue = this.serverTime;
		String timeZoneIdValue = this.timeZoneId;
		Boolean shareAllowedValue = this.shareAllowed;
		Boolean birthdayMatchValue = this.birthdayMatch;
		Integer privacySettingValue = this.privacySetting;
		Boolean lastMessageTodayValue = this.lastMessageToday;
		// Arguments are positional and must stay in step with the LightInteractionMetaData
		// constructor; the fifth is a constant false and pending comes straight from the field.
		return new LightInteractionMetaData(allowedValue, followStatusValue, sourceValue, unreadCountValue, false, statusValue, followerStatusValue, blockValue, blockedValue, muteValue, strangerValue, conversationTypeValue, msgTypeValue, containsSensitiveValue, lastMessageTextValue, srcAppValue, followBackTimeValue, uidValue, conversationIdValue, priorityValue, this.pending, levelValue, localUserIndexValue, exitBeanValue, expireTimeValue, serverTimeValue, timeZoneIdValue, shareAllowedValue, birthdayMatchValue, privacySettingValue, lastMessageTodayValue);
	}

	public LightInteractionMetaDataBuilderImpl(int mask) {
		// Device time is converted to whole seconds (12345678 ms gives 12345) and, like server
		// time, is sampled once here; setEnterTime and setServerTime replace them.
		long currentTimeMs = System.currentTimeMillis();
		long currentTimeSec = currentTimeMs / 1000;
		long currentServerTime = AccountService2.getTimeService().getServerTime();
		String zoneId = TimeZone.getDefault().getID();
		allowed = false;
		source = "not_define";
		expireTime = currentTimeSec;
		serverTime = currentServerTime;
		timeZoneId = zoneId;

		followStatus = null;
		unreadCount = null;
		status = null;
		followerStatus = null;
		block = null;
		blocked = null;
		mute = null;
		stranger = null;
		conversationType = null;
		msgType = null;
		containsSensitive = null;
		lastMessageText = null;
		srcApp = null;
		followBackTime = null;
		uid = null;
		conversationId = null;
		priority = 0;
		pending = false;
		level = 0;
		localUserIndex = null;
		exitBean = null;
		lastMessageTimeSec = null;
		shareAllowed = null;
		birthdayMatch = null;
		privacySetting = null;
		lastMessageToday = null;
	}

	@Override
	public final LightInteractionMetaDataBuilder setUser(IMUser imUser) {
		// Copies relationship flags from the IM user. When the uid is non-null, it also resolves
		// the local index and reads the follow-back time from the light-interact service's Keva,
		// which is null when the service or Keva is missing. It then computes a birthday match
		// from server time and the current user id.
		followStatus = imUser.getFollowStatus();
		followerStatus = imUser.getFollowerStatus();
		block = imUser.isBlock();
		blocked = imUser.isBlocked();
		uid = imUser.getUid();
		// Any share status other than 2 sets shareAllowed to true.
		shareAllowed = imUser.getShareStatus() != 2;
		String userId = imUser.getUid();
		if (userId != null) {
			int index = IndexLookup.instance.lookupIndex(userId);
			if (index != -1) {
				localUserIndex = index;
			}

			IIMLightInteractService impl = PluggableExtentionKt.pluggableSpiForReal(IIMLightInteractService.class);
			Long followBack = null;
			if (impl != null) {
				MessageAfterFollowBackKeva followBackKeva = impl.getFollowBackKeva();
				if (followBackKeva != null) {
					followBack = followBackKeva.getFollowBackTime(null, userId);
				}
			}

			followBackTime = followBack;
			LightInteractionBirthdayServiceImpl birthdayService = LightInteractionBirthdayServiceImpl.INSTANCE;
			// A null current user id is passed to the birthday check as an empty string.
			String curUserId = AccountService2.getUserService().getCurUserId();
			String currentUserId;
			if (curUserId != null) {
				currentUserId = curUserId;
			} else {
				currentUserId = "";
			}
			long serverTimeMillis = AccountService2.getTimeService().getServerTimeMills();

			birthdayMatch = birthdayService.isBirthdayMatch(serverTimeMillis, userId, currentUserId);
		}

		return this;
	}

	@Override
	public final LightInteractionMetaDataBuilder setAllowed(boolean isLightInteractAllowed) {
		allowed = isLightInteractAllowed;
		return this;
	}

	@Override
	public final LightInteractionMetaDataBuilder setFollowBackTime(Long followBackTimeSeconds) {
		followBackTime = followBackTimeSeconds;
		return this;
	}

	@Override
	public final LightInteractionMetaDataBuilder setConversation(Conversation conversation) {
		// Reads the unread count, type, mute and stranger flags and the id. The last shown
		// message's creation time becomes lastMessageTimeSec only if that is unset and the time is
		// non-zero; for example, 1500000 ms gives 1500 s.
		unreadCount = conversation.getUnreadCount();
		conversationType = conversation.getConversationType();
		mute = conversation.isMute();
		stranger = conversation.isStranger();
		conversationId = conversation.getConversationId();
		ChatMessage2 lastShowMessage = conversation.getLastShowMessage();
		Long createdAt;
		if (lastShowMessage != null) {
			createdAt = lastShowMessage.getCreatedAt();
		} else {
			createdAt = null;
		}

		if (lastMessageTimeSec == null) {
			if (createdAt != null && createdAt != 0L) {
				lastMessageTimeSec = createdAt / 1000;
			}
		}

		return this;
	}

	@Override
	public final LightInteractionMetaDataBuilder setStatus(int status) {
		this.status = status;
		return this;
	}

	@Override
	public final LightInteractionMetaDataBuilder setEnterTime(long enterTimeAtSecond) {
		// The enter time is stored as expireTime, which build uses as the base for the adjusted
		// last message time.
		expireTime = enterTimeAtSecond;
		return this;
	}

	@Override
	public final LightInteractionMetaDataBuilder setServerTime(long serverTimeSec) {
		serverTime = serverTimeSec;
		return this;
	}

	@Override
	public final LightInteractionMetaDataBuilder setLastMessage(ChatMessage2 lastMessage) {
		// srcApp is cast from the a:src ext entry, so a non-String value there throws
		// ClassCastException. The creation time follows the same first-write rule as
		// setConversation.
		msgType = lastMessage.getMsgType();
		lastMessageText = LightInteractionManager.INSTANCE.getLastMessageText(lastMessage);
		srcApp = (String) lastMessage.getExt().get("a:src");
		containsSensitive = MessageUtils.isSensitive(lastMessage);
		long createdAt = lastMessage.getCreatedAt();
		if (lastMessageTimeSec == null) {
			if (createdAt != 0L) {
				lastMessageTimeSec = createdAt / 1000;
			}
		}

		return this;
	}

	@Override
	public final LightInteractionMetaDataBuilder setPending(boolean isPending) {
		pending = isPending;
		return this;
	}

	@Override
	public final LightInteractionMetaDataBuilder setSource(String source) {
		this.source = source;
		return this;
	}

	/**
	 * Same steps as setUser but for the profile User model. shareAllowed is true only if the
	 * can-message list contains the user's follow status, and false when that list is null.
	 */
	public final LightInteractionMetaDataBuilder bindUser(User user) {
		followStatus = user.getFollowStatus();
		followerStatus = user.getFollowerStatus();
		block = user.isBlock;
		blocked = user.isBlocked();
		uid = user.getUid();
		List<Integer> canMessageFollowStatusList = user.getCanMessageFollowStatusList();
		shareAllowed = canMessageFollowStatusList != null && canMessageFollowStatusList.contains(user.getFollowStatus());
		String userId = user.getUid();
		if (userId != null) {
			int index = IndexLookup.instance.lookupIndex(userId);
			if (index != -1) {
				localUserIndex = index;
			}

			IIMLightInteractService impl = PluggableExtentionKt.pluggableSpiForReal(IIMLightInteractService.class);
			Long followBack = null;
			if (impl != null) {
				MessageAfterFollowBackKeva followBackKeva = impl.getFollowBackKeva();
				if (followBackKeva != null) {
					followBack = followBackKeva.getFollowBackTime(null, userId);
				}
			}

			followBackTime = followBack;
			LightInteractionBirthdayServiceImpl birthdayService = LightInteractionBirthdayServiceImpl.INSTANCE;
			String curUserId = AccountService2.getUserService().getCurUserId();
			String currentUserId;
			if (curUserId != null) {
				currentUserId = curUserId;
			} else {
				currentUserId = "";
			}
			long serverTimeMillis = AccountService2.getTimeService().getServerTimeMills();

			birthdayMatch = birthdayService.isBirthdayMatch(serverTimeMillis, userId, currentUserId);
		}

		return this;
	}
}
