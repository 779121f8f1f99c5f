/*
 * Holds static handlers that each take a dispatcher and one argument, cast the dispatcher's target
 * to the type they need, and then either change that target or return a value built from it. The
 * handlers fall into four groups: the fans-club entrance widget (guide animation and fan counts),
 * the recording screen's permission retry panel (denials, dialogs, layout per permission type,
 * hint and overlay visibility), a scene swap, and copies of StudioState. Most handlers return
 * Unit.INSTANCE. The exceptions are onRecordTouch, which returns a Boolean, parseHostModel, which
 * returns the parser's result, and the StudioState handlers, which return a new state. Across
 * calls, handlers share the target object and a persisted boolean in the permission-denied repo,
 * which handlePermissionState reads before it writes it.
 */
package kotlin.jvm.internal;


import app.ui.AddYoursUtils;
import app.ui.AssemClass;
import app.ui.BooleanRef;
import app.ui.Dialog2;
import app.ui.DialogShower;
import app.ui.EventParams3;
import app.ui.EventTracker2;
import app.ui.FansClubAnchorEntranceWidget;
import app.ui.FansClubInfo;
import app.ui.FansClubMessageEvent;
import app.ui.GuideTarget;
import app.ui.HostActivity;
import app.ui.HostModelParser;
import app.ui.LambdaBase;
import app.ui.Logger11;
import app.ui.MessageEvent3;
import app.ui.ObjectRef;
import app.ui.OverlayView;
import app.ui.PermissionDialogHelper;
import app.ui.PermissionResult;
import app.ui.PermissionRetry;
import app.ui.PermissionState7;
import app.ui.PermissionStateHost;
import app.ui.PermissionType2;
import app.ui.PermissionUtils3;
import app.ui.RecallStatus;
import app.ui.RecordGuide;
import app.ui.RecordPresenter5;
import app.ui.SceneTransaction;
import app.ui.ShortVideoTracker;
import app.ui.StudioState;
import app.ui.UnknownStateException;
import app.ui.ValueHolder2;
import app.ui.ViewUtils;
import app.ui.VisibilityAnimator;
import app.ui.ZeroFansRecallManager;
import app.ui.AnimationType5;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.bytedance.android.livesdk.livesetting.level.DisplayConfiguration;
import com.bytedance.android.livesdk.livesetting.level.GuidanceConfig;
import com.bytedance.keva.Keva;
import com.google.gson.k;
import com.ss.android.ugc.aweme.experiment.CustomPermissionPopUpForNonFirstTimeAuth;
import com.ss.android.ugc.aweme.experiment.SimplifyPermissionFixKillSwitch;
import com.ss.android.ugc.aweme.shortvideo.ui.AutoDismissPermissionDialog;
import com.ss.android.ugc.aweme.shortvideo.ui.permissionmanager.ShootPermissionPanel;
import com.ss.android.ugc.aweme.verify.EffectFullWidthHorizontalCarouselAB;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// A dispatcher whose static handlers react to recording-screen permission states,
// fans-club updates and guide visibility.
public class LambdaDispatcher2 extends LambdaBase implements Function1 {

    public final int kind;
    /**
     * Object the handlers act on. Each handler casts it to its own type (widget, PermissionRetry,
     * SceneTransaction, ObjectRef, BooleanRef, Function0 and so on). A dispatcher must therefore
     * only be run through handlers that match the target it was built with, or the cast throws
     * ClassCastException.
     */
    public Object target;

    /**
     * The 1 given to the base matches the single argument of Function1. The assem becomes the
     * target that later handlers cast.
     */
    public LambdaDispatcher2(AssemClass assem, int i) {
        super(1);
        this.kind = i;
        this.target = assem;
    }

    /**
     * Picks the guide animation from the config's templateType. Null or any unlisted value gives
     * the text guide, 1 gives image, 2 gives image-text and 3 gives file animation; for example,
     * templateType 2 shows IMAGE_TEXT. Nothing is shown while the widget has no host. A null
     * config or missing display configuration still shows the text guide, and the config is passed
     * on as it is, possibly null.
     */
    public static final Object onGuideConfig(LambdaDispatcher2 dispatcher, Object param) {
        AnimationType5 animationType = AnimationType5.FANS_CLUB_ANIM_GUIDE_TEXT_TYPE;
        GuidanceConfig guidanceConfig = (GuidanceConfig) param;
        FansClubAnchorEntranceWidget widget = (FansClubAnchorEntranceWidget) dispatcher.target;
        if (widget.host != null) {
            if (guidanceConfig != null) {
                DisplayConfiguration displayConfiguration = guidanceConfig.displayConfiguration;
                if (!(displayConfiguration == null)) {
                    Integer num = displayConfiguration.templateType;
                    if (num == null) {
                        animationType = AnimationType5.FANS_CLUB_ANIM_GUIDE_TEXT_TYPE;
                    } else if (num == 2) {
                        animationType = AnimationType5.FANS_CLUB_ANIM_GUIDE_IMAGE_TEXT_TYPE;
                    } else if (num == 1) {
                        animationType = AnimationType5.FANS_CLUB_ANIM_GUIDE_IMAGE_TYPE;
                    } else if (num == 3) {
                        animationType = AnimationType5.FANS_CLUB_ANIM_GUIDE_FILE_ANIM_TYPE;
                    } else {
                        animationType = AnimationType5.FANS_CLUB_ANIM_GUIDE_TEXT_TYPE;
                    }
                }
            }
            widget.showAnimationGuide(animationType, guidanceConfig, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores every event that is not a FansClubMessageEvent. The old count comes from the stored
     * info, or 0 when none is stored. The new count comes from the event's info, or 0 when the
     * event carries none.
     */
    public static final Object onFansInfoChanged(LambdaDispatcher2 dispatcher, Object param) {
        MessageEvent3 messageEvent3 = (MessageEvent3) param;
        if (messageEvent3 instanceof FansClubMessageEvent) {
            FansClubAnchorEntranceWidget widget = (FansClubAnchorEntranceWidget) dispatcher.target;
            FansClubInfo currentInfo = widget.fansClubInfo;
            long j2 = currentInfo != null ? currentInfo.fansCount : 0L;
            FansClubMessageEvent fansClubMessageEvent = (FansClubMessageEvent) messageEvent3;
            FansClubInfo fansClubInfo2 = fansClubMessageEvent.fansClubInfo;
            long j3 = 0;
            if (fansClubInfo2 != null) {
                j3 = fansClubInfo2.fansCount;
            }
            // A recall signal is sent only on a move from zero to a positive count while the
            // recall manager is enabled. For example, old 0 and new 5 sends GAINED_FAN, while old
            // 3 and new 5, or old 0 and new 0, send nothing.
            if (widget.zeroFansRecallManager.enabled && j2 == 0 && j3 > 0) {
                ZeroFansRecallManager.send(new LambdaDispatcher2(RecallStatus.GAINED_FAN, 3));
            }
            FansClubAnchorEntranceWidget widget2 = (FansClubAnchorEntranceWidget) dispatcher.target;
            // The count is overwritten even when the event has no info. Such an event sets the
            // count to 0 but keeps the previously stored info.
            widget2.currentFansCount = j3;
            FansClubInfo fansClubInfo3 = fansClubMessageEvent.fansClubInfo;
            if (fansClubInfo3 != null) {
                widget2.fansClubInfo = fansClubInfo3;
            }
            widget2.setFansCount(j3);
        }
        return Unit.INSTANCE;
    }

    /**
     * Hands the argument to the target parser and returns the parser's result unchanged.
     */
    public static final Object parseHostModel(LambdaDispatcher2 dispatcher, Object param) {
        k kVar = (k) param;
        return ((HostModelParser) dispatcher.target).parsingHostModel(kVar);
    }

    /**
     * Writes the argument into the shared ObjectRef, so any holder of the same ref sees it.
     * copyWithResult and copyWithResultAgain later read this element.
     */
    public static final Object storeElement(LambdaDispatcher2 dispatcher, Object param) {
        ((ObjectRef) dispatcher.target).element = param;
        return Unit.INSTANCE;
    }

    /**
     * Runs the stored callback if one is present and ignores the argument. A null target is simply
     * skipped.
     */
    public static final Object runPrimaryCallback(LambdaDispatcher2 dispatcher, Object param) {
        Function0 function0 = (Function0) dispatcher.target;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as runPrimaryCallback: invokes the target callback when it is non-null and
     * ignores the argument.
     */
    public static final Object runSecondaryCallback(LambdaDispatcher2 dispatcher, Object param) {
        Function0 function0 = (Function0) dispatcher.target;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape again: invokes the target callback when it is non-null and ignores the argument.
     */
    public static final Object runTertiaryCallback(LambdaDispatcher2 dispatcher, Object param) {
        Function0 function0 = (Function0) dispatcher.target;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Action 0 is MotionEvent.ACTION_DOWN, so the record-button guide is requested only when a
     * touch starts. The handler returns true for every action, whether or not a guide exists.
     */
    public static final Object onRecordTouch(LambdaDispatcher2 dispatcher, Object param) {
        MotionEvent motionEvent = (MotionEvent) param;
        boolean handled = true;
        if (motionEvent.getAction() == 0) {
            RecordPresenter5 recordPresenter5 = (RecordPresenter5) dispatcher.target;
            RecordGuide recordGuide = recordPresenter5.getGuide();
            if (recordGuide != null) {
                recordGuide.showTarget(GuideTarget.RECORD_BUTTON);
            }
        }
        return Boolean.valueOf(handled);
    }

    /**
     * Forwards to the target and ignores the argument.
     */
    public static final Object onPermissionsDenied(LambdaDispatcher2 dispatcher, Object param) {
        ((PermissionRetry) dispatcher.target).onPermissionsDenied();
        return Unit.INSTANCE;
    }

    /**
     * Retries the request only when some argument arrives. A null argument does nothing, and the
     * argument's value is otherwise unused.
     */
    public static final Object onRetryIfPresent(LambdaDispatcher2 dispatcher, Object param) {
        if (param != null) {
            ((PermissionRetry) dispatcher.target).retryRequest();
        }
        return Unit.INSTANCE;
    }

    /**
     * Acts only when the state reports denied as true and lastGranted is not TRUE; a null
     * lastGranted counts as not granted. A null state, or a null or false denied, returns without
     * touching the repo.
     */
    public static final Object handlePermissionState(LambdaDispatcher2 dispatcher, Object param) {
        PermissionState7 permissionState7 = (PermissionState7) param;
        if (permissionState7 != null) {
            PermissionRetry retry = (PermissionRetry) dispatcher.target;
            Boolean denied = permissionState7.denied;
            if (denied != null && denied && !Intrinsics.areEqual(retry.lastGranted, Boolean.TRUE)) {
                // The go-to-settings dialog needs both experiment switches on and the retry's
                // simplify flow still enabled.
                if (CustomPermissionPopUpForNonFirstTimeAuth.isEnabled() && SimplifyPermissionFixKillSwitch.INSTANCE.enable() && retry.simplifyFlowEnabled) {
                    // Resolve the permanent-denial repo, creating and caching it on first use.
                    Keva repo;
                    // A negative repoAccessMode takes the repo from the lazy holder. Otherwise the
                    // repo is cached in the field, opened on first use and reused afterwards.
                    if (retry.repoAccessMode < 0) {
                        repo = (Keva) retry.permanentDeniedRepoLazy.getValue();
                    } else {
                        repo = retry.permanentDeniedRepo;
                        if (repo == null) {
                            repo = Keva.getRepo("simplify_permission_denied_permanent_repo");
                            retry.permanentDeniedRepo = repo;
                        }
                    }
                    // The flag is only true after an earlier qualifying denial stored it, so the
                    // dialog can appear on the second denial at the earliest.
                    if (repo.getBoolean("simplify_permission_denied_permanent_non_first", false)) {
                        Activity activity = retry.mActivity;
                        if (activity instanceof HostActivity) {
                            HostActivity hostActivity = (HostActivity) activity;
                            // Turning the simplify flow off keeps later denials from opening the
                            // dialog again through this path.
                            retry.simplifyFlowEnabled = false;
                            boolean hasPermission = PermissionUtils3.hasPermission("android.permission.RECORD_AUDIO");
                            // Builds the permission type label. Camera and microphone both missing
                            // gives "camera,microphone". Only camera missing gives "camera".
                            // Camera granted gives "microphone", whatever the microphone state.
                            String str = !PermissionUtils3.hasPermission("android.permission.CAMERA") ? !hasPermission ? "camera,microphone" : "camera" : "microphone";
                            PermissionLambda permissionLambda = new PermissionLambda(str, 8);
                            LoadingLambda loadingLambda = new LoadingLambda(retry, 1952);
                            PermissionLambda permissionLambda2 = new PermissionLambda(str, 9);
                            // The dialog is kept on the retry so that onGrantedChanged can dismiss
                            // it once access is granted.
                            retry.dialog = PermissionDialogHelper.showAudioPermissionDialog(hostActivity, permissionLambda, loadingLambda, permissionLambda2);
                            EventParams3 eventParams = new EventParams3();
                            eventParams.put("type", str);
                            // Records that the settings prompt was shown, tagged with the same
                            // type label.
                            EventTracker2.track("go_to_settings_show", eventParams.params);
                        }
                    }
                }
                // Resolves the repo the same way as above, whether or not the dialog branch ran.
                Keva repo;
                if (retry.repoAccessMode < 0) {
                    repo = (Keva) retry.permanentDeniedRepoLazy.getValue();
                } else {
                    repo = retry.permanentDeniedRepo;
                    if (repo == null) {
                        repo = Keva.getRepo("simplify_permission_denied_permanent_repo");
                        retry.permanentDeniedRepo = repo;
                    }
                }
                // Set on every qualifying denial. The first denial therefore only records the
                // flag, and a later denial can read it as true.
                repo.storeBoolean("simplify_permission_denied_permanent_non_first", true);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the latest grant result, which handlePermissionState checks before acting. Only TRUE
     * goes on to dismiss; null or false is just stored.
     */
    public static final Object onGrantedChanged(LambdaDispatcher2 dispatcher, Object param) {
        Boolean bool = (Boolean) param;
        ((PermissionRetry) dispatcher.target).lastGranted = bool;
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            AutoDismissPermissionDialog autoDismissPermissionDialog = ((PermissionRetry) dispatcher.target).dialog;
            if (autoDismissPermissionDialog != null) {
                Dialog2 dialog2 = autoDismissPermissionDialog.permissionDialog;
                // A dialog without an inner permission dialog counts as not showing, so nothing is
                // dismissed.
                boolean isShowing = dialog2 != null ? dialog2.isShowing() : false;
                if (isShowing) {
                    AutoDismissPermissionDialog autoDismissPermissionDialog2 = ((PermissionRetry) dispatcher.target).dialog;
                    if (autoDismissPermissionDialog2 != null) {
                        DialogShower dialogShower = autoDismissPermissionDialog2.permissionDialog;
                        if (dialogShower != null) {
                            dialogShower.dismiss(null);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Starts from a common layout: the camera-mic layout is made INVISIBLE (4), the permission
     * frame VISIBLE (0), and the hint view VISIBLE with an animation from its previous visibility.
     * Each case then adjusts that layout. A null type throws NullPointerException at the switch.
     */
    public static final Object applyPermissionType(LambdaDispatcher2 dispatcher, Object param) {
        PermissionType2 permissionType2 = (PermissionType2) param;
        PermissionRetry permissionRetry = (PermissionRetry) dispatcher.target;
        ConstraintLayout constraintLayout = permissionRetry.cameraMicLayout;
        if (constraintLayout != null) {
            ViewUtils.setLayoutVisibility(4, constraintLayout);
        }
        FrameLayout frameLayout = permissionRetry.permissionFrame;
        if (frameLayout != null) {
            ViewUtils.setFrameVisibility(0, frameLayout);
        }
        View view = permissionRetry.hintView;
        if (view != null) {
            int visibility = view.getVisibility();
            view.setVisibility(0);
            VisibilityAnimator.animate(visibility, 0, view);
        }
        switch (permissionType2) {
            // The first-time state undoes the common layout. It shows the camera-mic layout and
            // makes the permission frame and hint view INVISIBLE, animating the hint from whatever
            // it was.
            case REQUIRE_CAMERA_AND_MIC_PERMISSION_STATE_FIRST_TIME:
                Logger11.log("moniter_permission_state", "REQUIRE_CAMERA_AND_MIC_PERMISSION_STATE_FIRST_TIME");
                permissionRetry.setMicRequired(false);
                ConstraintLayout constraintLayout2 = permissionRetry.cameraMicLayout;
                if (constraintLayout2 != null) {
                    ViewUtils.setLayoutVisibility(0, constraintLayout2);
                }
                FrameLayout frameLayout2 = permissionRetry.permissionFrame;
                if (frameLayout2 != null) {
                    ViewUtils.setFrameVisibility(4, frameLayout2);
                }
                View view2 = permissionRetry.hintView;
                if (view2 != null) {
                    int visibility2 = view2.getVisibility();
                    view2.setVisibility(4);
                    VisibilityAnimator.animate(visibility2, 4, view2);
                }
                permissionRetry.updateButtons(true, true);
                permissionRetry.updateTips(true, true, false);
                break;
            case REQUIRE_CAMERA_AND_MIC_PERMISSION_STATE:
                permissionRetry.setMicRequired(false);
                ViewGroup viewGroup = permissionRetry.permissionGroup;
                if (viewGroup != null) {
                    ViewUtils.setGroupVisibility(0, viewGroup);
                }
                View view3 = permissionRetry.permissionView;
                if (view3 != null) {
                    ViewUtils.setViewVisibility(0, view3);
                }
                permissionRetry.updateButtons(true, true);
                permissionRetry.updateTips(true, true, false);
                break;
            case REQUIRE_MIC_PERMISSION_STATE:
                permissionRetry.setMicRequired(true);
                ViewGroup viewGroup2 = permissionRetry.permissionGroup;
                if (viewGroup2 != null) {
                    ViewUtils.setGroupVisibility(0, viewGroup2);
                }
                View view4 = permissionRetry.permissionView;
                if (view4 != null) {
                    ViewUtils.setViewVisibility(0, view4);
                }
                permissionRetry.updateButtons(false, true);
                permissionRetry.updateTips(true, true, true);
                break;
            // Hides the permission view entirely (GONE, 8). The button arguments depend on whether
            // the camera is already granted: granted gives true, true, and otherwise false, false.
            case ONLY_REQUIRE_MIC_PERMISSION_STATE:
                permissionRetry.setMicRequired(true);
                ViewGroup viewGroup3 = permissionRetry.permissionGroup;
                if (viewGroup3 != null) {
                    ViewUtils.setGroupVisibility(0, viewGroup3);
                }
                View view5 = permissionRetry.permissionView;
                if (view5 != null) {
                    ViewUtils.setViewVisibility(8, view5);
                }
                if (permissionRetry.isCameraGranted()) {
                    permissionRetry.updateButtons(true, true);
                } else {
                    permissionRetry.updateButtons(false, false);
                }
                permissionRetry.updateTips(true, true, true);
                break;
            case REQUIRE_CAMERA_PERMISSION_STATE:
                permissionRetry.setMicRequired(false);
                ViewGroup viewGroup4 = permissionRetry.permissionGroup;
                if (viewGroup4 != null) {
                    ViewUtils.setGroupVisibility(0, viewGroup4);
                }
                View view6 = permissionRetry.permissionView;
                if (view6 != null) {
                    ViewUtils.setViewVisibility(0, view6);
                }
                permissionRetry.updateButtons(true, true);
                permissionRetry.updateTips(false, true, false);
                break;
            // Like REQUIRE_CAMERA_PERMISSION_STATE, but the permission view is GONE and all three
            // tip flags are false.
            case ONLY_REQUIRE_CAMERA_PERMISSION_STATE:
                permissionRetry.setMicRequired(false);
                ViewGroup viewGroup5 = permissionRetry.permissionGroup;
                if (viewGroup5 != null) {
                    ViewUtils.setGroupVisibility(0, viewGroup5);
                }
                View view7 = permissionRetry.permissionView;
                if (view7 != null) {
                    ViewUtils.setViewVisibility(8, view7);
                }
                permissionRetry.updateButtons(true, true);
                permissionRetry.updateTips(false, false, false);
                break;
            // Only hides the whole permission group. The mic requirement, buttons and tips are
            // left as they were.
            case NOT_SHOW_REQUIRE_BUTTON_AND_TEXT:
                ViewGroup viewGroup6 = permissionRetry.permissionGroup;
                if (viewGroup6 != null) {
                    ViewUtils.setGroupVisibility(8, viewGroup6);
                }
                break;
            case REQUIRE_CAMERA_AND_MIC_FOR_LIVE_TAB_STATE:
                permissionRetry.setMicRequired(false);
                ViewGroup viewGroup7 = permissionRetry.permissionGroup;
                if (viewGroup7 != null) {
                    ViewUtils.setGroupVisibility(0, viewGroup7);
                }
                View view8 = permissionRetry.permissionView;
                if (view8 != null) {
                    ViewUtils.setViewVisibility(0, view8);
                }
                permissionRetry.updateButtons(true, true);
                permissionRetry.updateTips(true, true, false);
                break;
            // Same settings as ONLY_REQUIRE_CAMERA_PERMISSION_STATE, reached from the live tab.
            case REQUIRE_CAMERA_FOR_LIVE_TAB_STATE:
                permissionRetry.setMicRequired(false);
                ViewGroup viewGroup8 = permissionRetry.permissionGroup;
                if (viewGroup8 != null) {
                    ViewUtils.setGroupVisibility(0, viewGroup8);
                }
                View view9 = permissionRetry.permissionView;
                if (view9 != null) {
                    ViewUtils.setViewVisibility(8, view9);
                }
                permissionRetry.updateButtons(true, true);
                permissionRetry.updateTips(false, false, false);
                break;
            // The mic-only live-tab state requires the mic, hides the permission view, and passes
            // false to both button arguments.
            case REQUIRE_MIC_FOR_LIVE_TAB_STATE:
                permissionRetry.setMicRequired(true);
                ViewGroup viewGroup9 = permissionRetry.permissionGroup;
                if (viewGroup9 != null) {
                    ViewUtils.setGroupVisibility(0, viewGroup9);
                }
                View view10 = permissionRetry.permissionView;
                if (view10 != null) {
                    ViewUtils.setViewVisibility(8, view10);
                }
                permissionRetry.updateButtons(false, false);
                permissionRetry.updateTips(true, true, false);
                break;
            // Any value without its own case, including values added later, throws here after the
            // common layout changes have already been applied.
            default:
                throw new UnknownStateException();
        }
        return Unit.INSTANCE;
    }

    /**
     * Unboxing a null argument throws NullPointerException. The mic hint is VISIBLE only when the
     * microphone is missing, the camera is granted and the argument is true. For example, with
     * both permissions missing, the hint is GONE.
     */
    public static Object updateMicHint(LambdaDispatcher2 dispatcher, Object param) {
        boolean booleanValue = (Boolean) param;
        boolean micMissing = !PermissionUtils3.hasPermission("android.permission.RECORD_AUDIO");
        boolean cameraMissing = !PermissionUtils3.hasPermission("android.permission.CAMERA");
        if (micMissing && !cameraMissing && booleanValue) {
            FrameLayout frameLayout = ((PermissionRetry) dispatcher.target).micHintFrame;
            if (frameLayout != null) {
                ViewUtils.setFrameVisibility(0, frameLayout);
            }
        } else {
            FrameLayout frameLayout2 = ((PermissionRetry) dispatcher.target).micHintFrame;
            if (frameLayout2 != null) {
                ViewUtils.setFrameVisibility(8, frameLayout2);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * When the experiment is on and the retry's scene is a tracked one, the overlay is forced GONE
     * and the argument is ignored. Otherwise the overlay is VISIBLE for true and GONE for false. A
     * null argument throws on unboxing.
     */
    public static Object updateOverlayVisibility(LambdaDispatcher2 dispatcher, Object param) {
        boolean booleanValue = (Boolean) param;
        if (EffectFullWidthHorizontalCarouselAB.isEnabled()) {
            List<String> list = ShortVideoTracker.trackedScenes;
            if (ShortVideoTracker.isTrackedScene(((PermissionRetry) dispatcher.target).sceneName)) {
                OverlayView overlayView = ((PermissionRetry) dispatcher.target).overlayView;
                if (overlayView != null) {
                    ViewUtils.applyVisibility(overlayView, 8);
                }
                return Unit.INSTANCE;
            }
        }
        if (booleanValue) {
            OverlayView overlayView2 = ((PermissionRetry) dispatcher.target).overlayView;
            if (overlayView2 != null) {
                ViewUtils.applyVisibility(overlayView2, 0);
            }
        } else {
            OverlayView overlayView3 = ((PermissionRetry) dispatcher.target).overlayView;
            if (overlayView3 != null) {
                ViewUtils.applyVisibility(overlayView3, 8);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Reacts only to a state whose visible flag is TRUE; a null or false flag is ignored.
     */
    public static final Object showRecordPermissionScene(LambdaDispatcher2 dispatcher, Object param) {
        PermissionState7 permissionState7 = (PermissionState7) param;
        if (permissionState7 != null && Intrinsics.areEqual(permissionState7.visible, Boolean.TRUE)) {
            SceneTransaction transaction = (SceneTransaction) dispatcher.target;
            if (!transaction.sceneAttached) {
                // The flag is set before the swap is tried, so each transaction attempts the swap
                // once, even if remove or add throws.
                transaction.sceneAttached = true;
                try {
                    // Removes the current scene first, then adds the permission scene under the
                    // "RecordPermissionUIScene" tag in the given container.
                    transaction.remove(transaction.currentScene());
                    SceneTransaction transaction2 = (SceneTransaction) dispatcher.target;
                    transaction2.add(online.lihon.tiktok.R.id.f16, transaction2.newPermissionScene(), "RecordPermissionUIScene");
                } catch (Exception e) {
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns a copy of the state rather than changing it. The BooleanRef element is read at call
     * time. The trailing number is the copy$default mask that selects which of the passed values
     * take effect, so it must change together with any change to the arguments.
     */
    public static final Object copyWithBooleanRef(LambdaDispatcher2 dispatcher, Object param) {
        StudioState state = (StudioState) param;
        return StudioState.copy$default(state, null, null, null, true, true, new ValueHolder2<>(Boolean.FALSE), false, false, ((BooleanRef) dispatcher.target).element, false, null, null, false, null, 30735);
    }

    /**
     * The toolbar value is true only when the panel's bottom tab can show the toolbar and the
     * add-yours feature is off for the panel's video context. Both are read from the panel at call
     * time.
     */
    public static final Object showToolbarState(LambdaDispatcher2 dispatcher, Object param) {
        StudioState state = (StudioState) param;
        return StudioState.copy$default(state, null, null, null, false, false, new ValueHolder2<>(Boolean.TRUE), ((ShootPermissionPanel) dispatcher.target).getRecordBottomTabApi2().couldShowToolbar() && !AddYoursUtils.isAddYoursEnabled(((ShootPermissionPanel) dispatcher.target).getShortVideoContext()), true, false, true, null, null, false, null, 31279);
    }

    /**
     * Builds the same copy as showToolbarState from the same panel reads and mask.
     */
    public static final Object showToolbarStateAgain(LambdaDispatcher2 dispatcher, Object param) {
        StudioState state = (StudioState) param;
        return StudioState.copy$default(state, null, null, null, false, false, new ValueHolder2<>(Boolean.TRUE), ((ShootPermissionPanel) dispatcher.target).getRecordBottomTabApi2().couldShowToolbar() && !AddYoursUtils.isAddYoursEnabled(((ShootPermissionPanel) dispatcher.target).getShortVideoContext()), true, false, true, null, null, false, null, 31279);
    }

    /**
     * Places the ObjectRef element, written earlier by storeElement, in the second slot of the
     * copy. An element that is not a PermissionResult throws ClassCastException, while null passes
     * through.
     */
    public static final Object copyWithResult(LambdaDispatcher2 dispatcher, Object param) {
        StudioState state = (StudioState) param;
        return StudioState.copy$default(state, null, (PermissionResult) ((ObjectRef) dispatcher.target).element, null, false, false, null, false, false, false, false, null, null, false, null, 32765);
    }

    /**
     * Same as copyWithResult, but the element goes into the third slot, with the mask changed to
     * match.
     */
    public static final Object copyWithResultAgain(LambdaDispatcher2 dispatcher, Object param) {
        StudioState state = (StudioState) param;
        return StudioState.copy$default(state, null, null, (PermissionResult) ((ObjectRef) dispatcher.target).element, false, false, null, false, false, false, false, null, null, false, null, 32763);
    }

    /**
     * Passes the state's four fields to the host in the order visible, denied, retryable,
     * fromLive. A null state is ignored.
     */
    public static final Object applyPermissionStateToHost(LambdaDispatcher2 dispatcher, Object param) {
        PermissionState7 permissionState7 = (PermissionState7) param;
        if (permissionState7 != null) {
            ((PermissionStateHost) dispatcher.target).applyState(permissionState7.visible, permissionState7.denied, permissionState7.retryable, permissionState7.fromLive);
        }
        return Unit.INSTANCE;
    }

}
