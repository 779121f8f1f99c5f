/*
 * Packs fifteen unrelated one-argument callbacks into one Function1 class. Each constructor stores
 * a case index in $t, two captured objects in l0 and l1, and a captured flag in z2; invoke then
 * routes the argument to the static invoke$N body chosen by $t. What l0, l1 and z2 hold depends
 * entirely on the case the caller picked, and each body casts them to the types it expects, so a
 * case index that does not fit the constructor's arguments fails with ClassCastException when
 * invoke runs. The bodies cover feature-switch request results, view factories for an edit field,
 * a video player and song-entry buttons, bubble-geometry reporting and state copies.
 */
package kotlin.jvm.internal;

import app.ui.ActionButton2;
import app.ui.ActionIconType;
import app.ui.AdEventParams;
import app.ui.BasicEngineHandle;
import app.ui.BubbleBounds;
import app.ui.ChunkRequest;
import app.ui.ClipActionSpec;
import app.ui.DataTracker2;
import app.ui.DensityScope;
import app.ui.DeviceTierChecker;
import app.ui.DialogChannelHelper;
import app.ui.EditTextView;
import app.ui.FallbackTuxButton;
import app.ui.FeatureSwitch12;
import app.ui.FocusAttachListener;
import app.ui.FocusChangeListener;
import app.ui.GiftAnchorPanelRecordPageState;
import common.IntRef;
import app.ui.InteractEntry;
import common.LambdaBase;
import app.ui.LifecycleCallback2;
import app.ui.ListUtils3;
import app.ui.Logger13;
import app.ui.MatchState4;
import app.ui.MediaPathResolver;
import app.ui.MultiGuestManagePanel;
import app.ui.MusicCellContent;
import common.MutableState;
import app.ui.NoticeboardDialogPresenter;
import app.ui.NoticeboardWrapper;
import app.ui.NotificationData;
import common.PackedValue;
import app.ui.PreparedListener;
import app.ui.PureEngineHandle;
import app.ui.ServiceLocator18;
import app.ui.SlowMotionSoundTrackView;
import common.StringBuilderUtils;
import app.ui.TemplateContentInfoWrapper;
import app.ui.TextChangeListener;
import app.ui.ThoughtBubbleView2;
import app.ui.ThoughtFloatCardKt;
import app.ui.ThoughtViewHolder;
import app.ui.ValueHolder;
import app.ui.VideoPlayerView2;
import common.ViewUtils;
import common.ViewUtils2;
import app.ui.ViewVisibilityHelper;

import listeners.PairArgClickListener;
import listeners.SingleArgClickListener;
import listeners.TripleArgClickListener;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.liveinteract.match.service.IMatchAICommentaryService;
import com.bytedance.android.live.liveinteract.matchv2.connection.matchoption.MatchOptionViewModel;
import com.ss.android.ugc.aweme.music.model.AddSongEntranceViewModel;
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.medialoader.BasicMediaEngine$Video$5$1$observer$1;
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.preview.PurePreviewMediaEngine$AndroidVideoView$1$1$observer$1;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.NoticeboardTemplate;

public class AwS60S0210000_18_I1 extends LambdaBase implements Function1 {
    public final int $t; // 模式标识
    /**
     * First captured reference. Its runtime type varies by case: a FeatureSwitch12 for cases 0 and
     * 1, a Function1 for case 10, a LifecycleOwner for cases 7 and 8.
     */
    public Object l0;
    public Object l1;
    /**
     * Captured flag whose meaning varies by case. Cases 0 and 1 pass it to updateState or
     * restoreSwitchState, case 10 uses it to decide whether the l1 Function0 runs, and case 12
     * uses it to skip all work.
     */
    public boolean z2;

    /** MatchOptionViewModel 中 requestFeatureSwitch 成功时的 lambda */
    public static Object invoke$0(AwS60S0210000_18_I1 self, Object it) {
        // The main looper's thread is compared with the current thread only so the log line can
        // record whether this result arrived on the main thread.
        Thread mainThread = Looper.getMainLooper().getThread();
        Logger13.info("MatchOptionViewModel", StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("requestFeatureSwitch success: ").append(((FeatureSwitch12) self.l0).name())
                .append(" isMainThread ")
                .append(Intrinsics.areEqual(mainThread, ViewUtils.currentThread()))));
        // Only the AI commentary switch needs a follow-up call; every other switch is just logged.
        if (((FeatureSwitch12) self.l0) == FeatureSwitch12.AI_COMMENTARY) {
            IMatchAICommentaryService service = ServiceLocator18.getAICommentaryService();
            boolean it2 = self.z2;
            MatchOptionViewModel model = (MatchOptionViewModel) self.l1;
            // The icon depends on the model's isDuringMatch flag, so updateState receives the
            // settings-panel icon for the current match phase.
            ActionIconType actionIcon = model.isDuringMatch ?
                    ActionIconType.ANCHOR_DURING_MATCH_SETTING_PANEL :
                    ActionIconType.ANCHOR_PRE_MATCH_SETTING_PANEL;
            service.updateState(it2, model.avatarView, actionIcon);
        }
        return Unit.INSTANCE;
    }

    /** MatchOptionViewModel 中 requestFeatureSwitch 失败时的 lambda */
    public static Object invoke$1(AwS60S0210000_18_I1 self, Object it) {
        Throwable error = (Throwable) it;
        Thread mainThread = Looper.getMainLooper().getThread();
        Logger13.error("MatchOptionViewModel", StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("requestFeatureSwitch failed: ").append(((FeatureSwitch12) self.l0).name())
                .append(" isMainThread ")
                .append(Intrinsics.areEqual(mainThread, ViewUtils.currentThread()))), error);
        ((MatchOptionViewModel) self.l1).restoreSwitchState(self.z2, ((FeatureSwitch12) self.l0).getUiUpdater(), ((FeatureSwitch12) self.l0).getRepoUpdater());
        return Unit.INSTANCE;
    }

    /**
     * The captured Function1 receives the argument first. The Function0 in l1 runs afterwards and
     * only when z2 is true, so it sees whatever the Function1 changed.
     */
    public static final Object invoke$10(AwS60S0210000_18_I1 self, Object it) {
        ((Function1) self.l0).invoke(it);
        if (self.z2) ((Function0) self.l1).invoke();
        return Unit.INSTANCE;
    }

    public static final Object invoke$11(AwS60S0210000_18_I1 self, Object invoke) {
        Context context = (Context) invoke;
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 12 dp to pixels and truncates toward zero; for example, density 2.75 gives
        // 33.0, which becomes 33 px.
        int padding = (int) (density * 12);
        EditTextView editTextView = new EditTextView(context, null, 6, 0);
        boolean flag = self.z2;
        ValueHolder valueHolder = (ValueHolder) self.l0;
        editTextView.setBackgroundResource(online.lihon.tiktok.R.drawable.dkg);
        editTextView.setTuxFont(41);
        editTextView.setSingleLine(false);
        editTextView.setMaxLines(3);
        editTextView.setHint(2131831766);
        // Start, top and bottom padding use the 12 dp value. End padding is 16 dp when z2 is true
        // and 127 dp otherwise; at density 2.0 that is 32 px versus 254 px.
        editTextView.setPaddingRelative(padding, padding, (int) (density * (flag ? 16 : 127)), padding);
        editTextView.setFocusable(true);
        editTextView.setFocusableInTouchMode(true);
        editTextView.addTextChangedListener(new TextChangeListener(valueHolder));
        EditTextView editTextView2 = editTextView;
        FocusChangeListener focusChangeListener = new FocusChangeListener(editTextView2);
        editTextView.addOnAttachStateChangeListener(new FocusAttachListener(focusChangeListener));
        MutableState state = (MutableState) self.l1;
        // The new view is stored in the MutableState from l1 before it is returned, so code that
        // reads that state reaches this same instance.
        state.setValue(editTextView2);
        EditTextView editTextView3 = editTextView2;
        return editTextView3;
    }

    /**
     * This field layout matches cases 7 and 8, which read l0 as a LifecycleOwner and l1 as a
     * MutableState.
     */
    public AwS60S0210000_18_I1(LifecycleOwner feature, boolean progress, MutableState editProgressBar, int caseIndex) {
        super(1);
        this.$t = caseIndex;
        this.l0 = feature;
        this.z2 = progress;
        this.l1 = editProgressBar;
    }

    /** 计算气泡各区域在窗口中的位置并回调 */
    public static final Object invoke$12(AwS60S0210000_18_I1 self, Object invoke) {
        DensityScope scope = (DensityScope) invoke;
        // Nothing happens when z2 is true. Otherwise bounds are reported only when the callback
        // and all three views exist, both text views are attached and the bubble has a positive
        // size; any missing piece returns early, so the callback never receives partial geometry.
        if (!self.z2) {
            ThoughtViewHolder holder = (ThoughtViewHolder) self.l0;
            ValueHolder callbackHolder = (ValueHolder) self.l1;
            float offset = ThoughtFloatCardKt.BubbleOffsetYDp;
            // The callback is read from the holder at each call, so a later replacement, or
            // clearing it to null, takes effect on the next run.
            Function1 cb = (Function1) callbackHolder.getValue();
            if (cb == null) {
                return Unit.INSTANCE;
            }
            AdEventParams titleView = holder.titleView;
            if (titleView == null) return Unit.INSTANCE;
            AdEventParams contentView = holder.contentView;
            if (contentView == null) return Unit.INSTANCE;
            ThoughtBubbleView2 bubbleView = holder.bubbleView;
            if (bubbleView == null) return Unit.INSTANCE;
            if (!titleView.isAttached() || !contentView.isAttached()) return Unit.INSTANCE;
            if (bubbleView.getWidth() <= 0 || bubbleView.getHeight() <= 0) return Unit.INSTANCE;
            int[] location = new int[2];
            // The bubble's top-left corner in window coordinates, used to shift the body rect,
            // which is measured relative to the bubble.
            bubbleView.getLocationInWindow(location);
            RectF body = bubbleView.getBubbleBodyRectPx();
            if (body.isEmpty()) return Unit.INSTANCE;
            // Moves the body rect from bubble-local to window coordinates; for example, body left
            // 10 with the bubble at x = 200 gives 210.
            float f3 = body.left + location[0];
            float f4 = body.top + location[1];
            float f5 = body.right + location[0];
            float f6 = body.bottom + location[1];
            Rect r0 = ThoughtFloatCardKt.getBoundsRect(titleView);
            RectF r1 = new RectF(f3, f4, f5, f6);
            Rect r2 = ThoughtFloatCardKt.getBoundsRect(contentView);
            // The whole bubble in window coordinates; for example, location (200, 500) and size
            // 300 by 120 give the rect (200, 500, 500, 620).
            Rect r3 = new Rect(location[0], location[1], location[0] + bubbleView.getWidth(), location[1] + bubbleView.getHeight());
            // Bundles the title bounds, body rect, content bounds and full bubble rect, in that
            // constructor order.
            BubbleBounds bb = new BubbleBounds(r0, r1, r2, r3);
            cb.invoke(bb);
        }
        return Unit.INSTANCE;
    }

    /**
     * Serves cases 0 and 1: l0 is the FeatureSwitch12, l1 the MatchOptionViewModel and z2 the
     * enabled flag.
     */
    public AwS60S0210000_18_I1(FeatureSwitch12 feature, MatchOptionViewModel model, boolean enabled, int caseIndex) {
        super(1);
        this.$t = caseIndex;
        if (caseIndex != 0) {
            this.l0 = feature;
            this.l1 = model;
            this.z2 = enabled;
        } else {
            this.l0 = feature;
            this.z2 = enabled;
            this.l1 = model;
        }
    }

    /**
     * Field layout for case 13: l0 is the tracker that binds clicks and l1 is the panel handed to
     * the click handler.
     */
    public AwS60S0210000_18_I1(DataTracker2 tracker, boolean isPanelShow, MultiGuestManagePanel panel, int caseIndex) {
        super(1);
        this.$t = caseIndex;
        this.l0 = tracker;
        this.z2 = isPanelShow;
        this.l1 = panel;
    }

    /**
     * Field layout for case 2. The IntRef itself is kept, and its element is read only at invoke
     * time, so changes made after construction are seen.
     */
    public AwS60S0210000_18_I1(InteractEntry entry, IntRef mode, boolean isDropFrames, int caseIndex) {
        super(1);
        this.$t = caseIndex;
        this.l0 = entry;
        this.l1 = mode;
        this.z2 = isDropFrames;
    }

    /**
     * Field layout for case 14, which passes all three captured values to
     * SlowMotionSoundTrackView.bind.
     */
    public AwS60S0210000_18_I1(LifecycleCallback2 callback, LifecycleOwner owner, boolean z, int caseIndex) {
        super(1);
        this.$t = caseIndex;
        this.l0 = callback;
        this.l1 = owner;
        this.z2 = z;
    }

    public static final Object invoke$14(AwS60S0210000_18_I1 self, Object it) {
        Unit u = Unit.INSTANCE;
        SlowMotionSoundTrackView track = (SlowMotionSoundTrackView) it;
        LifecycleCallback2 stt = (LifecycleCallback2) self.l0;
        LifecycleOwner provider = (LifecycleOwner) self.l1;
        track.bind(stt, provider, self.z2);
        return u;
    }

    public static final Object invoke$9(AwS60S0210000_18_I1 _this, Object invoke) {
        String channelId;
        boolean matched = false;
        // With z2 set, a template matches by DialogChannelHelper's rules against the current
        // channel id and the latest board id. Without z2, it matches only when it equals the first
        // element of the captured list.
        if (_this.z2) {
            // The channel id and latest board id are looked up only when the state has an avatar
            // view; otherwise both stay null and matches receives nulls.
            if (((MatchState4) _this.l0).avatarView != null) {
                ChunkRequest.Companion.getClass();
                channelId = ChunkRequest.channelId;
            } else {
                channelId = null;
            }
            Long findLatestBoardId = null;
            if (((MatchState4) _this.l0).avatarView != null) findLatestBoardId = NoticeboardDialogPresenter.findLatestBoardId();
            // An argument that is not a TemplateContentInfoWrapper, or one with no content or no
            // template, leaves matched false.
            TemplateContentInfoWrapper strippedTemplate = invoke instanceof TemplateContentInfoWrapper
                    ? (TemplateContentInfoWrapper) invoke : null;
            if (strippedTemplate != null) {
                NoticeboardWrapper wrapper = strippedTemplate.content;
                if (wrapper != null) {
                    NoticeboardTemplate noticeboardTemplate = wrapper.template;
                    if (noticeboardTemplate != null) {
                        DialogChannelHelper.Companion.getClass();
                        matched = DialogChannelHelper.matches(noticeboardTemplate, channelId, findLatestBoardId);
                    }
                }
            }
        } else {
            // A non-template argument is compared as null, so Intrinsics.areEqual reports a match
            // only when the selected first element is also null.
            Object selected = ListUtils3.firstOrNull((List) _this.l1);
            matched = Intrinsics.areEqual(invoke instanceof TemplateContentInfoWrapper ? invoke : null, selected);
        }
        // The boolean is autoboxed to Boolean because Function1 returns Object.
        return matched;
    }

    /**
     * Field layout for cases 4 and 5, which read l0 as the AddSongEntranceViewModel and l1 as the
     * Function0 run by the action icon.
     */
    public AwS60S0210000_18_I1(AddSongEntranceViewModel addSongEntranceViewModel, boolean z, Function0 finishFeed, int caseIndex) {
        super(1);
        this.$t = caseIndex;
        this.l0 = addSongEntranceViewModel;
        this.z2 = z;
        this.l1 = finishFeed;
    }

    /**
     * Returns a new page state built from the incoming one instead of changing it.
     */
    public static final Object invoke$2(AwS60S0210000_18_I1 self, Object state) {
        GiftAnchorPanelRecordPageState s = (GiftAnchorPanelRecordPageState) state;
        InteractEntry p0 = (InteractEntry) self.l0;
        IntRef f1 = (IntRef) self.l1;
        int it = f1.element;
        boolean it2 = self.z2;
        // The event carries the entry, the IntRef's current element and z2, with both remaining
        // booleans false.
        NotificationData ev = new NotificationData(p0, it, false, it2, false);
        s = GiftAnchorPanelRecordPageState.copyDefault(s, null, null, ev, false, 11);
        return s;
    }

    /**
     * Field layout for case 6: the media resource to play and the state that receives the player
     * view.
     */
    public AwS60S0210000_18_I1(SocMediaResource resource, MutableState videoView, boolean z, int caseIndex) {
        super(1);
        this.$t = caseIndex;
        this.l0 = resource;
        this.l1 = videoView;
        this.z2 = z;
    }

    /**
     * Writes a progress value into the draft spec only when z2 is set, the spec's value is still
     * 0, the low 32 bits are positive and the cover holder holds a value. Once the spec is
     * non-zero, later calls change nothing.
     */
    public static final Object invoke$3(AwS60S0210000_18_I1 self, Object invoke) {
        long j = ((PackedValue) invoke).value;
        ClipActionSpec draftSpec = (ClipActionSpec) self.l0;
        ValueHolder coverHolder = (ValueHolder) self.l1;
        boolean flag = self.z2;
        if (flag && draftSpec.getIntValue() == 0) {
            // 取 j 的低 32 位
            int progressMs = (int) (j & 0xFFFFFFFFL);
            // A low half of 0x80000000 or above becomes negative after the int cast, and is
            // rejected here along with 0.
            if (progressMs > 0) {
                boolean coverViewPresent = coverHolder.getValue() != null;
                if (coverViewPresent) {
                    draftSpec.setIntValue(progressMs);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$13(AwS60S0210000_18_I1 _this, Object V) {
        Unit u = Unit.INSTANCE;
        View v = (View) V;
        DataTracker2 listener = (DataTracker2) _this.l0;
        boolean flag = _this.z2;
        MultiGuestManagePanel holder = (MultiGuestManagePanel) _this.l1;
        // Wraps the panel from l1 in a handler object that bindClick attaches to the view, with z2
        // passed along.
        AwS521S0100000_18_I1 onClick = new AwS521S0100000_18_I1(holder, 1038);
        listener.bindClick(v, onClick, flag);
        return u;
    }

    /**
     * Field layout for case 11, which reads l0 as a ValueHolder for the text listener and l1 as
     * the state that receives the edit view.
     */
    public AwS60S0210000_18_I1(boolean z, MutableState valueHolder, MutableState state, int caseIndex) {
        super(1);
        this.$t = caseIndex;
        this.z2 = z;
        this.l0 = valueHolder;
        this.l1 = state;
    }

    /**
     * Field layout for case 3: l0 is the draft spec that gets updated, and l1 holds the cover
     * whose presence gates the write.
     */
    public AwS60S0210000_18_I1(boolean z, ClipActionSpec draftSpec, MutableState coverHolder, int caseIndex) {
        super(1);
        this.$t = caseIndex;
        this.z2 = z;
        this.l0 = draftSpec;
        this.l1 = coverHolder;
    }

    /**
     * Field layout for case 12: l0 is the holder with the three bubble views, and l1 holds the
     * bounds callback.
     */
    public AwS60S0210000_18_I1(boolean z, ThoughtViewHolder holder, ValueHolder callbackHolder, int caseIndex) {
        super(1);
        this.$t = caseIndex;
        this.z2 = z;
        this.l0 = holder;
        this.l1 = callbackHolder;
    }

    public static Object invoke$4(AwS60S0210000_18_I1 self, Object invoke) {
        Context context = (Context) invoke;
        View inflate = ViewUtils.inflate(online.lihon.tiktok.R.layout.enp, ViewUtils.getLayoutInflater(context), null);
        Object btnCreate = inflate.findViewById(online.lihon.tiktok.R.id.pj0);
        Object btnAction = inflate.findViewById(online.lihon.tiktok.R.id.pjm);
        FallbackTuxButton tuxBtnCreate = (FallbackTuxButton) btnCreate;
        ActionButton2 imageBtnAction = (ActionButton2) btnAction;
        // Low-tier devices get button size 2 and all others get 3; both buttons use the same size.
        int buttonSize = DeviceTierChecker.isLowTier() ? 2 : 3;
        AddSongEntranceViewModel model = (AddSongEntranceViewModel) self.l0;
        boolean visible = self.z2;
        FallbackTuxButton actionButton = tuxBtnCreate;
        actionButton.setButtonSize(buttonSize);
        actionButton.setTag(online.lihon.tiktok.R.id.iyc, "font_sync");
        MusicCellContent.bindButton(model, actionButton);
        if (visible) {
            // onShow(true) is called only on this inflation path. invoke$5 rebinds existing views
            // without it.
            model.onShow(true);
            ViewVisibilityHelper.show(actionButton);
        } else {
            ViewVisibilityHelper.hide(actionButton);
        }
        ViewUtils.setOnClick(actionButton, new TripleArgClickListener(context, actionButton, model, 4));
        ActionButton2 actionIcon = imageBtnAction;
        // The icon click runs the Function0 from l1 through a debounced listener.
        ViewUtils.setOnClickDebounced(actionIcon, new SingleArgClickListener((Function0) self.l1, 157));
        actionIcon.setButtonSize(buttonSize);
        actionIcon.setTag(online.lihon.tiktok.R.id.iyc, "font_sync");
        return inflate;
    }

    /**
     * Rebinds an already inflated item by the same two ids used in invoke$4. It does not inflate,
     * set sizes or tags, or call onShow.
     */
    public static Object invoke$5(AwS60S0210000_18_I1 self, Object invoke) {
        Unit u = Unit.INSTANCE;
        View itemView = (View) invoke;
        Object btnCreate = itemView.findViewById(online.lihon.tiktok.R.id.pj0);
        Object btnAction = itemView.findViewById(online.lihon.tiktok.R.id.pjm);
        FallbackTuxButton actionView = (FallbackTuxButton) btnCreate;
        ActionButton2 imageBtnCreate = (ActionButton2) btnAction;
        boolean visible = self.z2;
        MusicCellContent.bindButton((AddSongEntranceViewModel) self.l0, actionView);
        if (visible) ViewVisibilityHelper.show(actionView); else ViewVisibilityHelper.hide(actionView);
        ViewUtils.setOnClick(actionView, new PairArgClickListener((AddSongEntranceViewModel) self.l0, actionView, 24));
        ViewUtils.setOnClickDebounced(imageBtnCreate, new SingleArgClickListener((Function0) self.l1, 158));
        return u;
    }

    /**
     * Field layout for case 9: z2 picks the matching mode, l0 supplies the avatar check and l1 the
     * list whose first element is compared.
     */
    public AwS60S0210000_18_I1(boolean z, MatchState4 state, List list, int caseIndex) {
        super(1);
        this.$t = caseIndex;
        this.z2 = z;
        this.l0 = state;
        this.l1 = list;
    }

    /**
     * Creates a full-size player for the media item. The player is stored in the MutableState
     * before its URI is set.
     */
    public static Object invoke$6(AwS60S0210000_18_I1 self, Object invoke) {
        VideoPlayerView2 playSurfaceView;
        Context context = (Context) invoke;
        playSurfaceView = new VideoPlayerView2(context);
        SocMediaResource media = (SocMediaResource) self.l0;
        MutableState videoView = (MutableState) self.l1;
        boolean flag = self.z2;
        // -1 is MATCH_PARENT, so the player fills its FrameLayout parent in both width and height.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        ViewUtils2.prepare(playSurfaceView);
        playSurfaceView.setLayoutParams(lp);
        videoView.setValue(playSurfaceView);
        Uri videoUri = MediaPathResolver.toUri(media.getMediaKey());
        playSurfaceView.setVideoURI(videoUri);
        // The prepared listener receives z2 and the player itself.
        playSurfaceView.setOnPreparedListener(new PreparedListener(flag, playSurfaceView));
        return playSurfaceView;
    }

    /**
     * Ignores its argument. It registers a lifecycle observer built over the video state and z2,
     * then returns a handle holding the owner, that observer and the state.
     */
    public static final Object invoke$7(AwS60S0210000_18_I1 _this, Object arg) {
        boolean flag = _this.z2;
        MutableState videoSource = (MutableState) _this.l1;
        BasicMediaEngine$Video$5$1$observer$1 observer = new BasicMediaEngine$Video$5$1$observer$1(videoSource, flag);
        ((LifecycleOwner) _this.l0).getLifecycle().addObserver(observer);
        LifecycleOwner lifecycleOwner = (LifecycleOwner) _this.l0;
        MutableState videoSource$forObserver = (MutableState) _this.l1;
        // The handle keeps the exact observer instance that was added, which is the instance
        // Lifecycle.removeObserver needs.
        BasicEngineHandle basicEngineHandle = new BasicEngineHandle(lifecycleOwner, observer, videoSource$forObserver);
        return basicEngineHandle;
    }

    /**
     * Stores callback in l0 and onFinish in l1, which is the reverse of the parameter order; case
     * 10 calls l0 with the argument first and l1 afterwards.
     */
    public AwS60S0210000_18_I1(boolean z, Function0 onFinish, Function1 callback, int caseIndex) {
        super(1);
        this.$t = caseIndex;
        this.l0 = callback;
        this.z2 = z;
        this.l1 = onFinish;
    }

    /**
     * Follows the same pattern as invoke$7, using the preview engine's observer type and passing
     * z2 to that observer.
     */
    public static final Object invoke$8(AwS60S0210000_18_I1 self, Object invoke) {
        boolean isPortrait = self.z2;
        MutableState videoView = (MutableState) self.l1;
        PurePreviewMediaEngine$AndroidVideoView$1$1$observer$1 tracker = new PurePreviewMediaEngine$AndroidVideoView$1$1$observer$1(videoView, isPortrait);
        LifecycleOwner owner = (LifecycleOwner) self.l0;
        owner.getLifecycle().addObserver(tracker);
        PureEngineHandle handle = new PureEngineHandle((LifecycleOwner) self.l0, tracker, (MutableState) self.l1);
        return handle;
    }

    @Override
    public Object invoke(Object invoke) {
        // Dispatches on $t to the matching body. An index outside 0 to 14 returns null instead of
        // throwing.
        switch (this.$t) {
            case 0:
                return invoke$0((AwS60S0210000_18_I1) this, invoke);
            case 1:
                return invoke$1((AwS60S0210000_18_I1) this, invoke);
            case 2:
                return invoke$2((AwS60S0210000_18_I1) this, invoke);
            case 3:
                return invoke$3((AwS60S0210000_18_I1) this, invoke);
            case 4:
                return invoke$4((AwS60S0210000_18_I1) this, invoke);
            case 5:
                return invoke$5((AwS60S0210000_18_I1) this, invoke);
            case 6:
                return invoke$6((AwS60S0210000_18_I1) this, invoke);
            case 7:
                return invoke$7((AwS60S0210000_18_I1) this, invoke);
            case 8:
                return invoke$8((AwS60S0210000_18_I1) this, invoke);
            case 9:
                return invoke$9((AwS60S0210000_18_I1) this, invoke);
            case 10:
                return invoke$10((AwS60S0210000_18_I1) this, invoke);
            case 11:
                return invoke$11((AwS60S0210000_18_I1) this, invoke);
            case 12:
                return invoke$12((AwS60S0210000_18_I1) this, invoke);
            case 13:
                return invoke$13((AwS60S0210000_18_I1) this, invoke);
            case 14:
                return invoke$14((AwS60S0210000_18_I1) this, invoke);
            default:
                return null;
        }
    }
}
