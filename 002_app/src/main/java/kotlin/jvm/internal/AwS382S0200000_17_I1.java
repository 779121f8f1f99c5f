/*
 * Callback bodies for a live-streaming host UI, packed into one Function1 class: each static
 * invoke$N method receives the instance and one argument, reads the two captured references l0 and
 * l1, casts them to the types that method expects, acts, and returns Unit.INSTANCE. The bodies add
 * items to dialogs, handle a goal-block click, forward sound-effect results, finish a
 * last-used-sticker restore, toggle the AI summary switch, focus a programmed-live controller,
 * open the auto-share settings sheet, and load or change the mute duration. The goal-block method
 * is the largest: it checks game, effect-readiness, stored-type and conflict conditions before
 * applying a goal.
 */
package kotlin.jvm.internal;
import app.ui.ViewUtils;
import app.ui.HostActivity;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.Disposable2;
import app.ui.CoroutineLauncher;
import app.ui.ServiceLocator7;
import app.ui.GsonHolder3;
import app.ui.Logger13;
import app.ui.ServiceLocator9;
import app.ui.PersistentValue;
import app.ui.DelayedExecutor;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.LiveSettings3;
import app.ui.BeautyKey;
import app.ui.BannerSettings2;
import app.ui.ViewUtils4;
import app.ui.MainHandler2;
import app.ui.ResponseMapper;
import app.ui.LifecycleBinder5;
import app.ui.FragmentManagerKey;
import app.ui.Clock2;
import app.ui.RedDotType;
import app.ui.EffectSessionManager;
import app.ui.DataChannelProvider;
import app.ui.EffectManagerFacade;
import app.ui.ChannelKeys;
import app.ui.ProgrammedLiveController;
import app.ui.DialogHandle;
import app.ui.DialogUtils2;
import app.ui.EffectManager2;
import app.ui.DialogBuilder4;
import app.ui.MainScheduler;
import app.ui.ProgrammedLiveState;
import app.ui.FocusType;
import app.ui.AiSummarySetting;
import app.ui.CommentSwitchState;
import app.ui.MuteDurationSyncTask;
import app.ui.MuteSheetSyncTask;
import app.ui.MuteListAdapter;
import app.ui.DialogFactory3;
import app.ui.AiSummarySettingHolder;
import app.ui.GoalInfoSerializer;
import app.ui.LiveGoalManager;
import app.ui.BackgroundChecker;
import app.ui.GoalEventReporter;
import app.ui.GoalCanvasHelper;
import app.ui.GoalBlockView;
import app.ui.GoalOrientation;
import app.ui.GoalCountdown;
import app.ui.GoalTypeSelector;
import app.ui.AccountSession;
import app.ui.StickerPresenter;
import app.ui.SoundEffectSync;
import app.ui.EffectConflictHelper;
import app.ui.ToastUtils;
import app.ui.FragmentNavigator2;
import app.ui.SwitchView2;
import app.ui.ChannelKey3;
import adapters.TripleCaptureRunnable;
import adapters.PairCaptureRunnable;
import Y.AnswerResultCallback;
import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.live.effect.api.GreenScreenLiveGoalBlockGlobalChannel;
import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.live.effect.api.soundeffect.SoundEffect;
import com.bytedance.android.live.effect.model.LiveGoalInfo;
import com.bytedance.android.live.effect.soundeffect.SoundEffectViewModel;
import com.bytedance.android.live.programmedlive.IProgrammedLiveService;
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;
import com.bytedance.android.live.usermanage.IUserManageService;
import com.bytedance.android.livesdk.adminsetting.LiveAISummaryFragment;
import com.bytedance.android.livesdk.adminsetting.LiveAdminSettingGuideAdapter;
import com.bytedance.android.livesdk.adminsetting.LiveMuteDurationSettingFragment;
import com.bytedance.android.livesdk.adminsetting.LiveMuteDurationSettingFragmentSheet;
import com.bytedance.android.livesdk.adminsetting.MuteConfirmDialogFragment;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectBackgroundCoexistSetting;
import com.bytedance.android.livesdk.model.LastUsedStickerCacheModel;
import com.bytedance.android.livesdk.userservice.UserApi;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.n_2;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keeps two captured references in l0 and l1 whose types differ per method, so a pair built for
 * one invoke$N only works with that method; a mismatched pair fails with ClassCastException at the
 * first cast.
 */
public class AwS382S0200000_17_I1 extends LambdaBase implements Function1 {
    public Object l0;
    public Object l1;

    /**
     * The argument is a DialogBuilder4; one item at position 0 is added, titled from the
     * LiveHighLightPageFragment in l0 and bound to an AwS551S0100000_17_I1 action built from the
     * HostActivity in l1 with mode 81.
     */
    public static final Object invoke$13(AwS382S0200000_17_I1 i, Object statusCallback) {
        ((DialogBuilder4) statusCallback).addItem(0, ((LiveHighLightPageFragment) i.l0).getString(2131857641), new AwS551S0100000_17_I1((HostActivity) i.l1, 81));
        return Unit.INSTANCE;
    }

    /**
     * Adds two items in order: position 0 runs an AwS551S0100000_17_I1 action on the HostActivity
     * in l1 with mode 89, and position 1 is added with a null action.
     */
    public static final Object invoke$14(AwS382S0200000_17_I1 i, Object statusCallback) {
        DialogBuilder4 dialog = (DialogBuilder4) statusCallback;
        dialog.addItem(0, ((LiveHighLightPageFragment) i.l0).getString(2131843443), new AwS551S0100000_17_I1((HostActivity) i.l1, 89));
        dialog.addItem(1, ((LiveHighLightPageFragment) i.l0).getString(2131843442), null);
        return Unit.INSTANCE;
    }

    /**
     * Handles a click on a goal block, with the clicked view as argument, the GoalBlockView in l0
     * and the GoalTypeSelector in l1; it either shows a blocking toast, clears the goal when the
     * type is NONE, or tries to start a goal of the block's type.
     */
    public static final Object invoke$15(AwS382S0200000_17_I1 i, Object statusCallback) {
        View view = (View) statusCallback;
        DataChannelGlobal global = DataChannelGlobal.INSTANCE;
        // When the global green-screen goal flag is true, any block other than NONE only shows a
        // toast anchored to the view, using the ChannelKey3 string or an empty one if absent; the
        // selector and goal state stay untouched.
        if (ViewUtils4.isTrue((Boolean) global.get(GreenScreenLiveGoalBlockGlobalChannel.class)) && ((GoalBlockView) i.l0).getType() != GoalOrientation.NONE) {
            String channelName = (String) global.get(ChannelKey3.class);
            ToastUtils.showAtView(view, channelName == null ? "" : channelName);
        } else {
            ((GoalTypeSelector) i.l1).select(((GoalBlockView) i.l0).getType());
            // The canvas, safe area, initial position and safe-area height are copied from
            // GoalCanvasHelper into the block's goal info; each step re-reads getLiveGoalInfo and
            // null-checks it, so a missing info skips these fields without failing.
            LiveGoalInfo liveGoalInfo = ((GoalBlockView) i.l0).getLiveGoalInfo();
            if (liveGoalInfo != null) {
                GoalCanvasHelper canvasHelper = GoalCanvasHelper.INSTANCE;
                liveGoalInfo.canvas = GoalCanvasHelper.getCanvas();
            }
            LiveGoalInfo liveGoalInfo1 = ((GoalBlockView) i.l0).getLiveGoalInfo();
            if (liveGoalInfo1 != null) {
                GoalCanvasHelper canvasHelper = GoalCanvasHelper.INSTANCE;
                liveGoalInfo1.safeArea = GoalCanvasHelper.getSafeArea();
            }
            LiveGoalInfo liveGoalInfo2 = ((GoalBlockView) i.l0).getLiveGoalInfo();
            if (liveGoalInfo2 != null) {
                GoalCanvasHelper canvasHelper = GoalCanvasHelper.INSTANCE;
                liveGoalInfo2.initPosition = GoalCanvasHelper.getInitPosition();
            }
            LiveGoalInfo liveGoalInfo3 = ((GoalBlockView) i.l0).getLiveGoalInfo();
            if (liveGoalInfo3 != null) {
                liveGoalInfo3.safeAreaHeight = GoalCanvasHelper.safeAreaHeight;
            }
            GoalOrientation type = ((GoalBlockView) i.l0).getType();
            if (type != null) {
                GoalBlockView goalBlock = (GoalBlockView) i.l0;
                GoalTypeSelector typeSelector = (GoalTypeSelector) i.l1;
                GoalOrientation noneType = GoalOrientation.NONE;
                Integer nullInt = null;
                // NONE stops the goal: a running countdown is cancelled, the stored edit-exit
                // value is reset, the manager's goal and cached goal JSON are cleared, and the
                // after action built with mode 10 runs.
                if (type == noneType) {
                    AwS413S0200000_17_I1 afterAction = new AwS413S0200000_17_I1(goalBlock, typeSelector, 10);
                    GoalCountdown countdown = goalBlock.countdown;
                    if (countdown != null && countdown.isRunning()) {
                        GoalCountdown countdown1 = goalBlock.countdown;
                        if (countdown1 != null) {
                            countdown1.cancel();
                        }
                    }
                    // Writing 0 matches the value stored later when no type is selected, so the
                    // next start of any real type fails the equality check below and proceeds.
                    LiveSettings3.getEditExitApi.set(0);
                    LiveGoalManager.INSTANCE.clearGoal();
                    LiveGoalManager.goalJson = null;
                    afterAction.invoke();
                } else {
                    // For a real type the after action uses mode 11 and only runs once a goal is
                    // actually applied, either here, through a conflict dialog, or through the
                    // conflict-check callback.
                    AwS413S0200000_17_I1 afterAction = new AwS413S0200000_17_I1(goalBlock, typeSelector, 11);
                    goalBlock.getClass();
                    LiveGoalManager goalManager = LiveGoalManager.INSTANCE;
                    // Any effect on the "livegame" panel blocks the goal: a toast is shown and a
                    // "toast"/"draw_and_guess" event is reported, and nothing else changes.
                    ArrayList gameList = new ArrayList<>();
                    gameList.addAll(LiveGoalManager.effectStore.getEffectsByPanel("livegame"));
                    if (gameList.size() > 0) {
                        ToastUtils.show(2131844208);
                        GoalEventReporter reporter = GoalEventReporter.INSTANCE;
                        GoalEventReporter.report(goalBlock.dataChannel, "toast", "draw_and_guess");
                    } else {
                        LiveEffect effect = goalBlock.goalEffect;
                        // The goal effect must be non-null and ready in EffectManagerFacade;
                        // otherwise a toast is shown and the effect service reloads effects for
                        // the block's data channel, so a later click can find it ready.
                        if ((effect == null ? 1 : 0) == 0 && EffectManagerFacade.INSTANCE.isEffectReady(effect)) {
                            // Even with a ready effect, no loaded goal effect in LiveGoalManager
                            // means a toast and, if a pending dialog exists, applying entry 230 of
                            // the AFwS180S0000000_17_I1 array to it; no goal starts.
                            if (LiveGoalManager.getLoadedGoalEffect() == null) {
                                ToastUtils.show(2131844178);
                                DialogHandle dialog = LiveGoalManager.pendingDialog;
                                if (dialog != null) {
                                    DialogUtils2.apply(dialog, AFwS180S0000000_17_I1.get$arr$(230));
                                }
                            } else {
                                PersistentValue<Integer> editExitHolder = LiveSettings3.getEditExitApi;
                                Object currentValue = editExitHolder.get();
                                GoalOrientation goalType = goalBlock.selectedType;
                                // The stored edit-exit value is compared with the selected type's
                                // value, or null when none is selected; if the stored value is 2
                                // and the selected type's value is 2, the goal is already applied
                                // and nothing more happens.
                                if (!Intrinsics.areEqual(currentValue, goalType != null ? Integer.valueOf(goalType.getValue()) : nullInt)) {
                                    // The countdown is cancelled before the goal info is rebuilt,
                                    // so an old countdown does not keep running against the new
                                    // goal.
                                    GoalCountdown countdown = goalBlock.countdown;
                                    if (countdown != null && countdown.isRunning()) {
                                        GoalCountdown countdown1 = goalBlock.countdown;
                                        if (countdown1 != null) {
                                            countdown1.cancel();
                                        }
                                    }
                                    LiveGoalInfo info = goalBlock.goalInfo;
                                    if (info != null) {
                                        GoalOrientation currentType = goalBlock.selectedType;
                                        // Full-screen and horizontal layouts get 5 lines and
                                        // others 7; a selected type of VERTICAL or null yields
                                        // maxLine 7.
                                        info.maxLine = currentType != GoalOrientation.FULL_SCREEN && currentType != GoalOrientation.HORIZONTAL ? 7 : 5;
                                    }
                                    LiveGoalInfo info1 = goalBlock.goalInfo;
                                    if (info1 != null) {
                                        // firstUse and playGuideAnimation are both filled from the
                                        // same goalFirstUse setting value.
                                        info1.firstUse = ((Number) LiveSettings3.goalFirstUse.get()).intValue();
                                    }
                                    LiveGoalInfo info2 = goalBlock.goalInfo;
                                    if (info2 != null) {
                                        info2.playGuideAnimation = ((Number) LiveSettings3.goalFirstUse.get()).intValue();
                                    }
                                    // The timestamp is whole seconds from Clock2.now() plus one
                                    // second; with now at 2500 ms, (2500 + 1000) / 1000 gives 3,
                                    // stored on the block and as the string "3" in the goal info.
                                    long now = Clock2.now();
                                    long millisPerSecond = 1000;
                                    long timestamp = goalBlock.playAnimTimestamp = (now + millisPerSecond) / millisPerSecond;
                                    LiveGoalInfo info3 = goalBlock.goalInfo;
                                    if (info3 != null) {
                                        info3.playAnimTimeStamp = String.valueOf(timestamp);
                                    }
                                    LiveGoalInfo info4 = goalBlock.goalInfo;
                                    String infoJson;
                                    n_2 goalJson;
                                    // The goal info goes through a JSON round trip into an n_2
                                    // object; if the info is null or either step returns null an
                                    // empty n_2 is used, so LiveGoalManager.goalJson is non-null
                                    // after this step.
                                    if (info4 == null || (infoJson = GoalInfoSerializer.toJson(info4)) == null || (goalJson = GoalInfoSerializer.parse(infoJson)) == null) {
                                        goalJson = new n_2();
                                    }
                                    LiveGoalManager.goalJson = goalJson;
                                    // A second JSON string is made with the shared Gson; if it is
                                    // null the method stops here, leaving the cancelled countdown
                                    // and the new goalJson in place.
                                    String json = GsonProtectorUtils.toJson(GsonHolder3.gson, goalBlock.goalInfo);
                                    if (json != null) {
                                        // With background coexistence enabled the goal is not
                                        // applied here; EffectConflictHelper checks the
                                        // "live_goal" effect against the block's channel and hands
                                        // the block, JSON and after action to the
                                        // AwS111S1200000_17_I1 callback.
                                        if (LiveEffectBackgroundCoexistSetting.INSTANCE.enable()) {
                                            EffectConflictHelper conflictHelper = EffectConflictHelper.INSTANCE;
                                            Context context = goalBlock.getContext();
                                            DataChannel channel = goalBlock.dataChannel;
                                            LiveEffect liveEffect1 = goalBlock.goalEffect;
                                            AwS111S1200000_17_I1 conflictCallback = new AwS111S1200000_17_I1(goalBlock, json, afterAction, 2);
                                            conflictHelper.getClass();
                                            EffectConflictHelper.checkConflict(context, channel, "live_goal", liveEffect1, conflictCallback, null);
                                        } else {
                                            // With direct apply enabled there are no conflict
                                            // prompts; the selected type's value, or 0 when none,
                                            // is stored first, then the manager starts the goal,
                                            // the block applies the JSON and the after action
                                            // runs.
                                            boolean canSwitch = ViewUtils4.isDirectApplyEnabled();
                                            Integer zeroInt = 0;
                                            if (canSwitch) {
                                                GoalOrientation currentType = goalBlock.selectedType;
                                                editExitHolder.set(currentType != null ? Integer.valueOf(currentType.getValue()) : zeroInt);
                                                goalManager.startGoal();
                                                goalBlock.applyGoal(json);
                                                afterAction.invoke();
                                            } else {
                                                PersistentValue<Boolean> bannerCache;
                                                // ask once before replacing active effects, otherwise before replacing a background
                                                if (!EffectManager2.getInstance().getEffectsByPanel(ChannelKeys.defaultPanel).isEmpty() && ViewUtils4.isNotTrue((bannerCache = BannerSettings2.effectConflictShown).get())) {
                                                    // The shown flag is set before the dialog opens, so
                                                    // the effect-conflict dialog appears at most once;
                                                    // later clicks with active effects fall through to
                                                    // the background check or apply directly.
                                                    bannerCache.set(Boolean.TRUE);
                                                    goalBlock.showConflictDialog(2131844207, "effect", json, afterAction);
                                                } else if (BackgroundChecker.hasBackground()) {
                                                    // The background conflict dialog has no shown flag,
                                                    // so it opens on every click while a background is
                                                    // present.
                                                    goalBlock.showConflictDialog(2131843808, "background", json, afterAction);
                                                } else {
                                                    // With no effect or background conflict, the same
                                                    // four steps as direct apply run in the same order,
                                                    // so the stored type always matches the goal just
                                                    // started.
                                                    GoalOrientation currentType = goalBlock.selectedType;
                                                    editExitHolder.set(currentType != null ? Integer.valueOf(currentType.getValue()) : zeroInt);
                                                    goalManager.startGoal();
                                                    goalBlock.applyGoal(json);
                                                    afterAction.invoke();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            ToastUtils.show(2131844178);
                            ServiceLocator7.getService(IEffectService.class).getLiveEffectDataProvider().reloadEffects(goalBlock.dataChannel);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The argument is an integer result code, passed with the SoundEffect in l1 to the
     * SoundEffectViewModel in l0.
     */
    public static final Object invoke$16(AwS382S0200000_17_I1 i, Object statusCallback) {
        int intValue = ((Number) statusCallback).intValue();
        ((SoundEffectViewModel) i.l0).onSoundEffectResult(intValue, (SoundEffect) i.l1);
        return Unit.INSTANCE;
    }

    /**
     * Reports the result like invoke$16, then handles code -2 specially when the current effect
     * equals the repository's pending one.
     */
    public static final Object invoke$17(AwS382S0200000_17_I1 i, Object statusCallback) {
        int intValue = ((Number) statusCallback).intValue();
        ((SoundEffectViewModel) i.l0).onSoundEffectResult(intValue, (SoundEffect) i.l1);
        if (intValue == -2) {
            SoundEffectViewModel vm = (SoundEffectViewModel) i.l0;
            if (Intrinsics.areEqual(vm.handlerHolder.currentEffect, vm.soundRepository.pendingEffect)) {
                SoundEffectSync handler = ((SoundEffectViewModel) i.l0).handlerHolder;
                handler.currentEffect = handler.currentEffect;
            }
        }
        ((SoundEffectViewModel) i.l0).soundRepository.pendingEffect = null;
        return Unit.INSTANCE;
    }

    /**
     * Runs when an effect for the LastUsedStickerCacheModel in l0 loads: it logs the category id,
     * records the effect id, posts the sticker restore to the main handler, marks the monitor
     * "end" and sets status 1, then handles photo effects.
     */
    public static final Object invoke$18(AwS382S0200000_17_I1 i, Object statusCallback) {
        LiveEffect effect = (LiveEffect) statusCallback;
        Logger13.info("EffectMonitor#resReq", StringBuilderUtils.release(StringBuilderUtils.obtain().append("onSuc: ").append(((LastUsedStickerCacheModel) i.l0).categoryId)));
        AccountSession.lastEffectId = effect.getEffectId();
        MainHandler2.post(new TripleCaptureRunnable((StickerPresenter) i.l1, effect, (LastUsedStickerCacheModel) i.l0, 1));
        EffectSessionManager.monitor.mark("end");
        EffectSessionManager.setStatus(1);
        if (effect.isPhotoEffect()) {
            // reuse the cached photo if the same account stored it within the last 7 days
            if (AccountSession.getAccountType() == ((LastUsedStickerCacheModel) i.l0).accountType) {
                long currentTimeMillis = System.currentTimeMillis();
                LastUsedStickerCacheModel stickerModel = (LastUsedStickerCacheModel) i.l0;
                // 604800000 ms is 7 × 24 × 3600 × 1000, one week; when the account matches and the
                // cache is within it, the photo restore is scheduled after 500 ms and the method
                // returns before the reset below.
                if (currentTimeMillis - stickerModel.updateTime <= 604800000L) {
                    DelayedExecutor.postDelayed(new PairCaptureRunnable((StickerPresenter) i.l1, stickerModel, 9), null, 500L);
                    return Unit.INSTANCE;
                }
            }
            // Reached for photo effects when the account type differs or the cache is older than a
            // week: the stored photo key, path and file path are emptied, the current account type
            // is stamped, and the session is saved.
            PersistentValue<LastUsedStickerCacheModel> keyHolder = BeautyKey.lastUsedSticker;
            keyHolder.get().photoKey = "";
            keyHolder.get().photoPath = "";
            keyHolder.get().photoFilePath = "";
            keyHolder.get().accountType = AccountSession.getAccountType();
            AccountSession.save();
        }
        return Unit.INSTANCE;
    }

    /**
     * Toggles the AI summary switch: the local setting follows the SwitchView2 in l0 at once,
     * without waiting for the server.
     */
    public static final Object invoke$19(AwS382S0200000_17_I1 i, Object statusCallback) {
        AiSummarySetting aiSetting = AiSummarySettingHolder.get();
        if (aiSetting != null) {
            aiSetting.enabled = ((SwitchView2) i.l0).isChecked();
        }
        EventBuilder3 eventBuilder = EventFactory.create("livesdk_summary_set");
        eventBuilder.addCommonParams();
        // click_status is "1" when checked and "0" otherwise, reported with show_page
        // "more_setting_inroom".
        eventBuilder.put(((SwitchView2) i.l0).isChecked() ? "1" : "0", "click_status");
        eventBuilder.put("more_setting_inroom", "show_page");
        eventBuilder.send();
        // The server call sends 1 when checked and 2 when unchecked; its response is mapped by
        // ResponseMapper and handled on the main scheduler by an AnswerResultCallback holding the
        // fragment in l1, the switch and mode 5.
        ServiceLocator9.getInstance().getClass();
        ((UserApi) ServiceLocator9.create(UserApi.class)).updateSwitch(16L, ((SwitchView2) i.l0).isChecked() ? 1L : 2L).compose(new ResponseMapper<>()).subscribeWith(MainScheduler.MAIN, new AnswerResultCallback((LiveAISummaryFragment) i.l1, (SwitchView2) i.l0, 5));
        return Unit.INSTANCE;
    }

    /**
     * A true argument creates the controller once from the fragment in l1 and the state's params,
     * storing it on the state so later calls reuse it; focus is set only while the dialog is
     * showing, and false does nothing.
     */
    public static final Object invoke$2(AwS382S0200000_17_I1 i, Object statusCallback) {
        if ((Boolean) statusCallback) {
            ProgrammedLiveState state = (ProgrammedLiveState) i.l0;
            if (state.controller == null) {
                state.controller = ServiceLocator7.getService(IProgrammedLiveService.class).createController((Fragment) i.l1, ((ProgrammedLiveState) i.l0).params);
            }
            if (((ProgrammedLiveState) i.l0).dialog.isShowing()) {
                ProgrammedLiveController controller = ((ProgrammedLiveState) i.l0).controller;
                if (controller != null) {
                    controller.setFocus(FocusType.WATCH_FOCUS);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles the auto-share entrance click: a visible red-dot view in l0 is set to 8, Android's
     * View.GONE, the red dot type is cleared, the click is logged with the adapter's params, and
     * the auto-share settings sheet is shown.
     */
    public static Object invoke$20(AwS382S0200000_17_I1 i, Object statusCallback) {
        if (ViewUtils4.isVisible((View) i.l0)) {
            View view = (View) i.l0;
            if (view != null) {
                ViewUtils.setVisibility(8, view);
            }
        }
        RedDotExtensionKt.clearRedDot(RedDotType.SHARE_TO_BB_SETTING_REDDOT);
        LiveAdminSettingGuideAdapter adapter = (LiveAdminSettingGuideAdapter) i.l1;
        adapter.logEvent("livesdk_live_bbautoshare_entrance_click", adapter.eventParams);
        DataChannel channel = ((LiveAdminSettingGuideAdapter) i.l1).dataChannel;
        // A null data channel passes a null FragmentManager to FragmentNavigator2.show, along with
        // the sheet tag.
        FragmentNavigator2.show(channel != null ? (FragmentManager) channel.get(FragmentManagerKey.class) : null, ServiceLocator7.getService(IBroadcastService.class).getAutoShareToBBFragment(), "live_autoshare_setting_sheet", null, 0);
        return Unit.INSTANCE;
    }

    /**
     * A sync task is launched in the fragment's lifecycle scope only when the picked item differs
     * from pendingItem, so tapping the current choice starts no request.
     */
    public static final Object invoke$21(AwS382S0200000_17_I1 i, Object statusCallback) {
        CommentSwitchState selected = (CommentSwitchState) statusCallback;
        if (!Intrinsics.areEqual(((LiveMuteDurationSettingFragment) i.l0).pendingItem, selected)) {
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope((LiveMuteDurationSettingFragment) i.l0), null, null, new MuteDurationSyncTask(selected, (LiveMuteDurationSettingFragment) i.l0, (MuteListAdapter) i.l1, null), 3);
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills the list, marks the service's current mute duration as selected and stores it as
     * pendingItem so invoke$21 ignores a tap on it, then refetches durations through
     * AnswerResultCallback mode 6.
     */
    public static final Object invoke$22(AwS382S0200000_17_I1 i, Object statusCallback) {
        List list = (List) statusCallback;
        ((MuteListAdapter) i.l0).setItems(list);
        CommentSwitchState selected = ServiceLocator7.getService(IUserManageService.class).getMuteDuration();
        LiveMuteDurationSettingFragment fragment = (LiveMuteDurationSettingFragment) i.l1;
        MuteListAdapter adapter = (MuteListAdapter) i.l0;
        fragment.pendingItem = selected;
        adapter.setSelected(selected);
        Disposable2 disposable = ServiceLocator7.getService(IUserManageService.class).fetchMuteDurations(DataChannelProvider.of((LiveMuteDurationSettingFragment) i.l1)).subscribe(new AnswerResultCallback((LiveMuteDurationSettingFragment) i.l1, (MuteListAdapter) i.l0, 6));
        ((LiveMuteDurationSettingFragment) i.l1).addDisposable(disposable);
        return Unit.INSTANCE;
    }

    /**
     * Same rule as invoke$21 for the sheet variant: only a changed selection launches
     * MuteSheetSyncTask.
     */
    public static final Object invoke$23(AwS382S0200000_17_I1 i, Object statusCallback) {
        CommentSwitchState selected = (CommentSwitchState) statusCallback;
        if (!Intrinsics.areEqual(((LiveMuteDurationSettingFragmentSheet) i.l0).pendingItem, selected)) {
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope((LiveMuteDurationSettingFragmentSheet) i.l0), null, null, new MuteSheetSyncTask(selected, (LiveMuteDurationSettingFragmentSheet) i.l0, (MuteListAdapter) i.l1, null), 3);
        }
        return Unit.INSTANCE;
    }

    /**
     * Sheet variant of invoke$22: the refetch is bound to the sheet's lifecycle and observed with
     * AnswerResultCallback mode 7 instead of keeping a disposable.
     */
    public static final Object invoke$24(AwS382S0200000_17_I1 i, Object statusCallback) {
        List list = (List) statusCallback;
        ((MuteListAdapter) i.l0).setItems(list);
        CommentSwitchState selected = ServiceLocator7.getService(IUserManageService.class).getMuteDuration();
        LiveMuteDurationSettingFragmentSheet fragment = (LiveMuteDurationSettingFragmentSheet) i.l1;
        MuteListAdapter adapter = (MuteListAdapter) i.l0;
        fragment.pendingItem = selected;
        adapter.setSelected(selected);
        ((DialogFactory3) ServiceLocator7.getService(IUserManageService.class).fetchMuteDurations(DataChannelProvider.of((LiveMuteDurationSettingFragmentSheet) i.l1)).bindLifecycle(LifecycleBinder5.from((LiveMuteDurationSettingFragmentSheet) i.l1))).observe(new AnswerResultCallback((LiveMuteDurationSettingFragmentSheet) i.l1, (MuteListAdapter) i.l0, 7));
        return Unit.INSTANCE;
    }

    /**
     * Confirm-dialog variant: the current duration is selected but no pendingItem is stored, and
     * the refetch uses the dialog's own data channel, bound to its lifecycle and observed with
     * mode 8.
     */
    public static final Object invoke$25(AwS382S0200000_17_I1 i, Object statusCallback) {
        List list = (List) statusCallback;
        ((MuteListAdapter) i.l0).setItems(list);
        CommentSwitchState selected = ServiceLocator7.getService(IUserManageService.class).getMuteDuration();
        ((MuteListAdapter) i.l0).setSelected(selected);
        ((DialogFactory3) ServiceLocator7.getService(IUserManageService.class).fetchMuteDurations(((MuteConfirmDialogFragment) i.l1).dataChannel).bindLifecycle(LifecycleBinder5.from((MuteConfirmDialogFragment) i.l1))).observe(new AnswerResultCallback((MuteConfirmDialogFragment) i.l1, (MuteListAdapter) i.l0, 8));
        return Unit.INSTANCE;
    }
}
