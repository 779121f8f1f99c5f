/*
 * Derives buyer tiers and display labels for an IMUser. Buyer answers come from the "buyer" entry
 * that UserTagUtils.parseTags returns. Labels come from the user's B2C fansTags JSON, plus a
 * one-way-follower tag computed from the follow statuses. A null user yields NONE, false,
 * _02td.INSTANCE or _02oX.LJI(), depending on the method. The class holds no state; it is shared
 * through INSTANCE.
 */
package app.ui;

import android.util.Log;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserB2CAccountInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBizInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import X._02oW;
import X._02oX;
import X._02r1;
import X._02td;
import X._038C;
import X._0AWL;
import kotlin.Pair;

public final class UserLabelProvider implements UserLabelSource {
    public static final UserLabelProvider INSTANCE = new UserLabelProvider();

    @Override
    public final BuyerType getBuyerTier(IMUser user) {
        if (user == null) {
            return BuyerType.NONE;
        }
        // Only the "buyer" tag list is used here. A missing key falls through to the NONE return
        // at the end.
        List<Integer> list = UserTagUtils.parseTags(user).get("buyer");
        if (list != null) {
            ArrayList arrayList = new ArrayList(_02r1.LJIJJ(list, 10));
            Iterator<Integer> it = list.iterator();
            while (it.hasNext()) {
                int intValue = ((Number) it.next()).intValue();
                BuyerType.Companion.getClass();
                BuyerType buyerTypeFromValue = null;
                // Each raw int maps to the BuyerType whose getValue matches it. Unmatched values
                // become NONE instead of being dropped.
                for (BuyerType buyerType : BuyerType.getEntries()) {
                    if (buyerType.getValue() == intValue) {
                        buyerTypeFromValue = buyerType;
                        break;
                    }
                }
                if (buyerTypeFromValue == null) {
                    buyerTypeFromValue = BuyerType.NONE;
                }
                arrayList.add(buyerTypeFromValue);
            }
            Set set = _038C.LLIIJI(arrayList);
            if (set != null && !set.isEmpty()) {
                // First known tier, in declaration order, that the user holds
                BuyerType result = null;
                // NONE is skipped even when it is present. For example, a buyer list [99] that
                // matches no entry maps to {NONE}, finds no result and returns NONE. When several
                // tiers are held, the one declared first in BuyerType wins, whatever the tag
                // order.
                for (BuyerType buyerType : BuyerType.getEntries()) {
                    if (buyerType != BuyerType.NONE && set.contains(buyerType)) {
                        result = buyerType;
                        break;
                    }
                }
                return result == null ? BuyerType.NONE : result;
            }
        }
        return BuyerType.NONE;
    }

    @Override
    public final boolean hasBuyer(IMUser user) {
        List<Integer> list;
        if (user == null) {
            return false;
        }
        // Only presence is checked. A non-empty buyer list returns true even if none of its values
        // matches a BuyerType, so hasBuyer can be true while getBuyerTier returns NONE.
        list = UserTagUtils.parseTags(user).get("buyer");
        if (list != null && !list.isEmpty()) {
            return true;
        }
        return false;
    }

    @Override
    public final List<LabelItem> getLabels(IMUser user) {
        LinkedHashMap map;
        Map map2 = null;
        String str;
        if (user != null) {
            Type type = UserTagUtils.TAG_MAP_TYPE;
            IMUserBizInfo imUserBizInfo = user.getImUserBizInfo();
            IMUserB2CAccountInfo userB2CAccountInfo;
            // If the biz info, the B2C account info or fansTags is missing, the string falls back
            // to empty, and that empty string still goes to the JSON parser.
            if (imUserBizInfo == null || (userB2CAccountInfo = imUserBizInfo.getUserB2CAccountInfo()) == null
                    || (str = userB2CAccountInfo.fansTags) == null) {
                str = "";
            }
            Type type2 = new TagMapTypeToken().getType();
            // A null parse result or any exception is replaced by _02oX.LJI(). The stack trace is
            // only formatted into a string; it is neither logged nor rethrown.
            try {
                map2 = (Map) ConfigJsonSerializer.fromJson(str, type2);
                if (map2 == null) {
                    map2 = _02oX.LJI();
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
                map2 = _02oX.LJI();
            }
            // An empty parsed map becomes null. Either way, map ends up as a new LinkedHashMap, so
            // the put below never touches the parsed result.
            if (!(!map2.isEmpty())) {
                map2 = null;
            }
        }
        if (map2 != null) {
            map = new LinkedHashMap(map2);
        } else {
            map = new LinkedHashMap();
        }
        ArrayList arrayList = new ArrayList();
        // A one-way follower has followerStatus 1 and a followStatus other than 2. Its entry
        // stores the UserTagType itself under "value", not a number, so its count later falls back
        // to 1. It also replaces any fansTags entry with the same key.
        if (user != null && user.getFollowerStatus() == 1 && user.getFollowStatus() != 2) {
            UserTagType userTagType = UserTagType.ONE_WAY_FOLLOWER;
            map.put(userTagType.getSerializedName(), _02oW.LJ(new Pair("value", userTagType)));
        }
        if (map.isEmpty()) {
            return _02td.INSTANCE;
        }
        // Labels come out in UserTagType declaration order, not JSON order. Keys that match no
        // serialized name are ignored.
        for (UserTagType userTagType2 : UserTagType.getEntries()) {
            Map map3 = (Map) map.get(userTagType2.getSerializedName());
            if (map3 != null) {
                Object obj = map3.get("value");
                int intValue2;
                // The count defaults to 1 when "value" is missing or is not a Number. A Number is
                // truncated by intValue, so 3.0 and 3.7 both give 3.
                if (obj != null) {
                    Integer num;
                    try {
                        if (obj instanceof Number) {
                            num = Integer.valueOf(((Number) obj).intValue());
                        } else {
                            num = null;
                        }
                    } catch (Exception unused) {
                        num = null;
                    }
                    intValue2 = num != null ? num.intValue() : 1;
                } else {
                    intValue2 = 1;
                }
                String text;
                switch (userTagType2) {
                    case SUBSCRIBER:
                        text = StringResolver3.getString(2131835655);
                        break;
                    case HIGH_LEVEL_MEMBER:
                        text = StringResolver3.appContext.getResources().getQuantityString(2131755723, 1);
                        break;
                    case LONG_TIME_FOLLOWER:
                        // Both count-based labels use the count as the plural quantity and as the
                        // format argument. A value of 4 picks the plural form for 4 and fills in
                        // "4". HIGH_LEVEL_MEMBER always uses quantity 1.
                        text = StringResolver3.appContext.getResources().getQuantityString(2131755348, intValue2, String.valueOf(intValue2));
                        break;
                    case WITH_MUTUAL_FRIEND:
                        text = StringResolver3.appContext.getResources().getQuantityString(2131755349, intValue2, String.valueOf(intValue2));
                        break;
                    case ONE_WAY_FOLLOWER:
                        text = StringResolver3.getString(2131851773);
                        break;
                    case LIVE_GIFTER:
                        text = StringResolver3.getString(2131847937);
                        break;
                    case SHOP_CUSTOMER:
                        text = StringResolver3.getString(2131847939);
                        break;
                    case HIGHLY_ENGAGED_FOLLOWER:
                        text = StringResolver3.getString(2131847936);
                        break;
                    case MAF:
                        text = StringResolver3.getString(2131847938);
                        break;
                    default:
                        throw new _0AWL();
                }
                Object obj2 = map3.get("priority");
                if (obj2 != null) {
                    Integer priority;
                    try {
                        if (obj2 instanceof Number) {
                            priority = Integer.valueOf(((Number) obj2).intValue());
                        } else {
                            priority = null;
                        }
                    } catch (Exception unused2) {
                        priority = null;
                    }
                    if (priority != null) {
                        int intValue3 = priority.intValue();
                    }
                }
                arrayList.add(new LabelItem(userTagType2, text));
            }
        }
        return arrayList;
    }

    @Override
    public final Map<String, List<Integer>> getUserTags(IMUser user) {
        if (user == null) {
            // A null user gives _02oX.LJI(). Otherwise the tags are parsed again on every call,
            // from the same source that getBuyerTier and hasBuyer use.
            return _02oX.LJI();
        }
        return UserTagUtils.parseTags(user);
    }
}
