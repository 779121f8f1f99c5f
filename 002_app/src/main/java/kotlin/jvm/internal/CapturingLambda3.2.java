/*
 * Holds many small one-argument callbacks in a single class. Each instance keeps two captured
 * objects, and each static method takes the instance plus the callback argument, casts the
 * captured objects to the types that body expects, and acts on them. The bodies cover
 * live-broadcast preview setup, dialog button wiring, effect selection with delayed analytics,
 * question display, cursor row counting and partnership info. Every body returns Unit.INSTANCE
 * except openUri, which returns what ImagePicker.open gives back. The constructors differ only in
 * parameter types, so each body works only if the instance holds the pair it casts to; any other
 * pair throws ClassCastException.
 */
package kotlin.jvm.internal;
import app.ui.RecyclerAdapter;
import app.ui.ViewUtils;
import app.ui.LambdaBase;
import app.ui.IntRef;
import app.ui.ListUtils3;
import app.ui.CoroutineJob;
import app.ui.ServiceLocator7;
import app.ui.Logger13;
import app.ui.DelayedExecutor;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.BeautyKey;
import app.ui.ViewUtils4;
import app.ui.EffectMapper;
import app.ui.LiveModeUtils;
import app.ui.BooleanSink;
import app.ui.QuestionPresenter;
import app.ui.DialogHandle;
import app.ui.DialogBuilder4;
import app.ui.SettingsRegistrar;
import app.ui.ItemModel2;
import app.ui.BannedInfo;
import app.ui.EffectTask3;
import app.ui.MusicEvent;
import app.ui.CoverInfo2;
import app.ui.VoiceUrlKey;
import app.ui.ChannelHelper;
import app.ui.ToggleState2;
import app.ui.ListHelper;
import app.ui.PartnershipState;
import app.ui.BannerState3;
import app.ui.LiveRoomViewProvider;
import app.ui.KaraokePresenter;
import app.ui.FunctionPair;
import app.ui.ToastUtils;
import app.ui.VoiceEffectiveUseRunnable;
import app.ui.IntegerChecksKt;
import app.ui.BgmDownloadManager;
import app.ui.DecorationEditorManager;
import app.ui.EditorState2;
import app.ui.ImagePicker;
import app.ui.AnalyticsReporter8;
import app.ui.CellListener;

import runnables.SingleCaptureRunnable;
import runnables.TripleCaptureRunnable;
import runnables.TextRunnable;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import com.bytedance.android.live.broadcast.api.HashTagResp;
import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.live.broadcast.extendedscreen.ExtendedScreenWidget;
import com.bytedance.android.live.broadcast.model.RoomCreateInfo;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;
import com.bytedance.android.livesdk.broadcast.preview.LiveBroadcastPreviewFragment;
import com.bytedance.android.livesdk.broadcast.preview.widget.cover.PreviewCoverWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.livemode.PreviewLiveModeListSheetFragment;
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel;
import com.bytedance.android.livesdk.game.gamelist.GameTopicListAssem;
import com.bytedance.android.livesdk.game.model.BriefCreatorCode;
import com.bytedance.android.livesdk.game.model.BriefGameTask;
import com.bytedance.android.livesdk.gift.event.LiveSendGoodyBagEvent;
import com.bytedance.android.livesdk.livesetting.broadcast.PreviewEnterFpsOptSetting;
import com.bytedance.android.livesdk.model.BannerInRoom;
import com.bytedance.android.livesdk.model.GameTag;
import com.bytedance.android.livesdk.model.message.Question;
import com.bytedance.android.livesdk.qa.QuestionEx;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.ogc.news.managetopics.cell.SeekBarCell;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.fusion.SaStickerFusionEngineImpl;
import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment;
import com.ss.android.ugc.aweme.ui.cell.feed.CollabFeedInvitedCell;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import webcast.api.partnership.AnchorRoomInfoResponse;
import webcast.data.MusicSong;

// One-argument lambda holding two captured values; variant selects which body runs.
public class CapturingLambda3 extends LambdaBase implements Function1 {
  /**
   * Fixed at construction and never reassigned; the constructors store it before the captured
   * values.
   */
  public final int variant;
  /**
   * Typed as Object so one field can carry whatever each body casts it to.
   */
  public Object capturedFirst;
  public Object capturedSecond;

  /**
   * Each constructor stores its two arguments in order, first then second, and does nothing else.
   */
  public CapturingLambda3(SeekBarCell cell, CellListener listener, int variant) {
    super(1);
    this.variant = variant;
    capturedFirst = cell;
    capturedSecond = listener;
  }

  public CapturingLambda3(SaStickerFusionEngineImpl impl, CoroutineJob job, int variant) {
    super(1);
    this.variant = variant;
    capturedFirst = impl;
    capturedSecond = job;
  }

  public CapturingLambda3(CollabFeedInvitedCell cell, Aweme aweme, int variant) {
    super(1);
    this.variant = variant;
    capturedFirst = cell;
    capturedSecond = aweme;
  }

  public CapturingLambda3(List list, PreviewLiveModeListSheetFragment fragment, int variant) {
    super(1);
    this.variant = variant;
    capturedFirst = list;
    capturedSecond = fragment;
  }

  /**
   * Used when the two captured values are themselves lambdas, so one callback can hold two others.
   */
  public CapturingLambda3(SingleCaptureLambda first, SingleCaptureLambda second, int variant) {
    super(1);
    this.variant = variant;
    capturedFirst = first;
    capturedSecond = second;
  }

  public CapturingLambda3(MusicSong song, BgmDownloadManager manager, int variant) {
    super(1);
    this.variant = variant;
    capturedFirst = song;
    capturedSecond = manager;
  }

  /**
   * The callback argument is ignored; only the captured fragment and mode matter.
   */
  public static final Object onLiveModeConfirmed(CapturingLambda3 s, Object p1) {
    ((LiveBroadcastPreviewFragment) s.capturedFirst).applyLiveMode((LiveMode) s.capturedSecond);
    return Unit.INSTANCE;
  }

  /**
   * Refreshes the preview in screen mode, then handles a pending voice URL, then applies the entry
   * FPS setting once.
   */
  public static final Object onPreviewShown(CapturingLambda3 s, Object p1) {
    if (LiveModeUtils.isScreenMode(((LiveBroadcastPreviewFragment) s.capturedFirst).getCurrentLiveMode())) {
      ((LiveBroadcastPreviewFragment) s.capturedFirst).refreshPreview();
    }
    String pendingUrl = (String) ((DataChannel) s.capturedSecond).get(VoiceUrlKey.class);
    // Clearing the key right after reading it consumes the URL, so a later call does not schedule
    // it again.
    if (pendingUrl != null) {
      ((DataChannel) s.capturedSecond).put(VoiceUrlKey.class, null);
      // The text runnable is run 1000 ms later rather than immediately.
      DelayedExecutor.runDelayed(new TextRunnable(pendingUrl, 0), null, 1000L);
    }
    LiveBroadcastPreviewFragment fragment = (LiveBroadcastPreviewFragment) s.capturedFirst;
    // Runs only once per fragment.
    if (!fragment.enterFpsOptApplied) {
      // The flag is set before the setting is checked, so a disabled setting is not checked again
      // on later calls.
      fragment.enterFpsOptApplied = true;
      if (PreviewEnterFpsOptSetting.INSTANCE.enable()) {
        DelayedExecutor.runOnMain(new SingleCaptureRunnable(fragment, 6));
      }
    }
    return Unit.INSTANCE;
  }

  /**
   * The click always reaches the captured listener first; the banner report happens only
   * afterwards.
   */
  public static final Object onBannerClick(CapturingLambda3 s, Object p1) {
    View view = (View) p1;
    ((View.OnClickListener) s.capturedFirst).onClick(view);
    List list = ((BannerState3) s.capturedSecond).banners;
    if (list != null && !list.isEmpty()) {
      List list1 = ((BannerState3) s.capturedSecond).banners;
      if (list1 != null) {
        // Only the first banner is reported; a null or empty list reports nothing.
        BannerInRoom room = (BannerInRoom) ListUtils3.firstOrNull(list1);
        if (room != null) {
          ServiceLocator7.getService(IBroadcastService.class).reportBannerEvent(room.id);
        }
      }
    }
    return Unit.INSTANCE;
  }

  public static final Object onExtendedScreenToggled(CapturingLambda3 s, Object p1) {
    // A true argument hides the screen and false shows it with a freshly provided view; a null
    // argument fails on unboxing.
    if ((Boolean) p1) {
      ((ExtendedScreenWidget) s.capturedFirst).hideScreen();
    } else {
      ((ExtendedScreenWidget) s.capturedFirst).showScreen(((LiveRoomViewProvider) s.capturedSecond).provideView());
    }
    return Unit.INSTANCE;
  }

  public static final Object onRoomCreateInfo(CapturingLambda3 s, Object p1) {
    RoomCreateInfo info = (RoomCreateInfo) p1;
    PreviewCoverWidget widget = (PreviewCoverWidget) s.capturedFirst;
    // The info is stored on the widget before the cover choice, so the widget holds it even if
    // updating the cover fails.
    widget.roomCreateInfo = info;
    DataChannel dataChannel = widget.dataChannel;
    // Defaults to the normal cover when there is no data channel or no LiveMode in it.
    boolean isVoice = false;
    if (dataChannel != null) {
      LiveMode mode = (LiveMode) dataChannel.get(LiveModeChannel.class);
      if (mode != null) {
        isVoice = LiveModeUtils.isVoiceMode(mode);
      }
    }
    if (isVoice) {
      Logger13.info("PreviewCoverWidget", "isLiveVoice, use voice cover");
      ((PreviewCoverWidget) s.capturedFirst)
          .updateCover((CoverInfo2) s.capturedSecond, info.voiceCoverAuditStatus, info.voiceCover, info.useAvatarAsVoiceCover);
    } else {
      // The plain cover path narrows the audit status to int to match the parameter used by the
      // voice path.
      Logger13.info("PreviewCoverWidget", "not isLiveVoice, use cover");
      ((PreviewCoverWidget) s.capturedFirst)
          .updateCover((CoverInfo2) s.capturedSecond, (int) info.mCoverAuditStatus, info.mCover, info.useAvatarAsCover);
    }
    return Unit.INSTANCE;
  }

  /**
   * The argument is the dialog builder; this body only attaches two buttons to it.
   */
  public static final Object buildGameTagDialog(CapturingLambda3 s, Object p1) {
    DialogBuilder4 builder = (DialogBuilder4) p1;
    builder.setPrimaryButton(2131838126, new DialogActionLambda((GameTopicListAssem) s.capturedFirst, 1034));
    // The secondary action is a new instance of this class with variant 40 that captures the same
    // assem and tag.
    builder.setSecondaryButton(2131838121, new CapturingLambda3((GameTopicListAssem) s.capturedFirst, (GameTag) s.capturedSecond, 40));
    return Unit.INSTANCE;
  }

  /**
   * Clears the downloading flag together with setting downloaded, so the effect never shows both
   * states.
   */
  public static final Object onEffectDownloaded(CapturingLambda3 s, Object p1) {
    ((LiveEffect) s.capturedFirst).setDownloaded(true);
    ((LiveEffect) s.capturedFirst).setDownloading(false);
    ((LiveEffect) s.capturedFirst).setExtra(EffectMapper.toExtra((DialogHandle) s.capturedSecond));
    return Unit.INSTANCE;
  }

  /**
   * The argument is the picked Uri; the captured Map is passed through to ImagePicker unchanged.
   */
  public static final Object openUri(CapturingLambda3 s, Object p1) {
    Uri uri = (Uri) p1;
    Context context = (Context) s.capturedFirst;
    Map format = (Map) s.capturedSecond;
    return ImagePicker.open(context, uri, format);
  }

  public static final Object onEditorResult(CapturingLambda3 s, Object p1) {
    boolean applied = (Boolean) p1;
    // The captured editor state is written back only when the edit was not applied, and this
    // happens before the callback runs.
    if (!applied) {
      DecorationEditorManager.state.setValue((EditorState2) s.capturedFirst);
    }
    ((Function1) s.capturedSecond).invoke(applied);
    return Unit.INSTANCE;
  }

  /**
   * Each button action captures one of the two captured values.
   */
  public static final Object buildConfirmDialog(CapturingLambda3 s, Object p1) {
    DialogBuilder4 builder = (DialogBuilder4) p1;
    builder.setPrimaryButton(2131828889, new DialogActionLambda((Context) s.capturedFirst, 1052));
    builder.setSecondaryButton(2131828888, new DialogActionLambda((Function0) s.capturedSecond, 1053));
    return Unit.INSTANCE;
  }

  public static final Object buildActivityDialog(CapturingLambda3 s, Object p1) {
    DialogBuilder4 builder = (DialogBuilder4) p1;
    builder.addButton(0, ((Activity) s.capturedFirst).getResources().getString(2131826071),
        new DialogActionLambda((Function0) s.capturedSecond, 1056));
    // The second button uses the shared stateless action with index 204 instead of a capturing
    // one.
    builder.addButton(0, ((Activity) s.capturedFirst).getResources().getString(2131826070), StatelessLambdas.get(204));
    return Unit.INSTANCE;
  }

  /**
   * Logs the exit event with a cancel action for the captured video.
   */
  public static final Object onCollabInviteExit(CapturingLambda3 s, Object p1) {
    ((CollabFeedInvitedCell) s.capturedFirst).logInviteEvent((Aweme) s.capturedSecond, "exit", "cancel", true);
    return Unit.INSTANCE;
  }

  /**
   * Switches the karaoke voice effect and reports the choice; nothing happens if the captured
   * effect is already selected.
   */
  public static final Object onKaraokeEffectSelected(CapturingLambda3 s, Object p1) {
    KaraokePresenter presenter = (KaraokePresenter) s.capturedFirst;
    LiveEffect effect = (LiveEffect) s.capturedSecond;
    // Intrinsics.areEqual treats two nulls as equal and works when selectedEffect is null.
    if (!Intrinsics.areEqual(presenter.selectedEffect, effect)) {
      // The new effect is applied before the old one is released, and selectedEffect is updated
      // only after both calls.
      presenter.applyEffect(effect);
      presenter.releaseEffect(presenter.selectedEffect);
      presenter.selectedEffect = effect;
      KaraokeViewModel model = presenter.karaokeViewModel;
      if (model != null) {
        String resourceId = effect.getResourceId();
        int scene = model.session.getScene();
        // Remember the chosen voice effect under the key matching the current scene.
        (IntegerChecksKt.isTruthy(Integer.valueOf(scene)) ? BeautyKey.KARAOKE_VOICE_EFFECT_ALT : BeautyKey.KARAOKE_VOICE_EFFECT).setValue(resourceId);
      }
      // Starts EffectTask3 in the presenter's scope; the trailing 3 is passed through to launch
      // unchanged.
      ViewUtils4.launch(presenter.scope, null, new EffectTask3(presenter, effect, null), 3);
      AnalyticsReporter8 reporter = AnalyticsReporter8.INSTANCE;
      DataChannel channel = presenter.dataChannel;
      KaraokeViewModel model1 = presenter.karaokeViewModel;
      // Counts as non-anchor when there is no view model.
      boolean isAnchor;
      if (model1 != null) {
        isAnchor = model1.isAnchor();
      } else {
        isAnchor = false;
      }
      String filePath = effect.getFilePath();
      // The selection event and the delayed use report only go out when the effect has a non-empty
      // file path.
      if (filePath != null && filePath.length() != 0) {
        EventBuilder3 event = EventFactory.create("livesdk_live_karaoke_voice_select");
        event.withDataChannel(channel);
        event.param(effect.getResourceId(), "resource_id");
        event.param(effect.getEffectId(), "effect_id");
        event.param(AnalyticsReporter8.userTypeOf(isAnchor), "user_type");
        AnalyticsReporter8.appendCommonParams(reporter, event);
        event.send();
        Handler handler = AnalyticsReporter8.handler;
        // removeCallbacksAndMessages(null) clears everything queued on the shared handler, so only
        // the latest selection's report stays pending.
        handler.removeCallbacksAndMessages(null);
        // The effective-use report fires 30000 ms after the selection unless another selection
        // cancels it first.
        ViewUtils.postDelayed(30000L, handler, new VoiceEffectiveUseRunnable(effect, channel, isAnchor));
      } else {
        // An effect without a file path still cancels any report queued for an earlier selection.
        AnalyticsReporter8.handler.removeCallbacksAndMessages(null);
      }
    }
    return Unit.INSTANCE;
  }

  /**
   * The argument is the dialog builder.
   */
  public static final Object buildDraftDeleteDialog(CapturingLambda3 s, Object p1) {
    DialogBuilder4 builder = (DialogBuilder4) p1;
    // The selected draft count is formatted into the first button's label; both labels come from
    // the captured Context.
    builder.addButton(2, ((Context) s.capturedFirst).getString(2131838007, ((DraftBoxFragment) s.capturedSecond).getSelectedCount()),
        new DialogActionLambda((DraftBoxFragment) s.capturedSecond, 76));
    builder.addButton(1, ((Context) s.capturedFirst).getString(2131838006), StatelessLambdas.get(8));
    // Lets the user dismiss the dialog without pressing either button.
    builder.cancelable = true;
    return Unit.INSTANCE;
  }

  /**
   * Shows the first question of a non-empty list and schedules its delayed post; a null or empty
   * list shows a toast instead.
   */
  public static Object onSignedQuestions(CapturingLambda3 s, Object apply) {
    List list = (List) apply;
    if (list != null && !list.isEmpty()) {
      QuestionEx ex = (QuestionEx) ListProtector.get(list, 0);
      Question question = ex.question;
      // answerFrom is set to 3 before the question is shown, so the presenter sees the updated
      // value.
      question.answerFrom = 3;
      QuestionPresenter presenter = (QuestionPresenter) s.capturedFirst;
      presenter.showQuestion(question, false);
      // Replace any pending delayed post with a new one.
      Runnable runnable = (Runnable) ((HashMap) presenter.pendingTasks).remove("delay_post");
      if (runnable != null) {
        presenter.handler.removeCallbacks(runnable);
      }
      // The task captures the data channel, the wrapper and the presenter so it can post later
      // without this callback.
      TripleCaptureRunnable task = new TripleCaptureRunnable((DataChannel) s.capturedSecond, ex, presenter, 18);
      ((HashMap) presenter.pendingTasks).put("delay_post", task);
      // The task runs 2000 ms later on the presenter's handler; the "delay_post" key keeps at most
      // one such task pending.
      ViewUtils.postDelayed(2000L, presenter.handler, task);
    } else {
      ToastUtils.show(2131844242);
    }
    return Unit.INSTANCE;
  }

  /**
   * Takes a schema string and passes the callback a URL with id, source and enter_from added.
   */
  public static final Object onSchemaLoaded(CapturingLambda3 s, Object p1) {
    // With banned id 42 and a schema with no query, the result ends in
    // ?id=42&source=inapp&enter_from=toast.
    String url = UriProtector.parse((String) p1).buildUpon()
        .appendQueryParameter("id", String.valueOf(((BannedInfo) s.capturedFirst).id)).appendQueryParameter("source", "inapp")
        .appendQueryParameter("enter_from", "toast").build().toString();
    ((Function1) s.capturedSecond).invoke(url);
    return Unit.INSTANCE;
  }

  /**
   * Sets availability on the first LIVE_VOICE item in the captured list and refreshes that row.
   */
  public static final Object onVoiceModeAvailability(CapturingLambda3 s, Object apply) {
    boolean available = (Boolean) apply;
    List items = (List) s.capturedFirst;
    Iterator iterator = items.iterator();
    // Holds the position of the first voice item, or -1 when none matches; for items [video,
    // voice] it ends as 1.
    int index = 0;
    while (true) {
      if (!iterator.hasNext()) {
        index = -1;
        break;
      }
      if (((ItemModel2) iterator.next()).liveMode == LiveMode.LIVE_VOICE) {
        break;
      }
      index++;
    }
    // With no voice item nothing changes, and the adapter is not notified.
    if (index >= 0) {
      PreviewLiveModeListSheetFragment fragment = (PreviewLiveModeListSheetFragment) s.capturedSecond;
      ((ItemModel2) ListProtector.get(items, index)).available = available;
      ((RecyclerAdapter) fragment.adapterDelegate.getValue()).notifyItemChanged(index);
    }
    return Unit.INSTANCE;
  }

  /**
   * Only ToggleState2.ON registers the observer; other states and a null channel do nothing.
   */
  public static final Object observeGoodyBagOnToggle(CapturingLambda3 s, Object p1) {
    if (p1 == ToggleState2.ON) {
      DataChannel channel = (DataChannel) s.capturedFirst;
      if (channel != null) {
        channel.observe(LiveSendGoodyBagEvent.class, new MusicEvent((WeakReference) s.capturedSecond, 12));
      }
    }
    return Unit.INSTANCE;
  }

  /**
   * Same body as observeGoodyBagOnToggle: on ON, the weak reference is wrapped in a MusicEvent
   * observer for goody-bag events.
   */
  public static final Object observeGoodyBagOnSwitch(CapturingLambda3 s, Object apply) {
    if (apply == ToggleState2.ON) {
      DataChannel channel = (DataChannel) s.capturedFirst;
      if (channel != null) {
        channel.observe(LiveSendGoodyBagEvent.class, new MusicEvent((WeakReference) s.capturedSecond, 12));
      }
    }
    return Unit.INSTANCE;
  }

  /**
   * Registers two settings entries, each pairing a channel-capturing lambda with a mode-capturing
   * lambda, with the same trailing 24.
   */
  public static final Object registerLiveModeSettings(CapturingLambda3 s, Object p1) {
    SettingsRegistrar registrar = (SettingsRegistrar) p1;
    SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.noq, new ChannelCaptureLambda((DataChannel) s.capturedFirst, 36),
        new SingleCaptureLambda((LiveMode) s.capturedSecond, 700), 24);
    SettingsRegistrar.register(registrar, online.lihon.tiktok.R.id.npa, new ChannelCaptureLambda((DataChannel) s.capturedFirst, 38),
        new SingleCaptureLambda((LiveMode) s.capturedSecond, 701), 24);
    return Unit.INSTANCE;
  }

  /**
   * Walks the remaining cursor rows and adds to the two captured counters without resetting them.
   */
  public static final Object countClicks(CapturingLambda3 s, Object p1) {
    Cursor cursor = (Cursor) p1;
    // Rows with is_click 1, 0 and 1 add 2 to the first counter and 3 to the second.
    while (cursor.moveToNext()) {
      ((IntRef) s.capturedFirst).element += cursor.getInt(cursor.getColumnIndex("is_click"));
      ((IntRef) s.capturedSecond).element++;
    }
    return Unit.INSTANCE;
  }

  /**
   * Ignores its argument and opens the panel for the captured context and channel.
   */
  public static final Object openChannelPanel(CapturingLambda3 s, Object p1) {
    ChannelHelper.showPanel((Context) s.capturedFirst, (DataChannel) s.capturedSecond);
    return Unit.INSTANCE;
  }

  /**
   * Same body as openChannelPanel, kept under its own method.
   */
  public static final Object openChannelPanelOnEvent(CapturingLambda3 s, Object p1) {
    ChannelHelper.showPanel((Context) s.capturedFirst, (DataChannel) s.capturedSecond);
    return Unit.INSTANCE;
  }

  /**
   * Wraps the two captured callbacks into one FunctionPair listener on the Spark context.
   */
  public static final Object registerSparkListener(CapturingLambda3 s, Object p1) {
    ((SparkContext) p1).registerListener(new FunctionPair((Function0) s.capturedFirst, (Function0) s.capturedSecond));
    return Unit.INSTANCE;
  }

  /**
   * Passes the result to the captured callback even when it is null.
   */
  public static final Object onHashTagResult(CapturingLambda3 s, Object p1) {
    ((Function1) s.capturedFirst).invoke(p1);
    // Only a non-null result is posted, and only when a channel was captured.
    if (p1 != null) {
      DataChannel channel = (DataChannel) s.capturedSecond;
      if (channel != null) {
        channel.post(HashTagResp.class, p1);
      }
    }
    return Unit.INSTANCE;
  }

  /**
   * Copies partnership info from the response into the captured state and reports whether
   * partnership should be shown.
   */
  public static final Object onPartnershipInfo(CapturingLambda3 s, Object viewData) {
    AnchorRoomInfoResponse.ResponseData data = (AnchorRoomInfoResponse.ResponseData) viewData;
    PartnershipState state = (PartnershipState) s.capturedFirst;

    AnchorRoomInfoResponse.PartnershipInfo pInfo = data.partnershipInfo;
    // Stays empty when the reward type is null or not in 0 to 3.
    String rewardLabel = "";
    String jumpSchema;
    // A missing partnership block or schema leaves jumpSchema as an empty string rather than null.
    if (pInfo == null || (jumpSchema = pInfo.jumpSchema) == null) {
      jumpSchema = "";
    }
    state.jumpSchema = jumpSchema;
    boolean isShow;
    // When partnership is not shown, the creator code fields and task cache keep their previous
    // values.
    if (pInfo != null && pInfo.showPartnership) {
      isShow = true;
      SystemClock.uptimeMillis();
      // The task cache is cleared before the scan.
      ListHelper.clear(state.gameTaskCache);
      // First game task that carries a creator code, if any.
      Iterator<BriefGameTask> iterator = data.gameTasks.iterator();
      BriefGameTask task = null;
      while (iterator.hasNext()) {
        BriefGameTask candidate = iterator.next();
        if (candidate.creatorCode != null) {
          task = candidate;
          break;
        }
      }
      BriefCreatorCode briefCreatorCode;
      String activityId;
      // The creator code counts only if its activityId is non-empty.
      if (task != null && (briefCreatorCode = task.creatorCode) != null
          && (activityId = briefCreatorCode.activityId) != null && activityId.length() != 0) {
        // Status 1 marks a usable creator code; the reward label is derived next.
        state.creatorCodeStatus = 1;
        Integer rewardType = briefCreatorCode.rewardType;
        if (rewardType != null) {
          // Types 0 and 1 both map to "non", 2 to "benefit" and 3 to "discount".
          if (rewardType.intValue() == 0 || rewardType.intValue() == 1) {
            rewardLabel = "non";
          } else if (rewardType.intValue() == 2) {
            rewardLabel = "benefit";
          } else if (rewardType.intValue() == 3) {
            rewardLabel = "discount";
          }
        }
        state.rewardType = rewardLabel;
      } else {
        // No usable creator code resets both fields so stale values are not kept.
        state.creatorCodeStatus = 0;
        state.rewardType = "";
      }
    } else {
      // The boolean sink is called last, after all state fields are written.
      isShow = false;
    }
    ((BooleanSink) s.capturedSecond).accept(isShow);
    return Unit.INSTANCE;
  }
}
