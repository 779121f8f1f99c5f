/*
 * Packs forty small two-argument callbacks into one Function2: each constructor stores a kind in
 * $t and two captured values in l0 and l1, and invoke switches on $t to run the matching body
 * against them. Most kinds draw a row of one or two dialog buttons from a UiComposer and an int,
 * caching each click action in the composer's remembered slot. The others react to events such as
 * a board info result, a failed song download, a user mute, a board accept, a sticker choice or a
 * downgrade decision. The caller must pair kind and constructor, since only the casts inside each
 * body enforce the slot types.
 */
package kotlin.jvm.internal;

import app.UiComposer;
import app.ComposerEmpty;
import app.StringResources;
import app.StringBuilderUtils;
import app.LambdaBase;
import app.ServiceLocator;
import app.BooleanHolder;
import app.LogUtils;
import app.ui.PersistentValue;
import app.JsEvent;
import app.ui.UserSession;
import app.JsonMap;
import app.EventBuilder;
import app.ui.EventFactory;
import app.LiveFlags;
import app.PreviewPreferences;
import app.RedDotType;
import app.ui.ChannelKeys;
import app.EventReporter;
import app.ui.EffectUtils;
import app.JsonUtils;
import app.ui.ComposerManager;
import app.CoroutineLauncher;
import app.ui.ProviderHolder;
import app.ui.BulletinTabModel;
import app.ui.LifecycleDowngradeHandler;
import app.ui.DowngradeCoroutine;
import app.ui.DowngradeLevelParser;
import app.ui.DowngradeLevel;
import app.ui.ChatMessageHolder;
import app.ui.ChatMessageView;
import app.ui.CommentSwitchState;
import app.ui.MuteDialogState;
import app.ui.BoardCallback;
import app.ui.AnalysisTracker;
import app.ui.AiAnalysisPresenter;
import app.ui.ToastUtils;
import app.ui.BgmDownloadManager;
import app.DialogButtons;
import app.ui.LiveSettingsHolder;
import app.DialogController;
import app.ui.EditBioHost;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.live.broadcast.stablemode.DowngradeInfo;
import com.bytedance.android.live.broadcast.stablemode.ModuleDecision;
import com.bytedance.android.live.effect.StickerSelectChannel;
import com.bytedance.android.live.effect.sticker.page.multiguest.BaseMultiGuestStickerView;
import com.bytedance.android.live.effect.sticker.page.multiguest.MultiGuestStickerListView;
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;
import com.bytedance.android.live.usermanage.IUserManageService;
import com.bytedance.android.livesdk.broadcast.preview.widget.boards.LiveBoardsWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer;
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;
import com.bytedance.android.livesdk.game.model.UserInfo;
import com.bytedance.android.livesdk.game.partnership.widget.GamePartnershipGamePinCardWidget;
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectStructureOptSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us.vh.USDeleteButtonViewHolder;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.AutoPostLivingPanelDialog;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.AutoPostLivingPanelDialogV2;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.PostedListFragment;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment;
import com.ss.android.ugc.aweme.pcs.course.PcsCourseActivity;
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseManagementContainerAssem;
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.PcsCourseManagementContainerAssemV2;
import com.ss.android.ugc.aweme.shortvideo.subtitle.EditCaptionScene;
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditBioFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import webcast.api.smb.BoardInfo;
import webcast.data.MusicSong;

/**
 * Every constructor passes arity 2 to LambdaBase, matching the two-parameter invoke. The kind
 * argument is never checked against the argument types, so the constructor comments below note
 * which kinds each layout serves.
 */
public class AwS444S0200000_17_I1 extends LambdaBase implements Function2 {
    /**
     * Picks the body that invoke runs; being final, an instance keeps one behaviour for its whole
     * life. Kinds 0 to 39 have bodies, and any other value makes invoke return null instead of
     * Unit.INSTANCE.
     */
    public final int $t;
    /**
     * First captured slot, typed per kind. It holds the owning screen object in most layouts; the
     * EditBioHost constructor puts the action here instead.
     */
    public Object l0;
    /**
     * Second captured slot, most often the Function0 that the built buttons end up calling. Both
     * slots are public and non-final, so a write from outside changes what the next invoke sees.
     */
    public Object l1;

    /**
     * Layout for kind 20: provider in l0, action in l1.
     */
    public AwS444S0200000_17_I1(ProviderHolder provider, Function0 action, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = provider;
        this.l1 = action;
    }

    /**
     * Layout for kind 4, which reads the button texts straight from the model's primaryText and
     * secondaryText fields.
     */
    public AwS444S0200000_17_I1(BulletinTabModel model, Function0 action, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = model;
        this.l1 = action;
    }

    /**
     * Layout for kind 36; the handler's currentLevel and forceUpdate are read and written on each
     * call, and the owner supplies the lifecycle scope the downgrade coroutine is launched in.
     */
    public AwS444S0200000_17_I1(LifecycleDowngradeHandler handler, LifecycleOwner owner, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = handler;
        this.l1 = owner;
    }

    /**
     * Layout for kind 26, which writes the composed chat text into the view's contentText.
     */
    public AwS444S0200000_17_I1(ChatMessageHolder holder, ChatMessageView view, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = holder;
        this.l1 = view;
    }

    /**
     * Layout for kind 19; that body only writes the BooleanHolder, setting it to true after the
     * mute request and report.
     */
    public AwS444S0200000_17_I1(MuteDialogState state, BooleanHolder flag, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = state;
        this.l1 = flag;
    }

    /**
     * Layout for kind 25; the action is later called through a Function0 cast, so the instance
     * passed here has to implement Function0 or that body throws ClassCastException.
     */
    public AwS444S0200000_17_I1(AiAnalysisPresenter presenter, AwS520S0100000_17_I1 action, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = presenter;
        this.l1 = action;
    }

    /**
     * Layout for kind 30.
     */
    public AwS444S0200000_17_I1(LiveSettingsHolder settings, Function0 action, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = settings;
        this.l1 = action;
    }

    /**
     * Layout for kind 33.
     */
    public AwS444S0200000_17_I1(DialogController controller, Function0 action, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = controller;
        this.l1 = action;
    }

    /**
     * Layout for kind 18, stored in the reverse order of the other constructors: the action goes
     * to l0 and the host to l1. Kind 18 casts in that order, so swapping these two assignments
     * would make both of its casts fail.
     */
    public AwS444S0200000_17_I1(EditBioHost host, Function0 action, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = action;
        this.l1 = host;
    }

    /**
     * Layout for kinds 38 and 39. Because Activity is a Context, Java picks this overload over the
     * Context one for an Activity argument; both store it in l0, so kinds that cast l0 to Context
     * still work with an Activity.
     */
    public AwS444S0200000_17_I1(Activity activity, Function0 action, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = activity;
        this.l1 = action;
    }

    /**
     * Layout for kinds 5, 23, 31 and 32, which either read a label through the context or pass it
     * into the first button's action.
     */
    public AwS444S0200000_17_I1(Context context, Function0 action, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = context;
        this.l1 = action;
    }

    /**
     * Layout for kind 1; the manager may be null, and that body checks it before every use.
     */
    public AwS444S0200000_17_I1(MultiGuestStickerListView view, ComposerManager manager, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = view;
        this.l1 = manager;
    }

    /**
     * Layout for kind 24; the id stays boxed and is handed on as is, null included.
     */
    public AwS444S0200000_17_I1(LiveBoardsWidget widget, Long id, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = widget;
        this.l1 = id;
    }

    /**
     * Layout for kind 14; the view is the anchor the board red dot is bound to.
     */
    public AwS444S0200000_17_I1(BasePreviewSettingMainFragmentSheetInitializer initializer, View view, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = initializer;
        this.l1 = view;
    }

    /**
     * Layout for kind 2; the event's params supply taskId and isLiving for the report.
     */
    public AwS444S0200000_17_I1(GamePartnershipGamePinCardWidget widget, JsEvent event, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = widget;
        this.l1 = event;
    }

    /**
     * Layout for kind 15.
     */
    public AwS444S0200000_17_I1(USDeleteButtonViewHolder holder, Function0 action, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = holder;
        this.l1 = action;
    }

    /**
     * Layout for kind 27.
     */
    public AwS444S0200000_17_I1(AutoPostLivingPanelDialog dialog, Function0 action, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = dialog;
        this.l1 = action;
    }

    /**
     * Layout for kind 29.
     */
    public AwS444S0200000_17_I1(AutoPostLivingPanelDialogV2 dialog, Function0 action, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = dialog;
        this.l1 = action;
    }

    /**
     * Layout for kind 28.
     */
    public AwS444S0200000_17_I1(PostedListFragment fragment, Function0 action, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = fragment;
        this.l1 = action;
    }

    /**
     * Layout for kind 0, which takes both labels from the fragment.
     */
    public AwS444S0200000_17_I1(LiveHighLightPageFragment fragment, Function0 action, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = fragment;
        this.l1 = action;
    }

    /**
     * Layout for kind 21.
     */
    public AwS444S0200000_17_I1(PcsCourseActivity activity, Function0 action, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = activity;
        this.l1 = action;
    }

    /**
     * Layout for kind 34.
     */
    public AwS444S0200000_17_I1(PcsCourseManagementContainerAssem assem, Function0 action, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = assem;
        this.l1 = action;
    }

    /**
     * Layout for kind 35.
     */
    public AwS444S0200000_17_I1(PcsCourseManagementContainerAssemV2 assem, Function0 action, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = assem;
        this.l1 = action;
    }

    /**
     * Layout shared by kinds 8, 9, 10 and 11, which differ only in labels, button styles and the
     * helper kinds they build.
     */
    public AwS444S0200000_17_I1(EditCaptionScene scene, Function0 action, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = scene;
        this.l1 = action;
    }

    /**
     * Layout for kind 17, which takes both labels from the fragment.
     */
    public AwS444S0200000_17_I1(ProfileEditBioFragment fragment, Function0 action, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = fragment;
        this.l1 = action;
    }

    /**
     * Layout for kinds 3, 7, 12, 13, 22 and 37, where both slots are actions; kind 3 hands them to
     * one helper in swapped order.
     */
    public AwS444S0200000_17_I1(Function0 action, Function0 action2, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = action;
        this.l1 = action2;
    }

    /**
     * Layout for kind 6: l0 runs first, then l1 receives the forwarded arguments.
     */
    public AwS444S0200000_17_I1(Function0 action, Function2 callback, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = action;
        this.l1 = callback;
    }

    /**
     * Layout for kind 16, the download-failure handler, which touches the manager's pendingSongs
     * and listener.
     */
    public AwS444S0200000_17_I1(MusicSong song, BgmDownloadManager manager, int kind) {
        super(2);
        this.$t = kind;
        this.l0 = song;
        this.l1 = manager;
    }

    // Runs the lambda body selected by $t with the two captured values in l0 and l1.
    @Override
    public final Object invoke(Object value, Object key) {
        // The case order starts at 11 and wraps round to 0 to 10, which has no effect on which
        // body runs. Every handled kind returns Unit.INSTANCE, so callers only ever see null for
        // an unknown kind.
        switch ($t) {
            // Button row for an EditCaptionScene: an alternate button first, then a secondary
            // button, each wired to an AwS413S0200000_17_I1 built from the same scene and action
            // (kinds 43 and 44).
            case 11: {
                UiComposer composer = (UiComposer) value;
                // The int carries flag bits from the composing caller; only its low two bits are
                // tested here.
                int v = ((Number) key).intValue();
                // Drawing is skipped only when the low two bits equal 2 and the composer allows
                // skipping. For example v = 6 gives 6 & 3 = 2 and may skip, while v = 3 or v = 0
                // never does, so the buttons are drawn again.
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources.getString(2131828743, composer);
                    // Each remembered slot is bracketed by startReplaceGroup and endReplaceGroup.
                    // The end call comes before the button call, so the button itself sits outside
                    // this group, and the two calls must stay balanced.
                    composer.startReplaceGroup(-1633490746);
                    // The non-short-circuit | makes both change checks run on every pass, whatever
                    // the first returns; the scene object goes through changedInstance and the
                    // action through changed.
                    boolean dirty = composer.changedInstance((EditCaptionScene) this.l0) | composer.changed((Function0) this.l1);
                    EditCaptionScene firstArg = (EditCaptionScene) this.l0;
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    // The action is rebuilt when either captured value has changed, or when the
                    // slot still holds the EMPTY sentinel on the first pass. Otherwise the cached
                    // instance is reused, so the button gets the same action object across
                    // redraws.
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS413S0200000_17_I1(firstArg, secondArg, 43);
                        // Storing the new action means the next pass finds it here instead of
                        // EMPTY.
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.alternateButton(48, 0, composer, string, action, true);
                    String string2 = StringResources.getString(2131828742, composer);
                    composer.startReplaceGroup(-1633490746);
                    // Same checks as the first slot, so both actions are renewed together when the
                    // scene or the action changes.
                    boolean dirty2 = composer.changedInstance((EditCaptionScene) this.l0) | composer.changed((Function0) this.l1);
                    EditCaptionScene firstArg2 = (EditCaptionScene) this.l0;
                    Function0 secondArg2 = (Function0) this.l1;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS413S0200000_17_I1(firstArg2, secondArg2, 44);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // Two actions sit in l0 and l1; the row is a primary button followed by a secondary
            // button.
            case 12: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources.getString(2131829418, composer);
                    composer.startReplaceGroup(-1633490746);
                    // Renewed on a change to either action, since the AwS413S0200000_17_I1 of kind
                    // 48 captures both.
                    boolean dirty = composer.changed((Function0) this.l0) | composer.changed((Function0) this.l1);
                    Function0 firstArg = (Function0) this.l0;
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS413S0200000_17_I1(firstArg, secondArg, 48);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.primaryButton(48, 0, composer, string, action, true);
                    String string2 = StringResources.getString(2131829417, composer);
                    composer.startReplaceGroup(5004770);
                    // The second action wraps only l1 (AwS520S0100000_17_I1 kind 419), so only l1
                    // is checked; a new l0 leaves this cached action as it was.
                    boolean dirty2 = composer.changed((Function0) this.l1);
                    Function0 secondArg2 = (Function0) this.l1;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS520S0100000_17_I1(secondArg2, 419);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // Same slot layout as kind 12 but with an alternate first button; helper kinds 49 and
            // 420, the second again depending on l1 alone.
            case 13: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources.getString(2131829430, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty = composer.changed((Function0) this.l0) | composer.changed((Function0) this.l1);
                    Function0 firstArg = (Function0) this.l0;
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS413S0200000_17_I1(firstArg, secondArg, 49);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.alternateButton(48, 0, composer, string, action, true);
                    String string2 = StringResources.getString(2131829429, composer);
                    composer.startReplaceGroup(5004770);
                    boolean dirty2 = composer.changed((Function0) this.l1);
                    Function0 secondArg2 = (Function0) this.l1;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS520S0100000_17_I1(secondArg2, 420);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // Board info callback: logs the key, resets the board guide timestamp and turns on the
            // board red dot on the anchor view.
            case 14: {
                BoardInfo boardInfo = (BoardInfo) value;
                // The second argument is used only in the log line; the BoardInfo is read without
                // a null check.
                String str = (String) key;
                // The text is the prefix, the key, then SMBGoLivePermission; a key k gives
                // "BasePreviewSettingMainFragmentSheet.initBoard k SMBGoLivePermission".
                LogUtils.info("GoLivePageApi", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("BasePreviewSettingMainFragmentSheet.initBoard ").append(str).append(" SMBGoLivePermission")));
                BasePreviewSettingMainFragmentSheetInitializer initializer = (BasePreviewSettingMainFragmentSheetInitializer) this.l0;
                View anchorView = (View) this.l1;
                PersistentValue guideState = PreviewPreferences.boardGuideState;
                // Read before the timestamp reset and written back after it, so guideState ends
                // with the value it had on entry while boardGuideTimestamp becomes 0.
                Object storedValue = guideState.getValue();
                PreviewPreferences.boardGuideTimestamp.setValue(0L);
                guideState.setValue(storedValue);
                RedDotType redDotType = RedDotType.LIVE_BROADCAST_PREVIEW_GUIDE_BOARD_INTELLIGENT_NEW_BATCH;
                // The red dot version is the board's latestGenBoardTimeSec as text; a value of 42
                // becomes "42".
                RedDotExtensionKt.setRedDotVersion(redDotType, String.valueOf(boardInfo.latestGenBoardTimeSec));
                // Marked valid before binding, so the bind call finds the type already valid.
                redDotType.setValid(true);
                // The binding uses the initializer's lifecycleOwner together with the anchor view
                // taken from l1.
                RedDotExtensionKt.bindRedDot(anchorView, initializer.lifecycleOwner, null, redDotType, null);
                return Unit.INSTANCE;
            }
            // Button row for a USDeleteButtonViewHolder: primary then secondary, with
            // AwS426S0200000_30_I1 actions of kinds 64 and 65 that both capture the holder and the
            // action.
            case 15: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources.getString(2131849678, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty = composer.changedInstance((USDeleteButtonViewHolder) this.l0) | composer.changed((Function0) this.l1);
                    USDeleteButtonViewHolder firstArg = (USDeleteButtonViewHolder) this.l0;
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS426S0200000_30_I1(firstArg, secondArg, 64);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.primaryButton(48, 0, composer, string, action, true);
                    String string2 = StringResources.getString(2131849677, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty2 = composer.changedInstance((USDeleteButtonViewHolder) this.l0) | composer.changed((Function0) this.l1);
                    USDeleteButtonViewHolder firstArg2 = (USDeleteButtonViewHolder) this.l0;
                    Function0 secondArg2 = (Function0) this.l1;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS426S0200000_30_I1(firstArg2, secondArg2, 65);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // Download-failure handler: the first argument is ignored and the second is the
            // BaseException, which may be null.
            case 16:
                BaseException exception = (BaseException) key;
                // With song id 7 and message timeout, the logged text is "FileDownload-onFailed,
                // songId: 7, exception: timeout".
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("FileDownload-onFailed, songId: ");
                sb.append(((MusicSong) this.l0).id);
                sb.append(", exception: ");
                // With a null exception the ternary yields a null String, which StringBuilder
                // appends as the text null, so the log line is still written.
                sb.append(exception != null ? exception.getErrorMessage() : null);
                LogUtils.error("BGMDownloadManager", StringBuilderUtils.build(sb));
                // Error code 1006 picks one toast, and every other outcome, a null exception
                // included, picks the other. After the toast the song is removed from pendingSongs
                // before the listener's onDownloadFailed runs, so the listener sees it as no
                // longer pending.
                if (exception != null && exception.getErrorCode() == 1006) {
                    ToastUtils.show(2131843966);
                } else {
                    ToastUtils.show(2131845956);
                }
                ((BgmDownloadManager) this.l1).pendingSongs.remove((MusicSong) this.l0);
                ((BgmDownloadManager) this.l1).listener.onDownloadFailed((MusicSong) this.l0);
                return Unit.INSTANCE;
            // Button row for a ProfileEditBioFragment with labels read through the fragment's
            // getString rather than the composer; helper AwS426S0200000_30_I1 kinds 80 and 81
            // capture fragment and action.
            case 17: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = ((ProfileEditBioFragment) this.l0).getString(2131840015);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty = composer.changedInstance((ProfileEditBioFragment) this.l0) | composer.changed((Function0) this.l1);
                    ProfileEditBioFragment firstArg = (ProfileEditBioFragment) this.l0;
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS426S0200000_30_I1(firstArg, secondArg, 80);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.primaryButton(48, 0, composer, string, action, true);
                    String string2 = ((ProfileEditBioFragment) this.l0).getString(2131840014);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty2 = composer.changedInstance((ProfileEditBioFragment) this.l0) | composer.changed((Function0) this.l1);
                    ProfileEditBioFragment firstArg2 = (ProfileEditBioFragment) this.l0;
                    Function0 secondArg2 = (Function0) this.l1;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS426S0200000_30_I1(firstArg2, secondArg2, 81);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // Uses the swapped layout from the EditBioHost constructor: l0 is the action and l1
            // the host.
            case 18: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources.getString(2131852842, composer);
                    composer.startReplaceGroup(5004770);
                    // The first action wraps only the l0 action (AwS520S0100000_17_I1 kind 505),
                    // so only that value is checked.
                    boolean dirty = composer.changed((Function0) this.l0);
                    Function0 secondArg = (Function0) this.l0;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS520S0100000_17_I1(secondArg, 505);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.primaryButton(48, 0, composer, string, action, true);
                    String string2 = StringResources.getString(2131852841, composer);
                    composer.startReplaceGroup(-1633490746);
                    // The second action captures host and action (AwS413S0200000_17_I1 kind 63),
                    // so a change to either renews it.
                    boolean dirty2 = composer.changedInstance((EditBioHost) this.l1) | composer.changed((Function0) this.l0);
                    EditBioHost firstArg = (EditBioHost) this.l1;
                    Function0 secondArg2 = (Function0) this.l0;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS413S0200000_17_I1(firstArg, secondArg2, 63);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // Mute confirmation: the first argument is the chosen duration and the second the
            // default setting, both CommentSwitchState.
            case 19: {
                CommentSwitchState duration = (CommentSwitchState) value;
                CommentSwitchState defaultSetting = (CommentSwitchState) key;
                IUserManageService userManageService = ServiceLocator.getService(IUserManageService.class);
                // The MuteDialogState supplies the room and target user and is also passed into
                // muteUser itself.
                userManageService.muteUser(((MuteDialogState) this.l0).room.getId(), ((MuteDialogState) this.l0).targetUser, duration, (MuteDialogState) this.l0, null);
                // The session is fetched after muteUser is called, only to pick the role for the
                // report.
                UserSession session = UserService.getInstance().user();
                // The role is anchor only when a session exists and its user id equals the room
                // owner's id; a null session or any other user yields admin.
                String role = (session != null && session.getCurrentUserId() == ((MuteDialogState) this.l0).room.getOwnerUserId()) ? "anchor" : "admin";
                EventBuilder builder = EventFactory.create("livesdk_mute_set");
                // In this builder each value is put before its key name, for example the role
                // under admin_type.
                builder.addExtras(((MuteDialogState) this.l0).logExtras);
                builder.put(role, "admin_type");
                // Each CommentSwitchState contributes its value field, not the object itself.
                builder.put(defaultSetting.value, "default_mute_set");
                builder.put(duration.value, "mute_duration");
                // The target user id is sent as a string, while anchor_id and room_id go in as the
                // room returns them.
                builder.put(String.valueOf(((MuteDialogState) this.l0).targetUser.getId()), "to_user_id");
                // entry_point is fixed to profile_card for every report from this body.
                builder.put("profile_card", "entry_point");
                builder.put(((MuteDialogState) this.l0).room.getOwnerUserId(), "anchor_id");
                builder.put(((MuteDialogState) this.l0).room.getId(), "room_id");
                // After the report is sent, the shared BooleanHolder in l1 is set to true.
                builder.report();
                ((BooleanHolder) this.l1).element = true;
                return Unit.INSTANCE;
            }
            // Button row for a ProviderHolder: the primary action, AwS409S0200000_13_I1 kind 34,
            // captures holder and action; the secondary action, AwS520S0100000_17_I1 kind 520,
            // wraps the action alone.
            case 20: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources.getString(2131849257, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty = composer.changedInstance((ProviderHolder) this.l0) | composer.changed((Function0) this.l1);
                    ProviderHolder firstArg = (ProviderHolder) this.l0;
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS409S0200000_13_I1(firstArg, secondArg, 34);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.primaryButton(48, 0, composer, string, action, true);
                    String string2 = StringResources.getString(2131834253, composer);
                    composer.startReplaceGroup(5004770);
                    boolean dirty2 = composer.changed((Function0) this.l1);
                    Function0 secondArg2 = (Function0) this.l1;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS520S0100000_17_I1(secondArg2, 520);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // Button row for a PcsCourseActivity with AwS430S0200000_34_I1 actions of kinds 54 and
            // 55, both renewed when the activity or the action changes.
            case 21: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources.getString(2131857969, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty = composer.changedInstance((PcsCourseActivity) this.l0) | composer.changed((Function0) this.l1);
                    PcsCourseActivity firstArg = (PcsCourseActivity) this.l0;
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS430S0200000_34_I1(firstArg, secondArg, 54);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.primaryButton(48, 0, composer, string, action, true);
                    String string2 = StringResources.getString(2131857968, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty2 = composer.changedInstance((PcsCourseActivity) this.l0) | composer.changed((Function0) this.l1);
                    PcsCourseActivity firstArg2 = (PcsCourseActivity) this.l0;
                    Function0 secondArg2 = (Function0) this.l1;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS430S0200000_34_I1(firstArg2, secondArg2, 55);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // Two-action row: the primary AwS413S0200000_17_I1 kind 74 needs both actions, and the
            // secondary AwS520S0100000_17_I1 kind 532 needs only l1.
            case 22: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources.getString(2131833770, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty = composer.changed((Function0) this.l0) | composer.changed((Function0) this.l1);
                    Function0 firstArg = (Function0) this.l0;
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS413S0200000_17_I1(firstArg, secondArg, 74);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.primaryButton(48, 0, composer, string, action, true);
                    String string2 = StringResources.getString(2131837306, composer);
                    composer.startReplaceGroup(5004770);
                    boolean dirty2 = composer.changed((Function0) this.l1);
                    Function0 secondArg2 = (Function0) this.l1;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS520S0100000_17_I1(secondArg2, 532);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // Context-based row: the primary action (kind 75) captures the context and the action,
            // and the secondary label comes from the R.string.f_t field, shared with kind 33.
            case 23: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources.getString(2131835966, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty = composer.changedInstance((Context) this.l0) | composer.changed((Function0) this.l1);
                    Context firstArg = (Context) this.l0;
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS413S0200000_17_I1(firstArg, secondArg, 75);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.primaryButton(48, 0, composer, string, action, true);
                    String string2 = StringResources.getString(online.lihon.tiktok.R.string.f_t, composer);
                    composer.startReplaceGroup(5004770);
                    boolean dirty2 = composer.changed((Function0) this.l1);
                    Function0 secondArg2 = (Function0) this.l1;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS520S0100000_17_I1(secondArg2, 534);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // Board invitation reply: only the key accept acts. Any other key, null included, does
            // nothing, because areEqual compares without throwing on null.
            case 24: {
                DataChannel dataChannel = (DataChannel) value;
                if (Intrinsics.areEqual(key, "accept")) {
                    // The board handler is looked up from IPcsService on every accept rather than
                    // kept in a field.
                    BoardCallback boardCallback = ServiceLocator.getService(IPcsService.class).getBoardHandler();
                    String roomId = ((LiveBoardsWidget) this.l0).roomId;
                    // The accept is passed on with the id captured in l1, the data channel from
                    // the first argument and the widget's roomId.
                    boardCallback.onAccept((Long) this.l1, dataChannel, roomId);
                }
                return Unit.INSTANCE;
            }
            // AI-analysis opt-in: logs a click/allow action and a tracker event, sets
            // aiAnalysisAllowed to TRUE and only then runs the captured action, so the action
            // already sees the flag set. Both arguments are ignored.
            case 25: {
                ((AiAnalysisPresenter) this.l0).logAction("click", "allow");
                AnalysisTracker.INSTANCE.track("allow ai analysis", "");
                LiveFlags.aiAnalysisAllowed.setValue(Boolean.TRUE);
                ((Function0) this.l1).invoke();
                return Unit.INSTANCE;
            }
            // Chat line rendering: puts the sender name and a colon in front of the incoming
            // styled text.
            case 26: {
                SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) value;
                // A fresh builder is used so the incoming SpannableStringBuilder is not modified;
                // append copies its spans into the new one.
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
                // With user name A and message hi the view shows "A: hi"; a null name is appended
                // by StringBuilder as the text null.
                spannableStringBuilder2.append(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(((ChatMessageHolder) this.l0).user.userName).append(": ")));
                spannableStringBuilder2.append(spannableStringBuilder);
                ((ChatMessageView) this.l1).contentText.setText(spannableStringBuilder2);
                return Unit.INSTANCE;
            }
            // Button row for AutoPostLivingPanelDialog using AwS432S0200000_36_I1 kinds 22 and 23;
            // its labels match kind 29, which builds kinds 24 and 25 for the V2 dialog.
            case 27: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources.getString(2131853097, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty = composer.changedInstance((AutoPostLivingPanelDialog) this.l0) | composer.changed((Function0) this.l1);
                    AutoPostLivingPanelDialog firstArg = (AutoPostLivingPanelDialog) this.l0;
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS432S0200000_36_I1(firstArg, secondArg, 22);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.primaryButton(48, 0, composer, string, action, true);
                    String string2 = StringResources.getString(2131853098, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty2 = composer.changedInstance((AutoPostLivingPanelDialog) this.l0) | composer.changed((Function0) this.l1);
                    AutoPostLivingPanelDialog firstArg2 = (AutoPostLivingPanelDialog) this.l0;
                    Function0 secondArg2 = (Function0) this.l1;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS432S0200000_36_I1(firstArg2, secondArg2, 23);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // PostedListFragment row: alternate then secondary buttons, with AwS432S0200000_36_I1
            // kinds 26 and 27; the second label id is the same one kinds 27 and 29 use.
            case 28: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources.getString(2131853088, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty = composer.changedInstance((PostedListFragment) this.l0) | composer.changed((Function0) this.l1);
                    PostedListFragment firstArg = (PostedListFragment) this.l0;
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS432S0200000_36_I1(firstArg, secondArg, 26);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.alternateButton(48, 0, composer, string, action, true);
                    String string2 = StringResources.getString(2131853098, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty2 = composer.changedInstance((PostedListFragment) this.l0) | composer.changed((Function0) this.l1);
                    PostedListFragment firstArg2 = (PostedListFragment) this.l0;
                    Function0 secondArg2 = (Function0) this.l1;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS432S0200000_36_I1(firstArg2, secondArg2, 27);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // V2 counterpart of kind 27, with the same labels and structure.
            case 29: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources.getString(2131853097, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty = composer.changedInstance((AutoPostLivingPanelDialogV2) this.l0) | composer.changed((Function0) this.l1);
                    AutoPostLivingPanelDialogV2 firstArg = (AutoPostLivingPanelDialogV2) this.l0;
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS432S0200000_36_I1(firstArg, secondArg, 24);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.primaryButton(48, 0, composer, string, action, true);
                    String string2 = StringResources.getString(2131853098, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty2 = composer.changedInstance((AutoPostLivingPanelDialogV2) this.l0) | composer.changed((Function0) this.l1);
                    AutoPostLivingPanelDialogV2 firstArg2 = (AutoPostLivingPanelDialogV2) this.l0;
                    Function0 secondArg2 = (Function0) this.l1;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS432S0200000_36_I1(firstArg2, secondArg2, 25);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // LiveSettingsHolder row: a primary button then an alternate, not secondary, button,
            // with AwS417S0200000_21_I1 kinds 72 and 73, both renewed when the holder or the
            // action changes.
            case 30: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources.getString(2131834722, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty = composer.changedInstance((LiveSettingsHolder) this.l0) | composer.changed((Function0) this.l1);
                    LiveSettingsHolder firstArg = (LiveSettingsHolder) this.l0;
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS417S0200000_21_I1(firstArg, secondArg, 72);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.primaryButton(48, 0, composer, string, action, true);
                    String string2 = StringResources.getString(2131834721, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty2 = composer.changedInstance((LiveSettingsHolder) this.l0) | composer.changed((Function0) this.l1);
                    LiveSettingsHolder firstArg2 = (LiveSettingsHolder) this.l0;
                    Function0 secondArg2 = (Function0) this.l1;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS417S0200000_21_I1(firstArg2, secondArg2, 73);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.alternateButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // Context row whose primary action, kind 87, captures context and action, and whose
            // secondary action, kind 682, wraps only the action.
            case 31: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources.getString(2131851338, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty = composer.changedInstance((Context) this.l0) | composer.changed((Function0) this.l1);
                    Context firstArg = (Context) this.l0;
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS413S0200000_17_I1(firstArg, secondArg, 87);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.primaryButton(48, 0, composer, string, action, true);
                    String string2 = StringResources.getString(2131851339, composer);
                    composer.startReplaceGroup(5004770);
                    boolean dirty2 = composer.changed((Function0) this.l1);
                    Function0 secondArg2 = (Function0) this.l1;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS520S0100000_17_I1(secondArg2, 682);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // Same form as kind 31 with other labels and helper kinds 88 and 684.
            case 32: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources.getString(2131851342, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty = composer.changedInstance((Context) this.l0) | composer.changed((Function0) this.l1);
                    Context firstArg = (Context) this.l0;
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS413S0200000_17_I1(firstArg, secondArg, 88);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.primaryButton(48, 0, composer, string, action, true);
                    String string2 = StringResources.getString(2131851343, composer);
                    composer.startReplaceGroup(5004770);
                    boolean dirty2 = composer.changed((Function0) this.l1);
                    Function0 secondArg2 = (Function0) this.l1;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS520S0100000_17_I1(secondArg2, 684);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // DialogController row with helper kinds 91 and 685; its secondary label is the same
            // R.string.f_t field that kind 23 uses.
            case 33: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources.getString(2131848675, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty = composer.changedInstance((DialogController) this.l0) | composer.changed((Function0) this.l1);
                    DialogController firstArg = (DialogController) this.l0;
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS413S0200000_17_I1(firstArg, secondArg, 91);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.primaryButton(48, 0, composer, string, action, true);
                    String string2 = StringResources.getString(online.lihon.tiktok.R.string.f_t, composer);
                    composer.startReplaceGroup(5004770);
                    boolean dirty2 = composer.changed((Function0) this.l1);
                    Function0 secondArg2 = (Function0) this.l1;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS520S0100000_17_I1(secondArg2, 685);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // Course management row with AwS430S0200000_34_I1 kinds 86 and 87; kind 35 uses the
            // same label ids for the V2 container with kinds 103 and 104.
            case 34: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources.getString(2131857964, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty = composer.changedInstance((PcsCourseManagementContainerAssem) this.l0) | composer.changed((Function0) this.l1);
                    PcsCourseManagementContainerAssem firstArg = (PcsCourseManagementContainerAssem) this.l0;
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS430S0200000_34_I1(firstArg, secondArg, 86);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.primaryButton(48, 0, composer, string, action, true);
                    String string2 = StringResources.getString(2131857963, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty2 = composer.changedInstance((PcsCourseManagementContainerAssem) this.l0) | composer.changed((Function0) this.l1);
                    PcsCourseManagementContainerAssem firstArg2 = (PcsCourseManagementContainerAssem) this.l0;
                    Function0 secondArg2 = (Function0) this.l1;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS430S0200000_34_I1(firstArg2, secondArg2, 87);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // V2 counterpart of kind 34.
            case 35: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources.getString(2131857964, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty = composer.changedInstance((PcsCourseManagementContainerAssemV2) this.l0) | composer.changed((Function0) this.l1);
                    PcsCourseManagementContainerAssemV2 firstArg = (PcsCourseManagementContainerAssemV2) this.l0;
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS430S0200000_34_I1(firstArg, secondArg, 103);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.primaryButton(48, 0, composer, string, action, true);
                    String string2 = StringResources.getString(2131857963, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty2 = composer.changedInstance((PcsCourseManagementContainerAssemV2) this.l0) | composer.changed((Function0) this.l1);
                    PcsCourseManagementContainerAssemV2 firstArg2 = (PcsCourseManagementContainerAssemV2) this.l0;
                    Function0 secondArg2 = (Function0) this.l1;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS430S0200000_34_I1(firstArg2, secondArg2, 104);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // Downgrade decision handler: the first argument is unused and the second is a
            // ModuleDecision.
            case 36: {
                ModuleDecision decision = (ModuleDecision) key;
                LifecycleDowngradeHandler handler = (LifecycleDowngradeHandler) this.l0;
                DowngradeInfo info = decision.downgradeInfo;
                // A decision without downgradeInfo passes null to the parser, so in that case the
                // parser decides what a missing level means.
                String level = info != null ? info.level : null;
                DowngradeLevel newLevel = DowngradeLevelParser.parse(level);
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.l1;
                DowngradeLevel currentLevel = handler.currentLevel;
                // Different levels always go on to apply. Equal levels go on only when forceUpdate
                // is set and both are NONE; equal non-NONE levels return here even when forced.
                if (currentLevel == newLevel) {
                    // An unchanged level is only applied again when forced and both levels are NONE
                    if (!handler.forceUpdate) {
                        return Unit.INSTANCE;
                    }
                    if (newLevel != DowngradeLevel.NONE || currentLevel != DowngradeLevel.NONE) {
                        return Unit.INSTANCE;
                    }
                }
                // currentLevel is updated before the coroutine starts, so another decision with
                // the same level that arrives meanwhile returns early instead of launching a
                // second coroutine, forced NONE aside.
                handler.currentLevel = newLevel;
                // The coroutine runs in the owner's lifecycle scope, so it is cancelled when that
                // owner is destroyed; it receives the new level and the handler.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), new DowngradeCoroutine(newLevel, handler, null));
                return Unit.INSTANCE;
            }
            // Two-action row: the primary helper, kind 99, needs both actions, and the secondary,
            // kind 711, needs only l1.
            case 37: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources.getString(2131826725, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty = composer.changed((Function0) this.l0) | composer.changed((Function0) this.l1);
                    Function0 firstArg = (Function0) this.l0;
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS413S0200000_17_I1(firstArg, secondArg, 99);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.primaryButton(48, 0, composer, string, action, true);
                    String string2 = StringResources.getString(2131826723, composer);
                    composer.startReplaceGroup(5004770);
                    boolean dirty2 = composer.changed((Function0) this.l1);
                    Function0 secondArg2 = (Function0) this.l1;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS520S0100000_17_I1(secondArg2, 711);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // Single primary button labelled through the Activity's getString, with an action that
            // wraps only l1 (kind 733). l0 is read for the label but not checked for changes, so a
            // new Activity alone does not renew the cached action.
            case 38: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = ((Activity) this.l0).getString(2131840263);
                    composer.startReplaceGroup(5004770);
                    boolean dirty = composer.changed((Function0) this.l1);
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS520S0100000_17_I1(secondArg, 733);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.primaryButton(48, 0, composer, string, action, true);
                }
                return Unit.INSTANCE;
            }
            // Same single-button form as kind 38 with another label and helper kind 734.
            case 39: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = ((Activity) this.l0).getString(2131840265);
                    composer.startReplaceGroup(5004770);
                    boolean dirty = composer.changed((Function0) this.l1);
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS520S0100000_17_I1(secondArg, 734);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.primaryButton(48, 0, composer, string, action, true);
                }
                return Unit.INSTANCE;
            }
            // LiveHighLightPageFragment row with both labels read from the fragment; the primary
            // helper, kind 8, captures fragment and action, and the secondary, kind 31, wraps the
            // action alone.
            case 0: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = ((LiveHighLightPageFragment) this.l0).getString(2131857813);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty = composer.changedInstance((LiveHighLightPageFragment) this.l0) | composer.changed((Function0) this.l1);
                    LiveHighLightPageFragment firstArg = (LiveHighLightPageFragment) this.l0;
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS413S0200000_17_I1(firstArg, secondArg, 8);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.primaryButton(48, 0, composer, string, action, true);
                    String string2 = ((LiveHighLightPageFragment) this.l0).getString(2131857808);
                    composer.startReplaceGroup(5004770);
                    boolean dirty2 = composer.changed((Function0) this.l1);
                    Function0 secondArg2 = (Function0) this.l1;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS520S0100000_17_I1(secondArg2, 31);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // Sticker selection: the second argument is the chosen LiveEffect, where null means
            // the sticker is cleared; the first argument is ignored.
            case 1: {
                LiveEffect effect = (LiveEffect) key;
                if (effect == null) {
                    // When the sticker is cleared, only an effect that is currently applied gets
                    // cancelled; with none, neither the manager nor the presenter is called.
                    LiveEffect currentEffect = ((MultiGuestStickerListView) this.l0).getFirstEffect();
                    if (currentEffect != null) {
                        ComposerManager manager = (ComposerManager) this.l1;
                        // Read through the base sticker view type to reach stickerPresenter; it is
                        // the same object as l0.
                        BaseMultiGuestStickerView stickerView = (MultiGuestStickerListView) this.l0;
                        if (manager != null) {
                            manager.onEffectCancel(ChannelKeys.STICKER);
                        }
                        stickerView.stickerPresenter.cancelEffect(currentEffect);
                    }
                } else {
                    // Before switching, the manager is told to cancel the old sticker if the
                    // current first effect is valid.
                    if (EffectUtils.isValid(((MultiGuestStickerListView) this.l0).getFirstEffect())) {
                        ComposerManager manager = (ComposerManager) this.l1;
                        if (manager != null) {
                            manager.onEffectCancel(ChannelKeys.STICKER);
                        }
                    }
                    ComposerManager manager = (ComposerManager) this.l1;
                    if (manager != null) {
                        // getFirstEffect is read before applyEffect runs, so onEffectChange
                        // receives the old effect and the new one. A null manager skips both
                        // notifications, but the presenter still applies the effect.
                        manager.onEffectChange(ChannelKeys.STICKER, ((MultiGuestStickerListView) this.l0).getFirstEffect(), effect);
                    }
                    ((MultiGuestStickerListView) this.l0).stickerPresenter.applyEffect(effect);
                }
                // When the setting is on and a data channel exists, the choice is also posted on
                // StickerSelectChannel; a cleared choice is sent as EffectUtils.emptyEffect()
                // rather than null.
                if (LiveEffectStructureOptSetting.INSTANCE.enable()) {
                    DataChannel dataChannel = ((MultiGuestStickerListView) this.l0).dataChannel;
                    if (dataChannel != null) {
                        if (effect == null) {
                            // Replacing null here changes only the local effect, which is not read
                            // again after the post.
                            effect = EffectUtils.emptyEffect();
                        }
                        dataChannel.post(StickerSelectChannel.class, effect);
                    }
                }
                return Unit.INSTANCE;
            }
            // Age-form completion: the first argument is the JSON payload to report and the second
            // the UserInfo to store on the widget.
            case 2:
                try {
                    JSONObject jSONObject = (JSONObject) value;
                    UserInfo clearedUserInfo = (UserInfo) key;
                    // The toast is shown first, so it appears even if building the report throws
                    // later; the widget's userInfo is replaced right after.
                    ToastUtils.show(2131842226);
                    ((GamePartnershipGamePinCardWidget) this.l0).userInfo = clearedUserInfo;
                    JsonMap params = ((JsEvent) this.l1).params;
                    // JSONObject.put returns the same object, so withTaskId is the payload itself.
                    // taskId comes from params with an empty-string default; when params is null
                    // the value is null, and org.json's put with a null value removes the key
                    // instead of storing it.
                    JSONObject withTaskId = jSONObject.put("taskId", params != null ? JsonUtils.optString(params, "taskId", "") : null);
                    JsonMap params2 = ((JsEvent) this.l1).params;
                    // isLiving follows the same rule with a default of 0. The event is reported
                    // with the current wall-clock time in milliseconds and false as its last
                    // argument.
                    EventReporter.report("gamePartnershipFinishFillAge", withTaskId.put("isLiving", params2 != null ? Integer.valueOf(JsonUtils.optInt(params2, "isLiving", 0)) : null), System.currentTimeMillis(), false);
                    return Unit.INSTANCE;
                } catch (Throwable e) {
                    throw rethrow$(e);
                }
            // Two-action row in reverse order: a secondary button first over l0 alone (kind 357),
            // then an alternate button whose helper, kind 32, receives l1 before l0.
            case 3: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources.getString(2131837402, composer);
                    composer.startReplaceGroup(5004770);
                    boolean dirty = composer.changed((Function0) this.l0);
                    Function0 secondArg = (Function0) this.l0;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS520S0100000_17_I1(secondArg, 357);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string, action, true);
                    String string2 = StringResources.getString(2131837401, composer);
                    composer.startReplaceGroup(-1633490746);
                    // Both actions are checked because the helper captures both; the changed calls
                    // come in the same order as the helper's arguments.
                    boolean dirty2 = composer.changed((Function0) this.l1) | composer.changed((Function0) this.l0);
                    Function0 secondArg2 = (Function0) this.l1;
                    Function0 firstArg = (Function0) this.l0;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS413S0200000_17_I1(secondArg2, firstArg, 32);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.alternateButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // Bulletin row whose labels are the model's primaryText and secondaryText fields, with
            // helper kinds 34 and 35.
            case 4: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = ((BulletinTabModel) this.l0).primaryText;
                    composer.startReplaceGroup(-1633490746);
                    // The model goes through changed rather than the changedInstance used for
                    // screen objects in other kinds; both checks still run through the
                    // non-short-circuit |.
                    boolean dirty = composer.changed((BulletinTabModel) this.l0) | composer.changed((Function0) this.l1);
                    BulletinTabModel firstArg = (BulletinTabModel) this.l0;
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS413S0200000_17_I1(firstArg, secondArg, 34);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.primaryButton(48, 0, composer, string, action, true);
                    String string2 = ((BulletinTabModel) this.l0).secondaryText;
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty2 = composer.changed((BulletinTabModel) this.l0) | composer.changed((Function0) this.l1);
                    BulletinTabModel firstArg2 = (BulletinTabModel) this.l0;
                    Function0 secondArg2 = (Function0) this.l1;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS413S0200000_17_I1(firstArg2, secondArg2, 35);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // Single primary button labelled through the Context, whose action wraps l1 alone in
            // kind 372.
            case 5: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = ((Context) this.l0).getString(2131821924);
                    composer.startReplaceGroup(5004770);
                    boolean dirty = composer.changed((Function0) this.l1);
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS520S0100000_17_I1(secondArg, 372);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.primaryButton(48, 0, composer, string, action, true);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Forwarding callback: runs l0 with no arguments first, then passes the original
                // first argument and the flag on to l1. The second argument must be a non-null
                // Boolean, because it is unboxed and boxed again on the way through.
                boolean loaded = ((Boolean) key).booleanValue();
                ((Function0) this.l0).invoke();
                ((Function2) this.l1).invoke(value, Boolean.valueOf(loaded));
                return Unit.INSTANCE;
            }
            // Two-action row with primary helper kind 39 over both actions and secondary kind 374
            // over l1 alone.
            case 7: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources.getString(2131830228, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty = composer.changed((Function0) this.l0) | composer.changed((Function0) this.l1);
                    Function0 firstArg = (Function0) this.l0;
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS413S0200000_17_I1(firstArg, secondArg, 39);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.primaryButton(48, 0, composer, string, action, true);
                    String string2 = StringResources.getString(2131830230, composer);
                    composer.startReplaceGroup(5004770);
                    boolean dirty2 = composer.changed((Function0) this.l1);
                    Function0 secondArg2 = (Function0) this.l1;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS520S0100000_17_I1(secondArg2, 374);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // EditCaptionScene row: an alternate button (kind 40, scene and action) then a
            // secondary button (kind 375, action only).
            case 8: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources.getString(2131831192, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty = composer.changedInstance((EditCaptionScene) this.l0) | composer.changed((Function0) this.l1);
                    EditCaptionScene firstArg = (EditCaptionScene) this.l0;
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS413S0200000_17_I1(firstArg, secondArg, 40);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.alternateButton(48, 0, composer, string, action, true);
                    String string2 = StringResources.getString(2131831191, composer);
                    composer.startReplaceGroup(5004770);
                    boolean dirty2 = composer.changed((Function0) this.l1);
                    Function0 secondArg2 = (Function0) this.l1;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS520S0100000_17_I1(secondArg2, 375);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // Same form as kind 8 with other labels and helper kinds 41 and 376.
            case 9: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources.getString(2131828739, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty = composer.changedInstance((EditCaptionScene) this.l0) | composer.changed((Function0) this.l1);
                    EditCaptionScene firstArg = (EditCaptionScene) this.l0;
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS413S0200000_17_I1(firstArg, secondArg, 41);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.alternateButton(48, 0, composer, string, action, true);
                    String string2 = StringResources.getString(2131828738, composer);
                    composer.startReplaceGroup(5004770);
                    boolean dirty2 = composer.changed((Function0) this.l1);
                    Function0 secondArg2 = (Function0) this.l1;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS520S0100000_17_I1(secondArg2, 376);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // Same form as kind 8 with other labels and helper kinds 42 and 377.
            case 10: {
                UiComposer composer = (UiComposer) value;
                int v = ((Number) key).intValue();
                if (((v & 3) == 2) && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources.getString(2131828736, composer);
                    composer.startReplaceGroup(-1633490746);
                    boolean dirty = composer.changedInstance((EditCaptionScene) this.l0) | composer.changed((Function0) this.l1);
                    EditCaptionScene firstArg = (EditCaptionScene) this.l0;
                    Function0 secondArg = (Function0) this.l1;
                    Object value2 = composer.rememberedValue();
                    if (dirty || value2 == ComposerEmpty.EMPTY) {
                        value2 = new AwS413S0200000_17_I1(firstArg, secondArg, 42);
                        composer.updateRememberedValue(value2);
                    }
                    Function0 action = (Function0) value2;
                    composer.endReplaceGroup();
                    DialogButtons.alternateButton(48, 0, composer, string, action, true);
                    String string2 = StringResources.getString(2131828735, composer);
                    composer.startReplaceGroup(5004770);
                    boolean dirty2 = composer.changed((Function0) this.l1);
                    Function0 secondArg2 = (Function0) this.l1;
                    Object value3 = composer.rememberedValue();
                    if (dirty2 || value3 == ComposerEmpty.EMPTY) {
                        value3 = new AwS520S0100000_17_I1(secondArg2, 377);
                        composer.updateRememberedValue(value3);
                    }
                    Function0 action2 = (Function0) value3;
                    composer.endReplaceGroup();
                    DialogButtons.secondaryButton(48, 0, composer, string2, action2, true);
                }
                return Unit.INSTANCE;
            }
            // Kinds outside 0 to 39 end here and yield null, not Unit.INSTANCE.
            default:
                return null;
        }
    }

    /**
     * Throws any Throwable without wrapping or declaring it. At the call site T is inferred as
     * RuntimeException and the cast to T is unchecked, so the original exception, checked or not,
     * reaches the caller as is. The return type only lets callers write throw in front of the
     * call, and the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }
}
