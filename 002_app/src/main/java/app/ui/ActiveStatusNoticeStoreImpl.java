/*
 * Keeps per-user state in a Keva repo and uses it to decide whether an active-status inline notice
 * and scene options may show in a single chat. shouldShowNotice reads the stored cooldown,
 * turn-off time, dismiss count and per-conversation display counts. recordNoticeShown and
 * recordInlineClick write those values back, and setPublicSetting resets them when visibility is
 * switched to NO_ONE. Every method reaches storage through getKeva, which uses either a lazily
 * built repo or a field-cached one depending on storageMode. Display counts are stored as a JSON
 * map under display_conversation_count.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.o;
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public final class ActiveStatusNoticeStoreImpl implements ActiveStatusNoticeStore {
	/**
	 * Cached repo for non-negative storage modes, filled on the first getKeva call.
	 */
	public Keva keva;

	public final String userId;

	public final int storageMode;

	/**
	 * Built only when storageMode is negative and null otherwise, so getKeva checks the mode
	 * before touching it.
	 */
	public final LazyValue lazyKeva;

	public final int affinityScore;

	public ActiveStatusNoticeStoreImpl() {
		// userId is captured once and is final, so the repo name stays fixed for the life of this
		// instance.
		this.userId = AccountService2.getUserService().getCurUserId();
		this.storageMode = FeatureFlags52.VALUE;
		this.lazyKeva = this.storageMode < 0 ? LazyFactory.lazy(new ActiveStatusKevaSupplier(this)) : null;
		this.affinityScore = RemindUserActiveConfig.getControl().getAffinityScore;
	}

	@Override
	public final int getAffinityScore() {
		return this.affinityScore;
	}

	/**
	 * Parses the stored JSON map of conversation id to display count. A missing key parses the
	 * default "{}", and a null result or the caught exception both yield an empty map, so callers
	 * never get null.
	 */
	public final Map<String, Integer> loadDisplayCounts() {
		Map result;
		try {
			Map map = (Map) GsonProtectorUtils.fromJson(GsonHolder2.getInstance().getGson(),
					getKeva().getString("display_conversation_count", "{}"), new MapTypeToken().getType());
			result = map != null ? map : MapUtils2.emptyMap();
		} catch (o e) {
			result = MapUtils2.emptyMap();
		}
		return result;
	}

	/**
	 * True once more than 24 hours have passed since the first recorded display. With no stored
	 * timestamp the default is now, so it returns false. Example: first display at T and a call at
	 * T+25h gives true.
	 */
	public final boolean isFirstDisplayPassed() {
		long firstDisplayTime = getKeva().getLong("key_first_display_timestamp", System.currentTimeMillis());
		return System.currentTimeMillis() > firstDisplayTime + TimeUnit.HOURS.toMillis(24L);
	}

	/**
	 * Builds the per-scene flag key; for example, scene string X gives key_X_has_shown.
	 */
	public final static String shownKey(NoticeScene scene) {
		String str = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("key_").append(scene.getScene()).append("_has_shown"));
		return str;
	}

	@Override
	public final void setPublicSetting(PublicSetting publicSetting) {
		// PUBLIC sets a sticky flag that later blocks GUIDE_SET_PUBLIC. Any setting other than
		// NO_ONE clears the turn-off time. NO_ONE records the turn-off time and restarts the
		// display cycle by clearing counts, cooldown and first-display time.
		if (publicSetting == null) return;
		if (publicSetting == PublicSetting.PUBLIC) {
			getKeva().storeBoolean("key_has_turn_on_public", true);
		}
		if (publicSetting != PublicSetting.NO_ONE) {
			getKeva().erase("turn_off_timestamp");
			return;
		}
		
		// An existing timestamp is kept, so repeated NO_ONE updates neither move the turn-off date
		// forward nor clear the counts again.
		if (getKeva().contains("turn_off_timestamp")) {
			return;
		}
		getKeva().storeLong("turn_off_timestamp", System.currentTimeMillis());
		getKeva().erase("display_conversation_count");
		getKeva().erase("key_cannot_display_notice_until_timestamp");
		getKeva().erase("key_first_display_timestamp");
	}

	@Override
	public final boolean shouldShowNotice(String conversationId) {
		// Once the cooldown has run out, reset the display state and count one more dismissal
		if (getKeva().contains("key_cannot_display_notice_until_timestamp")) {
			long cannot_display_until = getKeva().getLong("key_cannot_display_notice_until_timestamp", 0L);
			if (System.currentTimeMillis() > cannot_display_until) {
				getKeva().erase("key_cannot_display_notice_until_timestamp");
				getKeva().erase("display_conversation_count");
				getKeva().erase("key_first_display_timestamp");
				getKeva().storeInt("dismiss_count", getKeva().getInt("dismiss_count", 0) + 1);
			}
		}
		// Only conversations with a live session handler and a single-chat conversation qualify.
		ChatSessionHandler handler = ImRuntimeBridge.getSessionHandler(conversationId);
		Conversation conversation = handler != null ? handler.getCurrentConversation() : null;
		if (conversation == null || !conversation.isSingleChat()) {
			return false;
		}
		ActiveStatus it = ActiveStatusManager.getInstance().getActiveStatus();
		boolean isOnline = it != null && it.isOnline();
		if (!isOnline) {
			return false;
		}
		// Status is read again for the limited check; a null status passes this check.
		it = ActiveStatusManager.getInstance().getActiveStatus();
		if (it != null && it.isLimited()) {
			return false;
		}
		// With no recorded turn-off time, 1 ms after the epoch is stored, so the elapsed-days
		// check below treats the user as having turned off long ago.
		if (!getKeva().contains("turn_off_timestamp")) {
			getKeva().storeLong("turn_off_timestamp", 1L);
		}
		// Once dismissals reach the configured forever-disappears count, the notice stops for
		// good; dismiss_count only grows when a cooldown expires at the top of this method.
		if (getKeva().getInt("dismiss_count", 0) >= RemindUserActiveConfig.getControl().getForeverDisappearsCount) {
			return false;
		}
		// Example: turned off 3 days ago with a configured minimum of 7 days gives toDays 3 < 7,
		// so false.
		long turn_off_time = System.currentTimeMillis() - getKeva().getLong("turn_off_timestamp", 0L);
		if (TimeUnit.MILLISECONDS.toDays(turn_off_time) < RemindUserActiveConfig.getControl().minTurnOffElapsedDaysBeforeShowingInlineNotice) {
			return false;
		}
		// During a cooldown, showing is only allowed within the first 24 hours after the first
		// display.
		if (getKeva().contains("key_cannot_display_notice_until_timestamp")) {
			if (isFirstDisplayPassed()) {
				return false;
			}
		}
		// A conversation already shown is limited by its own count, and a new conversation by how
		// many distinct conversations were shown. Example: maxDisplayPerChat 2 and a stored count
		// of 2 gives false.
		Map<String, Integer> displayCounts = loadDisplayCounts();
		if (displayCounts.containsKey(conversationId)) {
			Integer count = displayCounts.get(conversationId);
			if ((count != null ? count : 0) >= RemindUserActiveConfig.getControl().maxDisplayPerChat) {
				return false;
			}
		} else if (displayCounts.size() >= RemindUserActiveConfig.getControl().maxDisplayAllChat) {
			return false;
		}

		// Final gate limits showing to 24 hours from the first display; with no first display
		// recorded this is true.
		return !isFirstDisplayPassed();
	}

	@Override
	public final void recordNoticeShown(String conversationId) {
		Map<String, Integer> counts = loadDisplayCounts();
		// The count is incremented in a copied map and stored back as JSON; a new id starts at 1.
		Map<String, Integer> updated = new LinkedHashMap<>(counts);
		Integer current = updated.get(conversationId);
		updated.put(conversationId, current != null ? current + 1 : 1);
		getKeva().storeString("display_conversation_count", GsonProtectorUtils.toJson(GsonHolder2.getInstance().getGson(), updated));
		// Cooldown is set only on the first show of a cycle, to now plus 24 hours plus the
		// configured cooldown days. For example, 3 days gives now plus 96 hours.
		if (!getKeva().contains("key_cannot_display_notice_until_timestamp")) {
			long cooldownUntil = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(24L) + TimeUnit.DAYS.toMillis(RemindUserActiveConfig.getControl().getMinCooldownDaysAfterDisappearing);
			getKeva().storeLong("key_cannot_display_notice_until_timestamp", cooldownUntil);
		}
		// First-display time is set once per cycle and is cleared by setPublicSetting(NO_ONE) or
		// by cooldown expiry in shouldShowNotice.
		if (!getKeva().contains("key_first_display_timestamp")) {
			getKeva().storeLong("key_first_display_timestamp", System.currentTimeMillis());
		}
	}

	@Override
	public final boolean canShowScene(NoticeScene scene, String conversationId) {
		// Requires FeatureFlag4, an online status, a user repository and a locally stored user
		// whose follow status isn't 2. The uid is derived from the conversation id by
		// ImRuntimeBridge.parseTimestamp.
		if (!FeatureFlag4.isEnabled()) {
			return false;
		}
		ActiveStatus activeStatus = ActiveStatusManager.getInstance().getActiveStatus();
		boolean isOnline = activeStatus != null && activeStatus.isOnline();
		if (!isOnline) return false;
		String uid = String.valueOf(ImRuntimeBridge.parseTimestamp(conversationId));
		IMContactApi provider = ContactApiProvider.getInstance();
		ContactRepository2 userRepo = provider != null ? provider.getUserRepository() : null;
		if (userRepo == null) {
			return false;
		}
		IMUser user = userRepo.queryUser(uid, null, "im_local_db");
		if (user == null) {
			return false;
		}
		if (user.getFollowStatus() == 2) {
			return false;
		}
		ActiveStatus activeStatus2 = ActiveStatusManager.getInstance().getActiveStatus();
		PublicSetting publicSetting = activeStatus2 != null ? activeStatus2.getPublicSetting() : null;
		// Each scene shows at most once per repo via its shownKey flag. EXPLAIN_PUBLIC needs
		// FRIENDS or NO_ONE visibility, and GUIDE_SET_PUBLIC needs FRIENDS with no earlier switch
		// to PUBLIC. Any other scene returns false.
		switch (scene) {
			case EXPLAIN_PUBLIC:
				if (getKeva().getBoolean(shownKey(scene), false)) {
					return false;
				}
				return publicSetting == PublicSetting.FRIENDS || publicSetting == PublicSetting.NO_ONE;
			case GUIDE_SET_PUBLIC:
				if (getKeva().getBoolean(shownKey(scene), false)) {
					return false;
				}
				if (getKeva().getBoolean("key_has_turn_on_public", false)) {
					return false;
				}
				return publicSetting == PublicSetting.FRIENDS;
			default:
				return false;
		}
	}

	@Override
	public final void showInlineOption(NoticeScene scene, String conversationId) {
		// Marks the scene as shown before logging, so canShowScene returns false for it from then
		// on.
		getKeva().storeBoolean(shownKey(scene), true);
		Pair[] args = new Pair[5];
		args[0] = new Pair<>("chat_type", "private");
		args[1] = new Pair<>("enter_from", "chat");
		args[2] = new Pair<>("scene", scene.getScene());
		args[3] = new Pair<>("platform", "internal");
		args[4] = new Pair<>("conversation_id", conversationId);
		Map params = MapUtils2.mapOfPairs(args);
		EventSender3 sender = AccountService2.getEventSender();
		sender.sendEvent("show_inline_dm_option", params);
	}

	@Override
	public final void recordInlineClick(NoticeScene scene, String conversationId) {
		// A PERMISSION click starts a cooldown of the configured days from now, without the extra
		// 24 hours used in recordNoticeShown. Storing 10 as the first-display time makes
		// isFirstDisplayPassed true at once, and display counts are cleared.
		if (scene == NoticeScene.PERMISSION) {
			long cooldownUntil = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(RemindUserActiveConfig.getControl().getMinCooldownDaysAfterDisappearing);
			getKeva().storeLong("key_cannot_display_notice_until_timestamp", cooldownUntil);
			getKeva().storeLong("key_first_display_timestamp", 10L);
			getKeva().erase("display_conversation_count");
		}
		// Every scene click, PERMISSION included, is logged as click_inline_dm_option.
		String sceneName = scene.getScene();
		EventSender3 sender = AccountService2.getEventSender();
		ParamMap<String, String> params = new ParamMap<>();
		params.put("chat_type", "private");
		params.put("enter_from", "chat");
		params.put("action", "click");
		params.put("scene", sceneName);
		params.put("conversation_id", conversationId);
		sender.sendEvent("click_inline_dm_option", params);
	}

	public final Keva getKeva() {
		// A negative storage mode uses the lazily created repo instead of the cached one
		if (this.storageMode < 0) {
			return (Keva) this.lazyKeva.getValue();
		}
		// The cached repo is built on first use with the same name ActiveStatusKevaSupplier
		// produces.
		Keva currentKeva = this.keva;
		if (currentKeva == null) {
			currentKeva = Keva.getRepo(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("im_remind_active_status_").append(this.userId)));
			this.keva = currentKeva;
		}
		return currentKeva;
	}
}
