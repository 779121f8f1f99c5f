package kotlin.jvm.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.ui.ActionButton2
import app.ActivityChecker
import app.ui.ActivityState2
import app.ui.AiCoachState
import app.ui.AssemClass
import app.AutoCutJob
import app.BaseComponent
import app.BottomSheetBuilder
import app.CallbackHolder
import app.ui.ClickCallback3
import app.ColorResolver
import app.ColorUtils3
import app.ui.ComponentRegistry2
import app.ContentSourceUtils
import app.CoroutineScopeFactory
import app.CreativeSceneLauncherComponent
import app.ui.CreativeToolsPluginHelper
import app.DensityUtils
import app.ui.DensityUtils4
import app.DiContainer
import app.DialogBuilder3
import app.DimensionUtils
import app.DispatchMode
import app.DispatcherProvider
import app.DispatcherRegistry
import app.ui.Dispatchers2
import app.ui.DraftHelper2
import app.ui.EditModelUtils
import app.EditorLauncher
import app.EventParams3
import app.ui.EventTracker2
import app.ui.FeatureFlags58
import app.ui.GradientDrawableBuilder
import app.HostActivity
import app.ui.ImageInfo3
import app.ImageLoader
import app.ui.ImageRequest2
import app.ImageTargetView
import app.IntHolder
import app.IoDispatcher
import app.LambdaBase
import app.LifecycleTag
import app.ui.LiveDataObserverTask
import app.Logger2
import app.ui.ObserverRegistry
import app.ParentScene
import app.PermissionUtils
import kotlin.jvm.internal.PhoneDialogState
import app.PopupApi
import app.ui.PopupDismisser
import app.PrivacySettingApi
import app.ui.PrivacySettingDialog
import app.ProviderRegistry
import app.PublishApi
import app.PublishController
import app.ui.ReviewRequest
import app.SceneLauncher
import app.ui.SceneLifecycleListener
import app.ui.SocialAlbumUploadController
import app.SpeakingAnimation
import app.StringBuilderUtils
import app.ui.ThemeState
import app.TipPanelView
import app.ui.TrackerUtils
import app.ui.UrlModelConverter
import app.ui.ViewAlphaUtils
import app.ui.ViewBorder
import app.ui.ViewHost
import app.ViewHostApi
import app.ViewUtils
import com.bytedance.android.livesdk.broadcast.aicoach.mvi.AiCoachViewModel
import com.bytedance.android.livesdk.broadcast.aicoach.panel.AiCoachSheetFragment
import com.bytedance.android.livesdk.broadcast.aicoach.widget.AiCoachNpcWidget
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.socialbase.downloader.downloader.Downloader
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.tangram.dsl.album.AlbumEventTrackingConfig
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.ecommercebase.model.EnhancedBrandLogo
import com.ss.android.ugc.aweme.feed.assem.tns.banner.VideoReviewStatusVM
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.im.sticker.basic.panel.BasicStickerPanelAssem
import com.ss.android.ugc.aweme.inbox.bulletin.assem.bottom.BulletinPageCreatorBottomAssem
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.social.creation.mediapicker.SocialCreationMediaPickerScene
import com.ss.android.ugc.aweme.social.creation.mediapicker.SocialMediaPickerPageScene
import com.ss.android.ugc.profile.business.photo.text.photoboost.PhotoModeBoostedFeedbackResponse
import lambdas.IndexedRunnable
import lambdas.ObserverEmitter
import app.creative.scene.SceneLambdaAdapter

open class AwS379S0200000_14_I1 : LambdaBase(), Function1<Any?, Any?> {
    @JvmField
    var l0: Any? = null

    @JvmField
    var l1: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$146`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            val container = o as DiContainer

            val start = SystemClock.uptimeMillis()
            val h: BaseComponent<ViewHostApi> =
                CreativeSceneLauncherComponent(container, i.l1 as SocialCreationMediaPickerScene)

            ComponentRegistry2.register(h)

            h.`afterInit$als_release`(start)
            return h
        }

        @JvmStatic
        fun `invoke$147`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            val registry = o as ComponentRegistry2
            val request = i.l0 as SocialAlbumUploadController

            if (request.isComponentEnabled()) {
                if (CreativeToolsPluginHelper.isSupported(request.config.getMode())) {
                    if (FeatureFlags58.isEnabled()) {
                        AutoCutHelper.warmUp()
                    }
                }
                val scene = i.l1 as SocialCreationMediaPickerScene
                val mode = DispatchMode.IMMEDIATE
                Logger2.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.acquire().append("register component ")
                            .append(CreativeSceneLauncherComponent::class.java.name)
                            .append(" api ").append(ViewHostApi::class.java.name)
                    )
                )

                val cb = CallbackHolder()
                registry.binder.bind(
                    registry.host, mode, null, ViewHostApi::class.java, CreativeSceneLauncherComponent::class.java,
                    AwS379S0200000_14_I1(cb, registry, scene, 146)
                )
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$148`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            val providers = o as ProviderRegistry
            val h = i.l0 as SocialMediaPickerPageScene
            providers.provide(Activity::class.java, null, SceneLambdaAdapter(h, 146))

            val scene = ActivityChecker.findOwner(h)
            if (scene != null) {
                providers.provide(SocialMediaPickerPageScene::class.java, null, SceneLambdaAdapter(h, 147))
                    .alias(EditorLauncher::class.java, LifecycleOwner::class.java)
            }
            val request = i.l1 as SocialAlbumUploadController
            if (request.isCallbackEnabled()) {
                providers.provide(ClickCallback3::class.java, null, SceneLambdaAdapter(request, 148))
            }

            return Unit
        }

        @JvmStatic
        fun `invoke$149`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            val container = o as DiContainer

            val start = SystemClock.uptimeMillis()
            val h: BaseComponent<ViewHostApi> =
                CreativeSceneLauncherComponent(container, i.l1 as SocialMediaPickerPageScene)

            ComponentRegistry2.register(h)

            h.`afterInit$als_release`(start)
            return h
        }

        @JvmStatic
        fun `invoke$15`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            val dispatcher: DispatcherProvider = DispatcherRegistry.instance
            val h = i.l0 as LiveData<*>
            val emitter = i.l1 as ObserverEmitter
            Dispatchers2.launch(
                CoroutineScopeFactory.create(IoDispatcher.instance), null, null,
                LiveDataObserverTask(h, emitter, null), 3
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$150`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            val registry = i.l0 as ObserverRegistry
            val set: MutableSet<AutoCutJob> = registry.jobs
            val task = i.l1 as AutoCutJob

            synchronized(set) {
                registry.jobs.remove(task)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$151`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            val request = o as BottomSheetBuilder
            request.addItem(
                0, (i.l0 as AiCoachSheetFragment).getString(2131855040),
                AwS548S0100000_14_I1(i.l1 as Function0<*>, 632)
            )
            request.addItem(
                1, (i.l0 as AiCoachSheetFragment).getString(2131855039),
                AFwS175S0000000_14_I1.`get$arr$`(292)
            )
            request.cancelable = false
            return Unit
        }

        @JvmStatic
        fun `invoke$152`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            val model = o as VideoPublishEditModel
            if (model.creativeModel.autoPickModel.themeName != null) {
                val nleData = model.getNleData()
                if (nleData == null || nleData.length == 0) {
                    val activity = i.l1 as Activity
                    val creationId = model.getCreationId()
                    SceneLauncher.launchTheme(
                        activity, creationId ?: "", model.creativeModel.autoPickModel.themeName, "draft",
                        false, 48
                    )
                } else {
                    ContentSourceUtils.attachDraft(model, i.l0 as AwemeDraft)
                    DraftHelper2.openDraft(
                        i.l1 as Activity, i.l0 as AwemeDraft, true, model, 6, System.currentTimeMillis()
                    )
                }
            } else {
                val intent = Intent()
                intent.putExtra("template_consume_loading_source", "draft")
                EditModelUtils.putModel(intent, model)

                val activity1 = i.l1 as Activity
                // falls back to an empty bundle when there are no extras or reading them fails
                val extras = try {
                    intent.getExtras()
                } catch (e: Exception) {
                    null
                } ?: Bundle()
                SceneLauncher.launch(activity1, extras)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$153`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            val button = o as ActionButton2
            val selected = (i.l0 as ThemeState).selected
            val colorAttr = online.lihon.tiktok.R.attr.f38
            val radius = 14

            if (selected) {
                val gradientDrawableBuilder = GradientDrawableBuilder()
                gradientDrawableBuilder.cornerRadius = DimensionUtils.dpToPx(radius)
                gradientDrawableBuilder.colorAttr = colorAttr
                button.setBackground(gradientDrawableBuilder.build((i.l1 as View).getContext()))
                ViewUtils.setAlpha(button, 0.6f)
                button.setTextSize(13.0f)
                button.setClickable(false)

                val layoutParams = button.getLayoutParams()
                layoutParams.width = DensityUtils.toIntPx(DensityUtils4.dp(77))
                ViewUtils.setLayoutParams(button, layoutParams)

                button.setTextColor(
                    ColorUtils3.resolveColor(online.lihon.tiktok.R.attr.f4u, (i.l1 as View).getContext())
                )
                ViewAlphaUtils.setCornerRadius(button, DimensionUtils.dpToPx(radius))
            } else {
                val gradientDrawableBuilder0 = GradientDrawableBuilder()
                gradientDrawableBuilder0.cornerRadius = DimensionUtils.dpToPx(radius)
                gradientDrawableBuilder0.colorAttr = colorAttr
                button.setBackground(gradientDrawableBuilder0.build((i.l1 as View).getContext()))
                ViewUtils.setAlpha(button, 0.6f)
                button.setTextSize(13.0f)
                button.setClickable(false)

                button.setTextColor(
                    ColorUtils3.resolveColor(online.lihon.tiktok.R.attr.f4u, (i.l1 as View).getContext())
                )
                ViewAlphaUtils.setCornerRadius(button, DimensionUtils.dpToPx(radius))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$154`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            val button = o as ActionButton2
            val selected = (i.l0 as ThemeState).selected
            val radius = 14

            if (selected) {
                val gradientDrawableBuilder = GradientDrawableBuilder()
                gradientDrawableBuilder.cornerRadius = DimensionUtils.dpToPx(radius)
                gradientDrawableBuilder.colorAttr = online.lihon.tiktok.R.attr.f38
                button.setBackground(gradientDrawableBuilder.build((i.l1 as View).getContext()))
                button.setTextSize(13.0f)
                button.setTextColor(
                    ColorUtils3.resolveColor(online.lihon.tiktok.R.attr.f4u, (i.l1 as View).getContext())
                )
                ViewAlphaUtils.setCornerRadius(button, DimensionUtils.dpToPx(radius))
            } else {
                val gradientDrawableBuilder1 = GradientDrawableBuilder()
                gradientDrawableBuilder1.cornerRadius = DimensionUtils.dpToPx(radius)
                gradientDrawableBuilder1.colorAttr = online.lihon.tiktok.R.attr.f3t
                button.setBackground(gradientDrawableBuilder1.build((i.l1 as View).getContext()))
                button.setTextSize(13.0f)
                button.setTextColor(
                    ColorUtils3.resolveColor(online.lihon.tiktok.R.attr.f4u, (i.l1 as View).getContext())
                )
                ViewAlphaUtils.setCornerRadius(button, DimensionUtils.dpToPx(radius))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$155`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            val assembler = o as Assembler
            val assemClass = i.l0 as AssemClass?
            if (assemClass == null) {
                (i.l1 as BulletinPageCreatorBottomAssem).assemClass = null
            } else {
                assembler.attach(i.l1 as BulletinPageCreatorBottomAssem, AwS548S0100000_14_I1(assemClass, 645))
                (i.l1 as BulletinPageCreatorBottomAssem).assemClass = i.l0 as AssemClass
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$156`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            val phoneDialogState = o as PhoneDialogState
            phoneDialogState.cancelable = false

            val config = i.l0 as AlbumEventTrackingConfig
            TrackerUtils.track("go_to_settings_action", config, AFwS175S0000000_14_I1.`get$arr$`(305))

            PermissionUtils.openAppSettings(i.l1 as HostActivity)
            return Unit
        }

        @JvmStatic
        fun `invoke$157`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            val request = o as DialogBuilder3
            request.setPositiveAction(
                2131850839,
                AwS379S0200000_14_I1(i.l0 as AlbumEventTrackingConfig, i.l1 as HostActivity, 156)
            )
            request.setNegativeAction(2131850838, AwS548S0100000_14_I1(i.l0 as AlbumEventTrackingConfig, 647))
            return Unit
        }

        @JvmStatic
        fun `invoke$158`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            val model = o as UrlModel?
            if (model == null) {
                ViewUtils.setVisibility(
                    (i.l0 as TipPanelView).findViewById(online.lihon.tiktok.R.id.url) as RelativeLayout?, 8
                )
            } else {
                val request: ImageRequest2 = ImageLoader.load(UrlModelConverter.convert(model))
                request.bindTo(i.l1 as LifecycleTag)
                request.tag("long_press_panel_move_tip")
                request.submit()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$159`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            val emojiPanel = o as ViewGroup
            val imageView = ImageTargetView(i.l0 as HostActivity)
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)

            val size = 32
            ViewUtils.applyLayoutParams(
                imageView,
                LinearLayout.LayoutParams(
                    DensityUtils.toIntPx(DimensionUtils.dpToPx(size)),
                    DensityUtils.toIntPx(DimensionUtils.dpToPx(size))
                )
            )

            ViewBorder.roundCorners(imageView, DimensionUtils.dpToPx(5))

            emojiPanel.addView(imageView)

            imageView.setImageURI((i.l1 as PhotoModeBoostedFeedbackResponse).thumbnailUrl)
            return Unit
        }

        @JvmStatic
        fun `invoke$16`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            val info = o as ImageInfo3
            val imageView = i.l0 as SmartImageView

            val runnable = IndexedRunnable(info, imageView, i.l1 as EnhancedBrandLogo, 5)
            HandlerHook.viewPost(imageView, runnable)
            return Unit
        }

        @JvmStatic
        fun `invoke$160`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            val sheetShown = o as Boolean
            val coachNpcWidget = i.l0 as AiCoachNpcWidget
            coachNpcWidget.sheetShowing = sheetShown

            if (sheetShown) {
                coachNpcWidget.hide()
                val animation = coachNpcWidget.speakingAnimation
                animation?.stop()
                coachNpcWidget.updateVisibility(false)
            } else {
                val uiState = (i.l1 as AiCoachViewModel).currentState() as AiCoachState
                val activityState = uiState.activityState
                if (activityState != ActivityState2.INACTIVE) {
                    coachNpcWidget.show()
                    coachNpcWidget.updateVisibility(true)
                    if (activityState == ActivityState2.SPEAKING) {
                        val animation: SpeakingAnimation? = coachNpcWidget.speakingAnimation
                        animation?.start()
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$17`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            val params = EventParams3()
            params.put("video_id", (i.l0 as VideoItemParams).getAweme().getAid())
            params.put("challenge_id", (i.l1 as TextExtraStruct).getCid())
            EventTracker2.onEvent("hashtag_removal_video_prompt_ok_click", params.map)
            return Unit
        }

        @JvmStatic
        fun `invoke$18`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            val broadcastReviewStatus = o as ReviewRequest
            val model = i.l0 as VideoReviewStatusVM

            return model.createState(broadcastReviewStatus, i.l1 as VideoItemParams)
        }

        @JvmStatic
        fun `invoke$19`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            val assembler = o as Assembler
            assembler.attach(i.l0 as BasicStickerPanelAssem, AwS548S0100000_14_I1(i.l1 as AssemClass, 57))
            return Unit
        }

        @JvmStatic
        fun `invoke$2`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            val container = o as DiContainer

            val start = SystemClock.uptimeMillis()
            val h: BaseComponent<PrivacySettingApi> =
                PrivacySettingDialog(container, i.l1 as SceneLifecycleListener)

            ComponentRegistry2.register(h)

            h.`afterInit$als_release`(start)
            return h
        }

        @JvmStatic
        fun `invoke$20`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            val container = o as DiContainer

            val start = SystemClock.uptimeMillis()
            val h: BaseComponent<PublishApi> = PublishController(container, i.l1 as (Any?) -> Any?)

            ComponentRegistry2.register(h)

            h.`afterInit$als_release`(start)
            return h
        }

        @JvmStatic
        fun `invoke$21`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            val container = o as DiContainer

            val start = SystemClock.uptimeMillis()
            val h: BaseComponent<PopupApi> = PopupDismisser(i.l1 as ParentScene, container)

            ComponentRegistry2.register(h)

            h.`afterInit$als_release`(start)
            return h
        }

        @JvmStatic
        fun `invoke$22`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            val group = o as ViewGroup
            val txt = TuxTextView(group.getContext(), null, 6, 0)
            txt.setTextColor(ColorResolver.resolve(online.lihon.tiktok.R.attr.a2g, group.getContext()))
            txt.setTuxFont(42)
            txt.setMaxLines(1)
            txt.setEllipsize(TextUtils.TruncateAt.END)
            txt.setGravity(17)
            txt.setText((i.l0 as HostActivity).getString((i.l1 as Int)))
            group.addView(txt)
            return Unit
        }

        @JvmStatic
        fun `invoke$23`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            Downloader.com_ss_android_socialbase_downloader_downloader_Downloader_com_ss_android_ugc_aweme_utils_InitializeLancet_getInstance(
                ViewUtils.resolveContext(i.l0 as Context)
            ).cancel((i.l1 as IntHolder).element)
            return Unit
        }

        @JvmStatic
        fun `invoke$24`(i: AwS379S0200000_14_I1, o: Any?): Any? {
            val enabled = o as Boolean
            val button = (i.l0 as ViewHost).confirmButton
            if (button != null) {
                button.setBackground(i.l1 as Drawable)
                button.setEnabled(enabled)
                ViewUtils.setAlpha(button, if (enabled) 1.0f else 0.4f)

                val viewModel: ChooseMediaViewModel = (i.l0 as ViewHost).viewModel
                val text = button.getText()
                viewModel.onConfirmStateChanged(text?.toString(), enabled)
            }
            return Unit
        }
    }
}
