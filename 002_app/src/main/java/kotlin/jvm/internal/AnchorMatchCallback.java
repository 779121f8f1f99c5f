/*
 * Builds a one-argument callback object that carries an integer selector and one captured value.
 * Every constructor does the same three things: it passes 1 to the LambdaBase constructor (the one
 * parameter that Function1 takes), records the id, and stores its first argument in $target. The
 * overloads differ only in the static type they accept. Java picks the most specific applicable
 * one at compile time, yet all of them end in the same untyped Object field. Code that reads
 * $target must therefore cast it back to the type it expects before using type-specific members.
 */
package kotlin.jvm.internal;
import app.ui.LambdaBase;
import app.ui.MutableState;
import app.ui.ClipActionSpec;
import app.ui.LocalFile;
import app.ui.ObjectHolder;
import app.ui.CoroutineJob;
import app.ui.StyledTextView;
import app.ui.LongHolder;
import app.ui.ApiResponse;
import app.ui.AnchorState;
import app.ui.CancellableContinuation4;
import app.ui.SchedulerName;
import app.ui.CoHostUser;
import app.ui.PlaybookHandler;
import app.ui.GuestInfo;
import app.ui.GuestShowController;
import app.ui.UiIntent;
import app.ui.CardQueueState;
import app.ui.BattleStateObserver;
import app.ui.TextHeaderSource;
import app.ui.GameScorePresenter;
import app.ui.FollowButtonController;
import app.ui.ChannelBinding;
import app.ui.BattleSettingsHolder;
import app.ui.GuestSettingSyncController;
import app.ui.BattleItemAction;
import app.ui.LiveRoomSession;
import app.ui.MultiMatchAudiencePresenter;
import app.ui.TopGuestGuestModel;
import app.ui.TextHeaderEditor;
import app.ui.ImageLoadHolder;
import app.ui.CounterBinder;
import app.ui.LoadSceneState;
import app.ui.GamePartnershipPresenter;
import app.ui.GameRoundState;
import app.ui.VoiceChatWatchPresenter;
import app.ui.BagHolder;
import app.ui.BattleMvpContainer;
import app.ui.MatchArmiesController;
import app.ui.MultiMatchPresenter;
import app.ui.ChannelWatcher;
import app.ui.GuestShowdownPresenter;
import app.ui.UserIdHolder;
import android.app.Activity;
import android.content.Context;
import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.live.liveinteract.competition.game.playing.CatchBeansPlayingCoordinatorAnchor;
import com.bytedance.android.live.liveinteract.feed.match.itemcard.MatchFeedItemViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.livesetting.MultiGuestLiveSettingFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestAbstractAvatarFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.anchor.CountDownForAllV2AnchorWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.anchor.GuestShowdownAnchorWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.more.PlaybookEditorMoreDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.anchor.VibeCheckAnchorWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.common.BaseVibeCheckWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.guest.VibeCheckGuestWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.ui.VibeCheckPickerSheetDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.ui.VibeCheckResultSheetDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.ui.VibeCheckSettingsSheetDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.ui.VibeCheckSetupSheetDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.anchor.AnchorTextHeaderCreationSheetFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.anchor.AnchorTextHeaderViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.fragment.TextHeaderListFragment;
import com.bytedance.android.live.liveinteract.multihost.core.adapter.MultiHostCrossAdapterImpl;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.MatchItemAssem;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.awardcard.MatchItemAwardCardViewModel;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.BattleItem4FEModel;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.viewmodel.MatchItemViewModel;
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchBottomNoticeCard;
import com.bytedance.android.live.publicscreen.impl.widget.ExtendedScreenGuideWidget;
import com.bytedance.android.livesdk.broadcast.preview.LiveBroadcastPreviewFragment;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewShoppingManageLiveWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.partnership.GameDropsPreviewBanner;
import com.bytedance.android.livesdk.broadcast.preview.widget.partnership.PreviewGameDropsWidget;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyGroupResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteGroupResult;
import com.bytedance.android.livesdk.grouplive.assem.timedcompetition.TimedCompetitionAssem;
import com.bytedance.android.livesdk.impl.revenue.announcement.widget.LivePrivilegeAnnouncementWidget;
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessCanvasWidget;
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessFreeStartFragment;
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessToolbarWidget;
import com.bytedance.android.livesdk.model.RoomSticker;
import com.bytedance.android.livesdk.model.message.CohostPlatformMessage;
import com.bytedance.android.livesdk.model.message.CompetitionPlatformMessage;
import com.bytedance.android.livesdk.model.message.CompetitionRankListMessage;
import com.bytedance.android.livesdk.topeffect.LiveTopStickerEffectWidget;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.live.GuessWidget;
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.liveevent.LiveEventGuestShareDialog;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinBoardPageHybridAssem;
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;
import com.ss.android.ugc.aweme.story.archive2.list.StoryArchiveV2ListAssem;
import com.ss.android.ugc.aweme.story.archive2.model.GetStoryOnThisDayInfoResponse;
import com.ss.ugc.live.sdk.message.data.IMessage;

import java.io.File;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

import alrelin.api.anchor_tool.EffectListResponse;
import webcast.data.multi_guest_play.ShowListUser;

// One-argument function whose behaviour is chosen by $id; $target holds the captured receiver.
public class AnchorMatchCallback extends LambdaBase implements Function1 {
   /**
    * Final and set once per instance, so the selector chosen at construction never changes. Two
    * instances built with the same target and ids 0 and 1 stay separate objects with separate
    * selectors, and nothing here merges or compares them.
    */
   public final int $id;
   /**
    * Plain Object and not final, so code with access can replace the captured value after
    * construction. Whatever constructor ran, the value lands here with its static type erased. No
    * constructor checks for null, so a null passed through a typed variable is stored as is.
    */
   public Object $target;

   /**
    * super(1) must stay the first statement, as Java requires, so LambdaBase is built before $id
    * and $target are assigned. Anything the LambdaBase constructor itself did with these fields
    * would still see 0 and null.
    */
   public AnchorMatchCallback(MutableState state, int id) {
      super(1);
      this.$id = id;
      this.$target = state;
   }

   /**
    * The two assignments do not read each other, so their relative order does not matter. Both
    * must follow super(1).
    */
   public AnchorMatchCallback(ClipActionSpec spec, int id) {
      super(1);
      this.$id = id;
      this.$target = spec;
   }

   public AnchorMatchCallback(LocalFile localFile, int id) {
      super(1);
      this.$id = id;
      this.$target = localFile;
   }

   public AnchorMatchCallback(ObjectHolder holder, int id) {
      super(1);
      this.$id = id;
      this.$target = holder;
   }

   public AnchorMatchCallback(CoroutineJob job, int id) {
      super(1);
      this.$id = id;
      this.$target = job;
   }

   public AnchorMatchCallback(StyledTextView textView, int id) {
      super(1);
      this.$id = id;
      this.$target = textView;
   }

   public AnchorMatchCallback(LongHolder holder, int id) {
      super(1);
      this.$id = id;
      this.$target = holder;
   }

   public AnchorMatchCallback(ApiResponse response, int id) {
      super(1);
      this.$id = id;
      this.$target = response;
   }

   /**
    * Worked trace: new AnchorMatchCallback(anchorState, 7) runs the LambdaBase constructor with 1,
    * sets $id to 7 and sets $target to anchorState. The instance can then be handed anywhere a
    * Function1 is expected, and its captured value is reachable only as an Object.
    */
   public AnchorMatchCallback(AnchorState state, int id) {
      super(1);
      this.$id = id;
      this.$target = state;
   }

   public AnchorMatchCallback(CancellableContinuation4 continuation, int id) {
      super(1);
      this.$id = id;
      this.$target = continuation;
   }

   public AnchorMatchCallback(SchedulerName schedulerName, int id) {
      super(1);
      this.$id = id;
      this.$target = schedulerName;
   }

   public AnchorMatchCallback(CoHostUser user, int id) {
      super(1);
      this.$id = id;
      this.$target = user;
   }

   public AnchorMatchCallback(PlaybookHandler handler, int id) {
      super(1);
      this.$id = id;
      this.$target = handler;
   }

   public AnchorMatchCallback(GuestInfo guestInfo, int id) {
      super(1);
      this.$id = id;
      this.$target = guestInfo;
   }

   public AnchorMatchCallback(GuestShowController controller, int id) {
      super(1);
      this.$id = id;
      this.$target = controller;
   }

   public AnchorMatchCallback(UiIntent intent, int id) {
      super(1);
      this.$id = id;
      this.$target = intent;
   }

   public AnchorMatchCallback(CardQueueState state, int id) {
      super(1);
      this.$id = id;
      this.$target = state;
   }

   public AnchorMatchCallback(BattleStateObserver observer, int id) {
      super(1);
      this.$id = id;
      this.$target = observer;
   }

   public AnchorMatchCallback(TextHeaderSource source, int id) {
      super(1);
      this.$id = id;
      this.$target = source;
   }

   /**
    * The id is a plain int with no range check, so 0, negative values and Integer.MAX_VALUE are
    * all stored unchanged. A long selector would need an explicit cast before this compiles.
    */
   public AnchorMatchCallback(GameScorePresenter presenter, int id) {
      super(1);
      this.$id = id;
      this.$target = presenter;
   }

   public AnchorMatchCallback(FollowButtonController controller, int id) {
      super(1);
      this.$id = id;
      this.$target = controller;
   }

   public AnchorMatchCallback(ChannelBinding binding, int id) {
      super(1);
      this.$id = id;
      this.$target = binding;
   }

   public AnchorMatchCallback(BattleSettingsHolder holder, int id) {
      super(1);
      this.$id = id;
      this.$target = holder;
   }

   public AnchorMatchCallback(GuestSettingSyncController controller, int id) {
      super(1);
      this.$id = id;
      this.$target = controller;
   }

   public AnchorMatchCallback(BattleItemAction action, int id) {
      super(1);
      this.$id = id;
      this.$target = action;
   }

   public AnchorMatchCallback(LiveRoomSession session, int id) {
      super(1);
      this.$id = id;
      this.$target = session;
   }

   public AnchorMatchCallback(MultiMatchAudiencePresenter presenter, int id) {
      super(1);
      this.$id = id;
      this.$target = presenter;
   }

   public AnchorMatchCallback(TopGuestGuestModel model, int id) {
      super(1);
      this.$id = id;
      this.$target = model;
   }

   public AnchorMatchCallback(TextHeaderEditor editor, int id) {
      super(1);
      this.$id = id;
      this.$target = editor;
   }

   public AnchorMatchCallback(ImageLoadHolder holder, int id) {
      super(1);
      this.$id = id;
      this.$target = holder;
   }

   public AnchorMatchCallback(CounterBinder binder, int id) {
      super(1);
      this.$id = id;
      this.$target = binder;
   }

   public AnchorMatchCallback(LoadSceneState state, int id) {
      super(1);
      this.$id = id;
      this.$target = state;
   }

   /**
    * Overloads for unrelated parameter types never compete. A call becomes ambiguous and fails to
    * compile only when the argument's static type extends or implements two of the listed
    * parameter types and neither of those is more specific than the other.
    */
   public AnchorMatchCallback(GamePartnershipPresenter presenter, int id) {
      super(1);
      this.$id = id;
      this.$target = presenter;
   }

   public AnchorMatchCallback(GameRoundState state, int id) {
      super(1);
      this.$id = id;
      this.$target = state;
   }

   public AnchorMatchCallback(VoiceChatWatchPresenter presenter, int id) {
      super(1);
      this.$id = id;
      this.$target = presenter;
   }

   public AnchorMatchCallback(BagHolder holder, int id) {
      super(1);
      this.$id = id;
      this.$target = holder;
   }

   public AnchorMatchCallback(BattleMvpContainer container, int id) {
      super(1);
      this.$id = id;
      this.$target = container;
   }

   public AnchorMatchCallback(MatchArmiesController controller, int id) {
      super(1);
      this.$id = id;
      this.$target = controller;
   }

   public AnchorMatchCallback(MultiMatchPresenter presenter, int id) {
      super(1);
      this.$id = id;
      this.$target = presenter;
   }

   public AnchorMatchCallback(ChannelWatcher watcher, int id) {
      super(1);
      this.$id = id;
      this.$target = watcher;
   }

   public AnchorMatchCallback(GuestShowdownPresenter presenter, int id) {
      super(1);
      this.$id = id;
      this.$target = presenter;
   }

   public AnchorMatchCallback(UserIdHolder holder, int id) {
      super(1);
      this.$id = id;
      this.$target = holder;
   }

   /**
    * Activity is a subclass of Context, so an argument whose static type is Activity binds here
    * rather than to the Context overload below. Either way the reference is kept for as long as
    * this callback stays reachable, unless $target is later overwritten.
    */
   public AnchorMatchCallback(Activity activity, int id) {
      super(1);
      this.$id = id;
      this.$target = activity;
   }

   /**
    * Receives any Context that is not statically typed as an Activity, such as an Application or a
    * Service. Both overloads store the same kind of reference in the same field.
    */
   public AnchorMatchCallback(Context context, int id) {
      super(1);
      this.$id = id;
      this.$target = context;
   }

   public AnchorMatchCallback(EmoteModel model, int id) {
      super(1);
      this.$id = id;
      this.$target = model;
   }

   public AnchorMatchCallback(CatchBeansPlayingCoordinatorAnchor anchor, int id) {
      super(1);
      this.$id = id;
      this.$target = anchor;
   }

   public AnchorMatchCallback(MatchFeedItemViewModel model, int id) {
      super(1);
      this.$id = id;
      this.$target = model;
   }

   public AnchorMatchCallback(MultiGuestLiveSettingFragment fragment, int id) {
      super(1);
      this.$id = id;
      this.$target = fragment;
   }

   public AnchorMatchCallback(MultiGuestAbstractAvatarFragment fragment, int id) {
      super(1);
      this.$id = id;
      this.$target = fragment;
   }

   public AnchorMatchCallback(CountDownForAllV2AnchorWidget widget, int id) {
      super(1);
      this.$id = id;
      this.$target = widget;
   }

   public AnchorMatchCallback(GuestShowdownAnchorWidget widget, int id) {
      super(1);
      this.$id = id;
      this.$target = widget;
   }

   public AnchorMatchCallback(PlaybookEditorMoreDialog dialog, int id) {
      super(1);
      this.$id = id;
      this.$target = dialog;
   }

   public AnchorMatchCallback(VibeCheckAnchorWidget widget, int id) {
      super(1);
      this.$id = id;
      this.$target = widget;
   }

   public AnchorMatchCallback(BaseVibeCheckWidget widget, int id) {
      super(1);
      this.$id = id;
      this.$target = widget;
   }

   public AnchorMatchCallback(VibeCheckGuestWidget widget, int id) {
      super(1);
      this.$id = id;
      this.$target = widget;
   }

   public AnchorMatchCallback(VibeCheckPickerSheetDialog dialog, int id) {
      super(1);
      this.$id = id;
      this.$target = dialog;
   }

   public AnchorMatchCallback(VibeCheckResultSheetDialog dialog, int id) {
      super(1);
      this.$id = id;
      this.$target = dialog;
   }

   public AnchorMatchCallback(VibeCheckSettingsSheetDialog dialog, int id) {
      super(1);
      this.$id = id;
      this.$target = dialog;
   }

   public AnchorMatchCallback(VibeCheckSetupSheetDialog dialog, int id) {
      super(1);
      this.$id = id;
      this.$target = dialog;
   }

   public AnchorMatchCallback(AnchorTextHeaderCreationSheetFragment fragment, int id) {
      super(1);
      this.$id = id;
      this.$target = fragment;
   }

   public AnchorMatchCallback(AnchorTextHeaderViewModel model, int id) {
      super(1);
      this.$id = id;
      this.$target = model;
   }

   public AnchorMatchCallback(TextHeaderListFragment fragment, int id) {
      super(1);
      this.$id = id;
      this.$target = fragment;
   }

   public AnchorMatchCallback(MultiHostCrossAdapterImpl adapter, int id) {
      super(1);
      this.$id = id;
      this.$target = adapter;
   }

   public AnchorMatchCallback(MatchItemAssem assem, int id) {
      super(1);
      this.$id = id;
      this.$target = assem;
   }

   public AnchorMatchCallback(MatchItemAwardCardViewModel model, int id) {
      super(1);
      this.$id = id;
      this.$target = model;
   }

   public AnchorMatchCallback(BattleItem4FEModel model, int id) {
      super(1);
      this.$id = id;
      this.$target = model;
   }

   public AnchorMatchCallback(MatchItemViewModel model, int id) {
      super(1);
      this.$id = id;
      this.$target = model;
   }

   public AnchorMatchCallback(MatchBottomNoticeCard card, int id) {
      super(1);
      this.$id = id;
      this.$target = card;
   }

   public AnchorMatchCallback(ExtendedScreenGuideWidget widget, int id) {
      super(1);
      this.$id = id;
      this.$target = widget;
   }

   /**
    * Fragment, widget and dialog targets are stored the same way as plain data objects. The
    * constructor reads nothing from them, so it does not depend on the target's lifecycle state
    * when it runs.
    */
   public AnchorMatchCallback(LiveBroadcastPreviewFragment fragment, int id) {
      super(1);
      this.$id = id;
      this.$target = fragment;
   }

   public AnchorMatchCallback(PreviewShoppingManageLiveWidget widget, int id) {
      super(1);
      this.$id = id;
      this.$target = widget;
   }

   public AnchorMatchCallback(GameDropsPreviewBanner banner, int id) {
      super(1);
      this.$id = id;
      this.$target = banner;
   }

   public AnchorMatchCallback(PreviewGameDropsWidget widget, int id) {
      super(1);
      this.$id = id;
      this.$target = widget;
   }

   public AnchorMatchCallback(ApplyGroupResult result, int id) {
      super(1);
      this.$id = id;
      this.$target = result;
   }

   public AnchorMatchCallback(InviteGroupResult result, int id) {
      super(1);
      this.$id = id;
      this.$target = result;
   }

   public AnchorMatchCallback(TimedCompetitionAssem assem, int id) {
      super(1);
      this.$id = id;
      this.$target = assem;
   }

   public AnchorMatchCallback(LivePrivilegeAnnouncementWidget widget, int id) {
      super(1);
      this.$id = id;
      this.$target = widget;
   }

   public AnchorMatchCallback(DrawGuessCanvasWidget widget, int id) {
      super(1);
      this.$id = id;
      this.$target = widget;
   }

   public AnchorMatchCallback(DrawGuessFreeStartFragment fragment, int id) {
      super(1);
      this.$id = id;
      this.$target = fragment;
   }

   public AnchorMatchCallback(DrawGuessToolbarWidget widget, int id) {
      super(1);
      this.$id = id;
      this.$target = widget;
   }

   public AnchorMatchCallback(RoomSticker sticker, int id) {
      super(1);
      this.$id = id;
      this.$target = sticker;
   }

   public AnchorMatchCallback(CohostPlatformMessage message, int id) {
      super(1);
      this.$id = id;
      this.$target = message;
   }

   public AnchorMatchCallback(CompetitionPlatformMessage message, int id) {
      super(1);
      this.$id = id;
      this.$target = message;
   }

   public AnchorMatchCallback(CompetitionRankListMessage message, int id) {
      super(1);
      this.$id = id;
      this.$target = message;
   }

   public AnchorMatchCallback(LiveTopStickerEffectWidget widget, int id) {
      super(1);
      this.$id = id;
      this.$target = widget;
   }

   public AnchorMatchCallback(Aweme aweme, int id) {
      super(1);
      this.$id = id;
      this.$target = aweme;
   }

   public AnchorMatchCallback(GuessWidget widget, int id) {
      super(1);
      this.$id = id;
      this.$target = widget;
   }

   public AnchorMatchCallback(LiveEventGuestShareDialog dialog, int id) {
      super(1);
      this.$id = id;
      this.$target = dialog;
   }

   public AnchorMatchCallback(BulletinBoardPageHybridAssem assem, int id) {
      super(1);
      this.$id = id;
      this.$target = assem;
   }

   public AnchorMatchCallback(SocialMediaPickerViewModel model, int id) {
      super(1);
      this.$id = id;
      this.$target = model;
   }

   public AnchorMatchCallback(StoryArchiveV2ListAssem assem, int id) {
      super(1);
      this.$id = id;
      this.$target = assem;
   }

   public AnchorMatchCallback(GetStoryOnThisDayInfoResponse response, int id) {
      super(1);
      this.$id = id;
      this.$target = response;
   }

   /**
    * An argument whose static type is IMessage binds here. An argument typed as a concrete message
    * class that has its own overload binds to that overload instead, because a class implementing
    * IMessage is the more specific match.
    */
   public AnchorMatchCallback(IMessage message, int id) {
      super(1);
      this.$id = id;
      this.$target = message;
   }

   /**
    * A java.io.File binds here, kept as the File object rather than a path string. Construction
    * does not touch the file system, so a path that does not exist is stored without error.
    */
   public AnchorMatchCallback(File file, int id) {
      super(1);
      this.$id = id;
      this.$target = file;
   }

   /**
    * Catch-all overload for arguments whose static type matches no more specific parameter type,
    * for example a String or an Integer. Because every other overload is more specific, a bare
    * null literal as the first argument does not resolve here: the call is ambiguous and does not
    * compile.
    */
   public AnchorMatchCallback(Object target, int id) {
      super(1);
      this.$id = id;
      this.$target = target;
   }

   /**
    * A HashSet or a LinkedHashSet binds here in preference to the Set overload, since HashSet
    * implements Set and so is more specific. A TreeSet, which is not a HashSet, binds to the Set
    * overload instead.
    */
   public AnchorMatchCallback(HashSet set, int id) {
      super(1);
      this.$id = id;
      this.$target = set;
   }

   /**
    * LinkedHashMap extends HashMap, and there is no HashMap overload. So only a LinkedHashMap, or
    * a subclass of it, binds here, while a plain HashMap falls through to the Map overload.
    */
   public AnchorMatchCallback(LinkedHashMap map, int id) {
      super(1);
      this.$id = id;
      this.$target = map;
   }

   /**
    * An ArrayList or LinkedList binds here. A type implementing both List and Set, with no
    * overload of its own, would match this one and the Set overload equally and make the call
    * ambiguous.
    */
   public AnchorMatchCallback(List list, int id) {
      super(1);
      this.$id = id;
      this.$target = list;
   }

   /**
    * The map is stored by reference, not copied. Entries added to or removed from it after
    * construction are therefore visible through $target.
    */
   public AnchorMatchCallback(Map map, int id) {
      super(1);
      this.$id = id;
      this.$target = map;
   }

   /**
    * Receives any Set not statically typed as a HashSet, for example a TreeSet or an unmodifiable
    * set from a factory method. An empty set is stored like any other.
    */
   public AnchorMatchCallback(Set set, int id) {
      super(1);
      this.$id = id;
      this.$target = set;
   }

   public AnchorMatchCallback(UUID uuid, int id) {
      super(1);
      this.$id = id;
      this.$target = uuid;
   }

   /**
    * The kotlin.Pair is held whole. Reading either component later needs a cast of $target to Pair
    * first.
    */
   public AnchorMatchCallback(Pair pair, int id) {
      super(1);
      this.$id = id;
      this.$target = pair;
   }

   public AnchorMatchCallback(Function0 function, int id) {
      super(1);
      this.$id = id;
      this.$target = function;
   }

   /**
    * A value whose static type is Function1 binds here. An object implementing two of Function0,
    * Function1 and Function2 without its own overload makes the call ambiguous, since these
    * interfaces are unrelated and neither is more specific.
    */
   public AnchorMatchCallback(Function1 function, int id) {
      super(1);
      this.$id = id;
      this.$target = function;
   }

   public AnchorMatchCallback(Function2 function, int id) {
      super(1);
      this.$id = id;
      this.$target = function;
   }

   /**
    * QuadCaptureLambda is not imported, so Java resolves it from this same package.
    */
   public AnchorMatchCallback(QuadCaptureLambda lambda, int id) {
      super(1);
      this.$id = id;
      this.$target = lambda;
   }

   /**
    * GiftFeatureListener is likewise resolved from this package because it has no import.
    */
   public AnchorMatchCallback(GiftFeatureListener listener, int id) {
      super(1);
      this.$id = id;
      this.$target = listener;
   }

   /**
    * The JSONObject is held by reference. Keys put into it after construction show up when $target
    * is read later.
    */
   public AnchorMatchCallback(JSONObject object, int id) {
      super(1);
      this.$id = id;
      this.$target = object;
   }

   /**
    * The parameter is the nested Data type of the imported EffectListResponse, not
    * EffectListResponse itself. Passing the outer response object would instead bind to the Object
    * overload.
    */
   public AnchorMatchCallback(EffectListResponse.Data data, int id) {
      super(1);
      this.$id = id;
      this.$target = data;
   }

   /**
    * Each overload repeats the same three steps. A new captured type therefore needs only another
    * constructor of the same shape, and giving it a parameter type that does not overlap an
    * existing one keeps calls from becoming ambiguous.
    */
   public AnchorMatchCallback(ShowListUser user, int id) {
      super(1);
      this.$id = id;
      this.$target = user;
   }
}
