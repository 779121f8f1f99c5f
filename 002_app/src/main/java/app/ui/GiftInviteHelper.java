/*
 * Answers questions about the community gifts of each co-host anchor in a multi-match, all from
 * one source. getAnchorGiftModes reads the type-2 entry of BattleStateHolderStore.prepareResponse,
 * a map from anchor user id to that anchor's GiftModeList. getValidGiftsOf narrows one anchor's
 * list to gifts with a positive id, and the readiness, lookup, icon and invite-status methods
 * build on it, using getSelfUserId for the current user. getAnchorGiftModeMeta and
 * getAnchorGiftInviteParams turn the same map into payloads: a GiftModeMetaV2 under key 2L, or a
 * code plus JSON. Nothing is cached, so each call reflects the response the store holds at that
 * moment.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchDynamicCommunityGiftSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.match.AnchorGiftModeMap;
import com.bytedance.android.livesdkapi.depend.model.live.match.AnchorGiftModeMetaMap;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftList;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftModeList;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftModeMeta;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftModeMetaList;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftModeMetaV2;
import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.text.b0;

public final class GiftInviteHelper {
    /**
     * Display state that getInviteStatusStringRes records for an anchor with no valid gift, so
     * such an anchor never matches state 3.
     */
    public static final int ZERO_VALUE = 0;

    public static final boolean hasSelfReadyGift() {
        return hasReadyGift(getSelfUserId());
    }

    /**
     * An anchor counts as ready only when its first positive-id gift has giftDisplayState 1. Later
     * gifts are not checked, and an anchor with no such gift is not ready.
     */
    public static final boolean hasReadyGift(long userId) {
        List<GiftMode> gifts = getValidGiftsOf(userId);
        if (gifts.isEmpty()) {
            return false;
        }
        return ((GiftMode) ListProtector.get(gifts, 0)).giftDisplayState == 1;
    }

    /**
     * Returns true only when getUsers(true) lists at least two co-hosts and hasReadyGift holds for
     * each of them; the first unready user ends the loop with false. For example, users 11 and 22
     * whose first gifts both have state 1 give true, while 11 on its own gives false.
     */
    public static final boolean allUsersNotGiftReady() {
        List users = ServiceLocator18.getService().getUsers(true);
        ArrayList userIds = new ArrayList(ListUtils.collectionSizeOrDefault(users, 10));
        Iterator iterator = users.iterator();
        while (iterator.hasNext()) {
            userIds.add(Long.valueOf(((CoHostUser) iterator.next()).userId));
        }
        // A single user or an empty list returns false here, although the loop below would pass
        // with nothing to check.
        if (userIds.size() <= 1) {
            return false;
        }
        if (!userIds.isEmpty()) {
            Iterator iterator2 = userIds.iterator();
            while (iterator2.hasNext()) {
                if (!hasReadyGift(((Number) iterator2.next()).longValue())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Ids of zero or below are rejected early; getValidGiftsOf keeps only positive ids, so they
     * could not match anyway.
     */
    public static final boolean isSelfGift(long giftId) {
        if (giftId <= 0) {
            return false;
        }
        for (GiftMode gift : getValidGiftsOf(getSelfUserId())) {
            if (gift.giftId == giftId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one (giftId, giftVerticalScenario) pair for each valid self gift, in list order. The
     * list is empty when the current user has no entry.
     */
    public static final List<Pair<Long, Integer>> getSelfGiftScenarioPairs() {
        List gifts = getValidGiftsOf(getSelfUserId());
        ArrayList result = new ArrayList(ListUtils.collectionSizeOrDefault(gifts, 10));
        Iterator iterator = gifts.iterator();
        while (iterator.hasNext()) {
            GiftMode gift = (GiftMode) iterator.next();
            result.add(new Pair(Long.valueOf(gift.giftId), gift.giftVerticalScenario));
        }
        return result;
    }

    /**
     * Unlike isSelfGift, this searches the gift lists of every anchor, flattened in map iteration
     * order, and returns the scenario of the first gift with that id. It returns null for a
     * non-positive id, absent modes, or no match.
     */
    public static final Integer getGiftVerticalScenario(long giftId) {
        GiftMode gift;
        if (giftId <= 0) {
            return null;
        }
        Map anchorGiftModes = getAnchorGiftModes();
        if (anchorGiftModes == null) {
            return null;
        }
        Collection values = anchorGiftModes.values();
        if (values == null) {
            return null;
        }
        ArrayList allGifts = new ArrayList();
        Iterator values2 = values.iterator();
        while (values2.hasNext()) {
            ListUtils2.addAll(allGifts, ((GiftModeList) values2.next()).giftMode);
        }
        Iterator iterator = allGifts.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                gift = null;
                break;
            }
            gift = (GiftMode) iterator.next();
            if (gift.giftId == giftId) {
                break;
            }
        }
        if (gift != null) {
            return gift.giftVerticalScenario;
        }
        return null;
    }

    /**
     * Uses only the first valid self gift. Each missing step (no gift, no icon image, no URL list)
     * gives an empty list.
     */
    public static final List<String> getGiftIconUrls() {
        GiftMode giftMode = (GiftMode) ListUtils3.firstOrNull(getValidGiftsOf(getSelfUserId()));
        if (giftMode == null) {
            return EmptyList.INSTANCE;
        }
        ImageModel imageModel = giftMode.giftIconImage;
        if (imageModel == null) {
            return EmptyList.INSTANCE;
        }
        List urls = ImageUrlExtractor.getImageUrls(imageModel);
        if (urls == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList result = new ArrayList();
        Iterator it = urls.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Keeps, in their original order, the URLs for which b0.LJJJJIZL returns false.
            if (!b0.LJJJJIZL((String) next)) {
                result.add(next);
            }
        }
        return result;
    }

    /**
     * Picks a string resource id for the invite status. With two or more co-hosts, each user whose
     * hasReadyGift is false maps to the display state of their first valid gift, or to ZERO_VALUE
     * if they have none. If any such user other than self has state 3, the method returns
     * 2131858974; otherwise it returns 2131855838 for a host and 2131855606 for anyone else.
     * Example: self, plus user 11 whose first gift has state 3, plus user 22 with state 1, gives
     * 2131858974; user 22 is left out of the map because it is ready.
     */
    public static final int getInviteStatusStringRes(boolean isHost) {
        long selfUserId = getSelfUserId();
        List users = ServiceLocator18.getService().getUsers(true);
        ArrayList userIds = new ArrayList(ListUtils.collectionSizeOrDefault(users, 10));
        Iterator iterator = users.iterator();
        while (iterator.hasNext()) {
            userIds.add(Long.valueOf(((CoHostUser) iterator.next()).userId));
        }
        Map statusMap;
        // With at most one co-host the map stays empty, so the result is always the host or
        // non-host id.
        if (userIds.size() <= 1) {
            statusMap = MapsHelper.emptyMap();
        } else {
            ArrayList remoteUserIds = new ArrayList();
            for (Object next : userIds) {
                if (!hasReadyGift(((Number) next).longValue())) {
                    remoteUserIds.add(next);
                }
            }
            int capacity = MapUtils.mapCapacity(ListUtils.collectionSizeOrDefault(remoteUserIds, 10));
            // The LinkedHashMap starts with room for at least 16 entries, however few users are
            // unready.
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap statusByUserId = new LinkedHashMap(capacity);
            Iterator iterator2 = remoteUserIds.iterator();
            while (iterator2.hasNext()) {
                Object next2 = iterator2.next();
                long userId = ((Number) next2).longValue();
                List gifts = getValidGiftsOf(userId);
                statusByUserId.put(next2, gifts.isEmpty() ? ZERO_VALUE : ((GiftMode) ListUtils3.first(gifts)).giftDisplayState);
            }
            statusMap = statusByUserId;
        }
        if (!statusMap.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) statusMap.entrySet()) {
                long userId = ((Number) entry.getKey()).longValue();
                int status = ((Number) entry.getValue()).intValue();
                if (userId != selfUserId && status == 3) {
                    return 2131858974;
                }
            }
        }
        return isHost ? 2131855838 : 2131855606;
    }

    /**
     * For each co-host other than self, takes the first valid gift whose giftVerticalScenario
     * equals scenario, and returns 2131858974 if that gift has display state 3. Unlike
     * getInviteStatusStringRes it needs no minimum user count and does not skip ready users. A
     * user is passed over when the first gift of that scenario has a different state, even if a
     * later gift of the same scenario has state 3.
     */
    public static final int getInviteStatusStringResByScenario(int scenario, boolean isHost) {
        GiftMode giftMode;
        long selfUserId = getSelfUserId();
        List users = ServiceLocator18.getService().getUsers(true);
        ArrayList userIds = new ArrayList(ListUtils.collectionSizeOrDefault(users, 10));
        Iterator iterator = users.iterator();
        while (iterator.hasNext()) {
            userIds.add(Long.valueOf(((CoHostUser) iterator.next()).userId));
        }
        if (!userIds.isEmpty()) {
            Iterator iterator2 = userIds.iterator();
            while (iterator2.hasNext()) {
                long userId = ((Number) iterator2.next()).longValue();
                if (userId != selfUserId) {
                    List validGifts = getValidGiftsOf(userId);
                    Iterator iterator3 = validGifts.iterator();
                    while (true) {
                        if (!iterator3.hasNext()) {
                            giftMode = null;
                            break;
                        }
                        giftMode = (GiftMode) iterator3.next();
                        if (giftMode.giftVerticalScenario == scenario) {
                            break;
                        }
                    }
                    GiftMode giftMode2 = giftMode;
                    if (giftMode2 != null && giftMode2.giftDisplayState == 3) {
                        return 2131858974;
                    }
                }
            }
        }
        return isHost ? 2131855838 : 2131855606;
    }

    /**
     * For each anchor, every gift with a positive id becomes a GiftModeMeta with its id, its name
     * (an empty string when null) and its icon image. Anchors left with no meta are omitted. The
     * method returns null when the modes are absent or empty, or when every anchor is omitted.
     */
    public static final GiftModeMetaV2 getAnchorGiftModeMeta() {
        Map anchorGiftModes = getAnchorGiftModes();
        if (anchorGiftModes == null) {
            return null;
        }
        if (anchorGiftModes.isEmpty()) {
            return null;
        }
        AnchorGiftModeMetaMap anchorGiftModeMetaByAnchor = new AnchorGiftModeMetaMap();
        Iterator iterator = anchorGiftModes.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            long anchorUid = ((Number) entry.getKey()).longValue();
            GiftModeList value = (GiftModeList) entry.getValue();
            GiftModeMetaList giftModeMetaList = new GiftModeMetaList();
            Iterator iterator2 = value.giftMode.iterator();
            while (iterator2.hasNext()) {
                GiftMode giftMode = (GiftMode) iterator2.next();
                if (giftMode.giftId > 0) {
                    GiftModeMeta giftModeMeta = new GiftModeMeta();
                    giftModeMeta.giftId = giftMode.giftId;
                    String str = giftMode.giftName;
                    if (str == null) {
                        str = "";
                    }
                    giftModeMeta.giftNameKey = str;
                    giftModeMeta.giftIconImage = giftMode.giftIconImage;
                    giftModeMetaList.giftModeMeta.add(giftModeMeta);
                }
            }
            if (!giftModeMetaList.giftModeMeta.isEmpty()) {
                anchorGiftModeMetaByAnchor.anchorGiftModeMetas.put(anchorUid, giftModeMetaList);
            }
        }
        if (anchorGiftModeMetaByAnchor.anchorGiftModeMetas.isEmpty()) {
            return null;
        }
        GiftModeMetaV2 giftModeMetaV2 = new GiftModeMetaV2();
        // Key 2L is the type that hasAnchorGiftModes and containsGiftMeta read back.
        giftModeMetaV2.anchorGiftModeMetaByType.put(2L, anchorGiftModeMetaByAnchor);
        return giftModeMetaV2;
    }

    /**
     * True only when the payload has a 2L entry holding at least one anchor.
     */
    public static final boolean hasAnchorGiftModes(GiftModeMetaV2 anchorGiftModeMetaV2) {
        if (anchorGiftModeMetaV2 == null) {
            return false;
        }
        AnchorGiftModeMetaMap anchorGiftModeMetaMap = (AnchorGiftModeMetaMap) anchorGiftModeMetaV2.anchorGiftModeMetaByType.get(2L);
        if (anchorGiftModeMetaMap == null) {
            return false;
        }
        return !anchorGiftModeMetaMap.anchorGiftModeMetas.isEmpty();
    }

    /**
     * Searches the metas of every anchor under key 2L. A non-positive id or a missing payload or
     * entry gives false.
     */
    public static final boolean containsGiftMeta(GiftModeMetaV2 anchorGiftModeMetaV2, long giftId) {
        if (giftId <= 0) {
            return false;
        }
        if (anchorGiftModeMetaV2 == null) {
            return false;
        }
        AnchorGiftModeMetaMap anchorGiftModeMetaMap = (AnchorGiftModeMetaMap) anchorGiftModeMetaV2.anchorGiftModeMetaByType.get(2L);
        if (anchorGiftModeMetaMap == null) {
            return false;
        }
        Collection values = anchorGiftModeMetaMap.anchorGiftModeMetas.values();
        ArrayList allGifts = new ArrayList();
        Iterator it = values.iterator();
        while (it.hasNext()) {
            ListUtils2.addAll(allGifts, ((GiftModeMetaList) it.next()).giftModeMeta);
        }
        if (!allGifts.isEmpty()) {
            Iterator iterator = allGifts.iterator();
            while (iterator.hasNext()) {
                if (((GiftModeMeta) iterator.next()).giftId == giftId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns an invite code and an optional JSON payload. Code 0 with no payload means the invite
     * type is not 1 or the gift id is not positive. Code 1 with no payload, which the log lines
     * call COMMON_GIFT, covers a gift missing from the self list, absent modes, and every fallback
     * below. Code 2 carries JSON of a map from anchor uid to GiftList, filled in one of two ways
     * depending on the dynamic community gift setting.
     */
    public static final Pair<Integer, String> getAnchorGiftInviteParams(int inviteType, long giftId) {
        if (inviteType != 1) {
            return new Pair<>(0, null);
        }
        if (giftId <= 0) {
            return new Pair<>(0, null);
        }
        if (!isSelfGift(giftId)) {
            return new Pair<>(1, null);
        }
        Map anchorGiftModes = getAnchorGiftModes();
        if (anchorGiftModes == null || anchorGiftModes.isEmpty()) {
            return new Pair<>(1, null);
        }
        // With the setting off, every anchor maps to all of its positive gift ids. Example: anchor
        // 11 with gifts 5, 0 and 7 and anchor 22 with gift 9 give 11 → [5, 7] and 22 → [9]; an
        // anchor with no positive id is left out.
        if (!LiveMatchDynamicCommunityGiftSetting.INSTANCE.isEnable()) {
            ParamMap2 anchorGiftMap = new ParamMap2();
            Iterator iterator = anchorGiftModes.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                long anchorUid = ((Number) entry.getKey()).longValue();
                GiftModeList giftModeList = (GiftModeList) entry.getValue();
                List giftIds = new ArrayList();
                Iterator iterator2 = giftModeList.giftMode.iterator();
                while (iterator2.hasNext()) {
                    Object gid = Long.valueOf(((GiftMode) iterator2.next()).giftId);
                    if (((Number) gid).longValue() > 0) {
                        giftIds.add(gid);
                    }
                }
                if (!giftIds.isEmpty()) {
                    GiftList giftList = new GiftList();
                    giftList.giftId.addAll(giftIds);
                    anchorGiftMap.put(Long.valueOf(anchorUid), giftList);
                }
            }
            Map originMap = MapUtils.optimizeReadOnlyMap(anchorGiftMap);
            // If no anchor had a positive gift id, the invite drops to code 1.
            if (originMap.isEmpty()) {
                return new Pair<>(1, null);
            }
            String gson = GsonProtectorUtils.toJson(new Gson(), originMap);
            return new Pair<>(2, gson);
        }
        // With the setting on, the selected gift is looked up in the self list again to learn its
        // scenario. If it is not found, a warning is logged and code 1 is returned.
        GiftMode giftMode = null;
        Iterator it = getValidGiftsOf(getSelfUserId()).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            GiftMode giftMode2 = (GiftMode) it.next();
            if (giftMode2.giftId == giftId) {
                giftMode = giftMode2;
                break;
            }
        }
        GiftMode selectedGift = giftMode;
        if (selectedGift == null) {
            Logger13.warn("CommunityGiftInvite", "buildAnchorGiftInviteParams fallback: selectedGiftId=" + giftId + " not found in self community gift list, uid=" + getSelfUserId() + ", fallback to COMMON_GIFT");
            return new Pair<>(1, null);
        }
        // Every anchor in the map, self included, must offer a positive-id gift of this scenario,
        // and each anchor contributes only its first such gift. Example: selected gift 5 has
        // scenario 3, anchor 11 holds (5, 3), and anchor 22 holds (9, 2) then (12, 3); the result
        // is 11 → [5] and 22 → [12].
        final int scenario = selectedGift.giftVerticalScenario;
        LinkedHashMap anchorGiftIdMap = new LinkedHashMap();
        Iterator iterator3 = anchorGiftModes.entrySet().iterator();
        while (iterator3.hasNext()) {
            Map.Entry entry2 = (Map.Entry) iterator3.next();
            long anchorUid2 = ((Number) entry2.getKey()).longValue();
            GiftModeList giftModeList2 = (GiftModeList) entry2.getValue();
            List list = giftModeList2.giftMode;
            Object obj = null;
            Iterator iterator4 = list.iterator();
            while (true) {
                if (!iterator4.hasNext()) {
                    break;
                }
                Object next = iterator4.next();
                GiftMode it2 = (GiftMode) next;
                if (it2.giftId > 0 && it2.giftVerticalScenario == scenario) {
                    obj = next;
                    break;
                }
            }
            GiftMode anchorGift = (GiftMode) obj;
            // One anchor without a matching gift abandons the whole map: that anchor's (giftId,
            // scenario) candidates, non-positive ids included, are logged and code 1 is returned.
            if (anchorGift == null) {
                List<GiftMode> candidates = giftModeList2.giftMode;
                ArrayList candidatePairs = new ArrayList(ListUtils.collectionSizeOrDefault(candidates, 10));
                for (GiftMode candidate : candidates) {
                    candidatePairs.add(new Pair(Long.valueOf(candidate.giftId), candidate.giftVerticalScenario));
                }
                Logger13.warn("CommunityGiftInvite", "buildAnchorGiftInviteParams fallback: uid=" + anchorUid2 + " has no community gift with scenario=" + scenario + " (selectedGiftId=" + giftId + "), candidates=" + candidatePairs + ", fallback to COMMON_GIFT");
                return new Pair<>(1, null);
            }
            GiftList singleAnchorGiftList = new GiftList();
            singleAnchorGiftList.giftId.add(Long.valueOf(anchorGift.giftId));
            anchorGiftIdMap.put(Long.valueOf(anchorUid2), singleAnchorGiftList);
        }
        if (anchorGiftIdMap.isEmpty()) {
            Logger13.warn("CommunityGiftInvite", "buildAnchorGiftInviteParams fallback: anchorGiftIdMap empty, selectedGiftId=" + giftId + ", scenario=" + scenario + ", fallback to COMMON_GIFT");
            return new Pair<>(1, null);
        }
        // giftIdsByAnchor is built only for the info log below; the JSON is serialised from
        // anchorGiftIdMap itself.
        HashMap giftIdsByAnchor = new LinkedHashMap(MapUtils.mapCapacity(anchorGiftIdMap.size()));
        for (Map.Entry entry3 : (Set<Map.Entry>) anchorGiftIdMap.entrySet()) {
            giftIdsByAnchor.put(entry3.getKey(), ((GiftList) entry3.getValue()).giftId);
        }
        Logger13.info("CommunityGiftInvite", "buildAnchorGiftInviteParams: selectedGiftId=" + giftId + ", scenario=" + scenario + ", anchorGiftIdMap=" + giftIdsByAnchor);
        String gson2 = GsonProtectorUtils.toJson(new Gson(), anchorGiftIdMap);
        return new Pair<>(2, gson2);
    }

    /**
     * Returns null when the store holds no prepare response, the response has no type map, or type
     * 2 has no entry. Otherwise it returns the response's own map, keyed by anchor user id.
     */
    public static final Map getAnchorGiftModes() {
        MultiMatchPrepareResponse prepareResponse = BattleStateHolderStore.prepareResponse;
        if (prepareResponse != null) {
            Map<Integer, AnchorGiftModeMap> anchorGiftModeMapByType = prepareResponse.anchorGiftModeMapByType;
            if (anchorGiftModeMapByType != null) {
                AnchorGiftModeMap anchorGiftModeMap = anchorGiftModeMapByType.get(2);
                if (anchorGiftModeMap != null) {
                    return anchorGiftModeMap.anchorGiftModes;
                }
            }
        }
        return null;
    }

    public static final long getSelfUserId() {
        return UserService.getInstance().user().getCurrentUserId();
    }

    /**
     * The id is looked up boxed as a Long, so it only finds an entry when the map's keys are Long.
     * A missing map or entry gives an empty list; otherwise the method returns a new list of the
     * gifts with a positive id, in their original order.
     */
    public static final List<GiftMode> getValidGiftsOf(long anchorUserId) {
        GiftModeList giftModeList;
        Map anchorGiftModes = getAnchorGiftModes();
        if (anchorGiftModes == null || (giftModeList = (GiftModeList) anchorGiftModes.get(anchorUserId)) == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList result = new ArrayList();
        Iterator it = giftModeList.giftMode.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((GiftMode) next).giftId > 0) {
                result.add(next);
            }
        }
        return result;
    }
}
