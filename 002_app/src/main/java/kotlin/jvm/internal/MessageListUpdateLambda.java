/*
 * Holds two Function1 callbacks, and switchingField picks which one runs. Case 0 filters a
 * ChatPageState's chat items to drop hidden messages and returns a copy of the state built from
 * what remains. Case 1 replaces a ConversationDrawerView's content with a given list of
 * conversations. The primary, secondary, tertiary, last and flag slots hold different types per
 * constructor, so each handler is valid only on an instance built by its own constructor. Case 0
 * may also ask the MessageViewModel to locate a scroll target. Case 1 mutates the drawer directly
 * and ends by running the callback in tertiary when that callback is non-null.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.CollectionUtils;
import app.ui.ListUtils3;
import app.ui.FragmentUtils2;
import app.ui.AbilityLocator;
import app.ui.LoadingView;
import app.ui.ValueHolder5;
import app.ui.ViewVisibility4;
import app.ui.ExperimentFlags25;
import app.ui.MessageExtractor2;
import app.ui.LoadType7;
import app.ui.ChatItem2;
import app.ui.ChatOptions;
import app.ui.SugItem2;
import app.ui.SugRule;
import app.ui.ChatPageState;
import app.ui.ConversationCache;
import app.ui.ConversationDrawerView;
import app.ui.ConversationSync;

import android.view.View;

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.conversation.ConversationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

public class MessageListUpdateLambda extends LambdaBase implements Function1 {

   public final int switchingField;
   public Object primary;
   public Object secondary;
   public boolean last;
   public boolean flag;
   public Object tertiary;

   /**
    * Filter variant. primary and secondary are the id sets to remove, last set to true keeps every
    * suggestion and skips the scroll lookup, and flag enables dropping blank rules.
    */
   public MessageListUpdateLambda(Set removedMessageIds, Set removedAnswerMsgIds, boolean messageExists, boolean includeBlankRules, MessageViewModel viewModel, int switchingField) {
      super(1);
      this.switchingField = switchingField;
      this.primary = removedMessageIds;
      this.secondary = removedAnswerMsgIds;
      this.last = messageExists;
      this.flag = includeBlankRules;
      this.tertiary = viewModel;
   }

   /**
    * Conversation variant. primary runs when the list is empty, and last asks for the empty state
    * view to be shown. flag starts false. tertiary is later invoked as a Function0 when it is
    * non-null.
    */
   public MessageListUpdateLambda(LambdaF onEmpty, ConversationDrawerView updated, boolean allFilled, ConversationSync conversationSync, int switchingField) {
      super(1);
      this.switchingField = switchingField;
      this.primary = onEmpty;
      this.secondary = updated;
      this.last = allFilled;
      this.flag = false;
      this.tertiary = conversationSync;
   }

   public static final Object removeHiddenMessages(MessageListUpdateLambda lambda, Object arg) {
      ChatPageState current = (ChatPageState) arg;
      Iterable items = current.chatItems.value;
      Set removeMessageIds = (Set) lambda.primary;
      Set removeAnswerMsgIds = (Set) lambda.secondary;
      boolean keepAll = lambda.last;
      boolean removeBlankRules = lambda.flag;
      ArrayList destination = new ArrayList<>();
      for (Object element : items) {
         ChatItem2 chatItem = (ChatItem2) element;
         String answerMsgId = null;
         // Suggestion items are matched by two keys: the message uuid and the rule's answerMsgId.
         // A key counts as absent when it is null or when b0.LJJJJIZL returns true for it.
         if (chatItem instanceof SugItem2) {
            SugItem2 sugItem = (SugItem2) chatItem;
            Message message = sugItem.message;
            String uuid;
            if (message == null || (uuid = message.uuid) == null || b0.LJJJJIZL(uuid)) {
               uuid = null;
            }

            String ruleAnswerMsgId = sugItem.rule.answerMsgId;
            if (ruleAnswerMsgId != null && !b0.LJJJJIZL(ruleAnswerMsgId)) {
               answerMsgId = ruleAnswerMsgId;
            }

            // For example, a uuid found in the first set drops the item. A suggestion with neither
            // key and a blank rule is dropped only when flag is set. When last is true, every
            // suggestion stays.
            boolean isHiddenById = uuid != null && removeMessageIds.contains(uuid) || answerMsgId != null && removeAnswerMsgIds.contains(answerMsgId);
            boolean isBlankRule = uuid == null && answerMsgId == null && SugRule.isBlankRule(sugItem.rule);
            if (!keepAll && (isHiddenById || removeBlankRules && isBlankRule)) {
               continue;
            }
         } else {
            // Other items are matched only by the extracted message uuid against the first set,
            // and last does not protect them.
            Message message = MessageExtractor2.extract(chatItem);
            if (message != null) {
               answerMsgId = message.uuid;
            }

            if (ListUtils3.isContainedIn(answerMsgId, removeMessageIds)) {
               continue;
            }
         }

         destination.add(element);
      }

      ArrayList remaining = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(destination, 10));
      for (Object element : destination) {
         remaining.add(element);
      }

      ValueHolder5 value = new ValueHolder5<>(remaining);
      boolean keepAllItems = lambda.last;
      MessageViewModel viewModel = (MessageViewModel) lambda.tertiary;
      // The scroll target is located with LoadType7.DELETE only when last is false, that is, when
      // items may have been removed.
      if (!keepAllItems) {
         viewModel.locateScrollTarget(remaining, LoadType7.DELETE, new ChatOptions(null, false, false, false, null, null, null, null, null, null, null, false, null, 8191));
      }

      // The returned state is a copy of the incoming one, with the filtered list wrapped as its
      // chat items value.
      return ChatPageState.copy(current, value, false, false, null, null, false, false, null, null, false, 0L, false, null, null, null, null, null, false, null, false, null, 0L, null, null, null, null, null, null, null, -6);
   }

   public static final Object applyConversations(MessageListUpdateLambda lambda, Object arg) {
      List conversations = (List) arg;
      // An empty list runs the primary callback and leaves the drawer untouched.
      if (conversations.isEmpty()) {
         ((Function0) lambda.primary).invoke();
      } else {
         ArrayList conversationIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(conversations, 10));
         for (ConversationInfo info : (List<ConversationInfo>) conversations) {
            conversationIds.add(info.conversationId);
         }

         // The ids are collected only to be passed to ListUtils3.requireUnique, and only before
         // the drawer is reset.
         ListUtils3.requireUnique(conversationIds);
         ConversationDrawerView drawer = (ConversationDrawerView) lambda.secondary;
         boolean showEmptyState = lambda.last;
         ((ArrayList) drawer.conversations).clear();
         ((ArrayList) drawer.listItems).clear();
         // This resets paging much as the prefetch path in ConversationFetchLambda does, except
         // that hasMore is forced to true instead of being read from a response.
         drawer.loadedCount = 0;
         drawer.hasMore = true;
         drawer.fetchDone = true;
         // Unread counts are summed as a long. For example, three conversations with 2, 0 and 5
         // unread give 7, which is passed to setLastReadSeq.
         long totalUnread = 0L;
         for (ConversationInfo info : (List<ConversationInfo>) conversations) {
            totalUnread += info.unreadCount;
         }

         IMessageAbility ability = AbilityLocator.locate(FragmentUtils2.contextOf(drawer, null), IMessageAbility.class, null);
         if (ability != null) {
            ability.setLastReadSeq(totalUnread);
         }

         ((ArrayList) drawer.conversations).addAll(conversations);
         // Only under ExperimentFlags25 is the list augmented and stored in ConversationCache by
         // this callback.
         if (ExperimentFlags25.isEnabled()) {
            drawer.addConversationIfMissing();
            drawer.mergePinnedConversations();
            ConversationCache.INSTANCE.store(drawer.conversations);
         }

         drawer.rebuildListItems();
         drawer.updateContent(false);
         drawer.showSkeleton();
         LoadingView loadingView = drawer.userPool;
         if (loadingView != null) {
            ViewVisibility4.hideView(loadingView);
         }

         if (showEmptyState) {
            View emptyStateView = drawer.emptyStateView;
            if (emptyStateView != null) {
               ViewVisibility4.showView(emptyStateView);
            }
         }

         if (lambda.flag) {
            ((ConversationDrawerView) lambda.secondary).startTimeoutWatch();
         }
      }

      // Runs after both branches, including the empty-list case.
      Function0 callback = (Function0) lambda.tertiary;
      if (callback != null) {
         callback.invoke();
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.switchingField) {
         case 0:
            return removeHiddenMessages(this, arg);
         case 1:
            return applyConversations(this, arg);
         default:
            return null;
      }
   }
}
