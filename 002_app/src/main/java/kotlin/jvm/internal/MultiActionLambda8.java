/*
 * Runs one of twenty-one single-argument bodies chosen by the fixed `kind`, each reading the
 * stored `key` string. The key serves as a filter query, a map key, an id to match or drop, a
 * format argument or a value to store. `invoke` casts its argument to whatever type the chosen
 * body expects, so a value of the wrong type fails with a ClassCastException. Many bodies return a
 * rebuilt state object. A few instead change the argument in place (JSONObject, BridgeResult) or
 * act on shared singletons (tracking, reporting, keyword removal).
 */
package kotlin.jvm.internal;

import app.ui.MapUtils2;
import app.ui.LambdaBase;
import app.ui.CollectionUtils;
import app.ui.UnknownStateException;
import app.ui.Conversation;
import app.ui.BridgeResult;
import app.ui.ArgFormatter;
import app.ui.DismissReason3;
import app.ui.DismissTracker;
import app.ui.EventReporter35;
import app.ui.AuthMapState;
import app.ui.FragmentRef;
import app.ui.ItemRemover2;
import app.ui.ListFilter;
import app.ui.CardState5;
import app.ui.ItemEntry2;
import app.ui.CardContainer2;
import app.ui.AiComposerState;
import app.ui.RecommendationPrompt;
import app.ui.PromptOption;
import app.ui.ComposerState2;
import app.ui.PromptUpdater;
import app.ui.CanvasTaskState;
import app.ui.ConversationList;
import app.ui.KeywordStore;
import app.ui.ItemEntryValue;

import android.content.Context;

import com.bytedance.jedi.arch.ext.list.ListState;
import com.ss.android.ugc.aweme.im.ai.canvas.api.task.GeneratingTask;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.live.LiveFeature;
import com.ss.android.ugc.aweme.setting.model.AuthorizedStruct;
import com.ss.android.ugc.aweme.setting.viewmodel.AuthInfoState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class MultiActionLambda8 extends LambdaBase implements Function1 {
   /**
    * Set once in the constructor; `invoke` handles values 0 to 20, and any other value makes it
    * return null.
    */
   public final int kind;
   /**
    * Public and non-final, so each body sees whatever `key` holds when it runs, which may differ
    * from the constructor argument.
    */
   public String key;

   public MultiActionLambda8(String key, int kind) {
      // Passes 1 to the base constructor, matching the single argument of Function1's `invoke`.
      super(1);
      this.kind = kind;
      this.key = key;
   }

   public static final Object filterByKey(MultiActionLambda8 lambda, Object value) {
      ListFilter filter = (ListFilter)value;
      // The key becomes the filter's query; the two booleans and the trailing int are passed to
      // `withQuery` exactly as written.
      return ListFilter.withQuery(filter, lambda.key, false, false, 6);
   }

   /**
    * Rebuilds the entry stored under `key` only when the map holds a non-null value for it. The
    * new map is made with `MapUtils2.plus`, pairing the same key with a copy that passes the
    * entry's own version. When there is no such entry, the same state object is returned
    * unchanged.
    */
   public static final Object updateItemEntry(MultiActionLambda8 lambda, Object value) {
      AuthMapState state = (AuthMapState)value;
      Map entries = state.entries;
      ItemEntryValue entry = state.entries.get(lambda.key);
      if (entry != null) {
         entries = state.entries;
         String key = lambda.key;
         Map updated = MapUtils2.plus(entries, new Pair(key, ItemEntryValue.copy(entry, null, entry.version, null, 3)));
         state = new AuthMapState(updated);
      }

      return state;
   }

   public static final Object isCompletedTask(MultiActionLambda8 lambda, Object value) {
      GeneratingTask task = (GeneratingTask)value;
      boolean completed = false;
      // `Intrinsics.areEqual` is null-aware, so a null key matches only a task whose
      // conversationId is also null.
      if (Intrinsics.areEqual(task.conversationId, lambda.key)) {
         CanvasTaskState status = task.status;
         CanvasTaskState completedState = CanvasTaskState.COMPLETED;
         boolean matches = completed;
         // The status is compared by identity against the COMPLETED enum constant. A matching
         // conversation in any other status falls through to FALSE.
         if (status == completedState) {
            matches = true;
         }

         if (matches) {
            return Boolean.TRUE;
         }
      }

      return Boolean.FALSE;
   }

   public static final Object formatTitle(MultiActionLambda8 lambda, Object value) {
      // The key is passed through `ArgFormatter.format` and becomes the single format argument for
      // the resource string; the next two bodies differ only in the resource id.
      return ((Context)value).getString(2131836339, new Object[]{ArgFormatter.format(lambda.key)});
   }

   public static final Object formatSubtitle(MultiActionLambda8 lambda, Object value) {
      return ((Context)value).getString(2131836334, new Object[]{ArgFormatter.format(lambda.key)});
   }

   public static final Object formatHint(MultiActionLambda8 lambda, Object value) {
      return ((Context)value).getString(2131836335, new Object[]{ArgFormatter.format(lambda.key)});
   }

   /**
    * Drops every conversation whose id equals the key, so duplicates are all removed, and keeps
    * the order of the rest. For example, with three conversations and one match, the copy holds
    * two. With no match the sizes stay equal and the body returns null.
    */
   public static final Object removeConversation(MultiActionLambda8 lambda, Object value) {
      ConversationList list = (ConversationList)value;
      Iterable conversations = (Iterable)list.conversations;
      String key = lambda.key;
      Collection remaining = (Collection)(new ArrayList());
      Iterator iterator = conversations.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         if (!Intrinsics.areEqual(((Conversation)item).getConversationId(), key)) {
            remaining.add(item);
         }
      }

      List result = (List)remaining;
      // Nothing removed: no new state
      return result.size() == list.conversations.size() ? null : ConversationList.copy(list, (List)remaining, false, null, 0L, 62);
   }

   public static final Object removeFragmentRef(MultiActionLambda8 lambda, Object value) {
      FragmentRef ref = (FragmentRef)value;
      ItemRemover2 remover = ItemRemover2.instance;
      String key = lambda.key;
      // Delegates entirely to `ItemRemover2.removeRef` with the ref and the key.
      return ItemRemover2.removeRef(ref, key);
   }

   /**
    * Ignores its argument. It returns the resolved text, or an empty string when
    * `LiveFeature.Companion.get()` or `resolveText` gives null, so the result is never null.
    */
   public static final Object getLiveFeatureText(MultiActionLambda8 lambda, Object value) {
      LiveFeature feature = LiveFeature.Companion.get();
      if (feature != null) {
         String text = feature.resolveText(lambda.key);
         if (text != null) {
            return text;
         }
      }

      return "";
   }

   public static final Object handleDismissReason(MultiActionLambda8 lambda, Object value) {
      // Both dismiss reasons count as a dismiss but report different event names, while
      // CLICK_ACTION counts as a share. A constant with no case throws UnknownStateException, and
      // a null argument throws NullPointerException from the enum switch itself.
      switch ((DismissReason3)value) {
         case AUTO_DISMISS:
            DismissTracker.instance.trackDismiss();
            EventReporter35.report(EventReporter35.instance, lambda.key, "auto_dismiss");
            break;
         case CLICK_DISMISS:
            DismissTracker.instance.trackDismiss();
            EventReporter35.report(EventReporter35.instance, lambda.key, "dismiss");
            break;
         case CLICK_ACTION:
            DismissTracker.instance.trackShare();
            EventReporter35.report(EventReporter35.instance, lambda.key, "share");
            break;
         default:
            throw new UnknownStateException();
      }

      return Unit.INSTANCE;
   }

   public static final Object setPhotoSearchInfo(MultiActionLambda8 lambda, Object value) {
      // Any Throwable, including a JSONException from `put`, is passed to `rethrow` and leaves
      // this method unchanged and undeclared.
      try {
         JSONObject json = (JSONObject)value;
         json.put("current_page", "photo_search_page");
         String key = lambda.key;
         // A null key is written as an empty string, so `product_card_id` is set even when no key
         // is present.
         if (key == null) {
            key = "";
         }

         json.put("product_card_id", key);
         return Unit.INSTANCE;
      } catch (Throwable error) {
         throw rethrow(error);
      }
   }

   public static final Object setCardTag(MultiActionLambda8 lambda, Object value) {
      // The key goes in the third argument of `copy` here and in the last argument in
      // `setCardLabel`; the other arguments and the trailing int are passed as written.
      return CardState5.copy((CardState5)value, null, false, lambda.key, 0, 0, null, 59);
   }

   public static final Object setCardLabel(MultiActionLambda8 lambda, Object value) {
      return CardState5.copy((CardState5)value, null, false, null, 0, 0, lambda.key, 31);
   }

   public static final Object clearKeyword(MultiActionLambda8 lambda, Object value) {
      // Ignores its argument; the only effect is removing the key from the shared KeywordStore
      // index.
      KeywordStore store = KeywordStore.instance;
      String key = lambda.key;
      store.getIndex().removeKeyword(key);
      return Unit.INSTANCE;
   }

   public static final Object applyPromptToComposer(MultiActionLambda8 lambda, Object value) {
      AiComposerState state = (AiComposerState)value;
      String key = lambda.key;
      ComposerState2 composer = state.composer;
      // The composer is copied with its fifth argument set to true before the prompt is applied,
      // so `applyPrompt` works on the updated copy. `applyPrompt` below does the same thing
      // without this step.
      composer = ComposerState2.copy(composer, false, null, null, null, true, null, null, false, false, null, null, null, null, 32751);
      ComposerState2 updated = PromptUpdater.applyPrompt(composer, key);
      return new AiComposerState(updated);
   }

   public static final Object setButtonLabel(MultiActionLambda8 lambda, Object value) {
      BridgeResult result = (BridgeResult)value;
      // Changes the BridgeResult in place instead of returning a new one.
      result.setButton(lambda.key);
      return Unit.INSTANCE;
   }

   public static final Object removePartnerAuth(MultiActionLambda8 lambda, Object value) {
      // Keeps every authorization whose partner identifier differs from the key. It then rebuilds
      // the list state with the old payload, refresh, loadMore and isEmpty values. It always
      // returns a new state, even when nothing matched, and isEmpty is copied rather than
      // recomputed from the filtered list.
      AuthInfoState state = (AuthInfoState)value;
      ListState listState = state.getListState();
      Iterable auths = (Iterable)state.getListState().getList();
      String key = lambda.key;
      Collection remaining = (Collection)(new ArrayList());
      Iterator iterator = auths.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         if (!Intrinsics.areEqual(((AuthorizedStruct)item).getPartnerIdentifier(), key)) {
            remaining.add(item);
         }
      }

      return state.copy(listState.copy(listState.payload, (List)remaining, listState.refresh, listState.loadMore, listState.isEmpty));
   }

   public static final Object removeClientAuth(MultiActionLambda8 lambda, Object value) {
      // Same filtering as `removePartnerAuth`, but matched on each authorization's client key.
      AuthInfoState state = (AuthInfoState)value;
      ListState listState = state.getListState();
      Iterable auths = (Iterable)state.getListState().getList();
      String key = lambda.key;
      Collection remaining = (Collection)(new ArrayList());
      Iterator iterator = auths.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         if (!Intrinsics.areEqual(((AuthorizedStruct)item).getClientKey(), key)) {
            remaining.add(item);
         }
      }

      return state.copy(listState.copy(listState.payload, (List)remaining, listState.refresh, listState.loadMore, listState.isEmpty));
   }

   public static final Object setContainerSelection(MultiActionLambda8 lambda, Object value) {
      CardContainer2 container = (CardContainer2)value;
      Iterable items = (Iterable)container.items;
      String key = lambda.key;
      Iterator iterator;
      boolean found = false;
      // An empty Collection skips the search and leaves `found` false. A non-Collection Iterable
      // is always iterated.
      if (!(items instanceof Collection) || !((Collection)items).isEmpty()) {
         iterator = items.iterator();

         while(iterator.hasNext()) {
            if (Intrinsics.areEqual(((ItemEntry2)iterator.next()).id, key)) {
               found = true;
               break;
            }
         }
      }

      // Only when some item id equals the key does the container get copied with the key in its
      // second argument. For example, items [a, b] with key b give a copy, and key c returns the
      // same container.
      return found ? CardContainer2.copy(container, null, lambda.key, 0, 0L, 0L, false, false, false, true, false, 3581) : container;
   }

   public static final Object applyPrompt(MultiActionLambda8 lambda, Object value) {
      AiComposerState state = (AiComposerState)value;
      String key = lambda.key;
      ComposerState2 composer = state.composer;
      ComposerState2 updated = PromptUpdater.applyPrompt(composer, key);
      return new AiComposerState(updated);
   }

   public static final Object updateBlockSelection(MultiActionLambda8 lambda, Object value) {
      AiComposerState state = (AiComposerState)value;
      String key = lambda.key;
      ComposerState2 composer = state.composer;
      List<PromptOption> options = composer.recommendations;
      // The list is pre-sized from `CollectionUtils.sizeOrDefault(options, 10)` and keeps the
      // original order.
      Collection updated = (Collection)(new ArrayList(CollectionUtils.sizeOrDefault(options, 10)));
      Iterator iterator = options.iterator();

      while(iterator.hasNext()) {
         PromptOption option = (PromptOption)iterator.next();
         // Options of other PromptOption types are added unchanged. For example, with labels x, y,
         // z and key y, only y ends up selected; a key matching no label leaves every
         // recommendation unselected.
         if (option instanceof RecommendationPrompt) {
            // Only the prompt whose label matches the key stays selected
            option = RecommendationPrompt.withSelected((RecommendationPrompt)option, Intrinsics.areEqual(((RecommendationPrompt)option).label, key));
         }

         updated.add(option);
      }

      // Only the rebuilt recommendations list is supplied; the other arguments and the trailing
      // int are passed as written.
      composer = ComposerState2.copy(composer, false, null, null, null, false, null, null, false, false, null, null, (List)updated, null, 28671);
      return new AiComposerState(composer);
   }

   // Dispatches to the lambda body selected by kind
   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            return filterByKey(this, value);
         case 1:
            return updateItemEntry(this, value);
         case 2:
            return isCompletedTask(this, value);
         case 3:
            return formatTitle(this, value);
         case 4:
            return formatSubtitle(this, value);
         case 5:
            return formatHint(this, value);
         case 6:
            return removeConversation(this, value);
         case 7:
            return removeFragmentRef(this, value);
         case 8:
            return getLiveFeatureText(this, value);
         case 9:
            return handleDismissReason(this, value);
         case 10:
            return setPhotoSearchInfo(this, value);
         case 11:
            return setCardTag(this, value);
         case 12:
            return setCardLabel(this, value);
         case 13:
            return clearKeyword(this, value);
         case 14:
            return applyPromptToComposer(this, value);
         case 15:
            return setButtonLabel(this, value);
         case 16:
            return removePartnerAuth(this, value);
         case 17:
            return removeClientAuth(this, value);
         case 18:
            return setContainerSelection(this, value);
         case 19:
            return applyPrompt(this, value);
         case 20:
            return updateBlockSelection(this, value);
         default:
            return null;
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to the type parameter is unchecked and erased, so the original throwable is
      // thrown as-is. The RuntimeException return type only lets callers write `throw rethrow(e)`,
      // and the method never returns normally.
      throw (T) thrown;
   }
}
