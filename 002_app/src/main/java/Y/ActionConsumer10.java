/*
 * Routes one consumer callback to one of eight handlers, picked by the $id given to the
 * constructor, so a single class serves several jobs: follow requests, opening the recharge panel,
 * privilege-detail results and errors, order-creation failures and autograph-edit responses. The
 * constructor stores four untyped slots (receiver, argument, callback, extra), and each handler
 * casts them to the types it needs. accept(value) switches on $id and passes both the instance and
 * the emitted value to the matching static method. Each handler wraps its work in
 * TraceLogger.begin/end with its own label, and handlers 0 through 3 ignore the emitted value and
 * only forward the stored slots.
 */
package Y;

import app.ui.Consumer2;
import app.ui.EditCallback3;
import app.ui.Emitter2;
import app.ui.Emitter3;
import app.ui.ErrorDetail2;
import app.ui.EventReporter11;
import app.ui.FollowCallback2;
import app.ui.FollowService;
import app.ui.GuardianAutographPresenter;
import app.ui.IReturn;
import app.ui.Logger13;
import app.ui.OrderAction2;
import app.ui.OrderInfo2;
import app.ui.OrderRepository2;
import app.ui.PrivilegeCacheKey;
import app.ui.PrivilegePageListener;
import app.ui.PurchaseEvent;
import app.ui.PurchaseStatus;
import app.ui.RefHolder;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.UserActionPresenter;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.fe.method.OpenRechargePanel;
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.privilegepage.repository.PrivilegeRepository;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import alrelin.api.persona.EditGuardianAutographResponse;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public class ActionConsumer10 implements Consumer2 {
   /**
    * Fixed at construction and read only by accept; values 0–7 each select one handler, and any
    * other value makes accept do nothing.
    */
   public final int $id;
   /**
    * The four slots mean different things per handler; for example, receiver is a
    * UserActionPresenter for handler 0 but an Emitter3 for handler 6. A slot of the wrong type
    * only shows up as a ClassCastException when accept runs that handler.
    */
   public Object receiver;
   public Object argument;
   public Object callback;
   public Object extra;
   /**
    * Handler 0: calls follow on the presenter in receiver, using the Context, FollowPair and
    * CompletionBlock held in the other three slots.
    */
   public static final void followFromWeb(ActionConsumer10 self, Object value) {
      TraceLogger.begin("UserActionMethod@38d4.followFromWeb$1");
      ((UserActionPresenter)self.receiver).follow((Context)self.argument, (FollowPair)self.callback, (CompletionBlock)self.extra);
      TraceLogger.end("UserActionMethod@38d4.followFromWeb$1");
   }

   /**
    * Handlers 1 and 2 make the same openPanel call with the same slot casts and differ only in the
    * label passed to TraceLogger.
    */
   public static final void handleRechargePanel1(ActionConsumer10 self, Object value) {
      TraceLogger.begin("OpenRechargePanel@3170.handle$disposable$1");
      ((OpenRechargePanel)self.receiver).openPanel((JSONObject)self.argument, (Bundle)self.callback, (IReturn)self.extra);
      TraceLogger.end("OpenRechargePanel@3170.handle$disposable$1");
   }

   public static final void handleRechargePanel2(ActionConsumer10 self, Object value) {
      TraceLogger.begin("OpenRechargePanel@3170.handle$disposable$2");
      ((OpenRechargePanel)self.receiver).openPanel((JSONObject)self.argument, (Bundle)self.callback, (IReturn)self.extra);
      TraceLogger.end("OpenRechargePanel@3170.handle$disposable$2");
   }

   /**
    * Handler 3: the same shape as handler 0, but it goes through FollowService and expects a
    * FollowCallback2 in extra instead of a CompletionBlock.
    */
   public static final void handleFollow(ActionConsumer10 self, Object value) {
      TraceLogger.begin("LiveUserService@518d.handleFollow$1");
      ((FollowService)self.receiver).follow((Context)self.argument, (FollowPair)self.callback, (FollowCallback2)self.extra);
      TraceLogger.end("LiveUserService@518d.handleFollow$1");
   }

   /**
    * Handler 4: treats the emitted value as the privilege-detail data. It builds a
    * PrivilegeDetailRunnable from the holder, cache key, data, repository and listener, with 2 as
    * its last argument (handler 5 passes a Throwable and 3 instead).
    */
   public static final void onPrivilegeDetail(ActionConsumer10 self, Object value) {
      TraceLogger.begin("PrivilegeRepository@5946.fetchPrivilegeDetail$2$2");
      PGCGetSubPrivilegeDetailResponse.Data response = (PGCGetSubPrivilegeDetailResponse.Data)value;
      PrivilegeRepository repository;
      PrivilegeDetailRunnable runnable = new PrivilegeDetailRunnable((RefHolder)self.argument, (PrivilegeCacheKey)self.callback, response, repository = (PrivilegeRepository)self.receiver, (PrivilegePageListener)self.extra, 2);
      // getClass() throws NullPointerException when receiver held null, so a missing repository
      // fails here, before the runnable runs.
      repository.getClass();
      // run() is called directly rather than posted, so the runnable's work completes on the
      // calling thread before the trace ends.
      runnable.run();
      TraceLogger.end("PrivilegeRepository@5946.fetchPrivilegeDetail$2$2");
   }

   /**
    * Handler 5: the error counterpart of handler 4; it reads the same slots but takes the emitted
    * Throwable as the payload.
    */
   public static final void onPrivilegeDetailError(ActionConsumer10 self, Object value) {
      TraceLogger.begin("PrivilegeRepository@5946.fetchPrivilegeDetail$2$3");
      Throwable it = (Throwable)value;
      PrivilegeRepository repository;
      PrivilegeDetailRunnable runnable = new PrivilegeDetailRunnable((RefHolder)self.argument, (PrivilegeCacheKey)self.callback, it, repository = (PrivilegeRepository)self.receiver, (PrivilegePageListener)self.extra, 3);
      repository.getClass();
      runnable.run();
      TraceLogger.end("PrivilegeRepository@5946.fetchPrivilegeDetail$2$3");
   }

   /**
    * Handler 6: turns an order-creation error into one FAILED PurchaseEvent on the emitter in
    * receiver, then completes that emitter.
    */
   public static final void onCreateOrderError(ActionConsumer10 self, Object value) {
      TraceLogger.begin("CreateMembershipOrderAction@e0b2.execute$1$disposable$2");
      Throwable e = (Throwable)value;
      Emitter2 emitter = (Emitter3)self.receiver;
      OrderInfo2 order = (OrderInfo2)self.argument;
      // The event carries the order's two ids, the stage name create_order and the Map from extra.
      // The error detail uses code -1 and the exception's message.
      String primaryId = order.primaryId;
      String secondaryId = order.secondaryId;
      ((OrderRepository2)self.callback).getClass();
      emitter.onNext(new PurchaseEvent(primaryId, secondaryId, "create_order", OrderAction2.CREATE_ORDER, PurchaseStatus.FAILED, (Map)self.extra, new ErrorDetail2(-1, e.getMessage(), null, false, null, 60)));
      ((Emitter3)self.receiver).onComplete();
      TraceLogger.end("CreateMembershipOrderAction@e0b2.execute$1$disposable$2");
   }

   /**
    * Handler 7: receiver is the presenter, argument the success action and callback the failure
    * action. extra is an optional EditCallback3 that runs on both paths.
    */
   public static final void onEditAutographResponse(ActionConsumer10 self, Object value) {
      Integer statusCode = null;
      TraceLogger.begin("GuardianAutographPresenter@8ef9.editGuardianAutographWithUri$2");
      BaseResponse response = (BaseResponse)value;
      // Success needs both a response and its data to be non-null. It sends the update event, logs
      // "success" with the data's tnsStatus, and then invokes onSuccess.
      if (response != null && response.data != null) {
         EventReporter11.send("guardianAutographUpdated", new JSONObject(), System.currentTimeMillis(), false);
         GuardianAutographPresenter presenter = (GuardianAutographPresenter)self.receiver;
         int tnsStatus = ((EditGuardianAutographResponse.ResponseData)response.data).tnsStatus;
         Function0 onSuccess = (Function0)self.argument;
         presenter.getClass();
         GuardianAutographPresenter.logEditResult(presenter, "success", tnsStatus, null, 4);
         onSuccess.invoke();
      } else {
         Logger13.logError("GuardianAutographPresenter", StringBuilderUtils.release(StringBuilderUtils.obtain().append("editGuardianAutograph: non-success statusCode=").append(response != null ? Integer.valueOf(response.statusCode) : null)));
         GuardianAutographPresenter it = (GuardianAutographPresenter)self.receiver;
         Function0 onFailure = (Function0)self.callback;
         if (response != null) {
            statusCode = response.statusCode;
         }

         it.getClass();
         // The failure code is never 0: a null response gives -5, statusCode 0 gives -5, and
         // statusCode 7 gives 7.
         it.reportFailure(statusCode != null && statusCode.intValue() != 0 ? statusCode.intValue() : -5, onFailure);
      }

      // extra may be null; when it is set, it is completed after either branch, so each response
      // leads to one completion.
      EditCallback3 finisher = (EditCallback3)self.extra;
      if (finisher != null) {
         finisher.complete();
      }

      TraceLogger.end("GuardianAutographPresenter@8ef9.editGuardianAutographWithUri$2");
   }

   /**
    * Stores the slots without checks; their types are only checked by the casts in the handler
    * that id selects.
    */
   public ActionConsumer10(Object receiver, Object argument, Object callback, Object extra, int id) {
      this.$id = id;
      this.receiver = receiver;
      this.argument = argument;
      this.callback = callback;
      this.extra = extra;
   }

   @Override
   public final void accept(Object value) {
      // There is no default branch, so an unknown $id drops the value silently.
      switch (this.$id) {
         case 0:
            followFromWeb(this, value);
            break;
         case 1:
            handleRechargePanel1(this, value);
            break;
         case 2:
            handleRechargePanel2(this, value);
            break;
         case 3:
            handleFollow(this, value);
            break;
         case 4:
            onPrivilegeDetail(this, value);
            break;
         case 5:
            onPrivilegeDetailError(this, value);
            break;
         case 6:
            onCreateOrderError(this, value);
            break;
         case 7:
            onEditAutographResponse(this, value);
      }

   }
}
