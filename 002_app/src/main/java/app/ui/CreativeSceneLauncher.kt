/*
 * Opens a named creative scene, either inside a scene stack that is already running or by starting
 * an Activity. The open* helpers fill a Bundle and hand it to launchCreativeScene, which chooses
 * one of four paths: post inside a live container scene, push straight onto a NavigationScene,
 * start an Activity carrying the scene name in "creative_saa_page", or, from an SAAActivity, post
 * through launchSceneFromActivity. When a request code is given, createTransitionConfig attaches a
 * result callback to the config. launchSceneByMode and showSceneWithTransition then use the launch
 * mode to decide whether a scene already on the stack is reused, and set how the new scene
 * animates and whether it is translucent.
 */
package app.ui

import runnable.SceneLaunchRunnable
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.router.monitor.RouterPageMonitor
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.absetting.CreativeToolContainerAnimConfig
import com.ss.android.ugc.aweme.adaptation.saa.CreativeToolContainerScene
import com.ss.android.ugc.aweme.adaptation.saa.SAAActivity
import com.ss.android.ugc.aweme.adaptation.saa.SAASceneWrapperActivity
import com.ss.android.ugc.aweme.adaptation.saa.SAAStandardModeActivity
import com.ss.android.ugc.aweme.adaptation.saa.SAAStandardModeSceneWrapperActivity
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.external.ui.ICameraFragment
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.tiktok.tools.performance.api.settings.DeferEnterAnimEndConfig
import intents.IntentHandler
import java.lang.ref.WeakReference
import online.lihon.tiktok.R

/**
 * Unified launcher for creative tool scenes (Activity-to-Scene and Scene-to-Scene).
 */
object CreativeSceneLauncher {
    /**
     * Overrides the activity transition with no animation when the flag is on.
     */
    fun finishActivity(context: Context) {
        // Nothing happens when the flag is off or the context does not resolve to an Activity, so
        // launch paths can call this after every start without checks.
        if (FinishFlags.enabled.value) {
            val activity = ContextUtils.getActivity(context)
            if (activity != null) {
                ViewUtils.overrideTransition(0, activity, 0)
            }
        }
    }

    /**
     * The same code, 12359, goes into the Bundle and into the launch, so the scene finds in its
     * arguments the code its result is delivered under. EditEntryState.active is cleared first, as
     * in the image and video edit entry points.
     */
    fun openAiLivePrompt(context: Context, args: Bundle) {
        EditEntryState.active = false
        args.putInt("extra_request_code", 12359)
        launchCreativeScene(context, args, "AILivePromptDependencyRootScene", requestCode = 12359)
    }

    /**
     * Launches MagicTaskLoadingContainerScene.
     */
    fun openMagicTaskLoading(context: Context, args: Bundle) {
        // No animation Bundle and no request code are passed, so no result callback is bound.
        launchCreativeScene(
            context,
            args,
            "MagicTaskLoadingContainerScene",
            null,
            null as Int?
        )
    }

    /**
     * Launches ImageEditRootScene.
     */
    fun openImageEdit(context: Context, args: Bundle?) {
        // A null Bundle becomes an empty one. The request code is read from "extra_request_code"
        // and falls back to 1002, so this path always launches for a result.
        val safeArgs = args ?: Bundle()
        val requestCode = safeArgs.getInt("extra_request_code", 1002)
        EditEntryState.active = false
        launchCreativeScene(context, safeArgs, "ImageEditRootScene", requestCode = requestCode)
    }

    /**
     * Launches TextToImageScene.
     */
    fun openTextToImage(context: Context, args: Bundle?) {
        // Unlike the edit entry points, this leaves EditEntryState untouched and binds no result
        // callback.
        launchCreativeScene(context, args ?: Bundle(), "TextToImageScene")
    }

    /**
     * Launches VideoEditContainerScene.
     */
    fun openVideoEdit(context: Context, args: Bundle?) {
        EditEntryState.active = false
        launchCreativeScene(context, args ?: Bundle(), "VideoEditContainerScene")
    }

    /**
     * Launches VideoEditContainerScene with request code.
     */
    fun openVideoEditForResult(context: Context, args: Bundle?) {
        // Same request-code handling as openImageEdit: the code is read from "extra_request_code"
        // with 1002 as the fallback, so a result callback is always bound.
        val safeArgs = args ?: Bundle()
        val requestCode = safeArgs.getInt("extra_request_code", 1002)
        EditEntryState.active = false
        launchCreativeScene(context, safeArgs, "VideoEditContainerScene", requestCode = requestCode)
    }

    /**
     * Dismisses the shown dialog fragments unless the named scene is already on the stack
     * in a launch mode that reuses it.
     */
    fun dismissDialogsForScene(activity: SceneHostActivity, sceneName: String) {
        // This call runs before the scan, so it happens whether or not the dialogs end up
        // dismissed.
        activity.navigationScene?.LLLLIIL()
        // The stack is walked from the top down, looking for the topmost scene whose simple class
        // name equals sceneName. A SINGLE_TASK match returns with the dialogs left shown, and so
        // does a SINGLE_TOP match that is itself the top. Any other match, no match, or a null
        // entry falls through to dismissal. Example: stack [A, B, C] with B in SINGLE_TOP: the
        // scan stops at i = 1, which is not 2, so the dialogs are dismissed.
        val scenes = activity.sceneStack()
        var i = scenes.size - 1
        while (-1 < i) {
            val scene = ListUtils.getOrNull(i, scenes) ?: break
            if (scene.javaClass.simpleName != sceneName) {
                i--
                continue
            }
            // A matching scene that is not a BaseMediaScene has no launch mode to check, so it
            // always leads to dismissal.
            if (scene is BaseMediaScene) {
                when (scene.launchMode) {
                    LaunchMode.STANDARD, LaunchMode.CLEAR_TASK -> {}
                    LaunchMode.SINGLE_TOP -> if (i == scenes.size - 1) return
                    LaunchMode.SINGLE_TASK -> return
                }
            }
            break
        }
        // Every DialogFragment held by the activity's fragment manager is passed to LJIJ within
        // one transaction, which is then ended with LJIILIIL. No transaction is begun when the
        // list is empty.
        val dialogs = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
        if (dialogs.isNotEmpty()) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            for (fragment in dialogs) {
                transaction.LJIJ(fragment)
            }
            transaction.LJIILIIL()
        }
    }

    /**
     * Launches AutoPickLoadingRootScene.
     */
    fun openAutoPickLoading(
        context: Context,
        creationId: String,
        themeName: String? = null,
        loadingSource: String? = null,
        fromChatResult: Boolean = false
    ) {
        // A null themeName is stored as "", while the loading-source key is written only when a
        // source is given, so a reader of the Bundle can tell a missing source from an empty one.
        val args = Bundle()
        ViewUtils.putStringArg("creationId", creationId, args)
        ViewUtils.putStringArg("themeName", themeName ?: "", args)
        if (loadingSource != null) {
            ViewUtils.putStringArg("template_consume_loading_source", loadingSource, args)
        }
        args.putBoolean("extra_autopick_loading_from_chat_result", fromChatResult)
        launchCreativeScene(
            context,
            args,
            "AutoPickLoadingRootScene",
            null as Bundle?,
            null as Int?
        )
    }

    /**
     * Launches AITheaterCreationScene.
     */
    fun openAiTheaterCreation(context: Context, args: Bundle?, withResult: Boolean) {
        val safeArgs = args ?: Bundle()
        // With withResult the launch uses request code 12360 and gets a result callback; without
        // it, none is bound. fromScene = true skips the plugin preparation and the VE gate check
        // at the start of launchCreativeScene.
        val integer = if (withResult) 12360 else null
        launchCreativeScene(
            context,
            safeArgs,
            "AITheaterCreationScene",
            requestCode = integer,
            fromScene = true
        )
    }

    /**
     * Launches VideoPublishContainerScene.
     */
    fun openVideoPublish(context: Context, args: Bundle?, requestCode: Int?) {
        // The launch runs between MethodIDManager.enter(71737) and exit(). exit() is called only
        // when enter returned true.
        val token = MethodIDManager.enter(71737)
        launchCreativeScene(
            context,
            args ?: Bundle(),
            "VideoPublishContainerScene",
            null,
            requestCode = requestCode
        )
        if (token) MethodIDManager.exit()
    }

    /**
     * Launches SelectMaterialScene or EPAICreateSelectMaterialScene.
     */
    fun pushGhost(context: Context, args: Bundle, filterType: Int, requestCode: Int?) {
        // filterType is stored under "key_choose_request_code" and is separate from requestCode.
        // Only requestCode reaches launchCreativeScene and decides whether a result callback is
        // bound. A true "key_ep_aigc_new_album_style" picks the EPAICreate variant; a missing or
        // false flag gives SelectMaterialScene.
        args.putInt("key_choose_request_code", filterType)
        launchCreativeScene(
            context,
            args,
            if (args.getBoolean("key_ep_aigc_new_album_style", false)) "EPAICreateSelectMaterialScene"
            else "SelectMaterialScene",
            null,
            requestCode
        )
    }

    /**
     * Launches one of the On This Day preview scenes.
     */
    fun openOnThisDayPreview(context: Context, args: Bundle, isPhoto: Boolean, bizFrom: Int) {
        // Bit 4 chooses image versus video, and bit 8 forces the card preview for images. Example:
        // bizFrom = 4 with isPhoto = true gives CreationOnThisDayPreviewScene. bizFrom = 12 clears
        // isImageCard and gives OnThisDayCardPreviewScene. bizFrom = 0 always gives the video
        // preview.
        val isImage = (bizFrom and 4) != 0
        val isImageCard = if ((bizFrom and 8) == 0) isPhoto else false
        if (isImage) {
            if (isImageCard) {
                launchCreativeScene(
                    context,
                    args,
                    "CreationOnThisDayPreviewScene"
                )
            } else {
                launchCreativeScene(
                    context,
                    args,
                    "OnThisDayCardPreviewScene"
                )
            }
        } else {
            launchCreativeScene(context, args, "OnThisDayVideoPreviewScene")
        }
    }

    /**
     * Launches ExteriorVideoRecordScene, SocialVideoRecordScene, VideoLightRecordContainerScene
     * or VideoRecordNewScene.
     */
    fun openVideoRecord(
        context: Context,
        args: Bundle?,
        animInfo: Bundle?,
        requestCode: Int?
    ) {
        val safeArgs = args ?: Bundle()
        // The first match wins, in this order: the exterior key, then the social key, then
        // LightRecordGate, then the default. Args holding both model keys therefore open
        // ExteriorVideoRecordScene.
        val targetUrl: String = if (safeArgs.containsKey("exterior_record_model")) {
            "ExteriorVideoRecordScene"
        } else if (safeArgs.containsKey("social_record_model")) {
            "SocialVideoRecordScene"
        } else if (LightRecordGate.isEnabled(context, safeArgs)) {
            "VideoLightRecordContainerScene"
        } else {
            "VideoRecordNewScene"
        }
        launchCreativeScene(context, safeArgs, targetUrl, animInfo, requestCode)
    }

    /**
     * Pushes a creative tool scene onto the NavigationScene stack with animation.
     */
    fun pushCreativeScene(
        navigationScene: NavigationScene,
        sceneState: SceneState,
        scene: CreativeToolContainerScene,
        requestCode: Int,
        animHolder: AnimationHolder?
    ) {
        // The declared type only guarantees CreativeToolContainerScene, but the push needs a
        // Scene. Anything else throws IllegalArgumentException, with the scene's string form in
        // the message.
        if (scene !is Scene) {
            val sb = StringBuilder()
            sb.append(scene)
            sb.append(" must be a Scene")
            sb.toString()
            throw IllegalArgumentException(sb.toString())
        }
        val config = SafSceneConfigBuilder()
        // Results for requestCode are routed through ActivityResultAdapter to sceneState. The
        // direct-shoot path in launchCreativeScene passes -1 here. The push is animated,
        // preserved, poppable and not retained. A null animHolder leaves the builder's own holder
        // in place.
        config.callback = ActivityResultAdapter(sceneState, requestCode)
        config.animated = true
        config.preserved = true
        config.popEnabled = true
        config.retained = false
        if (animHolder != null) {
            config.animHolder = animHolder
        }
        navigationScene.LLLLLZIL(scene, config.build())
    }

    /**
     * Creates a transition config with result callback.
     */
    fun createTransitionConfig(
        config: SafSceneConfigBuilder?,
        requestCode: Int,
        sceneState: SceneState?
    ): SafSceneConfigBuilder {
        // A builder passed in is changed in place, and only its callback is replaced. A null
        // builder gets a new one. One of three callbacks is chosen: SceneResultCallback when
        // FeatureFlags is on; SceneResultForwarder when the default config applies or the float
        // value is above zero; otherwise ResultDispatcher. Example: flag off, not default, value
        // 0.0 → ResultDispatcher, which receives sceneState only when it is a BaseMediaScene and
        // null otherwise.
        var config = config
        if (config == null) {
            config = SafSceneConfigBuilder()
        }
        if (FeatureFlags.enabled) {
            val sceneId = if (sceneState is BaseMediaScene) sceneState.embeddedSceneId else null
            config.callback = SceneResultCallback(
                sceneState,
                sceneId,
                requestCode
            )
        } else if (DefaultConfigProvider.isDefault() || FloatConfigProvider.currentValue() > 0.0f) {
            config.callback = SceneResultForwarder(
                sceneState, if (sceneState is BaseMediaScene) sceneState.embeddedSceneId else null,
                requestCode
            )
        } else {
            config.callback = ResultDispatcher(
                sceneState as? BaseMediaScene,
                requestCode
            )
        }
        return config
    }

    /**
     * Posts a scene launch on the container scene's navigation scene.
     */
    fun launchSceneWhenReady(
        parentScene: CreativeToolContainerScene,
        sceneName: String,
        args: Bundle,
        config: SafSceneConfigBuilder?
    ) {
        // The launch is silently dropped when the parent has no host navigation scene. Otherwise
        // it is handed to postWhenAttached instead of running now. launchSceneFromActivity builds
        // the same runnable, but with the activity and a trailing 1 in place of 0.
        val navigationScene: NavigationScene =
            parentScene.hostNavigationScene
                ?: return
        PostUtils.postWhenAttached(
            navigationScene, SceneLaunchRunnable(
                navigationScene,
                parentScene, sceneName, args, config, 0
            )
        )
    }

    /**
     * Launches scene from a SAA Activity.
     */
    fun launchSceneFromActivity(
        activity: SAAActivity,
        sceneName: String,
        args: Bundle,
        config: SafSceneConfigBuilder?
    ) {
        val navigationScene: NavigationScene =
            activity.hostNavigationScene
                ?: return
        PostUtils.postWhenAttached(
            navigationScene, SceneLaunchRunnable(
                navigationScene,
                activity, sceneName, args, config, 1
            )
        )
    }

    /**
     * Unified launch method for Activity or Scene context.
     */
    fun launchCreativeScene(
        context: Context,
        args: Bundle,
        targetUrl: String,
        animInfo: Bundle? = null,
        requestCode: Int? = null,
        config: SafSceneConfigBuilder? = null,
        fromScene: Boolean = false
    ) {
        // Callers already inside a scene pass fromScene = true, which skips preparing
        // CreativeToolsPluginService and the VE gate check.
        if (!fromScene) {
            val service = pluggableSpi(CreativeToolsPluginService::class.java)
            service?.prepare()
            // The result is written into the caller's Bundle. It is true only when the service
            // exists and checkVeGate returns true; a missing service records false.
            if (RecordFeatures.isEnabled() && VeGateFlags.enabled.value) {
                val s = pluggableSpi(CreativeToolsPluginService::class.java)
                args.putBoolean("extra_ve_gate_passed", s?.checkVeGate(context) == true)
            }
        }
        // The light-record container flag is added only while LightRecordFlags is off, and only
        // for this one scene name.
        if (!LightRecordFlags.isEnabled() && targetUrl == "VideoLightRecordContainerScene") {
            args.putBoolean("is_light_record_container_mode", true)
        }
        val activity = ContextUtils.getActivity(context)
        // Every branch in this block ends in a return. Only an SAAActivity reaches the finishing
        // and destroyed checks and launchSceneFromActivity further down.
        if (activity !is SAAActivity) {
            // The scene to post into comes from the activity type: the wrapped scene of a
            // SAASceneWrapperActivity, the result of LLLLIL() for a SafActivity, and null for any
            // other Activity.
            val delegate: Scene? = if (activity is SAASceneWrapperActivity) {
                activity.wrappedScene
            } else if (activity is SafActivity) {
                (activity as ComponentHost?)?.navigationScene?.LLLLIL()
            } else {
                null
            }
            val scene = delegate
            // Only an unrestricted CreativeToolContainerScene takes the launch internally. A
            // restricted one, or any other scene, falls through to the direct-shoot or Activity
            // paths below.
            if (scene is CreativeToolContainerScene) {
                if (!scene.isRestricted) {
                    if (requestCode != null) {
                        // 绑定result回调
                        launchSceneWhenReady(
                            scene, targetUrl, args,
                            CreativeSceneLauncher.createTransitionConfig(
                                config,
                                requestCode.toInt(),
                                scene.sceneState
                            )
                        )
                        return
                    }
                    launchSceneWhenReady(scene, targetUrl, args, config)
                    return
                }
            }
            // The route counts as single-page when "shoot_way" is "direct_shoot", or when it is
            // "duet" while DuetFlags is on.
            val isSingleTop = args.getBoolean("start_saa_with_single_top", false)
            val createWay = args.getString("shoot_way")
            val startFromSinglePageRoute = "direct_shoot" == createWay ||
                    (DuetFlags.enabled.value && "duet" == createWay)
            val isSafContext = context is SafActivity
            val rootSceneWrapper: SceneState? =
                if (isSafContext) (context as ComponentHost?)?.rootSAFSceneWrapper else null
            // All six conditions must hold: the flag, a root wrapper, a single-page route, the
            // default record scene, and a context that is both an ImageContentItem and a
            // SafActivity. A null navigation scene falls through to the Activity launch.
            if (DirectShootFlags.isEnabled() && rootSceneWrapper != null && startFromSinglePageRoute &&
                targetUrl == "VideoRecordNewScene" && context is ImageContentItem && isSafContext
            ) {
                val navigationScene = (context as ComponentHost?)?.navigationScene
                if (navigationScene != null) {
                    // Despite the name targetActivity, this is a container scene built from args.
                    // It is pushed directly, so no Activity is started.
                    val targetActivity = SceneFactory.create(args, CreativeToolContainerScene::class.java) as CreativeToolContainerScene
                    val anim: CreativeToolContainerAnimConfig = AnimConfigProvider.config()
                    // 获取进入动画
                    val animHolder: AnimationHolder
                    // With enter animation off, the holder is a plain NavigationResult. With it
                    // on, FakeEnterAnimation runs on the configured fake durations, or
                    // DurationSceneAnimExecutor uses the enter and exit pair chosen by the
                    // arguments' biz type and enterDuration. requireNotNull throws when the
                    // context yields no Activity.
                    if (anim.enableEnterAnim) {
                        val bizFrom = EnterAnimTypes.fromArguments(targetActivity.mArguments)
                        val animPair = SceneTransitionAnims.animationsFor(bizFrom)
                        if (anim.enableFakeEnterAnim) {
                            animHolder =
                                FakeEnterAnimation(
                                    SafeHandler(targetActivity),
                                    anim.fakeEnterDuration,
                                    anim.fakeExitDuration
                                )
                        } else {
                            val host = requireNotNull(ContextUtils.getActivity(context))
                            animHolder = DurationSceneAnimExecutor(
                                host,
                                animPair.first,
                                animPair.second,
                                0,
                                0,
                                AnimConfigProvider.config().enterDuration.toLong()
                            )
                        }
                        // WeakSceneCallback is given the scene only through a WeakReference. It is
                        // bound only when enter animation is on, and before AnimResultListener.
                        val sceneWeakReference = WeakReference<CreativeToolContainerScene?>(
                            targetActivity
                        )
                        animHolder.bindListener(WeakSceneCallback(sceneWeakReference))
                    } else {
                        animHolder = NavigationResult()
                    }
                    animHolder.bindListener(
                        AnimResultListener(
                            targetActivity,
                            animHolder
                        )
                    )
                    // The result state is the root wrapper, and -1 is passed as the request code.
                    pushCreativeScene(
                        navigationScene,
                        rootSceneWrapper,
                        targetActivity,
                        -1,
                        animHolder
                    )
                    return
                }
            }
            var intent: Intent
            // A single-top launch always starts the standard-mode Activity. Its scene-wrapper
            // variant is used only when SceneWrapperFlags is on and no account is logged in.
            if (isSingleTop) {
                if (SceneWrapperFlags.isEnabled() && !ServiceLocator.getInstance()
                        .accountService.isLoggedIn()
                ) {
                    intent = Intent(context, SAAStandardModeSceneWrapperActivity::class.java)
                } else {
                    intent = Intent(
                        context,
                        SAAStandardModeActivity::class.java
                    )
                }
            } else {
                // Every tracked entry that is a live CreativeToolContainerScene in the caller's
                // task overwrites matchedActivity. So the last such entry in iteration order
                // decides, and a host that is not an AssemActivityBase resets the match to null.
                var matchedActivity: Activity? = null
                if (SceneWrapperFlags.isEnabled()) {
                    val allActivities = ActivityTracker.getActivities()
                    for (trackerEntry in allActivities) {
                        val value = trackerEntry.value
                        if (value is CreativeToolContainerScene) {
                            val hostActivity = (value as Scene).mActivity
                            if (hostActivity != null &&
                                !hostActivity.isFinishing &&
                                !hostActivity.isDestroyed
                            ) {
                                val current = ContextUtils.getActivity(context)
                                if (current != null && hostActivity.taskId == current.taskId) {
                                    matchedActivity =
                                        if (hostActivity is AssemActivityBase) hostActivity else null
                                }
                            }
                        }
                    }
                }
                if (matchedActivity != null) {
                    intent = Intent(context, matchedActivity.javaClass)
                    intent.addFlags(67108864)
                    intent.putExtra("saf_main_intent_target", "saf_creative_tool_target")
                } else if (SceneWrapperFlags.isEnabled() && !ServiceLocator.getInstance().accountService.isLoggedIn()) {
                    intent = Intent(context, SAASceneWrapperActivity::class.java)
                } else {
                    intent = Intent(context, SAAActivity::class.java)
                }
            }
            // Args go in first, so a "creative_saa_page" key inside args is overwritten by
            // targetUrl.
            intent.putExtras(args)
            intent.putExtra("creative_saa_page", targetUrl)
            // When the host is a TypedItem with a visible ICameraFragment, the Activity is started
            // from that fragment, so the result is delivered to it. Otherwise the caller's
            // Activity starts it, and requireNotNull throws when the context has no Activity. The
            // encoded text arguments are passed through unchanged.
            if (requestCode != null) {
                // 有result, 尝试startActivityForResult
                val host = ContextUtils.getHostActivity(context)
                if (host is TypedItem) {
                    val cameraFragment: Fragment? = host.supportFragmentManager.fragments.firstOrNull {
                        it is ICameraFragment
                    }
                    if (cameraFragment != null && cameraFragment.userVisibleHint) {
                        IntentHandler.prepareIntent(intent)
                        IntentOrigin.mark(intent, cameraFragment)
                        EditTextUtils.startFragmentForResult(
                            cameraFragment,
                            intent,
                            requestCode.toInt(),
                            animInfo,
                            EncodedText(
                                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOusYo/a3Sb5FC8T5ldegbV0pek5RXMhXdqhALsIdu1dhqifjS9HB9E5FHcNax0BdLeqFne+QTPxFK0G1DgXiZWDzfLp6q2wogqIrHLb/HWRiHnsWq24P+GwLo+vNGCBvCDtjUDimo24R4oaugO/2G6vKXIXbqT8Gz901wCIISDFJOVDRsrLyAkVkdKLvB8KydnXzcQvllLWleqgox5yRMp7p4FppFKI5C8PE2941QyFx6jmtMhkErjzutF3tg6z9L6JoAPIkeP2P4rjy9XVzrrLpn5VqpjqiuFE/84QTHGN0THJdeY1fC/0LYyHhtIJDHOpjBtgO+04IsZmZRkbcjYm",
                                null
                            )
                        )
                        finishActivity(context)
                        return
                    }
                }
                val target = requireNotNull(ContextUtils.getActivity(context))
                IntentHandler.prepareIntent(intent)
                // The router monitor is told of the start before the intent is marked and
                // launched.
                RouterPageMonitor.INSTANCE.dispatcher.dispatchActivityOpReached(
                    target,
                    intent,
                    "Activity_startActivityForResult_3"
                )
                IntentOrigin.mark(intent, target)
                EditTextUtils.startActivityForResult(
                    target,
                    intent,
                    requestCode.toInt(),
                    animInfo,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF2w2c2sgKOapcZjLkiZMwmGWWQ3jzzBc9k0YSkGjdB7Rw7obGhUIB5VPytNeBKTrRAoFrU5zxblrTuqLKT2LtY+ROzoCDFE4aynRb/wOFwvoKyOcd1MwKOOpppPU6lXnEOil03eyoFZRH6g0/dgbJXHU+FQhtFtQO27z9wrm3AYNnpC3WmI81aU4ZTP2PuT05gdy8IydsJ2JtlbWE/F1iHFy+yG7g3zwN6sOHN/6ePjz9ygPJ/T+caVOiycqmzQ+8PqFp4OOFS8a11qE5JieqY0xsO1mGggwGbyfTspewCRviDX1qaIFVvs4t43iQ0RE6gAjVGupMIFsX6JZHtBBxHkK4Q==",
                        null
                    )
                )
                finishActivity(context)
            } else {
                // 没有result直接startActivity
                val target = ContextUtils.getActivity(context)
                // An extra flag is set only when there is no Activity, because the intent is then
                // started from the plain context.
                if (target == null) {
                    intent.setFlags(268435456)
                }
                val target2: Context = target ?: context
                IntentHandler.startIntent(target2, intent, animInfo)
                // finishActivity runs after every Activity start in this block, including the two
                // result paths.
                finishActivity(context)
            }
            return
        }
        // While this setting is true (its default here), a finishing or destroyed SAAActivity
        // drops the launch instead of posting to its navigation scene.
        if (SettingsManager.getInstance().getBoolean(
                31744,
                "studio_fix_saa_navigation_scene_leak",
                true,
                true
            )
        ) {
            if (activity.isFinishing) {
                return
            } else if (activity.isDestroyed) {
                return
            }
        }
        // For results, the callback is bound to the activity's sceneState.
        if (requestCode != null) {
            launchSceneFromActivity(
                activity, targetUrl, args,
                createTransitionConfig(config, requestCode.toInt(), activity.sceneState)
            )
            return
        }
        launchSceneFromActivity(activity, targetUrl, args, config)
    }

    /**
     * Pushes the named scene onto [scene] according to its launch mode.
     */
    fun launchSceneByMode(
        activity: Activity?,
        scene: NavigationScene,
        state: SceneState?,
        sceneName: String,
        args: Bundle,
        config: SafSceneConfigBuilder?
    ) {
        // The cast throws ClassCastException when the router returns a scene that is not a
        // BaseMediaScene. sceneArgs is converted before the three control extras are removed from
        // args.
        val sceneObj = ServiceLocator.getInstance().sceneRouter.createScene(sceneName) as BaseMediaScene
        val sceneArgs: Bundle = SceneArgsConverter.toSceneArgs(args)
        // The launch mode from the arguments wins over the scene's own one.
        val enterValue = args.getString("extra_saa_scene_launch_mode", "")
        // Example: "SINGLE_TOP" in args gives SINGLE_TOP whatever the scene declares. An empty or
        // unknown value falls back to sceneObj.launchMode.
        val enterMode = when (enterValue) {
            "CLEAR_TASK" -> LaunchMode.CLEAR_TASK
            "SINGLE_TASK" -> LaunchMode.SINGLE_TASK
            "SINGLE_TOP" -> LaunchMode.SINGLE_TOP
            "STANDARD" -> LaunchMode.STANDARD
            else -> sceneObj.launchMode
        }
        args.remove("extra_saa_scene_launch_mode")
        // Extract forceDisableTranslucent from args (then remove to prevent leaking to child scenes)
        val forceDisableTranslucent = args.getBoolean("extra_saa_scene_force_disable_translucent", false)
        args.remove("extra_saa_scene_force_disable_translucent")
        // Read and removed in the same way as the translucency extra.
        val jumpDisableAnim = args.getBoolean("extra_saa_scene_jump_disable_anim", false)
        args.remove("extra_saa_scene_jump_disable_anim")
        when (enterMode) {
            LaunchMode.STANDARD -> {
                showSceneWithTransition(sceneName, sceneObj, sceneArgs, config, activity, args, state, scene, forceDisableTranslucent = forceDisableTranslucent, jumpDisableAnim = jumpDisableAnim)
            }

            // CLEAR_TASK differs from STANDARD only by the AlwaysAcceptSceneFilter it passes.
            LaunchMode.CLEAR_TASK -> {
                showSceneWithTransition(sceneName, sceneObj, sceneArgs, config, activity, args, state, scene, AlwaysAcceptSceneFilter(), forceDisableTranslucent = forceDisableTranslucent, jumpDisableAnim = jumpDisableAnim)
            }

            LaunchMode.SINGLE_TOP -> {
                // state must not be null here, or state!! throws. A different class is pushed
                // plainly. The same class pushes nothing when processNewArguments returns true.
                // Otherwise a new instance is pushed with SingleUseSceneFilter.
                if (state!!.javaClass.getName() != sceneObj.javaClass.getName()) {
                    showSceneWithTransition(sceneName, sceneObj, sceneArgs, config, activity, args, state, scene, forceDisableTranslucent = forceDisableTranslucent, jumpDisableAnim = jumpDisableAnim)
                } else if (state is BaseMediaScene && state.processNewArguments(
                        sceneArgs
                    )
                ) {
                    // The scene on top took the new arguments itself.
                } else {
                    showSceneWithTransition(sceneName, sceneObj, sceneArgs, config, activity, args, state, scene, SingleUseSceneFilter(), forceDisableTranslucent = forceDisableTranslucent, jumpDisableAnim = jumpDisableAnim)
                }
            }

            LaunchMode.SINGLE_TASK -> {
                // Only the first scene of the same class, counting from the bottom of the stack,
                // is considered.
                val scenes = scene.sceneList
                // First scene in the stack of the same class
                val hitIndex = scenes.indexOfFirst {
                    (if (it is BaseMediaScene) it.javaClass.getName() else null) == sceneObj.javaClass.getName()
                }
                if (hitIndex >= 0) {
                    val existing = ListUtils.getOrNull(hitIndex, scenes)
                    // For a match whose view is not created yet, LLLLLLZ runs before
                    // processNewArguments, with NavigationResult when animation is disabled and
                    // null otherwise. If the match accepts the arguments nothing is pushed; if
                    // not, a new instance follows with SingleUseSceneFilter.
                    if (existing is BaseMediaScene && existing.mView == null) {
                        // Scene instance whose view is not created yet
                        if (jumpDisableAnim) {
                            scene.LLLLLLZ(sceneObj.javaClass, NavigationResult())
                        } else {
                            scene.LLLLLLZ(sceneObj.javaClass, null)
                        }
                        if (existing.processNewArguments(sceneArgs)) {
                            return
                        }
                        showSceneWithTransition(sceneName, sceneObj, sceneArgs, config, activity, args, state, scene, SingleUseSceneFilter(), forceDisableTranslucent = forceDisableTranslucent, jumpDisableAnim = jumpDisableAnim)
                        return
                    }
                    val existing2 = ListUtils.getOrNull(hitIndex, scenes)
                    // A match with a view that accepts the new arguments is only passed to
                    // LLLLLLZ, and nothing new is pushed.
                    if (existing2 is BaseMediaScene && existing2.processNewArguments(sceneArgs)) {
                        if (jumpDisableAnim) {
                            scene.LLLLLLZ(sceneObj.javaClass, NavigationResult())
                            return
                        }
                        scene.LLLLLLZ(sceneObj.javaClass, null)
                        return
                    }
                    // The filter receives the number of scenes from the match up to the top.
                    // Example: 5 scenes with the match at index 1 gives CountedSceneFilter(4).
                    showSceneWithTransition(sceneName, sceneObj, sceneArgs, config, activity, args, state, scene, CountedSceneFilter(scenes.size - hitIndex), forceDisableTranslucent = forceDisableTranslucent, jumpDisableAnim = jumpDisableAnim)
                    return
                }
                // With no match, a preloaded or warm scene is shown with skipDestroy = true. That
                // also forces animated and enables the surface handling in
                // showSceneWithTransition. Any other scene is shown with the defaults.
                val router = ServiceLocator.getInstance().getSceneRouter()
                if (router.isPreloaded(sceneName)) {
                    showSceneWithTransition(sceneName, sceneObj, sceneArgs, config, activity, args, state, scene, skipDestroy = true, forceDisableTranslucent = forceDisableTranslucent, jumpDisableAnim = jumpDisableAnim)
                } else if (router.isWarm(sceneName)) {
                    showSceneWithTransition(sceneName, sceneObj, sceneArgs, config, activity, args, state, scene, skipDestroy = true, forceDisableTranslucent = forceDisableTranslucent, jumpDisableAnim = jumpDisableAnim)
                } else {
                    showSceneWithTransition(sceneName, sceneObj, sceneArgs, config, activity, args, state, scene, forceDisableTranslucent = forceDisableTranslucent, jumpDisableAnim = jumpDisableAnim)
                }
            }
        }
    }

    /**
     * Configures animation, filter and translucency, then pushes [sceneObj] onto [scene].
     */
    fun showSceneWithTransition(
        sceneName: String,
        sceneObj: BaseMediaScene,
        sceneArgs: Bundle,
        config: SafSceneConfigBuilder?,
        activity: Activity?,
        args: Bundle,
        state: SceneState?,
        scene: NavigationScene,
        filter: SceneFilter? = null,
        skipDestroy: Boolean = false,
        forceDisableTranslucent: Boolean = false,
        jumpDisableAnim: Boolean = false
    ) {
        // Without a config a new one is made. A supplied one is changed in place.
        var config = config
        if (config == null) {
            config = SafSceneConfigBuilder()
        }
        val enterScene = sceneName == "VideoPublishContainerScene"
        sceneObj.mArguments = sceneArgs
        val routerAnims =
            SceneTransitionAnims.animationsFor(sceneObj.startAnimationType)
        val enterAnim = routerAnims.first
        val exitAnim = routerAnims.second
        val animHolder: AnimationHolder
        // && binds before ||, so animation is dropped when both entries are 0, or whenever
        // jumpDisableAnim is set. Otherwise each 0 entry is replaced by R.anim.bj and null entries
        // stay null. Example: enter 0 with a non-zero exit gives R.anim.bj on entry and the
        // original exit.
        if (enterAnim != null && enterAnim == 0 && exitAnim != null && exitAnim == 0 || jumpDisableAnim) {
            animHolder = NavigationResult()
        } else {
            val actEnter = if (enterAnim != null && enterAnim == 0) R.anim.bj else routerAnims.first
            val actExit = if (exitAnim != null && exitAnim == 0) R.anim.bj else routerAnims.second
            animHolder = ResourceAnimationExecutor(
                actEnter,
                activity,
                actExit
            )
        }
        // A null setting falls back to DeferEnterAnimEndConfig(0, 400L). The deferred launcher is
        // set on the holder before the holder goes into the config.
        val deferredConfig = (DeferEnterAnimSettings.config.value as DeferEnterAnimEndConfig?) ?: DeferEnterAnimEndConfig(0, 400L)
        val isOnAlbumTab = sceneArgs.getBoolean("is_record_camera_from_album_tab", false)
        val deferredScene = DeferredSceneLauncher(
            isOnAlbumTab,
            deferredConfig,
            sceneObj,
            animHolder,
            scene
        )
        animHolder.setDeferredScene(deferredScene)
        config.animHolder = animHolder
        // A null filter replaces any filter already on a supplied config. config.animated is
        // changed only when skipDestroy is set.
        config.filter = filter
        if (skipDestroy) {
            config.animated = true
        }
        val onlyCloseFlow = args.getBoolean("only_hide_surface_view")
        run sceneSetup@{
            // When translucency is allowed and the scene is launchable over an active current
            // scene, control falls through to the opaque path below. Otherwise a returnable scene
            // over a launchable one is opaque and hides the current surface. A launchable scene
            // over a NonSurfaceScene is opaque. Every other case becomes transparent. state must
            // be non-null on these checks.
            if (!forceDisableTranslucent) {
                val router = ServiceLocator.getInstance().sceneRouter
                sceneObj.scene
                if (!router.isLaunchable(sceneObj) || !ServiceLocator.getInstance().sceneRouter.isSceneActive(
                        state!!.scene
                    )
                ) {
                    val router2 = ServiceLocator.getInstance().sceneRouter
                    sceneObj.scene
                    if (router2.isReturnable(sceneObj) &&
                        ServiceLocator.getInstance().sceneRouter.isLaunchable(state!!.scene)
                    ) {
                        config.transparent = false
                        if (state is EditStateListener) {
                            state.setSurfaceHidden(true)
                        }
                        return@sceneSetup
                    }
                    val router3 = ServiceLocator.getInstance().sceneRouter
                    sceneObj.scene
                    if (router3.isLaunchable(sceneObj) && state!!.scene is NonSurfaceScene) {
                        config.transparent = false
                        return@sceneSetup
                    }
                    config.transparent = true
                    return@sceneSetup
                }
            }
            // Reached when translucency is forced off, or when the scene is launchable over an
            // active current scene.
            config.transparent = false
            val disableSurfaceManage = args.getBoolean("disable_change_surface_visibility")
            val isDraftToEdit =
                args.getInt("draft_to_edit_from", -1) == 8
            val isRecordScene = state is EditStateListener
            val curSType: SceneType? =
                (if (state is EditStateListener) state.type else null)
            val isSelectMaterial = curSType == SceneType.SELECT_MATERIAL
            val curSType2: SceneType? =
                (if (state is EditStateListener) state.type else null)
            val isAiLivePrompt = curSType2 == SceneType.AI_LIVE_PROMPT
            val isUpload = UploadFlags.isEnabled() &&
                    "upload" == args.getString("content_source") &&
                    ServiceLocator.getInstance().sceneRouter.isReturnable(state!!.scene)
            // With skipDestroy and surface management allowed, a normal flow hides the record
            // scene's surface only for "upload" content. It makes no change for drafts (code 8),
            // uploads, select-material or AI-live-prompt states. Without skipDestroy, a normal
            // flow changes nothing.
            if (skipDestroy && !disableSurfaceManage) {
                if (!onlyCloseFlow) {
                    if (!(isDraftToEdit || isUpload || isSelectMaterial || isAiLivePrompt)) {
                        val contentSource = args.getString("content_source")
                        val contentFromUpload = "upload" == contentSource
                        if (isRecordScene) {
                            (state as EditStateListener).setSurfaceHidden(contentFromUpload)
                        }
                    }
                    return@sceneSetup
                }
            } else if (!onlyCloseFlow) {
                return@sceneSetup
            }
            // Reached only when "only_hide_surface_view" is true.
            if (state is EditSurfaceListener) {
                state.onSurfaceReady()
            }
        }
        // The push uses the config as built above, with its holder, filter and transparency.
        scene.LLLLLZIL(sceneObj, config.build())
    }
}
