/*
 * Packs about seventy one-argument callbacks for live-room screens into one Function1 class. Each
 * instance stores an int tag and three untyped captured values, and invoke routes the argument to
 * the static body with the same number as the tag. A constructor only fills the three slots. The
 * chosen body casts them back to the types it expects, so the tag and the constructor's slot order
 * must match, or the first cast throws ClassCastException. Some bodies build new instances of this
 * class with other tags: tag 60 builds tag 59, and tag 64 builds tag 65.
 */
package kotlin.jvm.internal;

import app.ui.AnimationComposition;
import kotlin.jvm.internal.AnimationParams;
import app.ui.AnimationView;
import app.ui.BoundsTransition;
import app.ui.ConstraintSetBuilder;
import app.ui.ConstraintTransitionHelper;
import app.ui.LambdaBase;
import app.ui.LayoutAnimation;
import app.ui.StringBuilderUtils;
import app.ui.CollectionUtils;
import app.ui.EmptyItemList;
import app.ui.IntBox;
import app.ui.ObjectBox;
import app.ui.DisposableBag;
import app.ui.ServiceLocator7;
import app.ui.ResourceUtils;
import app.ui.BooleanBox;
import app.ui.GsonHolder3;
import app.ui.Logger13;
import app.ui.ListState3;
import app.ui.SuccessResult;
import app.ui.LiveSettings5;
import app.ui.ViewUtils4;
import app.ui.ServiceLocator18;
import app.ui.MatchType;
import app.ui.ViewTarget;
import app.ui.CurrentUserProvider2;
import app.ui.EventTracker11;
import app.ui.EventTracker13;
import app.ui.AssetDownloader;
import app.ui.HangoutJoiner;
import app.ui.DialogBuilder4;
import app.ui.FlagEvent;
import app.ui.PanelBuilder;
import app.ui.ToastUtils;
import app.ui.PlaybookButtonHolder;
import app.ui.ItemListener5;
import app.ui.ListenerHost;
import app.ui.TabChangeEvent2;
import app.ui.BattleFeatureHelper;
import app.ui.LinkMicAbilityInterface;
import app.ui.MatchRequest;
import app.ui.MatchPrepareCallback;
import app.ui.MatchDispatchCallback;
import app.ui.BattleState3;
import kotlin.jvm.internal.LynxStreamFrameHolder;
import kotlin.jvm.internal.LynxStreamData;
import app.ui.LinkMicSession;
import app.ui.LinkMicController;
import app.ui.EventTracker31;
import app.ui.StateCountdownEvent;
import app.ui.MatchModeProvider;
import app.ui.SettlementState;
import app.ui.CatchBeanHelper;
import app.ui.CompetitionAnchorLauncher2;
import app.ui.MatchCountDownState;
import app.ui.CountdownUiModel;
import app.ui.PlaybookSource;
import app.ui.SettlementCoordinator;
import app.ui.NoticeSource;
import app.ui.GoLivePlaybookRequest;
import app.ui.FypLiveContext;
import app.ui.PlaybookRepublishCallback;
import app.ui.LiveEndPageHelper;
import app.ui.PlaybookViewModel;
import app.ui.InteractSession2;
import app.ui.BannerRequest3;
import app.ui.LiveRouteFactory;
import app.ui.PlaybookTask;
import app.ui.PlaybookStep;
import app.ui.ConditionUtil;
import app.ui.PlaybookEntityBase;
import app.ui.PlaybookEditorUtils;
import app.ui.PlaybookEditorExtraModel;
import app.ui.PlaybookEditorItem;
import app.ui.PlaybookTaskViewHolder;
import app.ui.PlaybookEditorActions;
import app.ui.PlaybookReporter;
import app.ui.PlaybookEntryListener;
import app.ui.GiftSelectionView;
import app.ui.MatchSpecificGiftInlineConfig;
import app.ui.MatchEffectPreviewInlineView;
import app.ui.PlayMode2;
import app.ui.AnalyticsReporter8;
import app.ui.KaraokeAction;
import app.ui.MediaItem4;
import app.ui.MediaItemBase;
import app.ui.MediaItemExtra;
import app.ui.RecordingState2;
import app.ui.RecordingStatus;
import app.ui.LiveCenterTaskHolder;
import app.ui.LiveCenterLayout;
import app.ui.GrowthTaskHelper;
import app.ui.GrowthTaskCallback;
import app.ui.LiveCenterReporter;
import app.ui.CenterStateData;
import app.ui.BaseCenterItem;
import app.ui.MultiTopLiveHangoutOwner;
import app.ui.MultiTopLiveInteractViewHolder;
import app.ui.PlayTabViewBinder;
import app.ui.PlayTabViewHolder;
import app.ui.EventReporter34;
import app.ui.PlayTabEvent;
import app.ui.ResourceHelper;
import app.ui.LiveCenterInitParams;
import app.ui.MatchSelector;
import app.ui.MatchSelectorAlt;
import app.ui.ReplayItem;
import app.ui.ChatRoomState2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.effect.karaoke.fragments.KaraokeSongListFragment;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;
import com.bytedance.android.live.effect.playentity.BackgroundEffectEntity;
import com.bytedance.android.live.effect.playentity.EnhanceEntity;
import com.bytedance.android.live.effect.playentity.MusicEntity;
import com.bytedance.android.live.effect.playentity.SoundEffectsEntity;
import com.bytedance.android.live.effect.playentity.StickerEffectEntity;
import com.bytedance.android.live.effect.playentity.VoiceEffectsEntity;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.cohost.playentity.CommunityDesignatedGiftEntity;
import com.bytedance.android.live.liveinteract.cohost.playentity.CommunityDesignatedGiftV2Entity;
import com.bytedance.android.live.liveinteract.cohost.playentity.DesignatedGiftConfig;
import com.bytedance.android.live.liveinteract.cohost.playentity.DesignatedGiftEntity;
import com.bytedance.android.live.liveinteract.cohost.playentity.DesignatedGiftV2Entity;
import com.bytedance.android.live.liveinteract.cohost.playentity.MatchEffectPreviewEntity;
import com.bytedance.android.live.liveinteract.cohost.playentity.VictoryLapFunnyEffectEntity;
import com.bytedance.android.live.liveinteract.competition.states.event.CompetitionStateTransitCountdownEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.BasePlaybookEditorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.AIWallpaperEntity;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.ManageGuestEntity;
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.InteractionLynxContainerLayout;
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.LynxCommonData;
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownViewModel;
import com.bytedance.android.livesdk.broadcast.schema.BroadcastLiveCenterGrowthTaskEvent;
import com.bytedance.android.livesdk.chatroom.model.AnchorReplayInfoData;
import com.bytedance.android.livesdk.chatroom.model.RoomReplay;
import com.bytedance.android.livesdk.condition.Condition;
import com.bytedance.android.livesdk.interaction.playentity.DrawGuessEntity;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicPlaybookUGCAISetting;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveMatchTakeStageOptExtraSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchDropOffSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchInviterPanelLynxConfigSetting;
import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams;
import com.bytedance.android.livesdk.model.MatchEffectPreviewConfig;
import com.bytedance.android.livesdk.model.PreviewEffect;
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage;
import com.bytedance.android.livesdk.util.PlayEntityUtilKt;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.android.widget.Widget;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.comment.audio.ui.recorder.CommentAudioRecordViewModel;
import com.ss.android.ugc.aweme.hangout.component.interact.view.MultiTopLiveRandomMatchFragment;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.data.LiveReplayListViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.v;

import alrelin.api.anchor.AnchorFragmentListResult;
import alrelin.api.anchor.HighlightCollection;
import alrelin.api.anchor.LiveFragmentDetail;

import webcast.api.feed.MGModuleInteraction;
import webcast.data.AnchorTaskGuideInfo;
import webcast.data.AnchorTaskGuideInfoItem;
import webcast.data.AnchorTaskProgress;
import webcast.data.multi_guest_play.Playbook;

// One Function1 shared by many lambdas; the tag selects which body runs.
public class MultiActionLambda5 extends LambdaBase implements Function1 {
   
   // Fields
   public final int tag;
   /**
    * Generic capture slots whose meaning depends only on the tag. Every body casts them again on
    * each read, so reassigning one needs a value of the type that tag's body expects.
    */
   public Object captured0;
   public Object captured1;
   public Object captured2;

   /**
    * Used by tag 36. captured0 is a box whose element, read at call time, is either null or a
    * PlaybookTask. captured1 is the dialog, whose view model is looked up on every call, and
    * captured2 is the step.
    */
   public MultiActionLambda5(ObjectBox taskRef, PlaybookEditorDialog dialog, PlaybookStep step, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = taskRef;
      this.captured1 = dialog;
      this.captured2 = step;
   }

   /**
    * Used by tags 62 and 63: two finish flags, and the settlement state whose data channel gets
    * the countdown event once both flags are true.
    */
   public MultiActionLambda5(BooleanBox firstFlag, BooleanBox secondFlag, SettlementState state, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = firstFlag;
      this.captured1 = secondFlag;
      this.captured2 = state;
   }

   /**
    * Used by tags 59 and 60. Tag 60 passes its three captures unchanged into a new tag-59
    * instance, so both tags rely on this slot order.
    */
   public MultiActionLambda5(BooleanBox firstFlag, SettlementCoordinator coordinator, BooleanBox secondFlag, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = firstFlag;
      this.captured1 = coordinator;
      this.captured2 = secondFlag;
   }

   /**
    * Used by tag 32, which gives the target and params to two listeners, and the runnable to the
    * cancel hook.
    */
   public MultiActionLambda5(ViewTarget target, AnimationParams params, Runnable runnable, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = target;
      this.captured1 = params;
      this.captured2 = runnable;
   }

   /**
    * Slot order differs from parameter order: the dialog goes into captured0, followed by the
    * holder and the view model. Tags 37 and 38 read them in that order.
    */
   public MultiActionLambda5(PlaybookButtonHolder buttonHolder, BasePlaybookEditorViewModel viewModel, PlaybookEditorDialog dialog, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = dialog;
      this.captured1 = buttonHolder;
      this.captured2 = viewModel;
   }

   /**
    * Used by tag 49: the session, an optional callback told whether the user chose to leave, and a
    * box holding the panel item that goes into the leave-dialog report.
    */
   public MultiActionLambda5(LinkMicSession session, Function1 callback, IntBox panelItem, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = session;
      this.captured1 = callback;
      this.captured2 = panelItem;
   }

   /**
    * Used by tags 64 and 65. Tag 64 builds its tag-65 failure callback from these same three
    * values.
    */
   public MultiActionLambda5(CompetitionAnchorLauncher2 launcher, MatchRequest request, List anchors, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = launcher;
      this.captured1 = request;
      this.captured2 = anchors;
   }

   /**
    * Used by tag 46, which copies a countdown state using the UI model, the view model's remaining
    * time and the function.
    */
   public MultiActionLambda5(CountdownUiModel uiModel, MatchCountDownViewModel viewModel, Function0 function, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = uiModel;
      this.captured1 = viewModel;
      this.captured2 = function;
   }

   /**
    * Used by tags 66 and 67. This is the only constructor whose slot order depends on the tag, so
    * tag 67 finds the data channel in captured0.
    */
   public MultiActionLambda5(FypLiveContext liveContext, PlaybookViewModel viewModel, DataChannel dataChannel, int tag) {
      super(1);
      this.tag = tag;
      // tag 66 reads the view model first, the other tags the data channel
      if(tag != 66) {
         this.captured0 = dataChannel;
         this.captured1 = viewModel;
         this.captured2 = liveContext;
      }
      else {
         this.captured0 = viewModel;
         this.captured1 = dataChannel;
         this.captured2 = liveContext;
      }
   }

   /**
    * Used by tag 48. The session may be null, because tag 48 checks it before reading the current
    * playbook.
    */
   public MultiActionLambda5(LiveRouteFactory routeFactory, InteractSession2 session, BannerRequest3 bannerRequest, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = routeFactory;
      this.captured1 = session;
      this.captured2 = bannerRequest;
   }

   /**
    * Used by tag 50. The box is read when the callback fires, so a listener stored into it after
    * construction is still seen.
    */
   public MultiActionLambda5(PlaybookEntityBase entity, PlaybookTask task, ObjectBox listenerRef, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = entity;
      this.captured1 = task;
      this.captured2 = listenerRef;
   }

   /**
    * Used by tags 52 and 53, which pass the listener on directly rather than through a box.
    */
   public MultiActionLambda5(PlaybookEntityBase entity, PlaybookTask task, PlaybookEntryListener listener, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = entity;
      this.captured1 = task;
      this.captured2 = listener;
   }

   /**
    * Used by tags 40 to 45. The item's id and the extra model's id are the two arguments each edit
    * or delete action receives.
    */
   public MultiActionLambda5(PlaybookTaskViewHolder viewHolder, PlaybookEditorItem item, PlaybookEditorExtraModel extraModel, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = viewHolder;
      this.captured1 = item;
      this.captured2 = extraModel;
   }

   /**
    * Used by tag 54: the inline config that owns the callbacks, the gift mode whose id drives the
    * toggle, and the view that shows the selection.
    */
   public MultiActionLambda5(MatchSpecificGiftInlineConfig inlineConfig, GiftMode mode, GiftSelectionView selectionView, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = inlineConfig;
      this.captured1 = mode;
      this.captured2 = selectionView;
   }

   /**
    * Used by tag 39: the holder supplies the data channel, the progress supplies the redirect
    * schema, and the callback goes to the task helper.
    */
   public MultiActionLambda5(LiveCenterTaskHolder taskHolder, AnchorTaskProgress progress, GrowthTaskCallback callback, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = taskHolder;
      this.captured1 = progress;
      this.captured2 = callback;
   }

   /**
    * Used by tag 51. The current item may be null, but the next item is dereferenced unchecked and
    * must be present.
    */
   public MultiActionLambda5(CenterStateData stateData, BaseCenterItem item, BaseCenterItem nextItem, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = stateData;
      this.captured1 = item;
      this.captured2 = nextItem;
   }

   /**
    * Used by tag 69: the owner that receives click callbacks, the view holder whose card is
    * animated, and the interaction being opened.
    */
   public MultiActionLambda5(MultiTopLiveHangoutOwner owner, MultiTopLiveInteractViewHolder viewHolder, MGModuleInteraction interaction, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = owner;
      this.captured1 = viewHolder;
      this.captured2 = interaction;
   }

   /**
    * Used by tag 47: the binder that holds selection state and the adapter, the tab event, and the
    * holder of the tapped row.
    */
   public MultiActionLambda5(PlayTabViewBinder binder, TabChangeEvent2 tabChangeEvent, PlayTabViewHolder viewHolder, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = binder;
      this.captured1 = tabChangeEvent;
      this.captured2 = viewHolder;
   }

   /**
    * Used by tag 26. The context loads the panel icon, and the box is shared by both action
    * callbacks.
    */
   public MultiActionLambda5(LiveCenterInitParams initParams, Context context, ObjectBox ref, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = initParams;
      this.captured1 = context;
      this.captured2 = ref;
   }

   /**
    * Used by tag 57; the candidate list is passed to select unchanged.
    */
   public MultiActionLambda5(MatchSelector selector, Activity activity, List candidates, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = selector;
      this.captured1 = activity;
      this.captured2 = candidates;
   }

   /**
    * Used by tag 58, with the same slot layout as tag 57 but for the other selector type.
    */
   public MultiActionLambda5(MatchSelectorAlt selector, Activity activity, List candidates, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = selector;
      this.captured1 = activity;
      this.captured2 = candidates;
   }

   /**
    * Used by tags 0 to 2, each of which reads the listener from the box at call time.
    */
   public MultiActionLambda5(BackgroundEffectEntity entity, PlaybookTask task, ObjectBox listenerRef, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = entity;
      this.captured1 = task;
      this.captured2 = listenerRef;
   }

   /**
    * Used by tags 3 and 4.
    */
   public MultiActionLambda5(EnhanceEntity entity, PlaybookTask task, ObjectBox listenerRef, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = entity;
      this.captured1 = task;
      this.captured2 = listenerRef;
   }

   /**
    * Used by tags 5 and 6.
    */
   public MultiActionLambda5(MusicEntity entity, PlaybookTask task, ObjectBox listenerRef, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = entity;
      this.captured1 = task;
      this.captured2 = listenerRef;
   }

   /**
    * Used by tags 7 and 8.
    */
   public MultiActionLambda5(SoundEffectsEntity entity, PlaybookTask task, ObjectBox listenerRef, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = entity;
      this.captured1 = task;
      this.captured2 = listenerRef;
   }

   /**
    * Used by tags 9 to 11. Tags 10 and 11 call the provider on each invocation to get the current
    * listener, and tag 9 passes it along without calling it.
    */
   public MultiActionLambda5(StickerEffectEntity entity, PlaybookTask task, Function0 listenerProvider, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = entity;
      this.captured1 = task;
      this.captured2 = listenerProvider;
   }

   /**
    * Used by tags 12 and 13.
    */
   public MultiActionLambda5(VoiceEffectsEntity entity, PlaybookTask task, ObjectBox listenerRef, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = entity;
      this.captured1 = task;
      this.captured2 = listenerRef;
   }

   /**
    * Used by tags 14 and 15.
    */
   public MultiActionLambda5(CommunityDesignatedGiftEntity entity, PlaybookTask task, ObjectBox listenerRef, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = entity;
      this.captured1 = task;
      this.captured2 = listenerRef;
   }

   /**
    * Used by tag 16. The listener may be null, in which case the config is applied but not
    * reported.
    */
   public MultiActionLambda5(CommunityDesignatedGiftV2Entity entity, ItemListener5 listener, PlaybookTask task, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = entity;
      this.captured1 = listener;
      this.captured2 = task;
   }

   /**
    * Used by tag 17. The listener may be null, as in tag 16.
    */
   public MultiActionLambda5(DesignatedGiftEntity entity, ItemListener5 listener, PlaybookTask task, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = entity;
      this.captured1 = listener;
      this.captured2 = task;
   }

   /**
    * Used by tags 18 and 19.
    */
   public MultiActionLambda5(DesignatedGiftEntity entity, PlaybookTask task, ObjectBox listenerRef, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = entity;
      this.captured1 = task;
      this.captured2 = listenerRef;
   }

   /**
    * Used by tag 20. The listener may be null.
    */
   public MultiActionLambda5(DesignatedGiftV2Entity entity, ItemListener5 listener, PlaybookTask task, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = entity;
      this.captured1 = listener;
      this.captured2 = task;
   }

   /**
    * Slots are swapped relative to the parameters: the task goes into captured1 and the view into
    * captured2, which is the order tag 24 reads them in.
    */
   public MultiActionLambda5(DesignatedGiftV2Entity entity, GiftSelectionView selectionView, PlaybookTask task, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = entity;
      this.captured1 = task;
      this.captured2 = selectionView;
   }

   /**
    * Used by tag 21. The listener may be null.
    */
   public MultiActionLambda5(MatchEffectPreviewEntity entity, ItemListener5 listener, PlaybookTask task, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = entity;
      this.captured1 = listener;
      this.captured2 = task;
   }

   /**
    * Used by tag 22, which hands the task and listener to the entity together with the effect list
    * it receives.
    */
   public MultiActionLambda5(MatchEffectPreviewEntity entity, PlaybookTask task, PlaybookEntryListener listener, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = entity;
      this.captured1 = task;
      this.captured2 = listener;
   }

   /**
    * Slots are swapped relative to the parameters: the task goes into captured1 and the preview
    * view into captured2, as tag 25 expects.
    */
   public MultiActionLambda5(MatchEffectPreviewEntity entity, MatchEffectPreviewInlineView previewView, PlaybookTask task, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = entity;
      this.captured1 = task;
      this.captured2 = previewView;
   }

   /**
    * Used by tag 23.
    */
   public MultiActionLambda5(VictoryLapFunnyEffectEntity entity, PlaybookTask task, ObjectBox listenerRef, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = entity;
      this.captured1 = task;
      this.captured2 = listenerRef;
   }

   /**
    * Used by tags 27 and 28.
    */
   public MultiActionLambda5(AIWallpaperEntity entity, PlaybookTask task, ObjectBox listenerRef, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = entity;
      this.captured1 = task;
      this.captured2 = listenerRef;
   }

   /**
    * Used by tags 29 and 30.
    */
   public MultiActionLambda5(ManageGuestEntity entity, PlaybookTask task, ObjectBox listenerRef, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = entity;
      this.captured1 = task;
      this.captured2 = listenerRef;
   }

   /**
    * Used by tag 31. The stream data may be null.
    */
   public MultiActionLambda5(InteractionLynxContainerLayout layout, LinkMicBattleMessage message, LynxStreamData streamData,
         int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = layout;
      this.captured1 = message;
      this.captured2 = streamData;
   }

   /**
    * Used by tags 33 and 34.
    */
   public MultiActionLambda5(DrawGuessEntity entity, PlaybookTask task, ObjectBox listenerRef, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = entity;
      this.captured1 = task;
      this.captured2 = listenerRef;
   }

   /**
    * Used by tag 68. The flag box is set to true only when a composition is actually applied.
    */
   public MultiActionLambda5(MultiTopLiveRandomMatchFragment fragment, BooleanBox compositionSet, SingleCaptureLambda onComposition, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = fragment;
      this.captured1 = compositionSet;
      this.captured2 = onComposition;
   }

   /**
    * Used by tag 61: the view model supplies the current list state, and the request state is
    * stored in the new state twice.
    */
   public MultiActionLambda5(LiveReplayListViewModel viewModel, SuccessResult requestState, AnchorReplayInfoData replayInfo, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = viewModel;
      this.captured1 = requestState;
      this.captured2 = replayInfo;
   }

   /**
    * Used by tags 55 and 56. The media item may be null, and only the pair's second element is
    * read.
    */
   public MultiActionLambda5(Pair pair, MediaItem4 mediaItem, KaraokeSongListFragment fragment, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = pair;
      this.captured1 = mediaItem;
      this.captured2 = fragment;
   }

   /**
    * Used by tag 35. The pair's first element is the file path, and its second is a duration
    * number.
    */
   public MultiActionLambda5(Pair pair, CommentAudioRecordViewModel viewModel, float[] waveForm, int tag) {
      super(1);
      this.tag = tag;
      this.captured0 = pair;
      this.captured1 = viewModel;
      this.captured2 = waveForm;
   }

   //// Methods
   @Override
   public final Object invoke(Object it) {
                  // Tags 0 to 69 each map to the body with the same number, and any other tag
                  // returns null without reading the captures. Tags 26, 35, 46, 48 and 61 return a
                  // computed value. All the other bodies return Unit.INSTANCE.
                  return switch (this.tag) {
                case 0 -> invoke$0(this, it);
                case 1 -> invoke$1(this, it);
                case 2 -> invoke$2(this, it);
                case 3 -> invoke$3(this, it);
                case 4 -> invoke$4(this, it);
                case 5 -> invoke$5(this, it);
                case 6 -> invoke$6(this, it);
                case 7 -> invoke$7(this, it);
                case 8 -> invoke$8(this, it);
                case 9 -> invoke$9(this, it);
                case 10 -> invoke$10(this, it);
                case 11 -> invoke$11(this, it);
                case 12 -> invoke$12(this, it);
                case 13 -> invoke$13(this, it);
                case 14 -> invoke$14(this, it);
                case 15 -> invoke$15(this, it);
                case 16 -> invoke$16(this, it);
                case 17 -> invoke$17(this, it);
                case 18 -> invoke$18(this, it);
                case 19 -> invoke$19(this, it);
                case 20 -> invoke$20(this, it);
                case 21 -> invoke$21(this, it);
                case 22 -> invoke$22(this, it);
                case 23 -> invoke$23(this, it);
                case 24 -> invoke$24(this, it);
                case 25 -> invoke$25(this, it);
                case 26 -> invoke$26(this, it);
                case 27 -> invoke$27(this, it);
                case 28 -> invoke$28(this, it);
                case 29 -> invoke$29(this, it);
                case 30 -> invoke$30(this, it);
                case 31 -> invoke$31(this, it);
                case 32 -> invoke$32(this, it);
                case 33 -> invoke$33(this, it);
                case 34 -> invoke$34(this, it);
                case 35 -> invoke$35(this, it);
                case 36 -> invoke$36(this, it);
                case 37 -> invoke$37(this, it);
                case 38 -> invoke$38(this, it);
                case 39 -> invoke$39(this, it);
                case 40 -> invoke$40(this, it);
                case 41 -> invoke$41(this, it);
                case 42 -> invoke$42(this, it);
                case 43 -> invoke$43(this, it);
                case 44 -> invoke$44(this, it);
                case 45 -> invoke$45(this, it);
                case 46 -> invoke$46(this, it);
                case 47 -> invoke$47(this, it);
                case 48 -> invoke$48(this, it);
                case 49 -> invoke$49(this, it);
                case 50 -> invoke$50(this, it);
                case 51 -> invoke$51(this, it);
                case 52 -> invoke$52(this, it);
                case 53 -> invoke$53(this, it);
                case 54 -> invoke$54(this, it);
                case 55 -> invoke$55(this, it);
                case 56 -> invoke$56(this, it);
                case 57 -> invoke$57(this, it);
                case 58 -> invoke$58(this, it);
                case 59 -> invoke$59(this, it);
                case 60 -> invoke$60(this, it);
                case 61 -> invoke$61(this, it);
                case 62 -> invoke$62(this, it);
                case 63 -> invoke$63(this, it);
                case 64 -> invoke$64(this, it);
                case 65 -> invoke$65(this, it);
                case 66 -> invoke$66(this, it);
                case 67 -> invoke$67(this, it);
                case 68 -> invoke$68(this, it);
                case 69 -> invoke$69(this, it);
                default -> null;
            };
   }

   /**
    * Ignores the int it receives and always applies status 2. The discarded intValue call still
    * makes a non-Number argument fail with ClassCastException.
    */
   public static final Object invoke$0(MultiActionLambda5 _this, Object it) {
      ((Number)it).intValue();
      // The listener is taken from the box at this moment, so it is null if nothing has been
      // stored yet.
      PlayEntityUtilKt.applyStatus((BackgroundEffectEntity)_this.captured0, 2, (PlaybookTask)_this.captured1, (PlaybookEntryListener) ((ObjectBox)_this.captured2).element);
      return Unit.INSTANCE;
   }

   /**
    * Does not read its argument. It launches the background effect for the task with the listener
    * currently in the box, and the trailing arguments are passed to launch as given.
    */
   public static final Object invoke$1(MultiActionLambda5 _this, Object it) {
      PlayEntityUtilKt.launch((BackgroundEffectEntity)_this.captured0, (PlaybookTask)_this.captured1, (PlaybookEntryListener) ((ObjectBox)_this.captured2).element, null, null, 0L, 56);
      return Unit.INSTANCE;
   }

   /**
    * Ignores the int and pushes status 2 through updateStatus with the last flag set to true. The
    * listener is read from the box at call time.
    */
   public static final Object invoke$2(MultiActionLambda5 _this, Object it) {
      ((Number)it).intValue();
      PlayEntityUtilKt.updateStatus((BackgroundEffectEntity)_this.captured0, 2, (PlaybookTask)_this.captured1, (PlaybookEntryListener) ((ObjectBox)_this.captured2).element, true);
      return Unit.INSTANCE;
   }

   /**
    * Forwards the received status unchanged, so an argument of 1 calls applyStatus with 1. Tag 0,
    * in contrast, always uses status 2.
    */
   public static final Object invoke$3(MultiActionLambda5 _this, Object it) {
      int status = ((Number)it).intValue();
      PlayEntityUtilKt.applyStatus((EnhanceEntity)_this.captured0, status, (PlaybookTask)_this.captured1, (PlaybookEntryListener) ((ObjectBox)_this.captured2).element);
      return Unit.INSTANCE;
   }

   /**
    * Same as tag 2 but for the enhance entity: the argument is discarded, status 2 is used, and
    * the last flag is true.
    */
   public static final Object invoke$4(MultiActionLambda5 _this, Object it) {
      ((Number)it).intValue();
      PlayEntityUtilKt.updateStatus((EnhanceEntity)_this.captured0, 2, (PlaybookTask)_this.captured1, (PlaybookEntryListener) ((ObjectBox)_this.captured2).element, true);
      return Unit.INSTANCE;
   }

   /**
    * Passes the incoming status through for the music entity, as tag 3 does for enhance.
    */
   public static final Object invoke$5(MultiActionLambda5 _this, Object it) {
      int status = ((Number)it).intValue();
      PlayEntityUtilKt.applyStatus((MusicEntity)_this.captured0, status, (PlaybookTask)_this.captured1, (PlaybookEntryListener) ((ObjectBox)_this.captured2).element);
      return Unit.INSTANCE;
   }

   /**
    * Discards the int and updates the music entity with status 2 and the last flag set to true.
    */
   public static final Object invoke$6(MultiActionLambda5 _this, Object it) {
      ((Number)it).intValue();
      PlayEntityUtilKt.updateStatus((MusicEntity)_this.captured0, 2, (PlaybookTask)_this.captured1, (PlaybookEntryListener) ((ObjectBox)_this.captured2).element, true);
      return Unit.INSTANCE;
   }

   /**
    * Passes the incoming status through for the sound-effects entity.
    */
   public static final Object invoke$7(MultiActionLambda5 _this, Object it) {
      int status = ((Number)it).intValue();
      PlayEntityUtilKt.applyStatus((SoundEffectsEntity)_this.captured0, status, (PlaybookTask)_this.captured1, (PlaybookEntryListener) ((ObjectBox)_this.captured2).element);
      return Unit.INSTANCE;
   }

   /**
    * Discards the int and updates the sound-effects entity with status 2 and the last flag set to
    * true.
    */
   public static final Object invoke$8(MultiActionLambda5 _this, Object it) {
      ((Number)it).intValue();
      PlayEntityUtilKt.updateStatus((SoundEffectsEntity)_this.captured0, 2, (PlaybookTask)_this.captured1, (PlaybookEntryListener) ((ObjectBox)_this.captured2).element, true);
      return Unit.INSTANCE;
   }

   /**
    * Does not act directly. It hands a tag-4 PublishCallbackLambda, carrying the same three
    * captures, to ViewUtils4.postDelayed with a delay of 0, and the int argument is discarded.
    */
   public static final Object invoke$9(MultiActionLambda5 _this, Object it) {
      ((Number)it).intValue();
      ViewUtils4.postDelayed(0L, new PublishCallbackLambda((StickerEffectEntity)_this.captured0, (PlaybookTask)_this.captured1, (Function0)_this.captured2, 4));
      return Unit.INSTANCE;
   }

   public static final Object invoke$10(MultiActionLambda5 _this, Object it) {
      // The provider is called here at invoke time, so each launch uses whatever listener it
      // returns at that moment.
      PlayEntityUtilKt.launch((StickerEffectEntity)_this.captured0, (PlaybookTask)_this.captured1, (PlaybookEntryListener) ((Function0)_this.captured2).invoke(), null, null, 0L, 56);
      return Unit.INSTANCE;
   }

   public static final Object invoke$11(MultiActionLambda5 _this, Object it) {
      ((Number)it).intValue();
      // Like tag 10, this fetches the listener fresh from the provider, then updates the sticker
      // entity with status 2.
      PlayEntityUtilKt.updateStatus((StickerEffectEntity)_this.captured0, 2, (PlaybookTask)_this.captured1, (PlaybookEntryListener) ((Function0)_this.captured2).invoke(), true);
      return Unit.INSTANCE;
   }

   /**
    * Passes the incoming status through for the voice-effects entity.
    */
   public static final Object invoke$12(MultiActionLambda5 _this, Object it) {
      int status = ((Number)it).intValue();
      PlayEntityUtilKt.applyStatus((VoiceEffectsEntity)_this.captured0, status, (PlaybookTask)_this.captured1, (PlaybookEntryListener) ((ObjectBox)_this.captured2).element);
      return Unit.INSTANCE;
   }

   /**
    * Discards the int and updates the voice-effects entity with status 2 and the last flag set to
    * true.
    */
   public static final Object invoke$13(MultiActionLambda5 _this, Object it) {
      ((Number)it).intValue();
      PlayEntityUtilKt.updateStatus((VoiceEffectsEntity)_this.captured0, 2, (PlaybookTask)_this.captured1, (PlaybookEntryListener) ((ObjectBox)_this.captured2).element, true);
      return Unit.INSTANCE;
   }

   /**
    * Passes the incoming status through for the community designated-gift entity.
    */
   public static final Object invoke$14(MultiActionLambda5 _this, Object it) {
      int status = ((Number)it).intValue();
      PlayEntityUtilKt.applyStatus((CommunityDesignatedGiftEntity)_this.captured0, status, (PlaybookTask)_this.captured1, (PlaybookEntryListener) ((ObjectBox)_this.captured2).element);
      return Unit.INSTANCE;
   }

   /**
    * Discards the int and updates the community designated-gift entity with status 2 and the last
    * flag set to true.
    */
   public static final Object invoke$15(MultiActionLambda5 _this, Object it) {
      ((Number)it).intValue();
      PlayEntityUtilKt.updateStatus((CommunityDesignatedGiftEntity)_this.captured0, 2, (PlaybookTask)_this.captured1, (PlaybookEntryListener) ((ObjectBox)_this.captured2).element, true);
      return Unit.INSTANCE;
   }

   /**
    * Applies a gift choice. The config is stored and the entity notified before the report, so the
    * entity changes even when there is no listener.
    */
   public static final Object invoke$16(MultiActionLambda5 _this, Object it) {
      DesignatedGiftConfig config = (DesignatedGiftConfig)it;
      CommunityDesignatedGiftV2Entity entity = (CommunityDesignatedGiftV2Entity)_this.captured0;
      entity.giftConfig = config;
      entity.onGiftConfigChanged(config);
      ItemListener5 listener = (ItemListener5)_this.captured1;
      // Only when a listener exists is the config serialized with the shared Gson instance and
      // reported under the task's key. A null listener skips serialization entirely.
      if(listener != null) {
         String json = GsonProtectorUtils.toJson(GsonHolder3.gson, config);
         listener.onItemUpdated(((PlaybookTask)_this.captured2).taskKey, json, true);
      }

      return Unit.INSTANCE;
   }

   /**
    * Records only the gift id on the entity, as its decimal string (id 42 becomes "42"). It then
    * reports the whole config the same way tag 16 does.
    */
   public static final Object invoke$17(MultiActionLambda5 _this, Object it) {
      DesignatedGiftConfig config = (DesignatedGiftConfig)it;
      ((DesignatedGiftEntity)_this.captured0).selectedGiftId = String.valueOf(config.giftId);
      ItemListener5 listener = (ItemListener5)_this.captured1;
      if(listener != null) {
         String json = GsonProtectorUtils.toJson(GsonHolder3.gson, config);
         listener.onItemUpdated(((PlaybookTask)_this.captured2).taskKey, json, true);
      }

      return Unit.INSTANCE;
   }

   public static final Object invoke$18(MultiActionLambda5 _this, Object it) {
      int status = ((Number)it).intValue();
      PlayEntityUtilKt.applyStatus((DesignatedGiftEntity)_this.captured0, status, (PlaybookTask)_this.captured1, (PlaybookEntryListener) ((ObjectBox)_this.captured2).element);
      return Unit.INSTANCE;
   }

   public static final Object invoke$19(MultiActionLambda5 _this, Object it) {
      ((Number)it).intValue();
      PlayEntityUtilKt.updateStatus((DesignatedGiftEntity)_this.captured0, 2, (PlaybookTask)_this.captured1, (PlaybookEntryListener) ((ObjectBox)_this.captured2).element, true);
      return Unit.INSTANCE;
   }

   /**
    * Stores the whole config on the V2 entity without calling a change hook as tag 16 does, then
    * reports it through the optional listener.
    */
   public static final Object invoke$20(MultiActionLambda5 _this, Object it) {
      DesignatedGiftConfig config = (DesignatedGiftConfig)it;
      ((DesignatedGiftV2Entity)_this.captured0).giftConfig = config;
      String.valueOf(config.giftId);
      ItemListener5 listener = (ItemListener5)_this.captured1;
      if(listener != null) {
         String json = GsonProtectorUtils.toJson(GsonHolder3.gson, config);
         listener.onItemUpdated(((PlaybookTask)_this.captured2).taskKey, json, true);
      }

      return Unit.INSTANCE;
   }

   /**
    * Stores the preview config and notifies the entity. It then reports the config, serialized by
    * the entity's own serializeConfig rather than by Gson, only if a listener exists.
    */
   public static final Object invoke$21(MultiActionLambda5 _this, Object it) {
      MatchEffectPreviewConfig config = (MatchEffectPreviewConfig)it;
      MatchEffectPreviewEntity entity = (MatchEffectPreviewEntity)_this.captured0;
      entity.previewConfig = config;
      entity.onPreviewConfigChanged(config);
      ItemListener5 listener = (ItemListener5)_this.captured1;
      if(listener != null) {
         String json = MatchEffectPreviewEntity.serializeConfig(config);
         listener.onItemUpdated(((PlaybookTask)_this.captured2).taskKey, json, true);
      }

      return Unit.INSTANCE;
   }

   /**
    * The argument is the list of preview effects. It goes to the entity together with the captured
    * task and listener, and no status value is involved.
    */
   public static final Object invoke$22(MultiActionLambda5 _this, Object it) {
      List effects = (List)it;
      ((MatchEffectPreviewEntity)_this.captured0).updatePreviewEffects((PlaybookTask)_this.captured1, effects, (PlaybookEntryListener)_this.captured2);
      return Unit.INSTANCE;
   }

   /**
    * Discards the int and applies the fixed status 2 to the victory-lap entity, with the listener
    * read from the box at call time.
    */
   public static final Object invoke$23(MultiActionLambda5 _this, Object it) {
      ((Number)it).intValue();
      PlayEntityUtilKt.applyStatus((VictoryLapFunnyEffectEntity)_this.captured0, 2, (PlaybookTask)_this.captured1, (PlaybookEntryListener) ((ObjectBox)_this.captured2).element);
      return Unit.INSTANCE;
   }

   /**
    * Stores the config and persists it only when a task is present. The selection view is always
    * told about the choice, even when the task is null.
    */
   public static final Object invoke$24(MultiActionLambda5 _this, Object it) {
      DesignatedGiftConfig config = (DesignatedGiftConfig)it;
      ((DesignatedGiftV2Entity)_this.captured0).giftConfig = config;
      if(((PlaybookTask)_this.captured1) != null) {
         String json = GsonProtectorUtils.toJson(GsonHolder3.gson, config);
         // The entity's own listener is read here, not a captured one. When it is null, the config
         // is saved directly through saveConfig instead of being reported.
         ItemListener5 listener = ((DesignatedGiftV2Entity)_this.captured0).itemListener;
         if(listener != null) {
            listener.onItemUpdated(((PlaybookTask)_this.captured1).taskKey, json, true);
         }
         else {
            PlayEntityUtilKt.saveConfig((DesignatedGiftV2Entity)_this.captured0, config, (PlaybookTask)_this.captured1, null, true);
         }
      }

      ((GiftSelectionView)_this.captured2).onGiftSelected(config);
      return Unit.INSTANCE;
   }

   /**
    * Builds a preview config from the chosen effect and stores it on the entity. It persists the
    * config the same way tag 24 does, and then syncs the inline view.
    */
   public static final Object invoke$25(MultiActionLambda5 _this, Object it) {
      String json;
      PreviewEffect previewEffect = (PreviewEffect)it;
      MatchEffectPreviewEntity entity = (MatchEffectPreviewEntity)_this.captured0;
      entity.previewConfig = entity.buildConfig(previewEffect);
      if(((PlaybookTask)_this.captured1) != null) {
         // A second config is built for serialization and saving, separate from the one stored on
         // the entity above.
         MatchEffectPreviewConfig config = ((MatchEffectPreviewEntity)_this.captured0).buildConfig(previewEffect);
         json = MatchEffectPreviewEntity.serializeConfig(config);
         ItemListener5 listener = ((MatchEffectPreviewEntity)_this.captured0).itemListener;
         if(listener != null) {
            listener.onItemUpdated(((PlaybookTask)_this.captured1).taskKey, json, true);
         }
         else {
            PlayEntityUtilKt.saveConfig((MatchEffectPreviewEntity)_this.captured0, config, (PlaybookTask)_this.captured1, null, true);
         }
      }

      MatchEffectPreviewInlineView effectPreviewView = (MatchEffectPreviewInlineView)_this.captured2;
      // The view is refreshed only when the chosen resource id differs from the one it shows, so
      // picking the same effect again does not redraw it. areEqual also treats two null ids as
      // equal.
      if(!Intrinsics.areEqual(effectPreviewView.selectedResourceId, previewEffect.resourceId)) {
         effectPreviewView.selectedResourceId = previewEffect.resourceId;
         effectPreviewView.refresh();
      }

      return Unit.INSTANCE;
   }

   /**
    * Fills in the panel builder it receives and returns that same builder instead of Unit, so the
    * caller gets the configured panel back.
    */
   public static final Object invoke$26(MultiActionLambda5 _this, Object it) {
      PanelBuilder panelBuilder = (PanelBuilder)it;
      LiveCenterInitParams initParams = (LiveCenterInitParams)_this.captured0;
      panelBuilder.title = initParams.title;
      NoticeSource primaryNotice = initParams.primaryNotice;
      // Each action gets its own ActionLambda6 (tag 3 for primary, tag 4 for secondary) carrying
      // its notice, the shared box and the init params. Both notices are dereferenced without null
      // checks, so both must be present.
      panelBuilder.setPrimaryAction(primaryNotice.text, new ActionLambda6(primaryNotice, (ObjectBox)_this.captured2, initParams, 3));
      LiveCenterInitParams initParams2 = (LiveCenterInitParams)_this.captured0;
      NoticeSource secondaryNotice = initParams2.secondaryNotice;
      panelBuilder.setSecondaryAction(secondaryNotice.text, new ActionLambda6(secondaryNotice, (ObjectBox)_this.captured2, initParams2, 4));
      // The icon resource is loaded with the captured context, not with any context taken from the
      // builder.
      panelBuilder.icon = ResourceHelper.load((Context)_this.captured1, ((LiveCenterInitParams)_this.captured0).iconRes);
      return panelBuilder;
   }

   public static final Object invoke$27(MultiActionLambda5 _this, Object it) {
      int status = ((Number)it).intValue();
      PlayEntityUtilKt.applyStatus((AIWallpaperEntity)_this.captured0, status, (PlaybookTask)_this.captured1, (PlaybookEntryListener) ((ObjectBox)_this.captured2).element);
      return Unit.INSTANCE;
   }

   public static final Object invoke$28(MultiActionLambda5 _this, Object it) {
      ((Number)it).intValue();
      PlayEntityUtilKt.updateStatus((AIWallpaperEntity)_this.captured0, 2, (PlaybookTask)_this.captured1, (PlaybookEntryListener) ((ObjectBox)_this.captured2).element, true);
      return Unit.INSTANCE;
   }

   public static final Object invoke$29(MultiActionLambda5 _this, Object it) {
      int status = ((Number)it).intValue();
      PlayEntityUtilKt.applyStatus((ManageGuestEntity)_this.captured0, status, (PlaybookTask)_this.captured1, (PlaybookEntryListener) ((ObjectBox)_this.captured2).element);
      return Unit.INSTANCE;
   }

   public static final Object invoke$30(MultiActionLambda5 _this, Object it) {
      ((Number)it).intValue();
      PlayEntityUtilKt.updateStatus((ManageGuestEntity)_this.captured0, 2, (PlaybookTask)_this.captured1, (PlaybookEntryListener) ((ObjectBox)_this.captured2).element, true);
      return Unit.INSTANCE;
   }

   /**
    * Fills the frame holder it receives from the captured container layout, battle message and
    * optional stream data.
    */
   public static final Object invoke$31(MultiActionLambda5 _this, Object it) {
      LynxStreamFrameHolder lynxStreamFrameHolder = (LynxStreamFrameHolder)it;
      InteractionLynxContainerLayout layout = (InteractionLynxContainerLayout)_this.captured0;
      lynxStreamFrameHolder.streamInfo = layout.streamInfo;
      // The stream rectangle's left, top, width and height are each converted with
      // ResourceUtils.pxToDp. The frame therefore holds converted values, while streamRect itself
      // is left unchanged.
      lynxStreamFrameHolder.frame = new LynxCommonData.StreamContainerFrame(ResourceUtils.pxToDp(layout.streamRect.left), ResourceUtils.pxToDp(((InteractionLynxContainerLayout)_this.captured0).streamRect.top), ResourceUtils.pxToDp(((InteractionLynxContainerLayout)_this.captured0).streamRect.width()), ResourceUtils.pxToDp(((InteractionLynxContainerLayout)_this.captured0).streamRect.height()));
      lynxStreamFrameHolder.battleMessage = (LinkMicBattleMessage)_this.captured1;
      LynxStreamData streamData = (LynxStreamData)_this.captured2;
      // Without stream data, extra is explicitly set to null rather than left at its previous
      // value.
      lynxStreamFrameHolder.extra = streamData != null ? streamData.payload : null;
      return Unit.INSTANCE;
   }

   /**
    * Configures the listener host it receives. Two listeners built from the target and params
    * (tags 35 and 36) are added, and onEnd and onCancel are assigned outright, replacing any
    * earlier hooks on this host.
    */
   public static final Object invoke$32(MultiActionLambda5 _this, Object it) {
      ListenerHost listenerHost = (ListenerHost) it;
      listenerHost.addListener(new DualCaptureLambda((ViewTarget)_this.captured0, (AnimationParams)_this.captured1, 35));
      listenerHost.addListener(new DualCaptureLambda((ViewTarget)_this.captured0, (AnimationParams)_this.captured1, 36));
      listenerHost.onEnd = new SingleCaptureLambda((AnimationParams)_this.captured1, 435);
      listenerHost.onCancel = new SingleCaptureLambda((Runnable)_this.captured2, 22);
      return Unit.INSTANCE;
   }

   public static final Object invoke$33(MultiActionLambda5 _this, Object it) {
      int status = ((Number)it).intValue();
      PlayEntityUtilKt.applyStatus((DrawGuessEntity)_this.captured0, status, (PlaybookTask)_this.captured1, (PlaybookEntryListener) ((ObjectBox)_this.captured2).element);
      return Unit.INSTANCE;
   }

   public static final Object invoke$34(MultiActionLambda5 _this, Object it) {
      ((Number)it).intValue();
      PlayEntityUtilKt.updateStatus((DrawGuessEntity)_this.captured0, 2, (PlaybookTask)_this.captured1, (PlaybookEntryListener) ((ObjectBox)_this.captured2).element, true);
      return Unit.INSTANCE;
   }

   /**
    * Derives the stopped recording state from the current one. The pair's first element becomes
    * the file path, and its second, read as a long, is turned into display text by the view model.
    * The waveform array and the remaining fixed arguments are handed to copy as given.
    */
   public static final Object invoke$35(MultiActionLambda5 _this, Object it) {
      RecordingState2 currentState = (RecordingState2)it;
      RecordingStatus recordingStatus = RecordingStatus.STOPPED;
      String filePath = (String)((Pair)_this.captured0).getFirst();
      float[] recordWaveFormData = (float[])_this.captured2;
      return RecordingState2.copy(currentState, recordingStatus, ((CommentAudioRecordViewModel)_this.captured1).getDurationText(((Number)((Pair)_this.captured0).getSecond()).longValue()), false, 0, filePath, null, recordWaveFormData, 348);
   }

   /**
    * Serializes the new condition to JSON and attaches it to either the task or the step, never to
    * both.
    */
   public static final Object invoke$36(MultiActionLambda5 _this, Object it) {
      Condition condition = (Condition)it;
      String conditionJson = ConditionUtil.toJson(condition);
      Object task = ((ObjectBox)_this.captured0).element;
      // When the box holds a task, the condition goes on the task and the view model persists it.
      // Any condition the step still holds is then cleared, so only one level carries a condition.
      if(task != null) {
         ((PlaybookTask)task).condition = conditionJson;
         // getViewModel may return null. The task object is modified anyway, but the change is
         // then not pushed through the task updater.
         BasePlaybookEditorViewModel basePlaybookEditorViewModel = ((PlaybookEditorDialog)_this.captured1).getViewModel();
         if(basePlaybookEditorViewModel != null) {
            basePlaybookEditorViewModel.taskUpdater.updateTask((PlaybookStep)_this.captured2, (PlaybookTask)((ObjectBox)_this.captured0).element);
         }

         // The step is refreshed only when it actually had a condition to clear, which avoids a
         // refresh when nothing on the step changed.
         if(((PlaybookStep)_this.captured2).condition != null) {
            ((PlaybookStep)_this.captured2).condition = null;
            BasePlaybookEditorViewModel basePlaybookEditorViewModel2 = ((PlaybookEditorDialog)_this.captured1).getViewModel();
            if(basePlaybookEditorViewModel2 != null) {
               basePlaybookEditorViewModel2.refreshStep((PlaybookStep)_this.captured2);
            }
         }
      }
      else {
         ((PlaybookStep)_this.captured2).condition = conditionJson;
         // With no task in the box, the condition is attached to the step itself, and the step is
         // refreshed if the dialog still has a view model.
         BasePlaybookEditorViewModel basePlaybookEditorViewModel3 = ((PlaybookEditorDialog)_this.captured1).getViewModel();
         if(basePlaybookEditorViewModel3 != null) {
            basePlaybookEditorViewModel3.refreshStep((PlaybookStep)_this.captured2);
         }
      }

      // Logged in both branches, after the condition has been stored.
      Logger13.info("Editor_PlaybookEditorDialog", StringBuilderUtils.release(StringBuilderUtils.obtain().append("onConditionChange, condition is ").append(condition)));
      return Unit.INSTANCE;
   }

   /**
    * Acts only on true: it turns off the playbook guide setting, reports the create-confirm event
    * with the dialog's report data, and then creates the playbook. False does nothing.
    */
   public static final Object invoke$37(MultiActionLambda5 _this, Object it) {
      if(((Boolean)it).booleanValue()) {
         LiveSettings5.playbookGuideEnabled.setValue(Boolean.valueOf(false));
         EventTracker13.reportPlaybookEvent("edit_playbook", "create_confirm", ((PlaybookEditorDialog)_this.captured0).getReportSource(), ((PlaybookEditorDialog)_this.captured0).getReportScene(), ((PlaybookEditorDialog)_this.captured0).getReportExtra(), null, null);
         PlaybookEditorDialog.createPlaybook((PlaybookButtonHolder)_this.captured1, (BasePlaybookEditorViewModel)_this.captured2, (PlaybookEditorDialog)_this.captured0);
      }

      return Unit.INSTANCE;
   }

   /**
    * Saves only on true, using the slot order set by the holder/view-model/dialog constructor. The
    * argument must be a Boolean, or the cast throws.
    */
   public static final Object invoke$38(MultiActionLambda5 _this, Object it) {
      if(((Boolean)it).booleanValue()) {
         PlaybookEditorDialog.savePlaybook((PlaybookButtonHolder)_this.captured1, (BasePlaybookEditorViewModel)_this.captured2, (PlaybookEditorDialog)_this.captured0);
      }

      return Unit.INSTANCE;
   }

   /**
    * Handles a growth-task click in three steps: the click is reported, the redirect target is
    * published on the data channel, and then the task helper runs.
    */
   public static final Object invoke$39(MultiActionLambda5 _this, Object it) {
      LiveCenterReporter.reportAction(LiveCenterReporter.INSTANCE, ((LiveCenterTaskHolder)_this.captured0).dataChannel, LiveCenterLayout.GROWTH.getReportName(), "click", null, 0, null, null, 120);
      DataChannel dataChannel = ((LiveCenterTaskHolder)_this.captured0).dataChannel;
      if(dataChannel != null) {
         AnchorTaskGuideInfo taskGuideInfo = ((AnchorTaskProgress)_this.captured1).taskGuideInfo;
         AnchorTaskGuideInfoItem guideInRoom;
         String redirectSchema;
         // A missing guide info, in-room item or schema at any level falls back to an empty
         // string, so the channel always receives a non-null value.
         if(taskGuideInfo == null || (guideInRoom = taskGuideInfo.guideInRoom) == null
               || (redirectSchema = guideInRoom.redirectSchema) == null) {
            redirectSchema = "";
         }

         dataChannel.putValue(BroadcastLiveCenterGrowthTaskEvent.class, redirectSchema);
      }

      // Runs even when the data channel is null, in which case that null is passed on.
      GrowthTaskHelper.onTaskClicked(((LiveCenterTaskHolder)_this.captured0).dataChannel, (GrowthTaskCallback)_this.captured2, true);
      return Unit.INSTANCE;
   }

   /**
    * Edit handler. It clears focus inside the parent list first, then asks the editor actions to
    * edit by item id and extra-model id.
    */
   public static final Object invoke$40(MultiActionLambda5 _this, Object it) {
      ViewParent viewParent = ((PlaybookTaskViewHolder)_this.captured0).itemView.getParent();
      // A parent that is not a RecyclerView, including no parent at all for a detached item, makes
      // clearFocus receive null.
      PlaybookEditorUtils.clearFocus(viewParent instanceof RecyclerView ? (View)viewParent : null);
      PlaybookEditorActions playbookEditorActions = ((PlaybookTaskViewHolder)_this.captured0).actions;
      // The actions may be unset, in which case the click only clears focus.
      if(playbookEditorActions != null) {
         playbookEditorActions.onEdit(((PlaybookEditorItem)_this.captured1).id, ((PlaybookEditorExtraModel)_this.captured2).id);
      }

      return Unit.INSTANCE;
   }

   /**
    * Delete handler. It follows the same steps as tag 40 but calls onDelete with the item id and
    * extra-model id.
    */
   public static final Object invoke$41(MultiActionLambda5 _this, Object it) {
      ViewParent viewParent = ((PlaybookTaskViewHolder)_this.captured0).itemView.getParent();
      PlaybookEditorUtils.clearFocus(viewParent instanceof RecyclerView ? (View)viewParent : null);
      PlaybookEditorActions playbookEditorActions = ((PlaybookTaskViewHolder)_this.captured0).actions;
      if(playbookEditorActions != null) {
         playbookEditorActions.onDelete(((PlaybookEditorItem)_this.captured1).id, ((PlaybookEditorExtraModel)_this.captured2).id);
      }

      return Unit.INSTANCE;
   }

   /**
    * Same steps as tag 40, ending in onEdit.
    */
   public static final Object invoke$42(MultiActionLambda5 _this, Object it) {
      ViewParent viewParent = ((PlaybookTaskViewHolder)_this.captured0).itemView.getParent();
      PlaybookEditorUtils.clearFocus(viewParent instanceof RecyclerView ? (View)viewParent : null);
      PlaybookEditorActions playbookEditorActions = ((PlaybookTaskViewHolder)_this.captured0).actions;
      if(playbookEditorActions != null) {
         playbookEditorActions.onEdit(((PlaybookEditorItem)_this.captured1).id, ((PlaybookEditorExtraModel)_this.captured2).id);
      }

      return Unit.INSTANCE;
   }

   /**
    * Same steps as tag 40, ending in onEdit.
    */
   public static final Object invoke$43(MultiActionLambda5 _this, Object it) {
      ViewParent viewParent = ((PlaybookTaskViewHolder)_this.captured0).itemView.getParent();
      PlaybookEditorUtils.clearFocus(viewParent instanceof RecyclerView ? (View)viewParent : null);
      PlaybookEditorActions playbookEditorActions = ((PlaybookTaskViewHolder)_this.captured0).actions;
      if(playbookEditorActions != null) {
         playbookEditorActions.onEdit(((PlaybookEditorItem)_this.captured1).id, ((PlaybookEditorExtraModel)_this.captured2).id);
      }

      return Unit.INSTANCE;
   }

   /**
    * Same steps as tag 41, ending in onDelete.
    */
   public static final Object invoke$44(MultiActionLambda5 _this, Object it) {
      ViewParent viewParent = ((PlaybookTaskViewHolder)_this.captured0).itemView.getParent();
      PlaybookEditorUtils.clearFocus(viewParent instanceof RecyclerView ? (View)viewParent : null);
      PlaybookEditorActions playbookEditorActions = ((PlaybookTaskViewHolder)_this.captured0).actions;
      if(playbookEditorActions != null) {
         playbookEditorActions.onDelete(((PlaybookEditorItem)_this.captured1).id, ((PlaybookEditorExtraModel)_this.captured2).id);
      }

      return Unit.INSTANCE;
   }

   /**
    * Same steps as tag 40, ending in onEdit.
    */
   public static final Object invoke$45(MultiActionLambda5 _this, Object it) {
      ViewParent viewParent = ((PlaybookTaskViewHolder)_this.captured0).itemView.getParent();
      PlaybookEditorUtils.clearFocus(viewParent instanceof RecyclerView ? (View)viewParent : null);
      PlaybookEditorActions playbookEditorActions = ((PlaybookTaskViewHolder)_this.captured0).actions;
      if(playbookEditorActions != null) {
         playbookEditorActions.onEdit(((PlaybookEditorItem)_this.captured1).id, ((PlaybookEditorExtraModel)_this.captured2).id);
      }

      return Unit.INSTANCE;
   }

   /**
    * Returns a new countdown state built from the one received, with the captured UI model, the
    * view model's remaining time read at this moment, and the captured function. The other
    * arguments are handed to copy as given.
    */
   public static final Object invoke$46(MultiActionLambda5 _this, Object it) {
      return MatchCountDownState.copy((MatchCountDownState)it, (CountdownUiModel)_this.captured0, true, null, ((MatchCountDownViewModel)_this.captured1).remainingTime, true, (Function0)_this.captured2, 36);
   }

   /**
    * Tab click handler. When switching is disabled, the click is only logged: no callback, report
    * or selection change happens.
    */
   public static final Object invoke$47(MultiActionLambda5 _this, Object it) {
      if(!((PlayTabViewBinder)_this.captured0).switchEnabled) {
         Logger13.debug("legolas", "play tab switch is disabled, ignore click");
         HangoutJoiner.log("legolas", "play tab switch is disabled, ignore click", null);
      }
      else {
         TabChangeEvent2 tabChangeEvent = (TabChangeEvent2)_this.captured1;
         // The tab name comes from v.LJJIII applied to the tab's name and a fixed prefix, and that
         // one value fills three fields of the event.
         String tabName = v.LJJIII(tabChangeEvent.tab.name, "hangout_live_cell_", "", false);
         // The reported position is one-based, so layout position 0 is sent as 1.
         PlayTabEvent playTabEvent = new PlayTabEvent("play_module", "playlabel_tab", tabName, null, null, null, null, null, null, tabName, tabName, null, ((PlayTabViewHolder)_this.captured2).getLayoutPosition() + 1, "PlayTabViewBinder", null, 16384);
         ((PlayTabViewBinder)_this.captured0).onTabClick.invoke();
         EventReporter34.report(playTabEvent, null, null, 6);
         // The previous index is saved before selectedPosition changes, so both rows can be
         // redrawn. For example, moving from 2 to 4 notifies row 2 with payload false and row 4
         // with payload true. Tapping the tab that is already selected notifies the same row
         // twice, ending with true.
         int oldPosition = ((PlayTabViewBinder)_this.captured0).selectedPosition;
         PlayTabViewBinder playTabViewBinder2 = (PlayTabViewBinder)_this.captured0;
         playTabViewBinder2.selectedPosition = ((PlayTabViewHolder)_this.captured2).getLayoutPosition();
         ((PlayTabViewBinder)_this.captured0).adapter.notifyItemChanged(oldPosition, Boolean.valueOf(false));
         ((PlayTabViewBinder)_this.captured0).adapter.notifyItemChanged(((PlayTabViewBinder)_this.captured0).selectedPosition, Boolean.valueOf(true));
         ((PlayTabViewBinder)_this.captured0).onTabSelected.invoke(tabChangeEvent);
      }

      return Unit.INSTANCE;
   }

   /**
    * Returns an end-page helper only when the route came from the live end page and the current
    * playbook passes ViewUtils4.isTrue as published. In every other case it returns null.
    */
   public static final Object invoke$48(MultiActionLambda5 _this, Object it) {
      Context context = (Context)it;
      LiveEndPageHelper endPageHelper = null;
      if(Intrinsics.areEqual(((LiveRouteFactory)_this.captured0).enterFrom, "live_endpage")) {
         InteractSession2 session = (InteractSession2)_this.captured1;
         // A null session or a null playbook leaves published as null, and that null is what
         // isTrue then judges.
         Boolean published = null;
         if(session != null) {
            Playbook playbook = session.getCurrentPlaybook();
            if(playbook != null) {
               published = playbook.isPublished();
            }
         }

         if(ViewUtils4.isTrue(published)) {
            endPageHelper = new LiveEndPageHelper(context, ((LiveRouteFactory)_this.captured0).enterFrom, ((LiveRouteFactory)_this.captured0).scene, (BannerRequest3)_this.captured2, null, true);
         }
      }

      return endPageHelper;
   }

   /**
    * Handles the answer to the leave dialog: choice 1 means leave, and any other value means stay.
    * After either branch, the outcome is reported with the boxed panel item, the battle flag,
    * whether the choice was 1, and the current anchors.
    */
   public static final Object invoke$49(MultiActionLambda5 _this, Object it) {
      int choice = ((Number)it).intValue();
      boolean isAccept = false;
      List noAnchors = null;
      if(choice == 1) {
         LinkMicSession interactSession = (LinkMicSession)_this.captured0;
         NoCaptureLambda onPrepared = NoCaptureLambda.get$arr$(229);
         // The battle id stays 0 when there is no battle state, and that 0 is what finishBattle
         // receives.
         long battleId = 0L;
         BattleState3 currentState = interactSession.battleState;
         if(currentState != null) {
            battleId = currentState.battleId;
         }

         LinkMicAbilityInterface linkMicAbility = interactSession.ability;
         MatchType matchType = null;
         if(linkMicAbility != null) {
            matchType = linkMicAbility.getMatchType();
         }

         MatchType twoVsTwo = MatchType.MATCH_TYPE_2V2;
         // The labeled block lets a successful quick leave break out and skip both the drop-off
         // and the finish-battle paths.
         handled: {
            // Quick leave is tried only for the three match types listed, and only when the
            // session allows it for the current opponent. The opponent is passed as null when
            // there is no battle state.
            if(matchType == twoVsTwo || matchType == MatchType.MATCH_TYPE_1VN || matchType == MatchType.MATCH_TYPE_1V1) {
               BattleState3 currentState2 = interactSession.battleState;
               if(interactSession.canQuickLeave(currentState2 == null ? null : Long.valueOf(currentState2.getOpponentId()))) {
                  BattleState3 currentState3 = interactSession.battleState;
                  // Leaves the channel, using channel id 0 when the state is gone. The other
                  // arguments are passed to leave as given.
                  LinkMicSession.leave(interactSession, currentState3 == null ? 0L : currentState3.channelId, 101, 0L, null, 28);
                  break handled;
               }
            }

            // When both drop-off switches are on, the user leaves directly. Otherwise a toast is
            // shown and the battle is finished through the controller.
            if(LiveMatchDropOffSetting.INSTANCE.isEnable() && BattleFeatureHelper.isDropOffEnabled()) {
               BattleState3 currentState4 = interactSession.battleState;
               LinkMicSession.leave(interactSession, currentState4 == null ? 0L : currentState4.channelId, 101, 0L, null, 28);
            }
            else {
               BattleState3 currentState5 = interactSession.battleState;
               // The toast is chosen in order. Punishing comes first. Next, any type other than
               // 2v2 or 1vN, including 1v1 and a null type, gets the second message. 2v2 and 1vN
               // get the third. For example, a 1v1 match that could not quick-leave and is not
               // punishing shows the second string.
               if(currentState5 != null && currentState5.isPunishing) {
                  ToastUtils.show(ResourceUtils.getString(2131855164));
               }
               else if(matchType != twoVsTwo && matchType != MatchType.MATCH_TYPE_1VN) {
                  ToastUtils.show(ResourceUtils.getString(2131855142));
               }
               else {
                  ToastUtils.show(ResourceUtils.getString(2131844362));
               }

               LinkMicController controller = interactSession.getController();
               if(controller != null) {
                  // Without a controller no finish request is sent, although the toast has already
                  // been shown.
                  controller.finishBattle(battleId, new MatchPrepareLambda(interactSession, battleId, onPrepared, 0), new CapturingLambda4(interactSession, 592));
               }
            }
         }

         // The callback is told true after every leave path, including the toast-and-finish one.
         Function1 leaveBlock1 = (Function1)_this.captured1;
         if(leaveBlock1 != null) {
            leaveBlock1.invoke(Boolean.valueOf(true));
         }
      }
      else {
         // Staying tells the callback false and drops any pending invite from the battle state.
         Function1 leaveBlock2 = (Function1)_this.captured1;
         if(leaveBlock2 != null) {
            leaveBlock2.invoke(Boolean.valueOf(false));
         }

         BattleState3 currentState6 = ((LinkMicSession)_this.captured0).battleState;
         if(currentState6 != null) {
            currentState6.pendingInvite = null;
         }
      }

      int panelItem = ((IntBox)_this.captured2).element;
      boolean inBattle = BattleFeatureHelper.isInBattle();
      BattleState3 finalState = ((LinkMicSession)_this.captured0).battleState;
      // The anchors value is null when the battle state is gone.
      List anchors = finalState != null ? finalState.anchors : noAnchors;
      // isAccept stays false for every choice except 1.
      if(choice == 1) {
         isAccept = true;
      }

      EventTracker31.INSTANCE.reportLeaveDialog(panelItem, inBattle, isAccept, anchors);
      return Unit.INSTANCE;
   }

   /**
    * Discards the int and applies the fixed status 2 to a generic playbook entity, reading the
    * listener from the box at call time.
    */
   public static final Object invoke$50(MultiActionLambda5 _this, Object it) {
      ((Number)it).intValue();
      PlayEntityUtilKt.applyStatus((PlaybookEntityBase)_this.captured0, 2, (PlaybookTask)_this.captured1, (PlaybookEntryListener) ((ObjectBox)_this.captured2).element);
      return Unit.INSTANCE;
   }

   /**
    * Rearranges the center layout around the current item. The argument is the transition duration
    * in milliseconds. Nothing happens unless the widget is still referenced and its content view
    * is a ConstraintLayout.
    */
   public static final Object invoke$51(MultiActionLambda5 _this, Object it) {
      long duration = ((Number)it).longValue();
      ConstraintSetBuilder constraints = new ConstraintSetBuilder();
      CenterStateData centerStateData = (CenterStateData)_this.captured0;
      BaseCenterItem baseCenterItem = (BaseCenterItem)_this.captured1;
      BaseCenterItem baseCenterItem2 = (BaseCenterItem)_this.captured2;
      Widget widget = centerStateData.widgetRef.get();
      View view = null;
      if(widget != null) {
         view = widget.contentView;
      }

      if(view instanceof ConstraintLayout) {
         ConstraintLayout constraintLayout = (ConstraintLayout)view;
         if(constraintLayout != null) {
            // Starting from a copy of the layout's current constraints means only the connections
            // and margin set below differ when the set is applied.
            constraints.copyFrom(constraintLayout);
            int bottomAnchorId = online.lihon.tiktok.R.id.kb4;
            Integer itemViewId;
            int startAnchorId;
            // The bsz view is anchored to the current item's view when it has an id, and otherwise
            // to kb4. The same fallback is used for both connected sides.
            if(baseCenterItem != null && (itemViewId = baseCenterItem.getViewId()) != null) {
               startAnchorId = itemViewId;
            }
            else {
               startAnchorId = online.lihon.tiktok.R.id.kb4;
            }

            constraints.connect(online.lihon.tiktok.R.id.bsz, 6, startAnchorId, 6);
            if(baseCenterItem != null) {
               Integer itemViewId2 = baseCenterItem.getViewId();
               if(itemViewId2 != null) {
                  bottomAnchorId = itemViewId2;
               }
            }

            constraints.connect(online.lihon.tiktok.R.id.bsz, 4, bottomAnchorId, 4);
            // The transition is begun before applyTo, the order a delayed transition needs to
            // capture the change. When the adaptive setting disables animation, the constraints
            // still change, just without animation.
            if(!LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) {
               LayoutAnimation transition = new BoundsTransition();
               transition.setDuration(duration);
               ConstraintTransitionHelper.beginDelayedTransition(constraintLayout, transition);
            }

            // The next item is dereferenced without a null check, so callers must supply one. Its
            // view gets a 24 dp margin, converted with dpToPx and truncated to an int.
            Integer nextViewId = baseCenterItem2.getViewId();
            if(nextViewId != null) {
               constraints.setMargin(nextViewId.intValue(), (int)ResourceUtils.dpToPx(24.0f));
            }

            if(baseCenterItem != null) {
               // The current item can add its own constraints, and then the whole set is applied
               // to the layout in one step.
               baseCenterItem.applyConstraints(constraints);
            }

            constraints.applyTo(constraintLayout);
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Passes the incoming status through, with the listener captured directly instead of boxed.
    */
   public static final Object invoke$52(MultiActionLambda5 _this, Object it) {
      int status = ((Number)it).intValue();
      PlayEntityUtilKt.applyStatus((PlaybookEntityBase)_this.captured0, status, (PlaybookTask)_this.captured1, (PlaybookEntryListener)_this.captured2);
      return Unit.INSTANCE;
   }

   /**
    * Discards the int and updates with status 2 and the last flag set to true, using the directly
    * captured listener.
    */
   public static final Object invoke$53(MultiActionLambda5 _this, Object it) {
      ((Number)it).intValue();
      PlayEntityUtilKt.updateStatus((PlaybookEntityBase)_this.captured0, 2, (PlaybookTask)_this.captured1, (PlaybookEntryListener)_this.captured2, true);
      return Unit.INSTANCE;
   }

   /**
    * Handles a gift tap in the inline selector.
    */
   public static final Object invoke$54(MultiActionLambda5 _this, Object it) {
      DesignatedGiftConfig config = (DesignatedGiftConfig)it;
      // While the selector is disabled, only the disabled-click callback runs, and the view and
      // selection stay unchanged.
      if(((MatchSpecificGiftInlineConfig)_this.captured0).disabled) {
         ((MatchSpecificGiftInlineConfig)_this.captured0).onDisabledClick.invoke();
      }
      else {
         long selectedGiftId = ((GiftMode)_this.captured1).giftId;
         // Acts as a toggle. When the mode's gift id equals the view's current selection and is
         // non-zero, the tap becomes an empty config with id 0, which clears the selection. For
         // example, mode id 7 with selection 7 clears it. A zero id never toggles, so the incoming
         // config is applied as is.
         if(selectedGiftId == ((GiftSelectionView)_this.captured2).selectedGiftId && selectedGiftId != 0L) {
            config = new DesignatedGiftConfig(0L, "", EmptyItemList.INSTANCE);
         }

         ((GiftSelectionView)_this.captured2).selectedGiftId = config.giftId;
         ((GiftSelectionView)_this.captured2).selectedGiftName = config.giftName;
         ((GiftSelectionView)_this.captured2).bind((MatchSpecificGiftInlineConfig)_this.captured0);
         ((MatchSpecificGiftInlineConfig)_this.captured0).onGiftChanged.invoke(config);
      }

      return Unit.INSTANCE;
   }

   /**
    * Reports a song being added. The action comes from the pair's second element, the song id is
    * -1 when no media item was captured, the play mode is always QUEUE, and isSinging is false
    * when there is no view model.
    */
   public static final Object invoke$55(MultiActionLambda5 _this, Object it) {
      AnalyticsReporter8 reporter = AnalyticsReporter8.INSTANCE;
      KaraokeAction karaokeAction = (KaraokeAction)((Pair)_this.captured0).getSecond();
      MediaItemBase mediaItem = (MediaItem4)_this.captured1;
      long songId = -1L;
      if(mediaItem != null) {
         songId = mediaItem.songId;
      }

      PlayMode2 playMode = PlayMode2.QUEUE;
      KaraokeViewModel karaokeViewModel = ((KaraokeSongListFragment)_this.captured2).viewModel;
      boolean isSinging = false;
      if(karaokeViewModel != null) {
         isSinging = karaokeViewModel.isSinging();
      }

      reporter.reportSongAdd(karaokeAction, songId, playMode, isSinging);
      return Unit.INSTANCE;
   }

   /**
    * Reports a song being played. The song id defaults to -1, while the extra id and queue count
    * are null when the media item, its extra or the view model is missing.
    */
   public static final Object invoke$56(MultiActionLambda5 _this, Object it) {
      AnalyticsReporter8 reporter = AnalyticsReporter8.INSTANCE;
      KaraokeAction karaokeAction = (KaraokeAction)((Pair)_this.captured0).getSecond();
      MediaItem4 mediaItem = (MediaItem4)_this.captured1;
      long songId = -1L;
      if(mediaItem != null) {
         songId = mediaItem.songId;
      }

      Long extraId = null;
      if(mediaItem != null) {
         MediaItemExtra extra = mediaItem.extra;
         if(extra != null) {
            extraId = extra.extraId;
         }
      }

      KaraokeViewModel karaokeViewModel = ((KaraokeSongListFragment)_this.captured2).viewModel;
      Integer queueCount = null;
      if(karaokeViewModel != null) {
         queueCount = Integer.valueOf(karaokeViewModel.getQueueCount());
      }

      reporter.reportSongPlay(karaokeAction, songId, extraId, queueCount);
      return Unit.INSTANCE;
   }

   /**
    * With strategy 2, the full candidate list is passed as the last argument. Any other strategy
    * passes the user's selection there. For example, with candidates [a,b,c] and selection [b],
    * strategy 2 gives ([a,b,c], [b], [a,b,c]), and any other strategy gives ([a,b,c], [b], [b]).
    */
   public static final Object invoke$57(MultiActionLambda5 _this, Object it) {
      List selected = (List)it;
      MatchSelector selector = (MatchSelector)_this.captured0;
      if(selector.strategy == 2) {
         List candidates = (List)_this.captured2;
         selector.select((Activity)_this.captured1, candidates, selected, candidates);
      }
      else {
         selector.select((Activity)_this.captured1, (List)_this.captured2, selected, selected);
      }

      return Unit.INSTANCE;
   }

   /**
    * Same rule as tag 57, applied to the other selector type.
    */
   public static final Object invoke$58(MultiActionLambda5 _this, Object it) {
      List selected = (List)it;
      MatchSelectorAlt selector = (MatchSelectorAlt)_this.captured0;
      if(selector.strategy == 2) {
         List candidates = (List)_this.captured2;
         selector.select((Activity)_this.captured1, candidates, selected, candidates);
      }
      else {
         selector.select((Activity)_this.captured1, (List)_this.captured2, selected, selected);
      }

      return Unit.INSTANCE;
   }

   /**
    * Confirm action of the settlement dialog. It reports with the first flag, disconnects the
    * link-mic client, and only then calls the optional onFinish with the second flag.
    */
   public static final Object invoke$59(MultiActionLambda5 _this, Object it) {
      EventTracker11.INSTANCE.reportAction("disconnect", ((BooleanBox)_this.captured0).element);
      ServiceLocator18.getLinkMicManager().getClient().disconnect();
      Function1 settlementBlock = ((SettlementCoordinator)_this.captured1).config.onFinish;
      if(settlementBlock != null) {
         settlementBlock.invoke(Boolean.valueOf(((BooleanBox)_this.captured2).element));
      }

      return Unit.INSTANCE;
   }

   /**
    * Sets up the dialog's two buttons. The positive button reuses the same three captures in a
    * tag-59 instance. The negative button gets a CapturingLambda4 holding only the first flag. The
    * two ints are passed as the buttons' resources.
    */
   public static final Object invoke$60(MultiActionLambda5 _this, Object it) {
      DialogBuilder4 dialog = (DialogBuilder4)it;
      dialog.setPositiveButton(2131842471, new MultiActionLambda5((BooleanBox)_this.captured0, (SettlementCoordinator)_this.captured1, (BooleanBox)_this.captured2, 59));
      dialog.setNegativeButton(2131842472, new CapturingLambda4((BooleanBox)_this.captured0, 735));
      return Unit.INSTANCE;
   }

   /**
    * Builds the next chat-room state after replays load. Each replay becomes a ReplayItem, with an
    * empty fragment list and a new HighlightCollection used when those parts are missing.
    */
   public static final Object invoke$61(MultiActionLambda5 _this, Object it) {
      ChatRoomState2 chatState = (ChatRoomState2)it;
      // The existing list state is read from the view model's current state, not from the state
      // passed in.
      ListState3<ReplayItem> replayList = ((ChatRoomState2)((LiveReplayListViewModel)_this.captured0).getState()).replayList;
      SuccessResult requestState = (SuccessResult)_this.captured1;
      List<RoomReplay> replays = ((AnchorReplayInfoData)_this.captured2).replays;
      // The initial capacity comes from CollectionUtils.sizeOrDefault with the replay list and 10.
      ArrayList items = new ArrayList<>(CollectionUtils.sizeOrDefault(replays, 10));
      for(RoomReplay replay : replays) {
         AnchorFragmentListResult fragmentListResult = replay.anchorFragmentListResult;
         List<LiveFragmentDetail> fragmentList;
         if(fragmentListResult == null || (fragmentList = fragmentListResult.fragmentList) == null) {
            fragmentList = new ArrayList<>();
         }

         AnchorFragmentListResult fragmentListResult2 = replay.anchorFragmentListResult;
         HighlightCollection highlightCollection;
         if(fragmentListResult2 == null
               || (highlightCollection = fragmentListResult2.highlightCollection) == null) {
            highlightCollection = new HighlightCollection();
         }

         items.add(new ReplayItem(replay, fragmentList, highlightCollection));
      }

      // The inner copy replaces the request state and the items. The outer copy also sets a
      // SuccessResult of false and stores the request state in a second position. The remaining
      // arguments are handed to copy as given.
      ListState3 replayListState = ListState3.copy(replayList, requestState, null, null, items, 6);
      return ChatRoomState2.copy(chatState, new SuccessResult<>(Boolean.valueOf(false)), null, null, null, null, null, null, null, null, null, replayListState, (SuccessResult)_this.captured1, 5118);
   }

   /**
    * Handles a score update on the anchor side. Each finish flag in the event latches its box to
    * true, and nothing here resets a box, so a flag seen once stays set.
    */
   public static final Object invoke$62(MultiActionLambda5 _this, Object it) {
      FlagEvent flagEvent = (FlagEvent)it;
      Logger13.debug("CatchBeansSettlementCoordinatorAudience", StringBuilderUtils.release(StringBuilderUtils.obtain().append("score update = ").append(flagEvent)));
      if(flagEvent.selfFinished) {
         ((BooleanBox)_this.captured0).element = true;
      }

      if(flagEvent.opponentFinished) {
         ((BooleanBox)_this.captured1).element = true;
      }

      // The countdown event, with delay 0, is dispatched only once both sides have finished. For
      // example, self finishing in one event and the opponent in a later one triggers on the later
      // event. Every later call while both flags are set dispatches again.
      if(((BooleanBox)_this.captured0).element && ((BooleanBox)_this.captured1).element) {
         DataChannel dataChannel = ((SettlementState)_this.captured2).dataChannel;
         if(dataChannel != null) {
            dataChannel.dispatch(CompetitionStateTransitCountdownEvent.class, new StateCountdownEvent("CatchBeansSettlementCoordinatorAnchor_doIfNeedOnStateDidEnter", 0L));
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Handles the audience side by only reading the flags, never setting them. When both are set,
    * it finishes the settlement for the current user before dispatching the countdown event.
    */
   public static final Object invoke$63(MultiActionLambda5 _this, Object it) {
      Logger13.debug("CatchBeansSettlementCoordinatorAudience", StringBuilderUtils.release(StringBuilderUtils.obtain().append("score update = ").append(((BooleanBox)_this.captured0).element).append(' ').append(((BooleanBox)_this.captured1).element)));
      if(((BooleanBox)_this.captured0).element && ((BooleanBox)_this.captured1).element) {
         CatchBeanHelper.finishSettlement(CurrentUserProvider2.getCurrentUser());
         DataChannel dataChannel = ((SettlementState)_this.captured2).dataChannel;
         if(dataChannel != null) {
            dataChannel.dispatch(CompetitionStateTransitCountdownEvent.class, new StateCountdownEvent("CatchBeansSettlementCoordinatorAudience_doIfNeedOnStateDidEnter", 0L));
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Starts a match for the chosen type along one of three prepare paths, checked in order.
    */
   public static final Object invoke$64(MultiActionLambda5 _this, Object it) {
      MatchType matchType = (MatchType)it;
      MatchRequest request = (MatchRequest)_this.captured1;
      // The first path needs both inviter-panel settings on and a source other than the two
      // excluded values, and it replaces the type argument with MatchModeProvider's type.
      // Otherwise, exactly two anchors plus one of four sources choose the second path, whose
      // failure callback is a tag-65 instance of this class.
      if(LiveMatchInviterPanelLynxConfigSetting.INSTANCE.isEnabled() && LiveMatchInviterPanelLynxConfigSetting.INSTANCE.isSkipMatchModePanel() && !Intrinsics.areEqual(request.source, "plaza_icon") && !Intrinsics.areEqual(request.source, "lynx_fallback")) {
         matchType = MatchModeProvider.getInstance().matchType;
         ((CompetitionAnchorLauncher2)_this.captured0).requestMatchPrepare(request.matchParams, new InviterLambda(matchType, (CompetitionAnchorLauncher2)_this.captured0, request, (List)_this.captured2, 6), new InviterFallbackLambda(matchType, (CompetitionAnchorLauncher2)_this.captured0, request, (List)_this.captured2, 13));
      }
      else if(((List)_this.captured2).size() == 2 && (Intrinsics.areEqual(request.source, "pk_icon") || Intrinsics.areEqual(request.source, "pk_guide") || Intrinsics.areEqual(request.source, "playbook_match") || Intrinsics.areEqual(request.source, "livefest_page"))) {
         ((CompetitionAnchorLauncher2)_this.captured0).requestMatchPrepare(request.matchParams, new ActionLambda6((CompetitionAnchorLauncher2)_this.captured0, request, (List)_this.captured2, 15), new MultiActionLambda5((CompetitionAnchorLauncher2)_this.captured0, request, (List)_this.captured2, 65));
      }
      else {
         // The last path records uptimeMillis once and gives the same start time to both
         // callbacks, so both measure from the same moment.
         long startTime = SystemClock.uptimeMillis();
         ((CompetitionAnchorLauncher2)_this.captured0).requestMatchPrepare(request.matchParams, new MatchPrepareCallback((CompetitionAnchorLauncher2)_this.captured0, request, (List)_this.captured2, matchType, startTime), new MatchDispatchCallback("realDispatchClickEntrance", (CompetitionAnchorLauncher2)_this.captured0, (MatchRequest)_this.captured1, (List)_this.captured2, matchType, startTime));
      }

      return Unit.INSTANCE;
   }

   /**
    * Failure handler for the second prepare path of tag 64, and it always logs with the setting
    * value. In take-the-stage or catch-bean mode the click is dispatched again with null.
    * Otherwise, only when the opt-extra setting is on, the entrance is reset and the match panel
    * is shown. With that setting off and neither mode active, only the log happens.
    */
   public static final Object invoke$65(MultiActionLambda5 _this, Object it) {
      Throwable error = (Throwable)it;
      Logger13.error("CompetitionAnchorLauncher", StringBuilderUtils.release(StringBuilderUtils.obtain().append("show1V1MatchPanel request match prepare api failed, OptExtra=").append(LiveMatchTakeStageOptExtraSetting.INSTANCE.isEnable())), error);
      if(!ServiceLocator18.getMatchContext().getPlayMode().isTakeTheStage() && !ServiceLocator18.getMatchContext().getPlayMode().isCatchBean()) {
         if(LiveMatchTakeStageOptExtraSetting.INSTANCE.isEnable()) {
            CompetitionAnchorLauncher2.resetEntrance((MatchRequest)_this.captured1);
            ((CompetitionAnchorLauncher2)_this.captured0).showMatchPanel(((MatchRequest)_this.captured1).matchParams, new ComposeActionCallback((MatchRequest)_this.captured1, (List)_this.captured2, 108), NoCaptureLambda.get$arr$(358));
         }
      }
      else {
         ((CompetitionAnchorLauncher2)_this.captured0).dispatchClick((MatchRequest)_this.captured1, null);
      }

      return Unit.INSTANCE;
   }

   /**
    * Go-live action. With the UGC-AI setting on and a playbook of type 3, it republishes that
    * playbook. In every other case, including when there is no playbook, it calls goLive with the
    * data channel and the context's enterFrom.
    */
   public static final Object invoke$66(MultiActionLambda5 _this, Object it) {
      PlaybookViewModel playbookViewModel;
      String enterFrom;
      if(LinkMicPlaybookUGCAISetting.INSTANCE.isEnable()) {
         Playbook playBook = ((PlaybookViewModel)_this.captured0).playbook;
         if(playBook != null && playBook.playbookType == 3) {
            DataChannel dataChannel = (DataChannel)_this.captured1;
            PublishCallbackLambda onPublished = new PublishCallbackLambda((FypLiveContext)_this.captured2, (PlaybookViewModel)_this.captured0, dataChannel, 54);
            // The earlier disposable bag is disposed and replaced before republishing, so work
            // tied to a previous republish is dropped and the new request is tracked in a new bag.
            if(((PlaybookViewModel)_this.captured0).disposables != null) {
               ((PlaybookViewModel)_this.captured0).disposables.dispose();
            }

            ((PlaybookViewModel)_this.captured0).disposables = new DisposableBag();
            Logger13.debug("PlayBookViewModel", "publishAIPlaybook");
            Playbook playbook = ((PlaybookViewModel)_this.captured0).playbook;
            if(playbook != null) {
               // The interact session is looked up for the captured data channel. Without a
               // session, a warning is logged and nothing is republished.
               InteractSession2 liveSession = ServiceLocator7.getService(IInteractService.class).getInteractSession(dataChannel);
               if(liveSession != null) {
                  // The republish callback wraps the tag-54 PublishCallbackLambda built above,
                  // which carries the context, the view model and the channel.
                  liveSession.republishPlaybook(playbook, new PlaybookRepublishCallback((PlaybookViewModel)_this.captured0, onPublished), ((PlaybookViewModel)_this.captured0).disposables);
                  if(Unit.INSTANCE == null) {
                     Logger13.warn("PlayBookViewModel", "RePublishAIPlaybook error, playbook==null");
                  }
               }
               else {
                  Logger13.warn("PlayBookViewModel", "RePublishAIPlaybook error, playbook==null");
               }
            }
            else {
               Logger13.warn("PlayBookViewModel", "RePublishAIPlaybook error, playbook==null");
            }
         }
         else {
            playbookViewModel = (PlaybookViewModel)_this.captured0;
            enterFrom = ((FypLiveContext)_this.captured2).enterFrom;
            playbookViewModel.goLive((DataChannel)_this.captured1, enterFrom);
         }
      }
      else {
         playbookViewModel = (PlaybookViewModel)_this.captured0;
         enterFrom = ((FypLiveContext)_this.captured2).enterFrom;
         playbookViewModel.goLive((DataChannel)_this.captured1, enterFrom);
      }

      return Unit.INSTANCE;
   }

   /**
    * Handles "view more playbooks". It reports the entrance if a session exists, reports a
    * view_more event with the playbook id, and then opens the playbook list.
    */
   public static final Object invoke$67(MultiActionLambda5 _this, Object it) {
      InteractSession2 liveSession = AssetDownloader.getInteractService().getInteractSession((DataChannel)_this.captured0);
      Long noPlaybookId = null;
      if(liveSession != null) {
         liveSession.reportEntrance(PlaybookSource.DETAIL, "fyp_go_live_button", null);
      }

      PlaybookViewModel playbookViewModel = (PlaybookViewModel)_this.captured1;
      FypLiveContext liveContext = (FypLiveContext)_this.captured2;
      DataChannel dataChannel = (DataChannel)_this.captured0;
      Logger13.debug("PlayBookViewModel", "viewMorePlaybooks");
      PlaybookReporter reporter = playbookViewModel.reporter;
      if(reporter != null) {
         Playbook playbook = playbookViewModel.playbook;
         // The id is turned into text, so with no playbook String.valueOf on the null Long gives
         // the text "null".
         reporter.report(String.valueOf(playbook != null ? Long.valueOf(playbook.playbookId) : noPlaybookId), "view_more");
      }

      // The session is looked up a second time instead of reusing the first lookup. The list opens
      // only when a session exists for the channel.
      InteractSession2 liveSession2 = AssetDownloader.getInteractService().getInteractSession(dataChannel);
      if(liveSession2 != null) {
         // The request carries the anchor-list source, the context's scene, and a set of callbacks
         // bound to the view model and the channel.
         liveSession2.openPlaybookList(new GoLivePlaybookRequest(PlaybookSource.GO_LIVE_ANCHOR_LIST, liveContext.scene, new SingleCaptureLambda(playbookViewModel, 1507),
               new ThreeCaptureLambda(liveContext, playbookViewModel, dataChannel, 29), new CapturingLambda4(playbookViewModel, 839),
               new CapturingLambda4(playbookViewModel, 840), new CapturingLambda4(playbookViewModel, 841),
               NoCaptureFunctionLambda.get$arr$(369), NoCaptureFunctionLambda.get$arr$(370),
               new DualCaptureLambda(playbookViewModel, dataChannel, 144)));
      }

      return Unit.INSTANCE;
   }

   /**
    * Applies a loaded composition only while the fragment is not destroyed. It sets the flag,
    * gives the composition to the animation view if one exists, and then runs the follow-up
    * callback. The log line runs in both cases.
    */
   public static final Object invoke$68(MultiActionLambda5 _this, Object it) {
      AnimationComposition composition = (AnimationComposition)it;
      if(!((MultiTopLiveRandomMatchFragment)_this.captured0).destroyed) {
         ((BooleanBox)_this.captured1).element = true;
         AnimationView animationView = ((MultiTopLiveRandomMatchFragment)_this.captured0).animationView;
         if(animationView != null) {
            animationView.setComposition(composition);
         }

         ((Function0)_this.captured2).invoke();
      }

      HangoutJoiner.log("MultiTopLiveRandomMatchFragment", "afterSetComposition", null);
      return Unit.INSTANCE;
   }

   /**
    * Handles a card tap: it plays a press animation, routes the interaction, and then reports the
    * click.
    */
   public static final Object invoke$69(MultiActionLambda5 _this, Object it) {
      View animView = ((MultiTopLiveInteractViewHolder)_this.captured1).getCardView();
      // Cancelling the view's running property animation first stops it from competing with the
      // new scale animators.
      animView.animate().cancel();
      // The shrink starts from the current scale, so a card caught mid-animation still moves
      // smoothly to 0.95. The later stages give only end values, so each one starts from wherever
      // the previous stage left the view.
      ObjectAnimator pressShrinkScaleXAnim = ObjectAnimator.ofFloat(animView, "scaleX", new float[]{animView.getScaleX(), 0.95f});
      ObjectAnimator pressShrinkScaleYAnim = ObjectAnimator.ofFloat(animView, "scaleY", new float[]{animView.getScaleY(), 0.95f});
      ObjectAnimator pressOvershootScaleXAnim = ObjectAnimator.ofFloat(animView, "scaleX", new float[]{1.05f});
      ObjectAnimator pressOvershootScaleYAnim = ObjectAnimator.ofFloat(animView, "scaleY", new float[]{1.05f});
      ObjectAnimator pressRestoreScaleXAnim = ObjectAnimator.ofFloat(animView, "scaleX", new float[]{1.0f});
      ObjectAnimator pressRestoreScaleYAnim = ObjectAnimator.ofFloat(animView, "scaleY", new float[]{1.0f});
      AnimatorSet shrinkSet = new AnimatorSet();
      shrinkSet.playTogether(pressShrinkScaleXAnim, pressShrinkScaleYAnim);
      shrinkSet.setDuration(160L);
      shrinkSet.setInterpolator(MultiTopLiveHangoutOwner.PRESS_INTERPOLATOR);
      AnimatorSet overshootSet = new AnimatorSet();
      overshootSet.playTogether(pressOvershootScaleXAnim, pressOvershootScaleYAnim);
      overshootSet.setDuration(160L);
      overshootSet.setInterpolator(MultiTopLiveHangoutOwner.RELEASE_INTERPOLATOR);
      AnimatorSet restoreSet = new AnimatorSet();
      restoreSet.playTogether(pressRestoreScaleXAnim, pressRestoreScaleYAnim);
      restoreSet.setDuration(160L);
      restoreSet.setInterpolator(MultiTopLiveHangoutOwner.RELEASE_INTERPOLATOR);
      AnimatorSet animationSet = new AnimatorSet();
      // Three 160 ms stages run in sequence, 480 ms in total: a shrink with the press
      // interpolator, then an overshoot to 1.05 and a return to 1.0 with the release interpolator.
      animationSet.playSequentially(shrinkSet, overshootSet, restoreSet);
      animationSet.start();
      MGModuleInteraction interaction = (MGModuleInteraction)_this.captured2;
      // Type 2 opens recording through the action handler with a URI built from fixed parts, and
      // only when the host context is available. Any other type goes to the owner's
      // onInteractionClick.
      if(interaction.type == 2) {
         String s = StringBuilderUtils.release(StringBuilderUtils.obtain().append("sslocal://openRecord?enter_from=").append("toplive_hangout_golive").append("&tab=live"));
         Context host = ServiceLocator7.getService(IHostAppContext.class).context();
         if(host != null) {
            Uri schema = UriProtector.parse(s);
            ServiceLocator7.getService(IActionHandlerService.class).handle(host, schema);
         }
      }
      else {
         ((MultiTopLiveHangoutOwner)_this.captured0).onInteractionClick.invoke(interaction);
      }

      MGModuleInteraction moduleInteraction = (MGModuleInteraction)_this.captured2;
      // The label name comes from v.LJJIII applied to the interaction name and a fixed prefix. The
      // count is narrowed to an int, and the position is reported one-based.
      String labelName = v.LJJIII(moduleInteraction.name, "hangout_mg_agg_playlabel_", "", false);
      PlayTabEvent playTabEvent = new PlayTabEvent("interact_module", "playlabel", labelName, null, Integer.valueOf((int)((MGModuleInteraction)_this.captured2).count), null, null, null, null, labelName, labelName, ((MGModuleInteraction)_this.captured2).title, Integer.valueOf(((MultiTopLiveInteractViewHolder)_this.captured1).getLayoutPosition() + 1), null, null, 24576);
      ((MultiTopLiveHangoutOwner)_this.captured0).onCardClick.invoke();
      EventReporter34.report(playTabEvent, "card", null, 4);
      return Unit.INSTANCE;
   }
}
