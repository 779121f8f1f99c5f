/*
 * A single Function1 whose invoke runs one of nine bodies, chosen by the tag fixed at
 * construction. The bodies read a favorite state, build and handle an upload-cancel dialog, toggle
 * post-mode mute, fill a slot builder, react to chat popup events, deliver condition results,
 * attach a playback surface, and release a cached bitmap. Each constructor stores three captured
 * values in key, target and extra, and invoke casts them back to the types its case expects. A tag
 * paired with the wrong constructor therefore fails with a ClassCastException at call time. Case 1
 * builds a tag-2 instance of this class, so the dialog's positive button runs case 2.
 */
package kotlin.jvm.internal;

import app.ui.ViewUtils;
import app.ui.StringBuilderUtils;
import app.ui.MapUtils2;
import app.ui.LambdaBase;
import app.ui.PlayerManager2;
import app.ui.CoroutineScopeFactory;
import app.ui.CoroutineScope;
import app.ui.AssemDefaultPolicy;
import app.ui.GeneralSearchLiveReporter;
import app.ui.ToastBuilder;
import app.ui.AssemBuilder;
import app.ui.AssemTarget;
import app.ui.FcpContext;
import app.ui.FcpHelper;
import app.ui.FcpResult;
import app.ui.PhotoModeTracker;
import app.ui.DialogBuilder4;
import app.ui.PostModeState;
import app.ui.PhotoViewStatus;
import app.ui.ButtonStyle3;
import app.ui.ViewVisibility4;
import app.ui.ResultPair3;
import app.ui.ChatState4;
import app.ui.ClickSource2;
import app.ui.TakoTrackingFlags;
import app.ui.FeatureFlagUtils;
import app.ui.DraftTask;
import app.ui.PlayCell;
import app.ui.BitmapCacheEntry;
import app.ui.BackgroundFilter;
import app.ui.PostModeMuteView;
import app.ui.MusicPrefs;
import app.ui.PostModeDetailDelegate;
import app.ui.FeatureToggle13;
import app.ui.EventReporter39;
import app.ui.AnalyticsEvent5;

import android.graphics.Bitmap;
import android.view.Surface;
import android.view.View;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.commentv2.title.vm.TitlePanelBottomBarFavoriteVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel;
import com.ss.android.ugc.aweme.feed.model.banner.ConditionData;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3FeedListAssem;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.player.FriendsV3PlayerAbility;
import com.ss.android.ugc.aweme.services.video.IAVPublishService;
import com.ss.android.ugc.aweme.state.ability.IState;
import com.ss.android.ugc.aweme.story.feed.common.collection.component.StoryUploadProgressComponent;
import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

// One Function1 class shared by several lambdas; the tag picks the body.
public class DispatchLambda11 extends LambdaBase implements Function1 {

    /**
     * Selects the branch in invoke and cannot change after construction; values outside 0 to 8
     * make invoke return null.
     */
    public final int tag;
    /**
     * key, target and extra are untyped slots whose meaning depends on tag; they are public and
     * not final, so outside code can replace them between calls.
     */
    public String key;
    public Object target;
    public Object extra;

    /**
     * Matches the casts in case 0, where target is the favorite view model and extra is the Aweme,
     * which may be null.
     */
    public DispatchLambda11(String key, TitlePanelBottomBarFavoriteVM target, Aweme extra, int tag) {
        super(1);
        this.tag = tag;
        this.key = key;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Matches the casts in cases 1 and 2; case 1 calls this constructor to pass its own three
     * values on to the tag-2 button handler.
     */
    public DispatchLambda11(String key, StoryUploadProgressComponent target, DraftTask extra, int tag) {
        super(1);
        this.tag = tag;
        this.key = key;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Matches case 5, where extra is the scope that is cancelled when the popup closes.
     */
    public DispatchLambda11(ChatState4 target, String key, CoroutineScope extra, int tag) {
        super(1);
        this.tag = tag;
        this.target = target;
        this.key = key;
        this.extra = extra;
    }

    /**
     * Matches case 6, where extra supplies both the condition list and the result listener.
     */
    public DispatchLambda11(FcpNodeProtocol target, FcpContext extra, String key, int tag) {
        super(1);
        this.tag = tag;
        this.target = target;
        this.extra = extra;
        this.key = key;
    }

    /**
     * Matches case 3, where extra is the view whose speaker icon is redrawn.
     */
    public DispatchLambda11(PostModeMuteView target, View extra, String key, int tag) {
        super(1);
        this.tag = tag;
        this.target = target;
        this.extra = extra;
        this.key = key;
    }

    /**
     * Case 4 casts target to ReusedUISlotAssem, so the ReusedAssem passed here must really be one.
     */
    public DispatchLambda11(ReusedAssem target, AssemTarget extra, String key, int tag) {
        super(1);
        this.tag = tag;
        this.target = target;
        this.extra = extra;
        this.key = key;
    }

    /**
     * Matches case 8, where extra is the cache entry expected under key.
     */
    public DispatchLambda11(Bitmap target, String key, BitmapCacheEntry extra, int tag) {
        super(1);
        this.tag = tag;
        this.target = target;
        this.key = key;
        this.extra = extra;
    }

    /**
     * Matches case 7, where extra gives lazy access to the player ability.
     */
    public DispatchLambda11(PlayCell target, String key, FriendsV3FeedListAssem extra, int tag) {
        super(1);
        this.tag = tag;
        this.target = target;
        this.key = key;
        this.extra = extra;
    }

/**
 * obj's type depends on the tag; case 0 ignores it and case 8 only tests it for null.
 */
@Override
    public Object invoke(Object obj) {
        switch (this.tag) {
            case 0:
                {
                    String str = this.key;
                    // Asks the favorite state for the item's current value, using isCollected as
                    // the default; with a null Aweme the id is null and the default is false.
                    IState state = ((TitlePanelBottomBarFavoriteVM) this.target).getFavoriteState();
                    Aweme aweme = (Aweme) this.extra;
                    String aid = aweme != null ? aweme.getAid() : null;
                    Aweme collectedAweme = (Aweme) this.extra;
                    boolean collected = (Boolean) state.currentState(aid, collectedAweme != null ? AwemeExtKt.isCollected(collectedAweme) : false);
                    return new ResultPair3(str, collected);
                }
            case 1:
                {
                    DialogBuilder4 dialogBuilder = (DialogBuilder4) obj;
                    // The positive button gets a new tag-2 instance carrying the same key,
                    // component and draft, so confirming runs case 2 below.
                    dialogBuilder.setPositiveButton(2131848058, new DispatchLambda11(this.key, (StoryUploadProgressComponent) this.target, (DraftTask) this.extra, 2));
                    dialogBuilder.setNegativeButton(2131848057, new AssemBindingLambda((StoryUploadProgressComponent) this.target, (DraftTask) this.extra, 71));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Shows the failure toast when key is null or the publish service declines to
                    // cancel; the log line reports the key and the draft's progress, falling back
                    // to null when the draft or its progress is missing.
                    if (key == null || !((IAVPublishService) ((StoryUploadProgressComponent) this.target).actionBarView.getValue()).cancelPublishByClickCover(this.key)) {
                        ((IAVPublishService) ((StoryUploadProgressComponent) this.target).actionBarView.getValue()).log("report_cancel_failure_reason_parallel", 
                            StringBuilderUtils.release(StringBuilderUtils.acquire().append("publishId is Null: ").append(this.key).append("publish progress: ").append(((DraftTask) this.extra) == null ? null : ((DraftTask) this.extra).progress != null ? ((DraftTask) this.extra).progress.value : null)));
                        ToastBuilder toastBuilder = new ToastBuilder(((StoryUploadProgressComponent) this.target).getContentView());
                        toastBuilder.setText(2131848062);
                        toastBuilder.show();

                    } else {
                        // Reached only when cancelPublishByClickCover returned true for a non-null
                        // key.
                        ToastBuilder toastBuilder = new ToastBuilder(((StoryUploadProgressComponent) this.target).getContentView());
                        toastBuilder.setText(2131848065);
                        toastBuilder.show();

                    }
                    ((IAVPublishService) ((StoryUploadProgressComponent) this.target).actionBarView.getValue()).reportQuitAutoUploadingEvent(((DraftTask) this.extra) == null ? null : ((DraftTask) this.extra).simplePublishModel != null ? ((DraftTask) this.extra).simplePublishModel.publishModel : null, "quit");
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    PostModeState state = (PostModeState) obj;
                    PostModeMuteView muteView = (PostModeMuteView) this.target;
                    View view = (View) this.extra;
                    Integer num = state.index;
                    String v = this.key;
                    // Any explicit tap clears the automatic-mute flag before the toggle, whichever
                    // direction it goes.
                    muteView.model.pageViewModel.autoMuted = false;
                    GeneralSearchLiveReporter liveReporter = GeneralSearchLiveReporter.INSTANCE;
                    if (liveReporter.isEnabled()) {
                        liveReporter.report(liveReporter.buildParams(null), ClickSource2.CLICK_UNMUTE_BUTTON, ButtonStyle3.STYLE_NO_BUTTON);
                    }
                    // The current muted flag picks the direction: unmuted goes to muted, muted
                    // goes to unmuted, and the icon, player and flag are updated together.
                    if (!muteView.model.pageViewModel.muted) {
                        muteView.updateSpeakerIcon(view, true);
                        PostModeDetailDelegate delegate = muteView.model;
                        if (delegate != null && delegate.fullPageViewModel != null) {
                            muteView.player.getCurrentPosition();
                        }
                        muteView.player.mute();
                        muteView.model.pageViewModel.setMuted(true);
                        PhotoModeTracker tracker = PhotoModeTracker.INSTANCE;
                        PostModeDetailDelegate trackedDelegate = muteView.model;
                        // The muting report passes null where the unmuting report passes key.
                        PhotoModeTracker.reportMuteChange(tracker, trackedDelegate.aweme, trackedDelegate.params, true, num, PhotoViewStatus.NORMAL.getPhotoViewStatus(), null, 96);
                    } else {
                        muteView.updateSpeakerIcon(view, false);
                        muteView.player.unmute();
                        muteView.model.pageViewModel.setMuted(false);
                        PhotoModeTracker tracker = PhotoModeTracker.INSTANCE;
                        PostModeDetailDelegate trackedDelegate = muteView.model;
                        PhotoModeTracker.reportMuteChange(tracker, trackedDelegate.aweme, trackedDelegate.params, false, num, PhotoViewStatus.NORMAL.getPhotoViewStatus(), v, 32);
                    }
                    // On the homepage explore surface with the toggle on, the new muted value is
                    // stored along with a marker that a stored value exists.
                    if (muteView.isHomepageExplore() && FeatureToggle13.isEnabled()) {
                        boolean muted = muteView.model.pageViewModel.muted;
                        if (FeatureToggle13.isEnabled()) {
                            Keva keva = MusicPrefs.keva;
                            keva.storeBoolean(MusicPrefs.buildKey("last_music_muted"), muted);
                            keva.storeBoolean(MusicPrefs.buildKey("has_last_music_muted"), true);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    AssemBuilder builder = (AssemBuilder) obj;
                    builder.assem = (ReusedUISlotAssem) this.target;
                    builder.policy = AssemDefaultPolicy.DEFAULT;
                    // The slot key comes from the target's factory applied to key, so the same key
                    // always yields a key from the same factory.
                    builder.slotKey = ((AssemTarget) this.extra).slotKeyFactory.invoke(this.key);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    try {
                        // The int argument selects the action: 0 enters the chat, 1 shows the
                        // popup, 2 and 3 hide it, and any other value does nothing.
                        switch (((Number) obj).intValue()) {
                            case 0:
                                EventReporter39.reportPopupClick(((ChatState4) this.target).enterFrom, ((ChatState4) this.target).groupId, "enter_chat");
                                ((ChatState4) this.target).onEnterChat.invoke(this.key);
                                break;
                            case 1:
                                EventReporter39 reporter = EventReporter39.INSTANCE;
                                AnalyticsEvent5 eventSender = EventReporter39.eventSender;
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("enter_from", ((ChatState4) this.target).enterFrom);
                                jSONObject.put("group_id", ((ChatState4) this.target).groupId);
                                eventSender.send("tikbot_screenshot_popup_show", jSONObject);
                                // The entrance-show event is sent only when both flags are on, in
                                // addition to the popup-show event above.
                                if (FeatureFlagUtils.isEnabled(4096) && TakoTrackingFlags.isEnabled()) {
                                    // The extra parameter map holds aweme_type only when it is
                                    // known; otherwise null is passed.
                                    Map map = ((ChatState4) this.target).awemeType != null ? MapUtils2.mapOf(new Pair[]{new Pair<>("aweme_type", ((ChatState4) this.target).awemeType)}) : null;
                                    reporter.mobTikbotEntranceShow(((ChatState4) this.target).enterFrom, "screenshot_icon", ((ChatState4) this.target).groupId, ((ChatState4) this.target).itemId, false, null, null, null, null, null,
                                            null, null, null, null, null, null, null, null, null, null, null, map, false);
                                }
                                View v2 = ((ChatState4) this.target).popupView;
                                if (v2 != null) {
                                    // The popup view may be null; the visibility callback below
                                    // still fires.
                                    ViewVisibility4.show(v2);
                                }
                                ((ChatState4) this.target).onPopupVisibilityChanged.invoke(Boolean.TRUE);
                                break;
                            case 2:
                                // No break follows, so a close also runs the hide steps of case 3.
                                EventReporter39.reportPopupClick(((ChatState4) this.target).enterFrom, ((ChatState4) this.target).groupId, "close");
                                // falls through: closing also hides the popup
                            case 3:
                                View v3 = ((ChatState4) this.target).popupView;
                                if (v3 != null) {
                                    ViewVisibility4.hide(v3);
                                }
                                ((ChatState4) this.target).onPopupVisibilityChanged.invoke(Boolean.FALSE);
                                // Cancelling the scope after hiding stops work started for this
                                // popup, so a later event cannot act on a closed popup.
                                CoroutineScopeFactory.cancel((CoroutineScope) this.extra, null);
                                break;
                        }
                        return Unit.INSTANCE;
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }
            case 6:
                {
                    ReusedAssem assem = (ReusedAssem) obj;
                    // A null assem, a node without a condition key, a null result or a missing
                    // listener each end the call with no result delivered.
                    if (assem != null) {
                        FcpNodeProtocol fcpNodeProtocol = (FcpNodeProtocol) this.target;
                        String conditionKey = fcpNodeProtocol.getConditionKey();
                        if (conditionKey != null) {
                            ConditionData conditionData = FcpHelper.findCondition(((FcpContext) this.extra).conditions, conditionKey);
                            // The result combines the assem, the node, the matched condition
                            // (possibly null) and key.
                            FcpResult result = FcpHelper.createResult(assem, fcpNodeProtocol, conditionData, this.key, (FcpContext) this.extra);
                            if (result != null && ((FcpContext) this.extra).listener != null) {
                                ((FcpContext) this.extra).listener.onResults(Collections.singletonList(result));
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Surface surface = (Surface) obj;
                    // An invalid surface is ignored, since it cannot be handed to the player.
                    if (surface.isValid()) {
                        Aweme aweme = ((PlayCell) this.target).getAweme();
                        // areEqual handles nulls, so a cell with no Aweme matches only when key is
                        // null too.
                        if (Intrinsics.areEqual(aweme == null ? null : aweme.getAid(), this.key)) {
                            FriendsV3PlayerAbility playerAbility = (FriendsV3PlayerAbility) ((FriendsV3FeedListAssem) this.extra).scrollLazy.getValue();
                            PlayerManager2 player = playerAbility == null ? null : playerAbility.getPlayerInfo();
                            if ((player instanceof PlayerManager2) && player != null) {
                                VideoUrlModel videoUrlModel = player.getVideoUrlModel();
                                String sourceId = videoUrlModel != null ? videoUrlModel.getSourceId() : null;
                                // A player without a source id counts as a match; one playing
                                // another source, for example id "b" when key is "a", keeps its
                                // surface.
                                if (sourceId == null || Intrinsics.areEqual(sourceId, this.key)) {
                                    player.setSurface(surface);
                                    // play is called only if the player has stopped, so a running
                                    // video is not restarted.
                                    if (!player.isPlaying()) {
                                        player.play();
                                    }
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // The bitmap is recycled on every call, whatever obj is.
                    ViewUtils.recycleBitmap((Bitmap) this.target);
                    if (obj != null) {
                        // The lock guards the shared cache, so the check and the removal happen as
                        // one step.
                        synchronized (BackgroundFilter.lock) {
                            // Removes the entry only if key still maps to this very entry object;
                            // if a newer entry has replaced it under the same key, the newer one
                            // stays.
                            if (BackgroundFilter.cache.get(this.key) == this.extra) {
                                BackgroundFilter.cache.remove(this.key);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Unknown tags do nothing and return null rather than Unit.
            default:
                return null;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
