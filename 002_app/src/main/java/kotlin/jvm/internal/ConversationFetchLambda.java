/*
 * Bundles three separate callbacks behind one Function1, and switchingField picks which one runs.
 * Case 0 registers actions on an Assembler for a TakoBaseAssem. Case 1 applies a
 * FetchSubConversationListResponse to a ConversationDrawerView. Case 2 configures an
 * ActionBuilder2 for a bot action item. Each constructor fills the shared primary, secondary, flag
 * and last slots with different types, so a handler's casts hold only on an instance built by the
 * matching constructor. In case 1, every path that does not throw resumes the stored Continuation
 * exactly once, either with an empty success or with a cursor result when more pages remain.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.ListUtils;
import app.ui.Result2;
import app.ui.EmptyList;
import app.ui.Continuation;
import app.ui.FragmentUtils2;
import app.ui.AbilityLocator;
import app.ui.ResultFactory2;
import app.ui.ResultBuilder;
import app.ui.CursorResult;
import app.ui.SuccessResult2;
import app.ui.PendingFlags;
import app.ui.ExperimentFlags25;
import app.ui.DelayedJobRunner;
import app.ui.ActionBuilder2;
import app.ui.ConversationCache;
import app.ui.ConversationDrawerView;
import app.ui.ConversationReporter;
import app.ui.FeatureSwitch19;

import android.view.View;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.tako.arch.protocol.TakoBaseAssem;
import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotItem;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.conversation.ConversationInfo;
import com.ss.android.ugc.aweme.tako.ccl.net.FetchSubConversationListResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.MessageBundle;

/**
 * The public slots are untyped and shared by all three variants. switchingField is fixed at
 * construction, and it decides which static handler invoke calls and so how each slot is cast.
 */
public class ConversationFetchLambda extends LambdaBase implements Function1 {

   public final int switchingField;
   public Object secondary;
   public boolean flag;
   public Object primary;
   public boolean last;

   /**
    * Drawer fetch variant. primary is the drawer, and secondary is the Continuation that
    * handleFetchResponse resumes. flag picks the branch taken on a null response. last selects the
    * prefetch path, which resets the list and also pushes the unread total to the message ability.
    */
   public ConversationFetchLambda(ConversationDrawerView drawerView, boolean flag, Continuation continuation, boolean ds, int switchingField) {
      super(1);
      this.switchingField = switchingField;
      this.primary = drawerView;
      this.flag = flag;
      this.secondary = continuation;
      this.last = ds;
   }

   /**
    * Assembler variant. secondary is the View handed to both registered lambdas, and last is
    * passed on to ActionLambda. flag decides whether the second registration happens.
    */
   public ConversationFetchLambda(TakoBaseAssem assem, boolean flag, View view, boolean prefetch, int switchingField) {
      super(1);
      this.switchingField = switchingField;
      this.primary = assem;
      this.flag = flag;
      this.secondary = view;
      this.last = prefetch;
   }

   /**
    * Bot item variant. The field order differs from the other constructors: flag here only sets
    * the maximum count, and secondary holds the MessageBundle.
    */
   public ConversationFetchLambda(boolean flag, TakoActiveBotItem botItem, boolean traceId, MessageBundle variables, int switchingField) {
      super(1);
      this.switchingField = switchingField;
      this.flag = flag;
      this.primary = botItem;
      this.last = traceId;
      this.secondary = variables;
   }

   public static final Object attachToAssembler(ConversationFetchLambda lambda, Object arg) {
      Assembler assembler = (Assembler) arg;
      // The two registrations are independent of each other, so both, one or neither may run. The
      // ActionLambda is registered only when bs() on the assem returns non-null.
      if (((TakoBaseAssem) lambda.primary).bs() != null) {
         assembler.E53((TakoBaseAssem) lambda.primary, (Function1) (new ActionLambda((View) lambda.secondary, lambda.last, 2)));
      }

      if (lambda.flag) {
         assembler.E53((TakoBaseAssem) lambda.primary, (Function1) (new LambdaDispatcher12((View) lambda.secondary, 154)));
      }

      return Unit.INSTANCE;
   }

   public static final Object handleFetchResponse(ConversationFetchLambda lambda, Object arg) {
      FetchSubConversationListResponse response = (FetchSubConversationListResponse) arg;
      ConversationDrawerView drawerView = (ConversationDrawerView) lambda.primary;
      // fetchDone is set before any branching, so it is true even for a null response or an early
      // return.
      drawerView.fetchDone = true;
      // A null response counts as a failed fetch. It is reported when FeatureSwitch19 is on, and
      // the continuation is still resumed with an empty success so the suspended caller continues.
      if (response == null) {
         if (FeatureSwitch19.isFeatureOn()) {
            ConversationReporter.report();
         }

         // With flag set, the views are left untouched and only the continuation is resumed.
         if (lambda.flag) {
            Continuation continuation = (Continuation) lambda.secondary;
            SuccessResult2 result = ResultBuilder.successNoData(ResultFactory2.ResultFactory);
            Result2.constructor_impl(result);
            continuation.resumeWith(result);
         } else {
            // Without flag, the views are restored case by case. An existing list keeps its items
            // via hideLoadingViews(false, true). An empty list shows the empty state when
            // FeatureSwitch19 is on, and otherwise gets hideLoadingViews(true, true).
            if (!((ArrayList) ((ConversationDrawerView) lambda.primary).conversations).isEmpty()) {
               ((ConversationDrawerView) lambda.primary).hideLoadingViews(false, true);
               ((ConversationDrawerView) lambda.primary).updateContent(false);
            } else if (FeatureSwitch19.isFeatureOn()) {
               ((ConversationDrawerView) lambda.primary).hideEmptyState();
            } else {
               ((ConversationDrawerView) lambda.primary).hideLoadingViews(true, true);
               ((ConversationDrawerView) lambda.primary).updateContent(false);
            }

            Continuation continuation = (Continuation) lambda.secondary;
            SuccessResult2 result = ResultBuilder.successNoData(ResultFactory2.ResultFactory);
            Result2.constructor_impl(result);
            continuation.resumeWith(result);
         }
      } else {
         // Only on the prefetch path does the ability, looked up from the drawer's context,
         // receive totalUnreadCount. If no ability is found, the update is skipped.
         if (lambda.last) {
            IMessageAbility ability = AbilityLocator.locate(FragmentUtils2.contextOf(drawerView, null), IMessageAbility.class, null);
            if (ability != null) {
               ability.setLastReadSeq(response.totalUnreadCount);
            }
         }

         ConversationDrawerView drawer = (ConversationDrawerView) lambda.primary;
         Continuation continuation = (Continuation) lambda.secondary;
         boolean prefetch = lambda.last;
         drawer.getClass();
         List subConversations = response.subConversations;
         // A null list becomes EmptyList for the counting loop only. Later steps read
         // response.subConversations again directly.
         if (subConversations == null) {
            subConversations = EmptyList.INSTANCE;
         }

         // Counts pinned conversations; only an overflow of the count has an effect.
         if (!(subConversations instanceof Collection) || !subConversations.isEmpty()) {
            int pinnedCount = 0;
            for (ConversationInfo info : (List<ConversationInfo>) subConversations) {
               if (info.isPinned && ++pinnedCount < 0) {
                  ListUtils.throwCountOverflow();
                  throw null;
               }
            }
         }

         // The prefetch path replaces the whole list. The other path merges a further page into
         // what is already shown.
         if (prefetch) {
            boolean hasExistingItems = !((ArrayList) drawer.conversations).isEmpty();
            List<ConversationInfo> subs = response.subConversations;
            boolean hasItems = !(subs == null || subs.isEmpty());
            // Any nonzero statusCode counts as an error, even when the response carries items.
            boolean apiError = response.statusCode != 0;
            // When items are already shown, an empty or failed refresh keeps the old list. It
            // reports, hides the loading views, rebuilds and resumes empty, all without clearing.
            // For example, 3 shown items with statusCode 5 take this branch even if the response
            // has items.
            if (FeatureSwitch19.isFeatureOn() && hasExistingItems && (!hasItems || apiError)) {
               ConversationReporter.report();
               drawer.hideLoadingViews(false, false);
               drawer.rebuildListItems();
               drawer.updateContent(false);
               SuccessResult2 result = ResultBuilder.successNoData(ResultFactory2.ResultFactory);
               Result2.constructor_impl(result);
               continuation.resumeWith(result);
               return Unit.INSTANCE;
            }

            // When nothing is shown and nothing arrived, a failed call shows the empty state and
            // stops. A successful empty call instead clears PendingFlags.pending and falls through
            // to the reset.
            if (FeatureSwitch19.isFeatureOn() && !hasExistingItems && !hasItems) {
               if (response.statusCode != 0) {
                  ConversationReporter.report();
                  drawer.hideEmptyState();
                  SuccessResult2 result = ResultBuilder.successNoData(ResultFactory2.ResultFactory);
                  Result2.constructor_impl(result);
                  continuation.resumeWith(result);
                  return Unit.INSTANCE;
               }

               PendingFlags.pending = false;
            }

            // Clearing both lists and zeroing loadedCount before applyResponse and
            // mergeConversations makes this response the only content. loadedCount is rebuilt from
            // itemCount in the common tail.
            drawer.hideLoadingViews(true, true);
            ((ArrayList) drawer.conversations).clear();
            ((ArrayList) drawer.listItems).clear();
            drawer.loadedCount = 0;
            drawer.applyResponse(response);
            drawer.mergeConversations(response.subConversations);
            if (ExperimentFlags25.isEnabled()) {
               drawer.addConversationIfMissing();
            }

            // On this path, pending is cleared here only for a successful response that carried
            // items.
            if (hasItems && response.statusCode == 0) {
               PendingFlags.pending = false;
            }
         } else {
            // On a later page with FeatureSwitch19 on, a failed status is reported and the
            // existing list stays as it is.
            if (FeatureSwitch19.isFeatureOn() && response.statusCode != 0) {
               ConversationReporter.report();
               SuccessResult2 result = ResultBuilder.successNoData(ResultFactory2.ResultFactory);
               Result2.constructor_impl(result);
               continuation.resumeWith(result);
               return Unit.INSTANCE;
            }

            // Any running timeout watcher is cancelled now that the response has arrived.
            // loadingItemPending is cleared before the views are refreshed.
            DelayedJobRunner timeoutWatcher = drawer.secondaryTimeoutWatcher;
            if (timeoutWatcher != null) {
               timeoutWatcher.cancel();
            }

            drawer.loadingItemPending = false;
            drawer.hideLoadingViews(true, true);
            drawer.applyResponse(response);
            drawer.mergeConversations(response.subConversations);
            List<ConversationInfo> subs = response.subConversations;
            if (subs != null && !subs.isEmpty()) {
               PendingFlags.pending = false;
            }
         }

         // This tail is shared by both paths: hasMore and the running loadedCount come from the
         // response, and the whole list is cached. For example, a prefetch reset to 0 with
         // itemCount 20 gives 20, and a later page with itemCount 15 gives 35.
         drawer.hasMore = response.hasMore;
         drawer.loadedCount += response.itemCount;
         drawer.rebuildListItems();
         drawer.updateContent(false);
         ConversationCache.INSTANCE.store(drawer.conversations);
         // When more pages remain, the continuation gets a cursor result built with Boolean.TRUE
         // and an empty list. Otherwise it gets a plain success wrapping an empty list.
         if (drawer.hasMore) {
            CursorResult cursorResult = ResultBuilder.cursor(ResultFactory2.ResultFactory, null, Boolean.TRUE, EmptyList.INSTANCE, 1);
            Result2.constructor_impl(cursorResult);
            continuation.resumeWith(cursorResult);
         } else {
            SuccessResult2 result = new SuccessResult2<>(EmptyList.INSTANCE);
            Result2.constructor_impl(result);
            continuation.resumeWith(result);
         }
      }

      return Unit.INSTANCE;
   }

   public static final Object buildActionItem(ConversationFetchLambda lambda, Object arg) {
      ActionBuilder2 builder = (ActionBuilder2) arg;
      // The bot item goes to configure and to the dismiss handler, last goes to the state handler,
      // and the MessageBundle goes to the click handler.
      builder.configure(new LambdaDispatcher12((TakoActiveBotItem) lambda.primary, 711));
      new BooleanStateLambda(lambda.last, 28).invoke(builder.state);
      new LambdaDispatcher12((MessageBundle) lambda.secondary, 712).invoke(builder.click);
      new LambdaDispatcher12((TakoActiveBotItem) lambda.primary, 713).invoke(builder.dismiss);
      // flag lowers the cap: maxCount is 5 when flag is true and 7 otherwise.
      builder.maxCount = !lambda.flag ? 7 : 5;
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object arg) {
      // Any switchingField outside 0 to 2 returns null instead of Unit.
      switch (this.switchingField) {
         case 0:
            return attachToAssembler(this, arg);
         case 1:
            return handleFetchResponse(this, arg);
         case 2:
            return buildActionItem(this, arg);
         default:
            return null;
      }
   }
}
