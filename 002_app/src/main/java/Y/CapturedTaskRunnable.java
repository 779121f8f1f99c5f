/*
 * Holds four untyped captured values and a dispatch index, and on run() picks one of four
 * live-room actions by that index: a notice card pull-out animation, a collaborative gift state
 * request, an icy clash effect binding or an MVP seat binding. Each branch runs between
 * TraceLogger enter and exit calls and swallows any Throwable that ExceptionFilter reports as
 * recoverable. Any other Throwable is rethrown, and the exit trace is then never written. The type
 * of each captured slot depends on the index, so the creator must fill the slots in the order the
 * chosen branch casts them.
 */
package Y;

import X.BottomMessageModel;
import X.CollaborateGiftingStateMachine;
import X.Disposable3;
import X.EditExitHolder;
import X.ExceptionFilter;
import X.IoScheduler;
import X.Logger13;
import X.SchedulerProvider;
import X.ServiceLocator9;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.ViewUtils4;

import android.view.View;

import com.bytedance.android.live.liveinteract.competition.model.CompetitionInfo;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionTeamMemberInfo;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionUserBase;
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchBottomNoticeCard;
import com.bytedance.android.livesdk.gift.base.platform.business.effect.collaborativegifting.CollabGiftApi;
import com.bytedance.android.livesdk.grouplive.assem.icyclash.GroupLiveIcyClashAssem;
import com.bytedance.android.livesdk.grouplive.assem.mvpseat.GroupLiveMvpSeatAssem;
import com.bytedance.android.livesdk.livesetting.gift.GiftCollaborateGiftingWatchdogJitterSetting;
import com.bytedance.android.livesdk.model.message.CollabGiftActiveInfo;
import com.bytedance.android.livesdk.model.message.CollabGiftBaseInfo;
import com.bytedance.android.livesdk.model.message.CollabGiftFullInfo;
import com.bytedance.android.livesdk.model.message.CompetitionStart;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleEffectInfos;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CapturedTaskRunnable implements Runnable {

   /**
    * 0 runs the pull-out animation, 1 the collab state request, 2 the icy clash effect and 3 the
    * MVP seat setup; any other value makes run() do nothing.
    */
   public final int dispatchIndex;
   /**
    * The type of each slot is set by dispatchIndex; index 1, for example, expects a
    * CollabGiftBaseInfo, the state machine, a CollabGiftActiveInfo and a CollabGiftFullInfo, in
    * that order.
    */
   public Object captured0;
   public Object captured1;
   public Object captured2;
   public Object captured3;

   public CapturedTaskRunnable(Object p0, Object p1, Object p2, Object p3, int index) {
      this.dispatchIndex = index;
      this.captured0 = p0;
      this.captured1 = p1;
      this.captured2 = p2;
      this.captured3 = p3;
   }

   /**
    * Plays the pull-out animation from the old view to the new model with needImmediate false;
    * captured0 is not read in this branch.
    */
   public static final void runPullOutAnimation(CapturedTaskRunnable mgr) {
      TraceLogger.enter("MatchBottomNoticeCard@8c49.layoutPullOutAnimation$$inlined$doOnPreDraw$1");

      try {
         MatchBottomNoticeCard card = (MatchBottomNoticeCard) mgr.captured1;
         View oldView = (View) mgr.captured2;
         BottomMessageModel newModel = (BottomMessageModel) mgr.captured3;
         boolean needImmediate = false;
         card.playPullOutAnimation(oldView, newModel, needImmediate);
      } catch (Throwable e) {
         if (!ExceptionFilter.isRecoverable(e)) {
            throw e;
         }
      }

      TraceLogger.exit("MatchBottomNoticeCard@8c49.layoutPullOutAnimation$$inlined$doOnPreDraw$1");
   }

   public static final void runCollabStateRequest(CapturedTaskRunnable mgr) {
      TraceLogger.enter("CollaborateGiftingStateMachine@8efd.delayRequestCollabGiftStateApi$runnable$1");

      try {
         mgr.requestCollabState();
      } catch (Throwable e) {
         if (!ExceptionFilter.isRecoverable(e)) {
            throw e;
         }
      }

      TraceLogger.exit("CollaborateGiftingStateMachine@8efd.delayRequestCollabGiftStateApi$runnable$1");
   }

   /**
    * Logs the session being resynced and disposes any request still held in the state machine's
    * pendingRequest. It then starts a new getCollabGiftState call whose handle replaces that
    * field. SecureRandom.nextInt throws IllegalArgumentException when the expiry setting is zero
    * or negative, and that exception reaches the filter in runCollabStateRequest. Both callbacks
    * get the same state machine and info objects and differ only by their index, 4 or 5.
    */
   public final void requestCollabState() {
      String sess = ((CollabGiftBaseInfo) this.captured0).collabSessionId;
      StringBuilder builder = StringBuilderUtils.obtain();
      builder.append("fallbackTimer fired: requesting state sync, session=");
      builder.append(sess);
      String message = StringBuilderUtils.build(builder);
      Logger13.warn("CollaborateGiftingStateMachine", message);
      CollaborateGiftingStateMachine stateMachine = (CollaborateGiftingStateMachine) this.captured1;
      CollabGiftBaseInfo baseInfo = (CollabGiftBaseInfo) this.captured0;
      CollabGiftActiveInfo activeInfo = (CollabGiftActiveInfo) this.captured2;
      CollabGiftFullInfo local = (CollabGiftFullInfo) this.captured3;
      Disposable3 pending = stateMachine.pendingRequest;
      if (pending != null) {
         pending.dispose();
      }

      ServiceLocator9.instance().getClass();
      // Request is delayed by a random jitter below the watchdog expiry.
      pending = (Disposable3) ((CollabGiftApi) ServiceLocator9.service(CollabGiftApi.class)).getCollabGiftState(baseInfo.collabSessionId)
         .LJJI(new SecureRandom().nextInt(GiftCollaborateGiftingWatchdogJitterSetting.INSTANCE.getExpireMs()), TimeUnit.MILLISECONDS)
         .LJLI(SchedulerProvider.computation())
        .LJJJZ(IoScheduler.instance())
        .LJJZ(new CollabGiftConsumer(stateMachine, activeInfo, baseInfo, local, 4), new CollabGiftConsumer(stateMachine, activeInfo, baseInfo, local, 5));
      // The handle lives on the shared state machine, not on this runnable, so the next fallback
      // timer for the same machine can dispose it.
      stateMachine.pendingRequest = pending;
   }

   public static final void runIcyClashEffect(CapturedTaskRunnable mgr) {
      TraceLogger.enter("GroupLiveIcyClashAssem@222f.initIcyClashEffectViewCreated$2");

      try {
         mgr.bindIcyClashEffect();
      } catch (Throwable e) {
         if (!ExceptionFilter.isRecoverable(e)) {
            throw e;
         }
      }

      TraceLogger.exit("GroupLiveIcyClashAssem@222f.initIcyClashEffectViewCreated$2");
   }

   /**
    * Reads the match id, gameplay option and effect infos from the CompetitionInfo, and the user
    * ids of the first two team members in captured3, then hands them all to the assem. A missing
    * bizCommon or a null member user falls back to 0L. Nothing here checks the list size or that
    * an element is non-null before its user is read, so a one-member list still requests index 1.
    */
   public final void bindIcyClashEffect() {
      CompetitionInfo matchInfo = ((CompetitionInfo) this.captured0);
      long matchUid = matchInfo.bizCommon != null ? matchInfo.bizCommon.competitionId : 0L;
      GroupLiveIcyClashAssem assem = (GroupLiveIcyClashAssem) this.captured1;
      int playType = (matchInfo.gameplayOption);
      BattleEffectInfos effectInfos = (matchInfo.effectInfos);
      View effectView = (View) this.captured2;
      CompetitionUserBase leftUser = ((CompetitionTeamMemberInfo) ListProtector.get((List) this.captured3, 0)).user;
      long left = leftUser != null ? leftUser.userId : 0L;
      CompetitionUserBase rightUser = ((CompetitionTeamMemberInfo) ListProtector.get((List) this.captured3, 1)).user;
      long right = rightUser != null ? rightUser.userId : 0L;
      assem.bindEffect(playType, effectInfos, effectView, left, right, matchUid);
   }

   /**
    * The seat view is hidden before the seats are bound. If bindSeats then throws a recoverable
    * error, the view stays hidden.
    */
   public static final void runMvpSeatInit(CapturedTaskRunnable mgr) {
      TraceLogger.enter("GroupLiveMvpSeatAssem@92f0.initObservers$1$1$1");

      try {
         View seatView = (View) mgr.captured0;
         ViewUtils4.hide(seatView);
         GroupLiveMvpSeatAssem assem = (GroupLiveMvpSeatAssem) mgr.captured1;
         CompetitionStart start = (CompetitionStart) mgr.captured2;
         EditExitHolder holder = (EditExitHolder) mgr.captured3;
         assem.bindSeats(start, holder.editExitApi);
      } catch (Throwable e) {
         if (!ExceptionFilter.isRecoverable(e)) {
            throw e;
         }
      }

      TraceLogger.exit("GroupLiveMvpSeatAssem@92f0.initObservers$1$1$1");
   }

   @Override
   public String toString() {
      // Prefixes the default identity string with the index, e.g. 2_Y.CapturedTaskRunnable@1a2b,
      // so logs show which branch a queued task will take.
      return dispatchIndex + "_" + super.toString();
   }

   @Override
   public final void run() {
      // An unknown index matches no case and writes no trace entry, so it goes unnoticed.
      switch (dispatchIndex) {
         case 0:
            runPullOutAnimation(this);
            break;
         case 1:
            runCollabStateRequest(this);
            break;
         case 2:
            runIcyClashEffect(this);
            break;
         case 3:
            runMvpSeatInit(this);
            break;
      }
   }
}
