/*
 * Bundles 29 two-argument function bodies into one Function2 class, and the integer `type` fixed
 * at construction picks which body runs. getCached lazily fills a shared AtomicReferenceArray, so
 * each type index ends up with one shared instance even when threads race. invoke then casts its
 * two arguments to whatever the chosen case expects. The bodies cover action-handler dispatch,
 * gesture and speed predicates, equality checks on videos, URIs, strings and maps, timing updates
 * on match items, logging and a toast. A type outside 0 to 28 makes invoke return null, while
 * getCached with such an index throws IndexOutOfBoundsException from the array.
 */
package kotlin.jvm.internal;

import app.AbilityLocator;
import app.AssemHost;
import app.ui.DebuffItem;
import app.FragmentUtils;
import app.ui.ItemFinder;
import app.ItemKey;
import app.LambdaBase;
import app.LogConfig;
import app.LogUtils;
import app.Logger;
import app.ResultCompat;
import app.ResultFailure;
import app.ServiceLocator;
import app.StringBuilderUtils;
import app.ToastBuilder;
import app.ValueHolder;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.ability.IMatchItemAbility;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtAggregatedModel;
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

// Merged two-argument lambdas; `type` selects which body runs.
public class AFwS225S0000000_12_I1 extends LambdaBase implements Function2 {
    /**
     * Selects the switch branch in invoke; it is final, so one instance always runs the same body.
     */
    public final int type;
    /**
     * One slot per case, so the length of 29 matches cases 0 through 28; slots start null and are
     * filled on demand by getCached.
     */
    public static final AtomicReferenceArray<AFwS225S0000000_12_I1> cache = new AtomicReferenceArray<>(29);

    /**
     * Returns the shared instance for a type and creates it on first use. If two threads race,
     * compareAndSet stores only the first new instance, and the re-read returns that stored one,
     * so both callers get the same object.
     */
    public static AFwS225S0000000_12_I1 getCached(int type) {
        AFwS225S0000000_12_I1 l = cache.get(type);
        if (l == null) {
            cache.compareAndSet(type, null, new AFwS225S0000000_12_I1(type));
            l = cache.get(type);
        }
        return l;
    }
    /**
     * The 2 passed to the superclass matches the two parameters invoke takes.
     */
    public AFwS225S0000000_12_I1(int type) { super(2); this.type = type; }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (type) {
            case 0: {
 // Looks up the action-handler service on every call and returns its result from handling the
 // context and URI unchanged.
 return ServiceLocator.getService(IActionHandlerService.class).handle((Context) p1, (Uri) p2); 
            }
            case 1: {
 // Same dispatch as case 0.
 return ServiceLocator.getService(IActionHandlerService.class).handle((Context) p1, (Uri) p2); 
            }
            case 2: {
                float velocityX = ((Number) p1).floatValue();
                float velocityY = ((Number) p2).floatValue();
                // Only the second value decides: (-5, 3) gives true, and (5, 0) or (5, -1) gives
                // false.
                return Boolean.valueOf(velocityY > 0.0f);
            }

            case 3: {
                float velocityX = ((Number) p1).floatValue();
                float velocityY = ((Number) p2).floatValue();
                // Accepts every pair; the values are read but do not affect the result.
                return true;
            }
            case 4: {
                float f = ((Number) p1).floatValue();
                boolean bool1 = ((Boolean) p2).booleanValue();
                // Ignores both values apart from the casts and returns Unit.
                return Unit.INSTANCE;
            }
            case 5: {
                int number = ((Number) p1).intValue();
                ThoughtAggregatedModel t = (ThoughtAggregatedModel) p2;
                // Builds a key for the model: the thought id when both thoughtInfo and its id are
                // present, otherwise the boxed hashCode of the model, which two distinct models
                // can share.
                ThoughtInfo thoughtInfo = t.thoughtInfo;
                if (thoughtInfo != null) {
                    Object thoughtId = thoughtInfo.thoughtId;
                    if (thoughtId != null) {
                        return thoughtId;
                    }
                }
                return Integer.valueOf(t.hashCode());
            }
            case 6: {
                // Calls the callback with the index moved back by one and clamped at zero:
                // getIndex returning 3 passes 2, and returning 0 passes 0 rather than -1.
                Function0 getIndex = (Function0) p1;
                ((Function1) p2).invoke(Integer.valueOf(Math.max(((Number) getIndex.invoke()).intValue() - 1, 0)));
                return Unit.INSTANCE;
            }
            case 7: {
                float velocityX2 = ((Number) p1).floatValue();
                float velocityY2 = ((Number) p2).floatValue();
                // Same positive-second-value check as case 2.
                return Boolean.valueOf(velocityY2 > 0.0f);
            }
            case 8: {
                float velocityX3 = ((Number) p1).floatValue();
                float velocityY3 = ((Number) p2).floatValue();
                // Same accept-all result as case 3.
                return true;
            }
            case 9: {
                // Like case 4, only the casts run before Unit is returned.
                boolean bool3 = ((Boolean) p1).booleanValue();
                int duration = ((Number) p2).intValue();
                return Unit.INSTANCE;
            }
            case 10: {
 // Two videos count as the same when their getAid values are equal, and Objects.equals also treats
 // two null ids as equal.
 return Boolean.valueOf(java.util.Objects.equals(((Aweme) p1).getAid(), ((Aweme) p2).getAid())); 
            }
            case 11: {
                double speed = ((Number) p1).doubleValue();
                double maxSpeed = ((Number) p2).doubleValue();
                // Inclusive bound: speed 3.0 against maxSpeed 3.0 gives true.
                return Boolean.valueOf(speed >= maxSpeed);
            }
            case 12: {
                double speed = ((Number) p1).doubleValue();
                double maxSpeed = ((Number) p2).doubleValue();
                // Also inclusive, so equal values give true here and in case 11 alike.
                return Boolean.valueOf(speed <= maxSpeed);
            }
            case 13: {
                return Unit.INSTANCE;
            }
            case 14: {
                int logLevel = LogConfig.level;
                // Only the second argument goes into the logged message, after a fixed prefix and
                // under a fixed tag.
                Logger.log("minis-ReportActivity", StringBuilderUtils.release(StringBuilderUtils.obtain().append("Violation report error: ").append(p2)));
                return Unit.INSTANCE;
            }
            case 15: {
 // Null-safe equality, so two nulls compare equal.
 return Boolean.valueOf(java.util.Objects.equals(p1, p2)); 
            }
            case 16: {
 return Boolean.valueOf(java.util.Objects.equals(p1, p2)); 
            }
            case 17: {
                String prev = (String) p1;
                String curr = (String) p2;
                // Logs only when both strings are non-empty, so an empty string on either side
                // skips logging. Otherwise the first string is appended to the "[gear_center] "
                // prefix and the second string is passed alongside it.
                if (prev.length() != 0 && curr.length() != 0) {
                    LogUtils.d(StringBuilderUtils.release(StringBuilderUtils.obtain().append("[gear_center] ").append(prev)), curr);
                }
                return Unit.INSTANCE;
            }
            case 18: {
 return Boolean.valueOf(java.util.Objects.equals(((Aweme) p1).getAid(), ((Aweme) p2).getAid())); 
            }
            case 19: {
                AssemHost assemContext = (AssemHost) p1;
                ValueHolder absItem = (ValueHolder) p2;
                // A null holder does nothing. Otherwise the value in the holder is cast to
                // ItemKey, and its uuid is handed to the match-item ability found through the
                // host; nothing happens if no ability is found.
                if (absItem != null) {
                    UUID uuid = ((ItemKey) absItem.value).uuid;
                    IMatchItemAbility findAbility_item = AbilityLocator.findAbility(AbilityLocator.getHost(assemContext), IMatchItemAbility.class, null);
                    if (findAbility_item != null) {
                        findAbility_item.handleItem(uuid);
                    }
                }
                return Unit.INSTANCE;
            }
            case 20: {
                String uri1 = (String) p1;
                String uri2 = (String) p2;
                Object result;
                try {
                    // Each lookup parses the URI and reads one query parameter inside try, so any
                    // thrown failure becomes a ResultFailure. The following line turns that
                    // failure into null, and the single result variable is reused for all four
                    // lookups.
                    result = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(uri1), "source");
                    ResultCompat.constructor_impl(result);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                    ResultCompat.constructor_impl(result);
                }
                String source1 = (String) (ResultCompat.isFailure_impl(result) ? null : result);
                try {
                    result = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(uri1), "promote_by");
                    ResultCompat.constructor_impl(result);
                } catch (Throwable th2) {
                    result = new ResultFailure(th2);
                    ResultCompat.constructor_impl(result);
                }
                String promote1 = (String) (ResultCompat.isFailure_impl(result) ? null : result);
                try {
                    result = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(uri2), "source");
                    ResultCompat.constructor_impl(result);
                } catch (Throwable th3) {
                    result = new ResultFailure(th3);
                    ResultCompat.constructor_impl(result);
                }
                String source2 = (String) (ResultCompat.isFailure_impl(result) ? null : result);
                try {
                    result = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(uri2), "promote_by");
                    ResultCompat.constructor_impl(result);
                } catch (Throwable th4) {
                    result = new ResultFailure(th4);
                    ResultCompat.constructor_impl(result);
                }
                String promote2 = (String) (ResultCompat.isFailure_impl(result) ? null : result);
                // StringsKt.equals with false compares case-sensitively and treats two nulls as
                // equal, so parameters missing from both URIs, or failing to parse in both, still
                // match. Example: ?source=a&promote_by=b against ?promote_by=b&source=a gives true
                // because parameter order is irrelevant.
                return Boolean.valueOf(StringsKt.equals(source1, source2, false) && StringsKt.equals(promote1, promote2, false));
            }
            case 21: {
                String uri1 = (String) p1;
                String uri2 = (String) p2;
                Object result;
                try {
                    result = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(uri1), "source");
                    ResultCompat.constructor_impl(result);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                    ResultCompat.constructor_impl(result);
                }
                String source1 = (String) (ResultCompat.isFailure_impl(result) ? null : result);
                try {
                    result = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(uri1), "promote_by");
                    ResultCompat.constructor_impl(result);
                } catch (Throwable th2) {
                    result = new ResultFailure(th2);
                    ResultCompat.constructor_impl(result);
                }
                String promote1 = (String) (ResultCompat.isFailure_impl(result) ? null : result);
                try {
                    result = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(uri2), "source");
                    ResultCompat.constructor_impl(result);
                } catch (Throwable th3) {
                    result = new ResultFailure(th3);
                    ResultCompat.constructor_impl(result);
                }
                String source2 = (String) (ResultCompat.isFailure_impl(result) ? null : result);
                try {
                    result = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(uri2), "promote_by");
                    ResultCompat.constructor_impl(result);
                } catch (Throwable th4) {
                    result = new ResultFailure(th4);
                    ResultCompat.constructor_impl(result);
                }
                String promote2 = (String) (ResultCompat.isFailure_impl(result) ? null : result);
                try {
                    // Extends the case 20 comparison with the item_id parameter of each URI, read
                    // the same failure-tolerant way.
                    result = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(uri1), "item_id");
                    ResultCompat.constructor_impl(result);
                } catch (Throwable th5) {
                    result = new ResultFailure(th5);
                    ResultCompat.constructor_impl(result);
                }
                String itemId1 = (String) (ResultCompat.isFailure_impl(result) ? null : result);
                try {
                    result = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(uri2), "item_id");
                    ResultCompat.constructor_impl(result);
                } catch (Throwable th6) {
                    result = new ResultFailure(th6);
                    ResultCompat.constructor_impl(result);
                }
                String itemId2 = (String) (ResultCompat.isFailure_impl(result) ? null : result);
                // All three parameter pairs must match, and evaluation stops at the first
                // mismatch.
                return Boolean.valueOf(StringsKt.equals(itemId1, itemId2, false) && StringsKt.equals(source1, source2, false) && StringsKt.equals(promote1, promote2, false));
            }
            case 22: {
                int number2 = ((Number) p1).intValue();
                // Returns the linked user's id when a user is present, otherwise the int given as
                // the first argument.
                User user = ((LinkPlayerInfo) p2).mUser;
                if (user != null) {
                    return user.getId();
                }
                return number2;
            }
            case 23: {
                String a = (String) p1;
                String b = (String) p2;
                // True when the strings are equal or either is a prefix of the other: "ab" and
                // "abc" give true, "ab" and "ac" give false, and an empty string matches any
                // string because it is a prefix of all of them.
                boolean equals = java.util.Objects.equals(a, b);
                boolean p2x = true;
                if (!equals) {
                    p2x = StringsKt.startsWith(a, b, false) || StringsKt.startsWith(b, a, false);
                }
                return Boolean.valueOf(p2x);
            }
            case 24: {
                Map p1_map = (Map) p1;
                Map p2_map = (Map) p2;
                // Returns the second map when both maps hold an equal id that is not "", otherwise
                // null. Two maps with no id entry both yield null, which passes both checks and
                // returns the second map.
                if (java.util.Objects.equals(p1_map.get("id"), p2_map.get("id")) && !java.util.Objects.equals(p1_map.get("id"), "")) {
                    return p2_map;
                }
                return null;
            }
            case 25: {
                Map m1 = (Map) p1;
                Map m2 = (Map) p2;
                // Same id-matching rule as case 24.
                if (java.util.Objects.equals(m1.get("id"), m2.get("id")) && !java.util.Objects.equals(m1.get("id"), "")) {
                    return m2;
                }
                return null;
            }
            case 26: {
                ItemInfo4FE item = (ItemInfo4FE) p1;
                long value = ((Number) p2).longValue();
                // Stores the new start time, then derives endAt by passing start plus
                // effectLastDuration to calcEndTime; a start of 100 with a duration of 30 passes
                // 130.
                item.effectStartTimeSec = value;
                item.endAt = ItemFinder.calcEndTime(value + item.effectLastDuration);
                return Unit.INSTANCE;
            }
            case 27: {
                DebuffItem debuffItem = (DebuffItem) p1;
                long effectiveTimeInFE = ((Number) p2).longValue();
                ItemInfo4FE debuffItem_item = debuffItem.item;
                // Applies the case 26 update to the wrapped item and skips it when the debuff
                // carries no item.
                if (debuffItem_item != null) {
                    debuffItem_item.effectStartTimeSec = effectiveTimeInFE;
                    debuffItem_item.endAt = ItemFinder.calcEndTime(effectiveTimeInFE + debuffItem_item.effectLastDuration);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                AssemHost assemMenuPopupWindow = (AssemHost) p1;
                // Shows the toast only when the holder has a value and a fragment can be found for
                // the host; otherwise it returns Unit without any effect.
                if (((ValueHolder) p2).getValue() != null) {
                    Fragment fragment1 = FragmentUtils.findFragment(assemMenuPopupWindow);
                    if (fragment1 != null) {
                        ToastBuilder simpleToastBuilder = new ToastBuilder(fragment1);
                        // string resource id
                        simpleToastBuilder.setTitle(2131828383);
                        simpleToastBuilder.show();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // Every case returns, so this line is reached only for a type with no matching case.
        return null;
    }
}
