/*
 * One-argument callback holding up to four captured values whose meaning depends on an int
 * selector fixed at construction; invoke routes its argument to one of eight handlers. The
 * handlers build an image preview slot, add resend and cancel buttons to a dialog, rewrite a chat
 * page state's message list when switching, regenerating or hiding messages, configure a search
 * feed cell, and set up or run a select-text action for a card message. Handlers cast the captured
 * fields to fixed types, so each constructor fits specific selectors; case 7 builds a new instance
 * with selector 6 as its click handler.
 */
package kotlin.jvm.internal;

import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.ActionLogger2;
import app.ui.ActionType;
import app.ui.AgentTaskRunner;
import app.ui.AiImageUtils;
import app.ui.Bindable;
import app.ui.CacheHolder5;
import app.ui.CardContext;
import app.ui.CardMessageHelper;
import app.ui.ChatItem2;
import app.ui.ChatOptions;
import app.ui.ChatPageState;
import app.ui.CollectionUtils;
import app.ui.DialogBuilder4;
import app.ui.FeedActionHandler;
import app.ui.FeedItem4;
import app.ui.HostActivity;
import app.ui.IconDrawableBuilder;
import app.ui.KClassLookup;
import app.ui.LambdaBase;
import app.ui.ListQueries;
import app.ui.ListUtils2;
import app.ui.LoadType7;
import app.ui.LocateMessageState;
import app.ui.LogExtraParams;
import app.ui.MapUtils2;
import app.ui.MessageExtractor2;
import app.ui.MessageUtils2;
import app.ui.MixFeedUtils;
import app.ui.PreviewPayload;
import app.ui.PreviewSlot;
import app.ui.PreviewState8;
import app.ui.Registry;
import app.ui.SearchFeedConfigurer;
import app.ui.SearchFeedContent;
import app.ui.SearchFeedState;
import app.ui.SelectMenuParams;
import app.ui.SugItem2;
import app.ui.TakoImageBridge;
import app.ui.TakoInteractionOptFlag;
import app.ui.TakoServerMessage;
import app.ui.ValueHolder;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BotConfig;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug;
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class MessageActionLambda extends LambdaBase implements Function1 {
   /**
    * Selects the handler in invoke. Pairings with constructors: 0 the image preview one, 1
    * BotConfig, 2 MessageViewModel with Message and TakoSug, 3 List with Message, 4 two Lists, 5
    * SearchMixFeed, 6 and 7 CardContext.
    */
   public final int $artOutput;
   /**
    * These three slots take different types per constructor and are cast back in the matching
    * handler; promoCta is a plain flag whose role also varies by case.
    */
   public Object subject;
   public Object callback;
   public Object mText;
   public boolean promoCta;

   public MessageActionLambda(CardContext var1, Message var2, AbilityHost var3, boolean var4, int var5) {
      super(1);
      this.$artOutput = var5;
      this.subject = var1;
      this.callback = var2;
      this.mText = var3;
      this.promoCta = var4;
   }

   public MessageActionLambda(BotConfig var1, HostActivity var2, boolean var3, Function0 var4, int var5) {
      super(1);
      this.$artOutput = var5;
      this.subject = var1;
      this.callback = var2;
      this.promoCta = var3;
      this.mText = var4;
   }

   public MessageActionLambda(SearchMixFeed var1, SearchFeedState var2, boolean var3, FeedActionHandler var4, int var5) {
      super(1);
      this.$artOutput = var5;
      this.subject = var1;
      this.callback = var2;
      this.promoCta = var3;
      this.mText = var4;
   }

   public MessageActionLambda(MessageViewModel var1, Message var2, TakoSug var3, boolean var4, int var5) {
      super(1);
      this.$artOutput = var5;
      this.subject = var1;
      this.callback = var2;
      this.mText = var3;
      this.promoCta = var4;
   }

   public MessageActionLambda(TakoContentPreviewItem.Image var1, PreviewState8 var2, Function0 var3, boolean var4, int var5) {
      super(1);
      this.$artOutput = var5;
      this.subject = var1;
      this.callback = var2;
      this.mText = var3;
      this.promoCta = var4;
   }

   public MessageActionLambda(List var1, Message var2, MessageViewModel var3, boolean var4, int var5) {
      super(1);
      this.$artOutput = var5;
      this.subject = var1;
      this.callback = var2;
      this.mText = var3;
      this.promoCta = var4;
   }

   /**
    * Takes no flag and stores true in promoCta; case 4, which casts both subject and callback to
    * List, then passes true into ChatOptions.
    */
   public MessageActionLambda(List var1, List var2, MessageViewModel var3, int var4) {
      super(1);
      this.$artOutput = var4;
      this.subject = var1;
      this.promoCta = true;
      this.callback = var2;
      this.mText = var3;
   }

   public static final Object invoke$lambda$0(MessageActionLambda lambda, Object o) {
      // The value stored as callback is cast to TakoImageBridge here, although the matching
      // constructor declares a PreviewState8; the payload is wrapped in a PreviewSlot with 0.0F
      // and 0.
      PreviewPayload payload = new PreviewPayload((TakoContentPreviewItem.Image)lambda.subject, (TakoImageBridge)lambda.callback, (Function0)lambda.mText, lambda.promoCta);
      return new PreviewSlot(payload, 0.0F, 0);
   }

   public static final Object invoke$lambda$1(MessageActionLambda lambda, Object o) {
      DialogBuilder4 dialog = (DialogBuilder4)o;
      Activity activity = (Activity)lambda.callback;
      boolean flag = lambda.promoCta;
      BotConfig config = (BotConfig)lambda.subject;
      // Button 0 uses the te5 string with the config's resend text, and its click is dispatched to
      // the captured Function0; a null BotConfig passes null as that text to buildLabel.
      dialog.addButton(0,
            AgentTaskRunner.buildLabel(online.lihon.tiktok.R.string.te5, activity, config != null ? config.aiAgentResendModelResend : null, flag),
            new LambdaDispatcher12((Function0)lambda.mText, 396));
      Activity cancelActivity = (Activity)lambda.callback;
      boolean cancelFlag = lambda.promoCta;
      BotConfig cancelConfig = (BotConfig)lambda.subject;
      // Button 1 is built the same way from the f_t string and the config's cancel text, with a
      // fixed handler taken from AdCardFunctionBlock.
      dialog.addButton(1,
            AgentTaskRunner.buildLabel(online.lihon.tiktok.R.string.f_t, cancelActivity, cancelConfig != null ? cancelConfig.aiAgentResendModelCancel : null,
            cancelFlag), AdCardFunctionBlock.get$arr$(435));
      return Unit.INSTANCE;
   }

   public static final Object invoke$lambda$2(MessageActionLambda lambda, Object o) {
      ChatPageState state = (ChatPageState)o;
      MessageViewModel viewModel = (MessageViewModel)lambda.subject;
      ArrayList list = new ArrayList<>();
      Message message = (Message)lambda.callback;
      TakoSug sug = (TakoSug)lambda.mText;
      boolean flag = lambda.promoCta;
      list.add(new TakoServerMessage(null, message, null, 27));
      // The suggestion item follows the server message only when a TakoSug exists and the flag is
      // false, so the new list holds one or two items.
      if (sug != null && !flag) {
         list.add(new SugItem2(null, sug, null, 5));
      }

      ValueHolder holder = new ValueHolder<>(list);
      ((MessageViewModel)lambda.subject)
            .updateMessages(list, LoadType7.SWITCH_CONVERSATION,
            new LocateMessageState(null, false, false, false, null, null, null, null, null, null, null, true, null, 6143));
      return viewModel.applyState(ChatPageState.copy(state, holder, false, false, null, null, false, false, null, null, false, 0L, false, null,
            null, null, null, null, false, null, false, null, 0L, null, null, null, null, null, null, null, -66),
            false);
   }

   public static final Object invoke$lambda$3(MessageActionLambda lambda, Object o) {
      ChatPageState state = (ChatPageState)o;
      List items = (List)lambda.subject;
      Message target = (Message)lambda.callback;
      ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
      int index = 0;
      for (Object element : items) {
         int next = index + 1;
         String uuid = null;
         // Guards against the running index wrapping past Integer.MAX_VALUE; lists of ordinary
         // size never reach it.
         if (index < 0) {
            ListUtils2.throwIndexOverflow();
            throw null;
         }

         ChatItem2 item = (ChatItem2)element;
         Message message = MessageExtractor2.extract(item);
         if (message != null) {
            uuid = message.uuid;
         }

         // Every item whose message uuid equals the target's is swapped for a server-message item
         // wrapping a copy of the target; all other items keep their place unchanged.
         if (Intrinsics.areEqual(uuid, target.uuid)) {
            item = new TakoServerMessage(null, Message.copy(target, null, 0, true, 0, false, null, false, -536870913, 4194303),
                  null, 26);
         }

         list.add(item);
         index = next;
      }

      ValueHolder holder = new ValueHolder<>(list);
      MessageViewModel viewModel = (MessageViewModel)lambda.mText;
      boolean regenerate = lambda.promoCta;
      Message targetMessage = (Message)lambda.callback;
      // The flag picks REGENERATE over HIDE, and the locate state carries the target message's
      // uuid.
      viewModel.updateMessages(list, regenerate ? LoadType7.REGENERATE : LoadType7.HIDE,
            new LocateMessageState(null, false, false, false, null, null, null, null, null, null, targetMessage.uuid, false, null, 7167));
      // Unlike case 2, the copied state is returned rather than passed to applyState.
      return ChatPageState.copy(state, holder, false, false, null, null, false, false, null, null, false, 0L, false, null, null,
            null, null, null, false, null, false, null, 0L, null, null, null, null, null, null, null, -6);
   }

   public static final Object invoke$lambda$4(MessageActionLambda lambda, Object o) {
      ChatPageState state = (ChatPageState)o;
      List items = (List)lambda.subject;
      List hidden = (List)lambda.callback;
      int capacity = CollectionUtils.collectionSizeOrDefault(items, 10);
      ArrayList list = new ArrayList<>(capacity);
      for (ChatItem2 item : (List<ChatItem2>)items) {
         // Replace an item whose message is among the given ones with an updated copy of that message.
         lookup: {
            // An empty list of given messages skips both scans and leaves every item as is. The
            // first scan only answers whether some given message shares the item's uuid; the
            // second finds that message, the first match in list order, and builds the copy from
            // it.
            if (!(hidden instanceof Collection) || !hidden.isEmpty()) {
               Iterator iterator = hidden.iterator();
               String uuid;
               Message message;
               do {
                  if (!iterator.hasNext()) {
                     break lookup;
                  }

                  uuid = ((Message)iterator.next()).uuid;
                  message = MessageExtractor2.extract(item);
               } while (!Intrinsics.areEqual(uuid, message != null ? message.uuid : null));

               Iterator matchIterator = hidden.iterator();
               Object match;
               String matchUuid;
               Message itemMessage;
               do {
                  if (!matchIterator.hasNext()) {
                     match = null;
                     break;
                  }

                  match = matchIterator.next();
                  matchUuid = ((Message)match).uuid;
                  itemMessage = MessageExtractor2.extract(item);
               } while (!Intrinsics.areEqual(matchUuid, itemMessage != null ? itemMessage.uuid : null));

               Message matched = (Message)match;
               if (matched != null) {
                  Message updated = Message.copy(matched, null, 0, true, 0, false, null, false, -536870913,
                        4194303);
                  item = new TakoServerMessage(null, updated, null, 26);
               }
            }
         }

         list.add(item);
      }

      ValueHolder holder = new ValueHolder<>(list);
      MessageViewModel viewModel = (MessageViewModel)lambda.mText;
      List hiddenMessages = (List)lambda.callback;
      LoadType7 type = LoadType7.HIDE;
      // The locate uuid is the last given message's uuid, or an empty string when the list is
      // empty or that uuid is null; hiding messages A then B locates B.
      Message last = (Message)ListQueries.lastOrNull(hiddenMessages);
      String lastUuid;
      if (last == null || (lastUuid = last.uuid) == null) {
         lastUuid = "";
      }

      viewModel.updateMessages(list, type,
            new LocateMessageState(null, false, false, false, null, null, null, null, null, null, lastUuid, false, null, 7167));
      boolean flag = lambda.promoCta;
      // The flag goes into a fresh ChatOptions alongside the rebuilt list, and the result is
      // returned without calling applyState.
      return ChatPageState.copy(state, holder, false, false, null, null, false, false, new ChatOptions(false, flag, 127), null, false, 0L,
            false, null, null, null, null, null, false, null, false, null, 0L, null, null, null, null, null, null,
            null, -134);
   }

   public static final Object invoke$lambda$5(MessageActionLambda lambda, Object o) {
      SearchFeedConfigurer configurer = (SearchFeedConfigurer)o;
      // The item id is the feed's incremental id as text; the same numeric id is later looked up
      // in the marked set.
      configurer.itemId = String.valueOf(((SearchMixFeed)lambda.subject).retrieveIncrementalId());
      for (Aweme aweme : (ArrayList<Aweme>)(ArrayList)MixFeedUtils.collectAwemes(Collections.singletonList((SearchMixFeed)lambda.subject))) {
         // One child is added per Aweme collected from this single feed, each wrapped in a
         // dispatcher with code 850.
         configurer.addChild(new LambdaDispatcher12(aweme, 850));
      }

      SearchMixFeed feed = (SearchMixFeed)lambda.subject;
      if ((Object)feed instanceof Bindable) {
         configurer.bindable = (Bindable)(Object)feed;
      }

      // Cache the feed under its id, per feed class.
      Registry registry = configurer.context.registry;
      String itemId = configurer.itemId;
      // The per-class holder is created and registered on first use, so later feeds of this class
      // share one cache; when a holder's cache is null the feed is simply not stored.
      CacheHolder5 holder = registry.entries.get(KClassLookup.get(SearchMixFeed.class));
      if (holder == null) {
         holder = new CacheHolder5();
         registry.entries.put(KClassLookup.get(SearchMixFeed.class), holder);
      }

      ConcurrentHashMap<String, Object> cache = holder.cache;
      if (cache != null) {
         cache.put(itemId, feed);
      }

      // The two flags are exact complements: a feed type of 65280 gives true and false, any other
      // type gives false and true.
      boolean matchesType = ((SearchMixFeed)lambda.subject).getFeedType() == 65280;
      FeedItem4 feedItem = (SearchMixFeed)lambda.subject;
      boolean otherType = feedItem.getFeedType() != 65280;
      configurer.setContent(new SearchFeedContent((SearchMixFeed)lambda.subject, lambda.promoCta, (FeedActionHandler)lambda.mText, matchesType, otherType));
      SearchFeedState feedState = (SearchFeedState)lambda.callback;
      // Highlighting is set only when a state and its marked id set both exist; otherwise the
      // configurer's field keeps its prior value.
      if (feedState != null) {
         Set<Integer> ids = feedState.markedIds;
         if (ids != null) {
            configurer.highlighted = ids.contains(((SearchMixFeed)lambda.subject).retrieveIncrementalId());
         }
      }

      return Unit.INSTANCE;
   }

   public static final Object invoke$lambda$6(MessageActionLambda lambda, Object o) {
      CardContext card = (CardContext)lambda.subject;
      CardMessageHelper.markSelected(card, (Message)lambda.callback);
      // Selection is marked before the selection UI is shown, and the log entry is written only
      // after both.
      CardMessageHelper.showTextSelection(card, (Message)lambda.callback, (AbilityHost)lambda.mText, lambda.promoCta, null, null, 48);
      ActionLogger2 logger = ActionLogger2.INSTANCE;
      ITakoContextAbility contextAbility = AbilityLocator.find((AbilityHost)lambda.mText, ITakoContextAbility.class, null);
      Map<String, String> commonParams;
      // A missing context ability or missing parameters fall back to an empty map, so logging
      // still runs.
      if (contextAbility == null || (commonParams = contextAbility.getCommonParams()) == null) {
         commonParams = MapUtils2.emptyMap();
      }

      Message message = (Message)lambda.callback;
      String uuid = message.uuid;
      String subSessionId = message.subSessionId;
      Long actionId = message.actionId;
      Long botId = ((Message)lambda.callback).botId;
      String contentType = MessageUtils2.getContentType((Message)lambda.callback);
      String subBar = AiImageUtils.getSubBarName(((Message)lambda.callback).ext.activeAiImageSubBar);
      Message answerMessage = (Message)lambda.callback;
      boolean isMultiAnswer = answerMessage.isMultiAnswer;
      // For a multi-answer message the logged index is one-based, so selectedAnswerIndex 0 logs 1;
      // a single-answer message logs mode default and a null index.
      String answerMode = isMultiAnswer ? "multi_answer" : "default";
      Integer answerIndex = isMultiAnswer ? Integer.valueOf(answerMessage.selectedAnswerIndex + 1) : null;
      ITakoScreenTypeAbility screenAbility = AbilityLocator.find((AbilityHost)lambda.mText, ITakoScreenTypeAbility.class, null);
      String screenType;
      // Without a screen-type ability or value, the log records full_screen.
      if (screenAbility == null || (screenType = screenAbility.getScreenType()) == null) {
         screenType = "full_screen";
      }

      AbilityHost host = (AbilityHost)lambda.mText;
      ActionLogger2.logAction(logger, commonParams, uuid, subSessionId, actionId, botId, "select_text", contentType, null, subBar, null, null, null, answerMode,
            answerIndex, screenType, null, LogExtraParams.fromHost(host), 167552);
      return Unit.INSTANCE;
   }

   public static final Object invoke$lambda$7(MessageActionLambda lambda, Object o) {
      SelectMenuParams params = (SelectMenuParams)o;
      params.action = ActionType.SELECT_TEXT;
      // Colour, attribute and icon tint each follow dark mode, with the flag read separately for
      // each.
      params.colorRes = TakoInteractionOptFlag.isDarkMode() ? 2131822651 : 2131851361;
      params.attrRes = TakoInteractionOptFlag.isDarkMode() ? online.lihon.tiktok.R.attr.a2b : online.lihon.tiktok.R.attr.a2a;
      IconDrawableBuilder icon = new IconDrawableBuilder();
      icon.resId = online.lihon.tiktok.R.raw.icon_select_text;
      icon.tint = TakoInteractionOptFlag.isDarkMode() ? Integer.valueOf(online.lihon.tiktok.R.attr.a2b)
            : Integer.valueOf(online.lihon.tiktok.R.attr.a2a);
      params.icon = icon;
      // The click handler is a new instance carrying the same card, message, host and flag with
      // selector 6, so a tap marks the text selected, shows the selection and logs the action.
      params.onClick = new MessageActionLambda((CardContext)lambda.subject, (Message)lambda.callback, (AbilityHost)lambda.mText, lambda.promoCta, 6);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object o) {
      // Selectors outside 0 to 7 return null instead of Unit.
      switch(this.$artOutput) {
      case 0:
         return invoke$lambda$0(this, o);
      case 1:
         return invoke$lambda$1(this, o);
      case 2:
         return invoke$lambda$2(this, o);
      case 3:
         return invoke$lambda$3(this, o);
      case 4:
         return invoke$lambda$4(this, o);
      case 5:
         return invoke$lambda$5(this, o);
      case 6:
         return invoke$lambda$6(this, o);
      case 7:
         return invoke$lambda$7(this, o);
      default:
         return null;
      }
   }
}
