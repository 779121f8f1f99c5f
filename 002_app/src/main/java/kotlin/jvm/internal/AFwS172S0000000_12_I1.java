/*
 * Holds 109 small one-argument functions behind one Function1 type: the kind number given to the
 * constructor picks which static invoke$N body invoke runs. Any kind outside 0 to 108 makes invoke
 * return null. get$arr$ keeps one shared instance per kind in the arr$ array, so repeated lookups
 * of a kind return the same object. No body reads its self parameter, and the only link between
 * bodies is invoke$36, which fetches kind 38 from that cache to format each chosen item. Most
 * bodies turn map entries, pairs or errors into strings through StringBuilderUtils, and the rest
 * copy UI state, test item timing, show toasts, log failures or start background work.
 */
package kotlin.jvm.internal;

import app.ui.AbilityController;
import app.ui.AbilityEvent;
import common.AbilityRegistry;
import app.ui.ActivityHolder;
import app.ui.ActivityTracker;
import app.ui.AiCoachState;
import common.BooleanHolder;
import app.ui.Clock2;
import app.ui.CoHostUser;
import app.ui.ConfigValue;
import app.ui.ContextUtils;
import common.CoroutineLauncher;
import common.CoroutineScopeFactory;
import common.CounterType;
import app.ui.DebuffItem;
import app.ui.Dispatchers2;
import common.DualValueHolder;
import common.EmptyListHolder;
import app.ui.EventBuilderBase;
import app.ui.EventTracker15;
import app.ui.GiftInviteHelper;
import common.InnerPushReporter;
import app.ui.ItemWrapper;
import common.LambdaBase;
import app.ui.ListUtils3;
import app.ui.Logger13;
import app.ui.LongParser;
import app.ui.MatchItemState;
import app.ui.PlayRecord;
import app.ui.PlayRecordHolder;
import app.ui.PromptException;
import app.ui.RecommendState;
import common.RecommendedRoomMapper;
import common.ResourceUtils;
import app.ui.ResponseMapper;
import app.ui.RoomIdProvider;
import app.ui.ServiceLocator18;
import app.ui.ServiceLocator9;
import app.ui.StartAction;
import app.ui.StopAction;
import app.ui.StoryOnThisDayState;
import app.ui.StoryState;
import common.StringBuilderUtils;
import app.ui.StringUtils4;
import common.SyncCoroutine;
import app.ui.TextUtils2;
import common.ToastBuilder;
import app.ui.ToastUtils;
import app.ui.ValueHolder5;
import app.ui.VibeCheckState;
import common.VibeCheckStateSnapshot;

import Y.ActionConsumer3;
import Y.CallbackConsumer;

import android.app.Activity;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.LinkMicAbilityManager;
import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.record.PlayRecordManager;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.bean.TextHeaderBoardTextFontStyleData;
import com.bytedance.android.live.liveinteract.multilive.model.TextHeaderRecordDeleteResponse;
import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendItem;
import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendedRoom;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.BattleItem4FEModel;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE;
import com.bytedance.android.live.liveinteract.multimatch.remote.api.MultiMatchApi;
import com.bytedance.android.livesdk.chatroom.model.interact.BattleGamePlayContent;
import com.bytedance.android.livesdk.gift.model.GiftPageByCreator;
import com.bytedance.android.livesdk.gift.model.GiftStructByCreator;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.rank.api.RankTypeV2;
import com.bytedance.android.livesdkapi.depend.model.live.ContinueRoomResponse;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creatoredit.CreatorEditedTranslatedCaptions;
import com.ss.android.ugc.aweme.creatoredit.SubtitleEditInfo;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ActivityConfigItem;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.PromotionConfig;
import com.ss.android.ugc.aweme.im.bot.impl.api.BotScenePagination;
import com.ss.android.ugc.aweme.pipo.probe.ab.PipoProbeDomainConfigSettings;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.b0;
import kotlin.text.v;

// Many one-argument lambdas merged into one class; $t selects the body that invoke runs.
public class AFwS172S0000000_12_I1 extends LambdaBase implements Function1 {
   /**
    * One slot per kind, 0 through 108, filled lazily by get$arr$. An index of 109 or more, or a
    * negative one, makes AtomicReferenceArray throw IndexOutOfBoundsException instead of returning
    * null.
    */
   public static final AtomicReferenceArray arr$ = new AtomicReferenceArray<>(109);
   /**
    * Fixed at construction and read on every invoke call, so one instance always runs the same
    * body.
    */
   public final int $t;

   /**
    * Builds "key=value" with both sides URL-encoded as UTF-8. For example, the entry ("a b",
    * "x&y") becomes "a+b=x%26y", so the separators '=' and '&' inside data cannot be mistaken for
    * structure. Both key and value must be Strings or the casts throw ClassCastException.
    */
   public static final Object invoke$0(AFwS172S0000000_12_I1 self, Object arg) {
      try {
         Map.Entry entry = (Map.Entry)arg;
         // obtain supplies a builder and release yields its text as the result; the builder is not
         // touched after release.
         return StringBuilderUtils.release(StringBuilderUtils.obtain().append(URLEncoder.encode((String)entry.getKey(), "UTF-8")).append('=')
               .append(URLEncoder.encode((String)entry.getValue(), "UTF-8")));
      } catch (Throwable error) {
         // rethrow$ throws the same throwable it is given. A ClassCastException from the casts, or
         // the checked UnsupportedEncodingException from encode, therefore reaches the caller
         // unchanged and is not wrapped. The throw keyword lets the method end without a return
         // value, because rethrow$ never returns normally.
         throw rethrow$(error);
      }
   }

   /**
    * Joins key and value with '=' and does no encoding. Characters such as '=' or '&' inside the
    * data pass through, so ("a", "b=c") yields "a=b=c". Use kind 0 or 2 when the text must survive
    * URL parsing.
    */
   public static final Object invoke$1(AFwS172S0000000_12_I1 self, Object arg) {
      Map.Entry entry = (Map.Entry)arg;
      StringBuilder builder = StringBuilderUtils.obtain().append((String)entry.getKey()).append('=').append((String)entry.getValue());
      return StringBuilderUtils.release(builder);
   }

   /**
    * Does the same as kind 0: UTF-8 URL encoding of both sides joined by '='. The rules for String
    * key and value and for rethrowing apply in the same way.
    */
   public static final Object invoke$2(AFwS172S0000000_12_I1 self, Object arg) {
      try {
         Map.Entry entry = (Map.Entry)arg;
         return StringBuilderUtils.release(StringBuilderUtils.obtain().append(URLEncoder.encode((String)entry.getKey(), "UTF-8")).append('=')
               .append(URLEncoder.encode((String)entry.getValue(), "UTF-8")));
      } catch (Throwable error) {
         throw rethrow$(error);
      }
   }

   public static final Object invoke$3(AFwS172S0000000_12_I1 self, Object arg) {
      return Unit.INSTANCE;
   }

   /**
    * Delegates the whole conversion of the room to RecommendedRoomMapper.map and returns its
    * result unchanged.
    */
   public static final Object invoke$4(AFwS172S0000000_12_I1 self, Object arg) {
      return RecommendedRoomMapper.map((RecommendedRoom)arg);
   }

   /**
    * Formats a pair as "first:second", for example ("k", "v") to "k:v". Both components must be
    * Strings.
    */
   public static final Object invoke$5(AFwS172S0000000_12_I1 self, Object arg) {
      Pair pair = (Pair)arg;
      StringBuilder builder = StringBuilderUtils.obtain().append((String)pair.getFirst()).append(':').append((String)pair.getSecond());
      return StringBuilderUtils.release(builder);
   }

   public static final Object invoke$6(AFwS172S0000000_12_I1 self, Object arg) {
      Throwable error = (Throwable)arg;
      StringBuilderUtils.release(StringBuilderUtils.obtain().append("messageStream error: ").append(error.getMessage()));
      return Unit.INSTANCE;
   }

   /**
    * A toast appears only when the number equals 4. Every other value, including 0, returns Unit
    * with no visible effect.
    */
   public static final Object invoke$7(AFwS172S0000000_12_I1 self, Object arg) {
      if (((Number)arg).intValue() == 4) {
         ToastUtils.showToast(2131854751);
      }

      return Unit.INSTANCE;
   }

   /**
    * Rebuilds the snapshot so that its enabled flag is read again from RoomIdProvider.isEnabled()
    * while the user list is carried over. The result is a new state from VibeCheckState.copy, and
    * the input state object is not modified here.
    */
   public static final Object invoke$8(AFwS172S0000000_12_I1 self, Object arg) {
      VibeCheckState state = (VibeCheckState)arg;
      VibeCheckStateSnapshot snapshot = state.snapshot;
      boolean enabled = RoomIdProvider.isEnabled();
      List<User> users = snapshot.users;
      return VibeCheckState.copy(state, new VibeCheckStateSnapshot(enabled, users), null, null, 29);
   }

   /**
    * A null font identifier is replaced by the fixed text "error effect resource", so the function
    * returns a non-null String whenever the data object itself is non-null.
    */
   public static final Object invoke$9(AFwS172S0000000_12_I1 self, Object arg) {
      String fontIdentifier = ((TextHeaderBoardTextFontStyleData)arg).fontIdentifier;
      if (fontIdentifier == null) {
         fontIdentifier = "error effect resource";
      }

      return fontIdentifier;
   }

   /**
    * Logs the message under the MultiLiveAsAnchorListDialogV2 tag. A null message appears as
    * "null" because StringBuilder.append writes that for a null String.
    */
   public static final Object invoke$10(AFwS172S0000000_12_I1 self, Object arg) {
      String message = (String)arg;
      StringBuilder builder = StringBuilderUtils.obtain().append("onClickCloseAllGuestMedia onError: ");
      Logger13.e("MultiLiveAsAnchorListDialogV2", StringBuilderUtils.release(builder.append(message)));
      return Unit.INSTANCE;
   }

   // Items 11 to 18: whether the item's effect has ended, with one second of slack.
   public static final Object invoke$11(AFwS172S0000000_12_I1 self, Object arg) {
      ItemInfo4FE item = (ItemInfo4FE)arg;
      // Converts the end second to milliseconds and subtracts one second. For example, a start of
      // 100 s and a duration of 30 s give 130000 - 1000 = 129000, so the result is true once
      // Clock2.now() reaches 129000. Clock2.now() must be in milliseconds for this comparison to
      // mean anything.
      return (item.effectStartTimeSec + item.effectLastDuration) * 1000L - 1000L <= Clock2.now();
   }

   public static final Object invoke$12(AFwS172S0000000_12_I1 self, Object arg) {
      ItemInfo4FE item = (ItemInfo4FE)arg;
      // Uses the same end-time test as kind 11: true from one second before start plus duration,
      // in milliseconds.
      return (item.effectStartTimeSec + item.effectLastDuration) * 1000L - 1000L <= Clock2.now();
   }

   public static final Object invoke$13(AFwS172S0000000_12_I1 self, Object arg) {
      ItemInfo4FE item = (ItemInfo4FE)arg;
      return (item.effectStartTimeSec + item.effectLastDuration) * 1000L - 1000L <= Clock2.now();
   }

   public static final Object invoke$14(AFwS172S0000000_12_I1 self, Object arg) {
      ItemInfo4FE item = (ItemInfo4FE)arg;
      return (item.effectStartTimeSec + item.effectLastDuration) * 1000L - 1000L <= Clock2.now();
   }

   public static final Object invoke$15(AFwS172S0000000_12_I1 self, Object arg) {
      ItemInfo4FE item = (ItemInfo4FE)arg;
      return (item.effectStartTimeSec + item.effectLastDuration) * 1000L - 1000L <= Clock2.now();
   }

   public static final Object invoke$16(AFwS172S0000000_12_I1 self, Object arg) {
      ItemInfo4FE item = (ItemInfo4FE)arg;
      return (item.effectStartTimeSec + item.effectLastDuration) * 1000L - 1000L <= Clock2.now();
   }

   public static final Object invoke$17(AFwS172S0000000_12_I1 self, Object arg) {
      ItemInfo4FE item = (ItemInfo4FE)arg;
      return (item.effectStartTimeSec + item.effectLastDuration) * 1000L - 1000L <= Clock2.now();
   }

   public static final Object invoke$18(AFwS172S0000000_12_I1 self, Object arg) {
      ItemInfo4FE item = (ItemInfo4FE)arg;
      return (item.effectStartTimeSec + item.effectLastDuration) * 1000L - 1000L <= Clock2.now();
   }

   /**
    * Rebuilds the match state with all fourteen item slots copied in order and the action set to
    * StartAction.INSTANCE. A null state fails at the first field read with NullPointerException.
    */
   public static final Object invoke$19(AFwS172S0000000_12_I1 self, Object arg) {
      MatchItemState state = (MatchItemState)arg;
      StartAction action = StartAction.INSTANCE;
      BattleItem4FEModel firstItem = state.firstItem;
      BattleItem4FEModel secondItem = state.secondItem;
      BattleItem4FEModel thirdItem = state.thirdItem;
      BattleItem4FEModel fourthItem = state.fourthItem;
      BattleItem4FEModel fifthItem = state.fifthItem;
      BattleItem4FEModel sixthItem = state.sixthItem;
      BattleItem4FEModel seventhItem = state.seventhItem;
      BattleItem4FEModel eighthItem = state.eighthItem;
      BattleItem4FEModel ninthItem = state.ninthItem;
      BattleItem4FEModel tenthItem = state.tenthItem;
      BattleItem4FEModel eleventhItem = state.eleventhItem;
      BattleItem4FEModel twelfthItem = state.twelfthItem;
      BattleItem4FEModel thirteenthItem = state.thirteenthItem;
      BattleItem4FEModel fourteenthItem = state.fourteenthItem;
      state.getClass();
      return MatchItemState.create(firstItem, secondItem, thirdItem, fourthItem, fifthItem, sixthItem, seventhItem, eighthItem, ninthItem, tenthItem, eleventhItem, twelfthItem, thirteenthItem, fourteenthItem, action);
   }

   /**
    * Gives the same result as kind 19: the fourteen items are kept and the action becomes
    * StartAction.INSTANCE.
    */
   public static final Object invoke$20(AFwS172S0000000_12_I1 self, Object arg) {
      MatchItemState state = (MatchItemState)arg;
      StartAction action = StartAction.INSTANCE;
      BattleItem4FEModel firstItem = state.firstItem;
      BattleItem4FEModel secondItem = state.secondItem;
      BattleItem4FEModel thirdItem = state.thirdItem;
      BattleItem4FEModel fourthItem = state.fourthItem;
      BattleItem4FEModel fifthItem = state.fifthItem;
      BattleItem4FEModel sixthItem = state.sixthItem;
      BattleItem4FEModel seventhItem = state.seventhItem;
      BattleItem4FEModel eighthItem = state.eighthItem;
      BattleItem4FEModel ninthItem = state.ninthItem;
      BattleItem4FEModel tenthItem = state.tenthItem;
      BattleItem4FEModel eleventhItem = state.eleventhItem;
      BattleItem4FEModel twelfthItem = state.twelfthItem;
      BattleItem4FEModel thirteenthItem = state.thirteenthItem;
      BattleItem4FEModel fourteenthItem = state.fourteenthItem;
      state.getClass();
      return MatchItemState.create(firstItem, secondItem, thirdItem, fourthItem, fifthItem, sixthItem, seventhItem, eighthItem, ninthItem, tenthItem, eleventhItem, twelfthItem, thirteenthItem, fourteenthItem, action);
   }

   /**
    * Also identical to kind 19, with StartAction.INSTANCE as the new action.
    */
   public static final Object invoke$21(AFwS172S0000000_12_I1 self, Object arg) {
      MatchItemState state = (MatchItemState)arg;
      StartAction action = StartAction.INSTANCE;
      BattleItem4FEModel firstItem = state.firstItem;
      BattleItem4FEModel secondItem = state.secondItem;
      BattleItem4FEModel thirdItem = state.thirdItem;
      BattleItem4FEModel fourthItem = state.fourthItem;
      BattleItem4FEModel fifthItem = state.fifthItem;
      BattleItem4FEModel sixthItem = state.sixthItem;
      BattleItem4FEModel seventhItem = state.seventhItem;
      BattleItem4FEModel eighthItem = state.eighthItem;
      BattleItem4FEModel ninthItem = state.ninthItem;
      BattleItem4FEModel tenthItem = state.tenthItem;
      BattleItem4FEModel eleventhItem = state.eleventhItem;
      BattleItem4FEModel twelfthItem = state.twelfthItem;
      BattleItem4FEModel thirteenthItem = state.thirteenthItem;
      BattleItem4FEModel fourteenthItem = state.fourteenthItem;
      state.getClass();
      return MatchItemState.create(firstItem, secondItem, thirdItem, fourthItem, fifthItem, sixthItem, seventhItem, eighthItem, ninthItem, tenthItem, eleventhItem, twelfthItem, thirteenthItem, fourteenthItem, action);
   }

   /**
    * Differs from kinds 19 to 21 only in the action, which becomes StopAction.INSTANCE; the item
    * slots are kept in the same order.
    */
   public static final Object invoke$22(AFwS172S0000000_12_I1 self, Object arg) {
      MatchItemState state = (MatchItemState)arg;
      StopAction action = StopAction.INSTANCE;
      BattleItem4FEModel firstItem = state.firstItem;
      BattleItem4FEModel secondItem = state.secondItem;
      BattleItem4FEModel thirdItem = state.thirdItem;
      BattleItem4FEModel fourthItem = state.fourthItem;
      BattleItem4FEModel fifthItem = state.fifthItem;
      BattleItem4FEModel sixthItem = state.sixthItem;
      BattleItem4FEModel seventhItem = state.seventhItem;
      BattleItem4FEModel eighthItem = state.eighthItem;
      BattleItem4FEModel ninthItem = state.ninthItem;
      BattleItem4FEModel tenthItem = state.tenthItem;
      BattleItem4FEModel eleventhItem = state.eleventhItem;
      BattleItem4FEModel twelfthItem = state.twelfthItem;
      BattleItem4FEModel thirteenthItem = state.thirteenthItem;
      BattleItem4FEModel fourteenthItem = state.fourteenthItem;
      state.getClass();
      return MatchItemState.create(firstItem, secondItem, thirdItem, fourthItem, fifthItem, sixthItem, seventhItem, eighthItem, ninthItem, tenthItem, eleventhItem, twelfthItem, thirteenthItem, fourteenthItem, action);
   }

   /**
    * True only when the page is displayed and has at least one gift. A displayed page whose gift
    * list is null is treated as empty through EmptyListHolder.INSTANCE, so it yields false and not
    * a NullPointerException.
    */
   public static final Object invoke$23(AFwS172S0000000_12_I1 self, Object arg) {
      GiftPageByCreator page = (GiftPageByCreator)arg;
      boolean hasGifts;
      if (page.display) {
         List<GiftStructByCreator> gifts = page.gifts;
         List list = gifts;
         if (gifts == null) {
            list = EmptyListHolder.INSTANCE;
         }

         if (!list.isEmpty()) {
            hasGifts = true;
         } else {
            hasGifts = false;
         }
      } else {
         hasGifts = false;
      }

      return hasGifts;
   }

   /**
    * Formats as "key:value" with no space, for example ("a", "1") to "a:1". Both parts must be
    * Strings.
    */
   public static final Object invoke$24(AFwS172S0000000_12_I1 self, Object arg) {
      Map.Entry entry = (Map.Entry)arg;
      StringBuilder builder = StringBuilderUtils.obtain().append((String)entry.getKey()).append(':').append((String)entry.getValue());
      return StringBuilderUtils.release(builder);
   }

   /**
    * Same "key:value" format as kind 24.
    */
   public static final Object invoke$25(AFwS172S0000000_12_I1 self, Object arg) {
      Map.Entry entry = (Map.Entry)arg;
      StringBuilder builder = StringBuilderUtils.obtain().append((String)entry.getKey()).append(':').append((String)entry.getValue());
      return StringBuilderUtils.release(builder);
   }

   /**
    * Each call creates a new BooleanHolder set to true, so callers never share one mutable holder.
    */
   public static final Object invoke$26(AFwS172S0000000_12_I1 self, Object arg) {
      return new BooleanHolder(true);
   }

   /**
    * A null struct or a null URL list gives null. Otherwise the result is whatever
    * ListUtils3.firstOrNull returns for the list.
    */
   public static final Object invoke$27(AFwS172S0000000_12_I1 self, Object arg) {
      PoiListApi.PoiUrlStruct struct = (PoiListApi.PoiUrlStruct)arg;
      if (struct != null) {
         List<String> urlList = struct.urlList;
         if (urlList != null) {
            return ListUtils3.firstOrNull(urlList);
         }
      }

      return null;
   }

   /**
    * Returns a copy of the state that carries a new StoryState(0) as the first argument and -1L as
    * the long argument. The other arguments are the values copy receives here, and the input state
    * is not changed.
    */
   public static final Object invoke$28(AFwS172S0000000_12_I1 self, Object arg) {
      StoryOnThisDayState state = (StoryOnThisDayState)arg;
      return StoryOnThisDayState.copy(state, new StoryState(0), null, null, null, -1L, false, false, false, null, 910);
   }

   /**
    * Unlike kind 28, the new StoryState(0) goes in the second argument and the long argument is
    * 0L.
    */
   public static final Object invoke$29(AFwS172S0000000_12_I1 self, Object arg) {
      StoryOnThisDayState state = (StoryOnThisDayState)arg;
      return StoryOnThisDayState.copy(state, null, new StoryState(0), null, null, 0L, false, false, false, null, 1021);
   }

   public static final Object invoke$30(AFwS172S0000000_12_I1 self, Object arg) {
      ((Number)arg).longValue();
      return Unit.INSTANCE;
   }

   public static final Object invoke$31(AFwS172S0000000_12_I1 self, Object arg) {
      ((Number)arg).longValue();
      return Unit.INSTANCE;
   }

   public static final Object invoke$32(AFwS172S0000000_12_I1 self, Object arg) {
      ((Number)arg).longValue();
      return Unit.INSTANCE;
   }

   /**
    * Formats a pair as "first=second" with no encoding, for example ("id", "7") to "id=7".
    */
   public static final Object invoke$33(AFwS172S0000000_12_I1 self, Object arg) {
      Pair pair = (Pair)arg;
      StringBuilder builder = StringBuilderUtils.obtain().append((String)pair.getFirst()).append('=').append((String)pair.getSecond());
      return StringBuilderUtils.release(builder);
   }

   /**
    * String.valueOf gives the gift id as text, for example 42 to "42".
    */
   public static final Object invoke$34(AFwS172S0000000_12_I1 self, Object arg) {
      return String.valueOf(((Gift)arg).id);
   }

   /**
    * Turns the billboard type into its text form through String.valueOf.
    */
   public static final Object invoke$35(AFwS172S0000000_12_I1 self, Object arg) {
      return String.valueOf(((ECBillboard)arg).billboardType);
   }

   // Joins the texts of the chosen activity items with commas.
   public static final Object invoke$36(AFwS172S0000000_12_I1 self, Object arg) {
      PromotionConfig promotionConfig = ((ECBillboard)arg).promotionConfig;
      if (promotionConfig != null) {
         List<ActivityConfigItem> activityConfigItems = promotionConfig.activityConfigItems;
         if (activityConfigItems != null) {
            ArrayList chosenItems = new ArrayList<>();
            for (Object item : activityConfigItems) {
               // Compares with Boolean.TRUE through Intrinsics.areEqual, so an item whose chosen
               // flag is null counts as not chosen and does not throw.
               if (Intrinsics.areEqual(((ActivityConfigItem)item).chosen, Boolean.TRUE)) {
                  chosenItems.add(item);
               }
            }

            // Each chosen item is turned into text by the cached kind 38 function, that is
            // String.valueOf of its text. For example, chosen texts "A" and "B" give "A,B", and a
            // null text shows as "null".
            String joined = ListUtils3.joinToString(chosenItems, ",", null, null, 0, null, get$arr$(38), 30);
            if (joined != null) {
               return joined;
            }
         }
      }

      // Reached when the billboard has no promotion config, no item list, or joinToString returns
      // null; the caller then gets an empty String, never null.
      return "";
   }

   /**
    * Only a uiType of exactly 7 gives "shield". A null uiType or any other value gives "none".
    */
   public static final Object invoke$37(AFwS172S0000000_12_I1 self, Object arg) {
      Integer uiType = ((ECBillboard)arg).uiType;
      String type;
      if (uiType != null && uiType.intValue() == 7) {
         type = "shield";
      } else {
         type = "none";
      }

      return type;
   }

   /**
    * String.valueOf turns a null text into "null" and never returns null. Kind 36 uses this
    * function for every chosen item.
    */
   public static final Object invoke$38(AFwS172S0000000_12_I1 self, Object arg) {
      return String.valueOf(((ActivityConfigItem)arg).text);
   }

   /**
    * Unlike kinds 0 and 2, the value may be any object: its toString() result is what gets
    * URL-encoded. A null value throws NullPointerException at toString, and rethrow$ passes that
    * exception on.
    */
   public static final Object invoke$39(AFwS172S0000000_12_I1 self, Object arg) {
      try {
         Map.Entry entry = (Map.Entry)arg;
         String key = (String)entry.getKey();
         Object value = entry.getValue();
         return StringBuilderUtils.release(StringBuilderUtils.obtain().append(URLEncoder.encode(key, "UTF-8")).append('=')
               .append(URLEncoder.encode(value.toString(), "UTF-8")));
      } catch (Throwable error) {
         throw rethrow$(error);
      }
   }

   /**
    * Hands the string to v.LJJIII together with the marker "[ERRORCODE]", the text "0" and false,
    * and returns the result unchanged.
    */
   public static final Object invoke$40(AFwS172S0000000_12_I1 self, Object arg) {
      return v.LJJIII((String)arg, "[ERRORCODE]", "0", false);
   }

   /**
    * Same conversion as kind 38: String.valueOf of the item text, with "null" for a missing text.
    */
   public static final Object invoke$41(AFwS172S0000000_12_I1 self, Object arg) {
      return String.valueOf(((ActivityConfigItem)arg).text);
   }

   /**
    * Unencoded "key=value", like kind 1.
    */
   public static final Object invoke$42(AFwS172S0000000_12_I1 self, Object arg) {
      Map.Entry entry = (Map.Entry)arg;
      StringBuilder builder = StringBuilderUtils.obtain().append((String)entry.getKey()).append('=').append((String)entry.getValue());
      return StringBuilderUtils.release(builder);
   }

   /**
    * Returns only the entry key and drops the value.
    */
   public static final Object invoke$43(AFwS172S0000000_12_I1 self, Object arg) {
      return ((Map.Entry)arg).getKey();
   }

   /**
    * An entry whose value fails StringUtils4.isValid yields an empty String instead of being
    * skipped, so a caller joining these results can see empty pieces between separators.
    */
   public static final Object invoke$44(AFwS172S0000000_12_I1 self, Object arg) {
      Map.Entry entry = (Map.Entry)arg;
      if (StringUtils4.isValid((String)entry.getValue())) {
         StringBuilder builder = StringBuilderUtils.obtain().append((String)entry.getKey()).append('=').append((String)entry.getValue());
         return StringBuilderUtils.release(builder);
      }

      return "";
   }

   /**
    * The value goes through append(Object), so it need not be a String, and a null value shows as
    * "null", for example ("k", null) to "k=null".
    */
   public static final Object invoke$45(AFwS172S0000000_12_I1 self, Object arg) {
      Map.Entry entry = (Map.Entry)arg;
      StringBuilder builder = StringBuilderUtils.obtain().append((String)entry.getKey()).append('=').append(entry.getValue());
      return StringBuilderUtils.release(builder);
   }

   /**
    * Turns the scene into its text form through String.valueOf.
    */
   public static final Object invoke$46(AFwS172S0000000_12_I1 self, Object arg) {
      return String.valueOf(((BotScenePagination)arg).scene);
   }

   /**
    * A toast appears only when the response reports success; a failed delete returns Unit
    * silently.
    */
   public static final Object invoke$47(AFwS172S0000000_12_I1 self, Object arg) {
      if (((TextHeaderRecordDeleteResponse.ResponseData)arg).success) {
         ToastUtils.showToast(2131856442);
      }

      return Unit.INSTANCE;
   }

   /**
    * Turns the user id into its text form through String.valueOf.
    */
   public static final Object invoke$48(AFwS172S0000000_12_I1 self, Object arg) {
      return String.valueOf(((CoHostUser)arg).userId);
   }

   /**
    * Like kind 45, the value is appended as an Object, so numbers and nulls are written with their
    * String.valueOf text.
    */
   public static final Object invoke$49(AFwS172S0000000_12_I1 self, Object arg) {
      Map.Entry entry = (Map.Entry)arg;
      String key = (String)entry.getKey();
      Object value = entry.getValue();
      StringBuilder builder = StringBuilderUtils.obtain().append(key).append('=').append(value);
      return StringBuilderUtils.release(builder);
   }

   /**
    * The repository name is "live_recordings_" followed by the argument, for example "abc" to
    * "live_recordings_abc". A null argument gives "live_recordings_null" because append writes
    * "null".
    */
   public static final Object invoke$50(AFwS172S0000000_12_I1 self, Object arg) {
      StringBuilder builder = StringBuilderUtils.obtain().append("live_recordings_");
      return Keva.getRepo(StringBuilderUtils.release(builder.append((String)arg)));
   }

   // Logs the failure and shows the server's prompt when there is one.
   public static final Object invoke$51(AFwS172S0000000_12_I1 self, Object arg) {
      Throwable error = (Throwable)arg;
      StringBuilder builder = StringBuilderUtils.obtain().append("commitV2Goal failed: ");
      Logger13.e("SetGoalSchemaHandler", StringBuilderUtils.release(builder.append(error.getMessage())));
      if (error instanceof PromptException) {
         String prompt = ((PromptException)error).getPrompt();
         // The toast is shown only for a non-empty prompt. Any other Throwable, or a
         // PromptException with no prompt, is only logged.
         if (prompt != null && prompt.length() > 0) {
            ToastUtils.showTextToast(prompt);
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Both numbers are read as longs and joined by a comma, for example (12, 34) to "12,34".
    * Fractional values are cut off by longValue.
    */
   public static final Object invoke$52(AFwS172S0000000_12_I1 self, Object arg) {
      Pair pair = (Pair)arg;
      StringBuilder builder = StringBuilderUtils.obtain().append(((Number)pair.getFirst()).longValue()).append(',').append(((Number)pair.getSecond()).longValue());
      return StringBuilderUtils.release(builder);
   }

   /**
    * Requests the match playbook info from MultiMatchApi, maps the response with ResponseMapper
    * and hands the same callback to both consumers given to LJJZ. This function returns Unit right
    * away and does not wait for the response.
    */
   public static final Object invoke$53(AFwS172S0000000_12_I1 self, Object arg) {
      Function1 callback = (Function1)arg;
      ServiceLocator9.getInstance().getClass();
      ((MultiMatchApi)ServiceLocator9.getService(MultiMatchApi.class)).getMatchPlaybookInfo(null).LJIILIIL(new ResponseMapper<>())
            .LJJZ(new ActionConsumer3(callback, 118), new CallbackConsumer(callback, 7));
      return Unit.INSTANCE;
   }

   /**
    * Logs the failure under the MultiLiveAnchorSettingDialog tag. The throwable's class is not
    * included, only its message.
    */
   public static final Object invoke$54(AFwS172S0000000_12_I1 self, Object arg) {
      Throwable error = (Throwable)arg;
      StringBuilder builder = StringBuilderUtils.obtain().append("get sound wave activity content error: ");
      Logger13.e("MultiLiveAnchorSettingDialog", StringBuilderUtils.release(builder.append(error.getMessage())));
      return Unit.INSTANCE;
   }

   /**
    * True only when b0.LJJJJIZL(text) is false and the text has at most 4096 characters. For
    * example, a text of 4097 characters gives false.
    */
   public static final Object invoke$55(AFwS172S0000000_12_I1 self, Object arg) {
      String text = (String)arg;
      boolean valid;
      if (!b0.LJJJJIZL(text) && text.length() <= 4096) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }

   /**
    * Every test must pass: b0.LJJJJIZL(key) false, key and value at most 4096 characters each, and
    * TextUtils2.isAllowed(value). Evaluation stops at the first failing test, so
    * TextUtils2.isAllowed is not called for an over-long value.
    */
   public static final Object invoke$56(AFwS172S0000000_12_I1 self, Object arg) {
      Map.Entry entry = (Map.Entry)arg;
      String key = (String)entry.getKey();
      String value = (String)entry.getValue();
      boolean valid;
      if (!b0.LJJJJIZL(key) && key.length() <= 4096 && value.length() <= 4096 && TextUtils2.isAllowed(value)) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }

   /**
    * Passes the string to v.LJJIIZI with "item_" and false, and returns the result unchanged.
    */
   public static final Object invoke$57(AFwS172S0000000_12_I1 self, Object arg) {
      return v.LJJIIZI((String)arg, "item_", false);
   }

   public static final Object invoke$58(AFwS172S0000000_12_I1 self, Object arg) {
      boolean other;
      // Compares the numeric type codes rather than the objects, so any rank type whose code
      // differs from EXCLUDED's code counts as true.
      if (((ItemWrapper)arg).item.rankType.type != RankTypeV2.EXCLUDED.type) {
         other = true;
      } else {
         other = false;
      }

      return other;
   }

   // Reports the resumed room's audience numbers, or logs when the room is unusable.
   public static final Object invoke$59(AFwS172S0000000_12_I1 self, Object arg) {
      ContinueRoomResponse response = (ContinueRoomResponse)arg;
      Room room;
      // The room is assigned inside the condition, so a null response, a null room and a room
      // failing Room.isValid all take the logging branch.
      if (response != null && (room = response.room) != null && Room.isValid(room)) {
         Long enterPv = response.audienceStats.get("enter_pv");
         // A missing "enter_pv" count becomes 0. A stored value beyond the int range is cut to its
         // low 32 bits by the cast.
         int enterCount = enterPv != null ? (int)enterPv.longValue() : 0;
         Long onlineUsers = response.audienceStats.get("online_user_count");
         // A missing "online_user_count" likewise becomes 0 before the report.
         int onlineCount = onlineUsers != null ? (int)onlineUsers.longValue() : 0;
         InnerPushReporter reporter = InnerPushReporter.INSTANCE;
         long roomId = room.getId();
         reporter.getClass();
         InnerPushReporter.report(enterCount, onlineCount, roomId);
      } else {
         Logger13.w("ResumeLiveInnerPush", "V2 room invalid, skip push");
      }

      return Unit.INSTANCE;
   }

   /**
    * Ids of 0 or below are rejected without consulting any service. Otherwise the result is true
    * for an id that GiftInviteHelper.isSelfGift accepts, and only then is the id looked up in the
    * set of ids from ServiceLocator18.
    */
   public static final Object invoke$60(AFwS172S0000000_12_I1 self, Object arg) {
      long id = ((Number)arg).longValue();
      return id <= 0L ? false
            : GiftInviteHelper.isSelfGift(id) ? true : ServiceLocator18.getInstance().getService().getIds().contains(Long.valueOf(id));
   }

   /**
    * Wraps the text in double quotes, for example abc to "abc". Quotes inside the text are not
    * escaped, and a null text gives "null" in quotes.
    */
   public static final Object invoke$61(AFwS172S0000000_12_I1 self, Object arg) {
      String text = (String)arg;
      StringBuilder builder = StringBuilderUtils.obtain().append('"').append(text).append('"');
      return StringBuilderUtils.release(builder);
   }

   /**
    * Logs only the throwable's message under the VibeCheckAnchorModel tag.
    */
   public static final Object invoke$62(AFwS172S0000000_12_I1 self, Object arg) {
      StringBuilder builder = StringBuilderUtils.obtain().append("create failed: ");
      Logger13.e("VibeCheckAnchorModel", StringBuilderUtils.release(builder.append(((Throwable)arg).getMessage())));
      return Unit.INSTANCE;
   }

   /**
    * Starts the "live_show" play record first and then dispatches AbilityEvent.START for the same
    * key. Either step is skipped on its own when its holder returns null, so one can happen
    * without the other.
    */
   public static final Object invoke$63(AFwS172S0000000_12_I1 self, Object arg) {
      PlayRecordManager.Companion.getClass();
      PlayRecord record = PlayRecordHolder.get();
      if (record != null) {
         record.start("live_show");
      }

      LinkMicAbilityManager.Companion.getClass();
      AbilityController controller = AbilityRegistry.getController();
      if (controller != null) {
         controller.dispatch(AbilityEvent.START, "live_show");
      }

      return Unit.INSTANCE;
   }

   /**
    * Mirrors kind 63 with end and AbilityEvent.END, keeping the same order: record first, then
    * controller.
    */
   public static final Object invoke$64(AFwS172S0000000_12_I1 self, Object arg) {
      PlayRecordManager.Companion.getClass();
      PlayRecord record = PlayRecordHolder.get();
      if (record != null) {
         record.end("live_show");
      }

      LinkMicAbilityManager.Companion.getClass();
      AbilityController controller = AbilityRegistry.getController();
      if (controller != null) {
         controller.dispatch(AbilityEvent.END, "live_show");
      }

      return Unit.INSTANCE;
   }

   /**
    * Index 1 of groupValues is the first capturing group, since index 0 holds the whole match. The
    * lookup goes through ListProtector.get instead of a direct list get.
    */
   public static final Object invoke$65(AFwS172S0000000_12_I1 self, Object arg) {
      List groupValues = ((MatchResult)arg).getGroupValues();
      return ListProtector.get(groupValues, 1);
   }

   public static final Object invoke$66(AFwS172S0000000_12_I1 self, Object arg) {
      return Unit.INSTANCE;
   }

   // Picks the probe domain configured for the entrance, else the default domain.
   public static final Object invoke$67(AFwS172S0000000_12_I1 self, Object arg) {
      SettingsManager manager = SettingsManager.getInstance();
      Class<PipoProbeDomainConfigSettings.PipoProbeDomainConfigModel> modelClass = PipoProbeDomainConfigSettings.PipoProbeDomainConfigModel.class;
      PipoProbeDomainConfigSettings.PipoProbeDomainConfigModel config = PipoProbeDomainConfigSettings.DEFAULT;
      // A null value from the settings store falls back to PipoProbeDomainConfigSettings.DEFAULT,
      // so config is non-null from here on.
      PipoProbeDomainConfigSettings.PipoProbeDomainConfigModel stored = (PipoProbeDomainConfigSettings.PipoProbeDomainConfigModel)manager.getValue("pipo_probe_domain_config",
            modelClass, config);
      if (stored != null) {
         config = stored;
      }

      // A null entrance skips the per-entrance lookup and goes straight to the default domain.
      if (arg != null) {
         String domain = config.byEntrance.get(arg);
         if (domain != null) {
            config.getClass();
            // An entrance domain is used only when b0.LJJJJIZL(domain) is false; otherwise the
            // default domain is returned.
            if (!b0.LJJJJIZL(domain)) {
               return domain;
            }
         }
      }

      return config.defaultDomain;
   }

   /**
    * Calls toString on the user id; a null id throws NullPointerException.
    */
   public static final Object invoke$68(AFwS172S0000000_12_I1 self, Object arg) {
      return ((BattleGamePlayContent.TeamUser)arg).userId.toString();
   }

   /**
    * Unencoded "key=value" with String key and value, like kind 1.
    */
   public static final Object invoke$69(AFwS172S0000000_12_I1 self, Object arg) {
      Map.Entry entry = (Map.Entry)arg;
      StringBuilder builder = StringBuilderUtils.obtain().append((String)entry.getKey()).append('=').append((String)entry.getValue());
      return StringBuilderUtils.release(builder);
   }

   /**
    * Both key and value are appended as Objects, so no casts are needed and nulls print as "null",
    * for example (1, 2) to "1:2".
    */
   public static final Object invoke$70(AFwS172S0000000_12_I1 self, Object arg) {
      Map.Entry entry = (Map.Entry)arg;
      StringBuilder builder = StringBuilderUtils.obtain().append(entry.getKey()).append(':').append(entry.getValue());
      return StringBuilderUtils.release(builder);
   }

   /**
    * Returns "1" when the scenario list contains 37, and "0" when it does not or the list is null.
    */
   public static final Object invoke$71(AFwS172S0000000_12_I1 self, Object arg) {
      List<Integer> giftVerticalScenarios = ((Gift)arg).giftVerticalScenarios;
      if (giftVerticalScenarios != null && giftVerticalScenarios.contains(37)) {
         return "1";
      }

      return "0";
   }

   /**
    * Writes "key: n" with a space after the colon, for example ("a", 3) to "a: 3". The value is
    * read with intValue, so 2.9 gives 2.
    */
   public static final Object invoke$72(AFwS172S0000000_12_I1 self, Object arg) {
      Map.Entry entry = (Map.Entry)arg;
      StringBuilder builder = StringBuilderUtils.obtain().append((String)entry.getKey()).append(": ").append(((Number)entry.getValue()).intValue());
      return StringBuilderUtils.release(builder);
   }

   /**
    * Same as kind 72 but with no space, for example ("a", 3) to "a:3".
    */
   public static final Object invoke$73(AFwS172S0000000_12_I1 self, Object arg) {
      Map.Entry entry = (Map.Entry)arg;
      StringBuilder builder = StringBuilderUtils.obtain().append((String)entry.getKey()).append(':').append(((Number)entry.getValue()).intValue());
      return StringBuilderUtils.release(builder);
   }

   public static final Object invoke$74(AFwS172S0000000_12_I1 self, Object arg) {
      return Unit.INSTANCE;
   }

   /**
    * Indents by two spaces and puts spaces around the equals sign, for example ("k", "v") to "  k
    * = v".
    */
   public static final Object invoke$75(AFwS172S0000000_12_I1 self, Object arg) {
      Map.Entry entry = (Map.Entry)arg;
      String key = (String)entry.getKey();
      String value = (String)entry.getValue();
      StringBuilder builder = StringBuilderUtils.obtain().append("  ").append(key).append(" = ").append(value);
      return StringBuilderUtils.release(builder);
   }

   /**
    * Launches a SyncCoroutine on a scope built from the BACKGROUND dispatcher and returns without
    * waiting for it. The argument is ignored.
    */
   public static final Object invoke$76(AFwS172S0000000_12_I1 self, Object arg) {
      CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.BACKGROUND), null, null, new SyncCoroutine(null), 3);
      return Unit.INSTANCE;
   }

   /**
    * false for directories and for paths that do not exist.
    */
   public static final Object invoke$77(AFwS172S0000000_12_I1 self, Object arg) {
      return ((File)arg).isFile();
   }

   /**
    * Writes the simple class name and then the message, for example "IOException: disk full". A
    * null message gives "IOException: null".
    */
   public static final Object invoke$78(AFwS172S0000000_12_I1 self, Object arg) {
      Throwable error = (Throwable)arg;
      StringBuilder builder = StringBuilderUtils.obtain().append(error.getClass().getSimpleName()).append(": ").append(error.getMessage());
      return StringBuilderUtils.release(builder);
   }

   /**
    * Same "SimpleName: message" format as kind 78.
    */
   public static final Object invoke$79(AFwS172S0000000_12_I1 self, Object arg) {
      Throwable error = (Throwable)arg;
      StringBuilder builder = StringBuilderUtils.obtain().append(error.getClass().getSimpleName()).append(": ").append(error.getMessage());
      return StringBuilderUtils.release(builder);
   }

   /**
    * Same "SimpleName: message" format as kind 78.
    */
   public static final Object invoke$80(AFwS172S0000000_12_I1 self, Object arg) {
      Throwable error = (Throwable)arg;
      StringBuilder builder = StringBuilderUtils.obtain().append(error.getClass().getSimpleName()).append(": ").append(error.getMessage());
      return StringBuilderUtils.release(builder);
   }

   /**
    * Same double-quote wrapping as kind 61, with no escaping.
    */
   public static final Object invoke$81(AFwS172S0000000_12_I1 self, Object arg) {
      String text = (String)arg;
      StringBuilder builder = StringBuilderUtils.obtain().append('"').append(text).append('"');
      return StringBuilderUtils.release(builder);
   }

   /**
    * Same double-quote wrapping as kind 61.
    */
   public static final Object invoke$82(AFwS172S0000000_12_I1 self, Object arg) {
      String text = (String)arg;
      StringBuilder builder = StringBuilderUtils.obtain().append('"').append(text).append('"');
      return StringBuilderUtils.release(builder);
   }

   /**
    * Same double-quote wrapping as kind 61.
    */
   public static final Object invoke$83(AFwS172S0000000_12_I1 self, Object arg) {
      String text = (String)arg;
      StringBuilder builder = StringBuilderUtils.obtain().append('"').append(text).append('"');
      return StringBuilderUtils.release(builder);
   }

   /**
    * Same double-quote wrapping as kind 61.
    */
   public static final Object invoke$84(AFwS172S0000000_12_I1 self, Object arg) {
      String text = (String)arg;
      StringBuilder builder = StringBuilderUtils.obtain().append('"').append(text).append('"');
      return StringBuilderUtils.release(builder);
   }

   public static final Object invoke$85(AFwS172S0000000_12_I1 self, Object arg) {
      return ((AiCoachState)arg).value;
   }

   /**
    * Wraps in single quotes instead of double quotes, for example abc to 'abc'.
    */
   public static final Object invoke$86(AFwS172S0000000_12_I1 self, Object arg) {
      String text = (String)arg;
      StringBuilder builder = StringBuilderUtils.obtain().append('\'').append(text).append('\'');
      return StringBuilderUtils.release(builder);
   }

   /**
    * Records the "start_live_show" event before the toast, and the argument fills the placeholder
    * of the formatted resource string.
    */
   public static final Object invoke$87(AFwS172S0000000_12_I1 self, Object arg) {
      EventTracker15.track("start_live_show");
      ToastUtils.showTextToast(ResourceUtils.getString(2131855886, arg));
      return Unit.INSTANCE;
   }

   /**
    * A null subtitle list becomes EmptyListHolder.INSTANCE, so callers can iterate the result
    * without a null check.
    */
   public static final Object invoke$88(AFwS172S0000000_12_I1 self, Object arg) {
      List<SubtitleEditInfo> subtitleEditInfos = ((CreatorEditedTranslatedCaptions)arg).getSubtitleEditInfos();
      if (subtitleEditInfos == null) {
         return (List)EmptyListHolder.INSTANCE;
      }

      return subtitleEditInfos;
   }

   /**
    * True for a null key as well as for a zero-length one, so both count as empty.
    */
   public static final Object invoke$89(AFwS172S0000000_12_I1 self, Object arg) {
      CharSequence key = (CharSequence)((Map.Entry)arg).getKey();
      boolean empty;
      if (key != null && key.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      return empty;
   }

   /**
    * True for a null value collection as well as for an empty one.
    */
   public static final Object invoke$90(AFwS172S0000000_12_I1 self, Object arg) {
      Collection value = (Collection)((Map.Entry)arg).getValue();
      boolean empty;
      if (value == null || value.isEmpty()) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   // Pairs the key with the first element of the value list, "" standing in for missing ones.
   public static final Object invoke$91(AFwS172S0000000_12_I1 self, Object arg) {
      Map.Entry entry = (Map.Entry)arg;
      Object key = entry.getKey();
      Object first = "";
      if (key == null) {
         key = "";
      }

      List values = (List)entry.getValue();
      if (values != null) {
         // An empty or null list, or a null first element, keeps first as "". For example, ("k",
         // ["a", "b"]) gives ("k", "a"), and (null, null) gives ("", "").
         Object head = ListUtils3.firstOrNull(values);
         if (head != null) {
            first = head;
         }
      }

      return new Pair<>(key, first);
   }

   /**
    * Wraps the value in a one-element list from Collections.singletonList, which accepts null and
    * cannot be modified. For example, ("k", "v") gives ("k", ["v"]).
    */
   public static final Object invoke$92(AFwS172S0000000_12_I1 self, Object arg) {
      Map.Entry entry = (Map.Entry)arg;
      Object key = entry.getKey();
      List values = Collections.singletonList(entry.getValue());
      return new Pair<>(key, values);
   }

   /**
    * Only writes a success line to the log; the argument is ignored.
    */
   public static final Object invoke$93(AFwS172S0000000_12_I1 self, Object arg) {
      Logger13.i("TakeStagePlayingCoordinatorAnchor", "autoFinalCall requestSettlementStart success.");
      return Unit.INSTANCE;
   }

   /**
    * The toast appears only when a holder, its activity and the activity found by
    * ContextUtils.findActivity are all non-null. If any one is missing, nothing is shown and no
    * error is raised.
    */
   public static final Object invoke$94(AFwS172S0000000_12_I1 self, Object arg) {
      ActivityHolder holder = ActivityTracker.getHolder();
      if (holder != null) {
         Activity activity = holder.getActivity();
         if (activity != null) {
            Activity hostActivity = ContextUtils.findActivity(activity);
            if (hostActivity != null) {
               ToastBuilder toast = new ToastBuilder(hostActivity);
               toast.setText(2131830806);
               toast.show();
            }
         }
      }

      return Unit.INSTANCE;
   }

   public static final Object invoke$95(AFwS172S0000000_12_I1 self, Object arg) {
      return ((ItemInfo4FE)arg).itemType;
   }

   /**
    * Returns the end time in seconds as start plus duration. Unlike kinds 11 to 18, there is no
    * conversion to milliseconds and no one-second slack.
    */
   public static final Object invoke$96(AFwS172S0000000_12_I1 self, Object arg) {
      ItemInfo4FE item = (ItemInfo4FE)arg;
      return item.effectStartTimeSec + item.effectLastDuration;
   }

   public static final Object invoke$97(AFwS172S0000000_12_I1 self, Object arg) {
      return ((ItemInfo4FE)arg).effectStartTimeSec;
   }

   /**
    * A debuff with no item info gives 0L instead of throwing, so it sorts as ending before any
    * real item.
    */
   public static final Object invoke$98(AFwS172S0000000_12_I1 self, Object arg) {
      ItemInfo4FE item = ((DebuffItem)arg).itemInfo;
      return item != null ? item.effectStartTimeSec + item.effectLastDuration : 0L;
   }

   /**
    * Sends the "fetch_user_linkmic_status_request" event with the count stored under "count"; a
    * new event builder is made on each call.
    */
   public static final Object invoke$99(AFwS172S0000000_12_I1 self, Object arg) {
      int count = ((Number)arg).intValue();
      EventBuilderBase event = new ConfigValue();
      Integer boxedCount = count;
      EventBuilderBase.putParam(event.params, "count", boxedCount, true);
      event.send("fetch_user_linkmic_status_request");
      return Unit.INSTANCE;
   }

   /**
    * Integer division turns milliseconds into whole seconds before formatting, for example 2500 to
    * 2.
    */
   public static final Object invoke$100(AFwS172S0000000_12_I1 self, Object arg) {
      return ResourceUtils.getString(2131837683, ((Number)arg).longValue() / 1000L);
   }

   /**
    * Replaces the state's item with a new RecommendItem whose skylightItemType is 100 and returns
    * the copy that RecommendState.copy builds.
    */
   public static final Object invoke$101(AFwS172S0000000_12_I1 self, Object arg) {
      RecommendState state = (RecommendState)arg;
      RecommendItem item = new RecommendItem();
      item.skylightItemType = 100;
      return RecommendState.copy(state, null, item, null, null, null, 29);
   }

   /**
    * Formats as the enum constant name, a colon and the count, for example a constant named A with
    * 3 gives "A:3".
    */
   public static final Object invoke$102(AFwS172S0000000_12_I1 self, Object arg) {
      Map.Entry entry = (Map.Entry)arg;
      StringBuilder builder = StringBuilderUtils.obtain().append(((CounterType)entry.getKey()).name()).append(':').append(((Number)entry.getValue()).intValue());
      return StringBuilderUtils.release(builder);
   }

   public static final Object invoke$103(AFwS172S0000000_12_I1 self, Object arg) {
      return LongParser.parse((String)arg);
   }

   /**
    * Keeps the first holder and puts a new holder of Unit in the second place. The result is a new
    * DualValueHolder.
    */
   public static final Object invoke$104(AFwS172S0000000_12_I1 self, Object arg) {
      DualValueHolder holder = (DualValueHolder)arg;
      ValueHolder5 unitHolder = new ValueHolder5<>(Unit.INSTANCE);
      ValueHolder5<String> first = holder.first;
      return new DualValueHolder(first, unitHolder);
   }

   /**
    * The repository name is "album_ai_" followed by the argument, built the same way as in kind
    * 50.
    */
   public static final Object invoke$105(AFwS172S0000000_12_I1 self, Object arg) {
      StringBuilder builder = StringBuilderUtils.obtain().append("album_ai_");
      return Keva.getRepo(StringBuilderUtils.release(builder.append((String)arg)));
   }

   public static final Object invoke$106(AFwS172S0000000_12_I1 self, Object arg) {
      Logger13.logThrowable((Throwable)arg);
      return Unit.INSTANCE;
   }

   /**
    * Copy with 0L as the long argument and false for all three flags.
    */
   public static final Object invoke$107(AFwS172S0000000_12_I1 self, Object arg) {
      StoryOnThisDayState state = (StoryOnThisDayState)arg;
      return StoryOnThisDayState.copy(state, null, null, null, null, 0L, false, false, false, null, 1015);
   }

   /**
    * Differs from kind 107 only in the second flag, which is true here.
    */
   public static final Object invoke$108(AFwS172S0000000_12_I1 self, Object arg) {
      StoryOnThisDayState state = (StoryOnThisDayState)arg;
      return StoryOnThisDayState.copy(state, null, null, null, null, 0L, false, true, false, null, 895);
   }

   /**
    * super(1) declares a function of one argument. The kind is not range-checked here: an instance
    * made with an unknown kind exists but its invoke returns null.
    */
   public AFwS172S0000000_12_I1(int kind) {
      super(1);
      $t = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      // One case per kind from 0 to 108. Each case passes this instance and the argument to the
      // matching static body.
      switch ($t) {
         case 0:
            return invoke$0(this, arg);
         case 1:
            return invoke$1(this, arg);
         case 2:
            return invoke$2(this, arg);
         case 3:
            return invoke$3(this, arg);
         case 4:
            return invoke$4(this, arg);
         case 5:
            return invoke$5(this, arg);
         case 6:
            return invoke$6(this, arg);
         case 7:
            return invoke$7(this, arg);
         case 8:
            return invoke$8(this, arg);
         case 9:
            return invoke$9(this, arg);
         case 10:
            return invoke$10(this, arg);
         case 11:
            return invoke$11(this, arg);
         case 12:
            return invoke$12(this, arg);
         case 13:
            return invoke$13(this, arg);
         case 14:
            return invoke$14(this, arg);
         case 15:
            return invoke$15(this, arg);
         case 16:
            return invoke$16(this, arg);
         case 17:
            return invoke$17(this, arg);
         case 18:
            return invoke$18(this, arg);
         case 19:
            return invoke$19(this, arg);
         case 20:
            return invoke$20(this, arg);
         case 21:
            return invoke$21(this, arg);
         case 22:
            return invoke$22(this, arg);
         case 23:
            return invoke$23(this, arg);
         case 24:
            return invoke$24(this, arg);
         case 25:
            return invoke$25(this, arg);
         case 26:
            return invoke$26(this, arg);
         case 27:
            return invoke$27(this, arg);
         case 28:
            return invoke$28(this, arg);
         case 29:
            return invoke$29(this, arg);
         case 30:
            return invoke$30(this, arg);
         case 31:
            return invoke$31(this, arg);
         case 32:
            return invoke$32(this, arg);
         case 33:
            return invoke$33(this, arg);
         case 34:
            return invoke$34(this, arg);
         case 35:
            return invoke$35(this, arg);
         case 36:
            return invoke$36(this, arg);
         case 37:
            return invoke$37(this, arg);
         case 38:
            return invoke$38(this, arg);
         case 39:
            return invoke$39(this, arg);
         case 40:
            return invoke$40(this, arg);
         case 41:
            return invoke$41(this, arg);
         case 42:
            return invoke$42(this, arg);
         case 43:
            return invoke$43(this, arg);
         case 44:
            return invoke$44(this, arg);
         case 45:
            return invoke$45(this, arg);
         case 46:
            return invoke$46(this, arg);
         case 47:
            return invoke$47(this, arg);
         case 48:
            return invoke$48(this, arg);
         case 49:
            return invoke$49(this, arg);
         case 50:
            return invoke$50(this, arg);
         case 51:
            return invoke$51(this, arg);
         case 52:
            return invoke$52(this, arg);
         case 53:
            return invoke$53(this, arg);
         case 54:
            return invoke$54(this, arg);
         case 55:
            return invoke$55(this, arg);
         case 56:
            return invoke$56(this, arg);
         case 57:
            return invoke$57(this, arg);
         case 58:
            return invoke$58(this, arg);
         case 59:
            return invoke$59(this, arg);
         case 60:
            return invoke$60(this, arg);
         case 61:
            return invoke$61(this, arg);
         case 62:
            return invoke$62(this, arg);
         case 63:
            return invoke$63(this, arg);
         case 64:
            return invoke$64(this, arg);
         case 65:
            return invoke$65(this, arg);
         case 66:
            return invoke$66(this, arg);
         case 67:
            return invoke$67(this, arg);
         case 68:
            return invoke$68(this, arg);
         case 69:
            return invoke$69(this, arg);
         case 70:
            return invoke$70(this, arg);
         case 71:
            return invoke$71(this, arg);
         case 72:
            return invoke$72(this, arg);
         case 73:
            return invoke$73(this, arg);
         case 74:
            return invoke$74(this, arg);
         case 75:
            return invoke$75(this, arg);
         case 76:
            return invoke$76(this, arg);
         case 77:
            return invoke$77(this, arg);
         case 78:
            return invoke$78(this, arg);
         case 79:
            return invoke$79(this, arg);
         case 80:
            return invoke$80(this, arg);
         case 81:
            return invoke$81(this, arg);
         case 82:
            return invoke$82(this, arg);
         case 83:
            return invoke$83(this, arg);
         case 84:
            return invoke$84(this, arg);
         case 85:
            return invoke$85(this, arg);
         case 86:
            return invoke$86(this, arg);
         case 87:
            return invoke$87(this, arg);
         case 88:
            return invoke$88(this, arg);
         case 89:
            return invoke$89(this, arg);
         case 90:
            return invoke$90(this, arg);
         case 91:
            return invoke$91(this, arg);
         case 92:
            return invoke$92(this, arg);
         case 93:
            return invoke$93(this, arg);
         case 94:
            return invoke$94(this, arg);
         case 95:
            return invoke$95(this, arg);
         case 96:
            return invoke$96(this, arg);
         case 97:
            return invoke$97(this, arg);
         case 98:
            return invoke$98(this, arg);
         case 99:
            return invoke$99(this, arg);
         case 100:
            return invoke$100(this, arg);
         case 101:
            return invoke$101(this, arg);
         case 102:
            return invoke$102(this, arg);
         case 103:
            return invoke$103(this, arg);
         case 104:
            return invoke$104(this, arg);
         case 105:
            return invoke$105(this, arg);
         case 106:
            return invoke$106(this, arg);
         case 107:
            return invoke$107(this, arg);
         case 108:
            return invoke$108(this, arg);
         // Reached for any kind outside 0 to 108; null is returned and no exception is raised.
         default:
            return null;
      }
   }

   // Returns the shared instance for the given kind, creating it on first use.
   public static AFwS172S0000000_12_I1 get$arr$(int kind) {
      // A slot that is already filled is returned directly, without creating anything.
      AFwS172S0000000_12_I1 instance = (AFwS172S0000000_12_I1)arr$.get(kind);
      if (instance == null) {
         // compareAndSet installs the new instance only if the slot is still empty. When two
         // threads race, one object wins and the other is discarded.
         arr$.compareAndSet(kind, null, new AFwS172S0000000_12_I1(kind));
         // Reads the slot again so that every caller returns the instance that won, not its own
         // discarded one.
         instance = (AFwS172S0000000_12_I1)arr$.get(kind);
      }

      return instance;
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown as it is, even
      // a checked exception, and the method never returns.
      throw (T)thrown;
   }
}
