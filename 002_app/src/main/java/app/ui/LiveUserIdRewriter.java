/*
 * Prepares a layout's spots before they are applied by swapping user-id position identities for
 * link-mic ids. It first builds a map from user id to linkMicId out of ServiceLocator18's linked
 * users. Only if that gives no usable pair does it fall back to the link session's users. It then
 * walks context.layoutData.spotList, rewriting the spots it can resolve and logging why it skips
 * the others.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import alrelin.linkmic.common.SpotInfo;

/** Rewrites SpotInfo where posId.type == LIVE_USER_ID (3) by replacing it with
 * posId.type = RTC_LINK_MIC_ID (1) and value = rtcLinkMicId (when available).
 *
 * Mutations are done in-place on the context's SpotInfo list.
 */
public final class LiveUserIdRewriter {

	public static final int DEFAULT_VALUE = 0;

	public static void rewrite(LayoutContext2 context) {
		// live user id -> linkMicId, from the linked users first, the link session otherwise
		List<LinkUser> linkedUsers = ServiceLocator18.getInstance().getLinkedUsers();
		ArrayList<Pair<Long, String>> pairs = new ArrayList<>();
		for (LinkUser user : linkedUsers) {
			Long userId = user.userId;
			String linkMicId = user.linkMicId;
			// A pair needs a non-empty linkMicId and a positive userId; users failing either check
			// are dropped without a log.
			if (linkMicId != null && linkMicId.length() != 0 && userId != null && userId > 0L) {
				pairs.add(new Pair<>(userId, linkMicId));
			}
		}
		Map<Long, String> linkedHostUsersWith;
		// The session is only consulted when the linked users produced no pair; the two sources
		// are never merged.
		if (!pairs.isEmpty()) {
			linkedHostUsersWith = MapUtils.toMap(pairs);
		} else {
			LinkSession session = ServiceLocator18.getInstance().getLinkSession();
			List<LinkUser> sessionUsers = session != null ? session.getLinkedUsers() : null;
			if (sessionUsers != null) {
				ArrayList<Pair<Long, String>> sessionPairs = new ArrayList<>();
				for (LinkUser user : sessionUsers) {
					Long userId = user.userId;
					String linkMicId = user.linkMicId;
					if (linkMicId != null && linkMicId.length() != 0 && userId != null && userId > 0L) {
						sessionPairs.add(new Pair<>(userId, linkMicId));
					}
				}
				linkedHostUsersWith = MapUtils.toMap(sessionPairs);
				// If toMap returns null, an empty map stands in.
				if (linkedHostUsersWith == null) {
					linkedHostUsersWith = MapUtils.emptyMap();
				}
			} else {
				linkedHostUsersWith = MapUtils.emptyMap();
			}
		}
		// With no mapping nothing can be rewritten, so the whole spot list is left untouched.
		if (linkedHostUsersWith.isEmpty()) {
			Logger13.w("ServerLayoutApplier", "rewriteLiveUserIdToRtcLinkMicId: no linked hosts with linkMicId, skip scene=" + context.scene);
			return;
		}

		List<SpotInfo> spots = context.layoutData.spotList;

		for (SpotInfo spot : spots) {
			if (spot.posIdentity != null && spot.posIdentity.type == 3) {
				String value = spot.posIdentity.value;
				// For example, "123" parses to 123. A null value, a parse result of null, or a
				// result of 0 or less is logged and the spot is skipped.
				Long liveUserId = value != null ? LongParser.toLongOrNull(value) : null;
				if (liveUserId == null || liveUserId <= 0) {
					Logger13.w("ServerLayoutApplier", "rewriteLiveUserIdToRtcLinkMicId: invalid LIVE_USER_ID value=" + spot.posIdentity.value + " spotId=" + spot.spotId + " scene=" + context.scene);
					continue;
				}
				// A missing or empty linkMicId leaves the spot at type 3.
				String rtcLinkMicId = linkedHostUsersWith.get(liveUserId);
				if (rtcLinkMicId == null || rtcLinkMicId.length() == 0) {
					Logger13.w("ServerLayoutApplier", "rewriteLiveUserIdToRtcLinkMicId: no linkMicId for uid=" + liveUserId + " spotId=" + spot.spotId + " scene=" + context.scene);
					continue;
				}
				Logger13.i("ServerLayoutApplier", "rewriteLiveUserIdToRtcLinkMicId: spotId=" + spot.spotId + " liveUserId=" + liveUserId + " → rtcLinkMicId=" + rtcLinkMicId + " scene=" + context.scene);
				// Type and value change together, in place. With the map {123→"abc"}, a spot (3,
				// "123") becomes (1, "abc") in the same list that applyLayout later reads.
				spot.posIdentity.type = 1;
				spot.posIdentity.value = rtcLinkMicId;
			}
		}
	}
}
