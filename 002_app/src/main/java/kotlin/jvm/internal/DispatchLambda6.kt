/*
 * Packs many small callbacks into one Function1 class: each instance holds two captured values,
 * primary and secondary, and invoke sends its single argument to the body picked by an integer id.
 * Each body casts primary, secondary and arg to the types that id expects, so an instance built
 * with the wrong captures fails with a ClassCastException only when it is invoked. Some bodies
 * build further callbacks, including new DispatchLambda6 instances with ids 12, 138, 139 and 141,
 * so a dialog-building case sets up the click handlers that a later case runs. Most bodies return
 * Unit, but the two component factory cases, 128 and 133, return the component they created.
 */
package kotlin.jvm.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRouter
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.interfaces.ITemplateResourceService
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.aweme.service.EncourageLoginPopupManager
import com.ss.android.ugc.aweme.social.creation.mediapicker.SocialCreationMediaPickerScene
import com.ss.android.ugc.aweme.story.ai.remix.sticker.IStoryRemixExternalStickerComponentProvider
import com.ss.android.ugc.aweme.tools.mvtemplate.ugcpreview.preload.PreloadComponent
import java.net.URLEncoder
import app.ui.ActivityRequester
import app.ui.AnalyticsEvent2
import app.ui.AttrResolver
import app.ui.AutoCutTemplateType
import app.ui.AvatarImageView2
import app.ui.BaseComponent
import app.ui.BaseMediaScene
import app.ui.BitmapLoadHandle
import app.ui.ElementHolder
import app.ui.PendingChoice
import app.ui.ClickCallback3
import app.ui.CloseEvent
import app.ui.CoroutineLauncher
import app.ui.CommentDescWidget
import app.ui.ComponentBuilder
import app.ui.ComponentRegistry2
import app.ui.CopyrightDialogState
import app.ui.CoverImageView
import app.ui.DMPlaygroundParams
import app.ui.DMPlaygroundViewPagerComponent
import app.ui.DensityUtils4
import app.ui.DiContainer
import app.ui.DialogActionHandler
import app.ui.DialogBuilder4
import app.ui.DialogBuilder7
import app.ui.DialogHolder
import app.ui.DimensionUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.DpHelper
import app.ui.DrawableState
import app.ui.EventSender2
import app.ui.EventTracker2
import app.ui.ImageHierarchy
import app.ui.ImageLoader18
import app.ui.ImageLoader4
import app.ui.IntHolder
import app.ui.Logger11
import app.ui.Logger41
import app.ui.LambdaBase
import app.ui.LayoutParamsFactory
import app.ui.HostActivity
import app.ui.MusicPanelComponent3
import app.ui.ObjectHolder
import app.ui.ParamBuilder
import app.ui.PermissionRequester
import app.ui.PopupContext
import app.ui.PugcMagicFlag
import app.ui.RtlUtils
import app.ui.ShortVideoParams
import app.ui.SocialAlbumUploadController
import app.ui.StringBuilderUtils
import app.ui.StringResolver2
import app.ui.StringUtils4
import app.ui.TemplateMeta
import app.ui.TemplateNleDownloadParams
import app.ui.SubTemplateSource
import app.ui.TemplateSourceMapper
import app.ui.TemplateCallback
import app.ui.ActivityResultRequest
import app.ui.AnchorType
import app.ui.CompressResult
import app.ui.ComponentMarker
import app.ui.LoadMusicCoroutine
import app.ui.PermissionCallback
import app.ui.ViewClickHolder
import app.ui.ContainerHolder
import app.ui.ViewStateHolder
import app.ui.ViewUtils
import app.ui.ValueHolder2
import app.ui.ActivityAnimUtils
import app.ui.DarkModeDetector
import app.creative.scene.SceneLambdaAdapter

class DispatchLambda6 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * First captured value. Its expected type depends on the case id: for example it is a
     * CreativeModel in 124 and a Context in 131 and 144.
     */
    var primary: Any? = null
    /**
     * Second captured value, also typed by case id. Some cases write state into it, for example
     * 144 stores a BitmapDrawable in it.
     */
    var secondary: Any? = null

    /**
     * arity goes to the base constructor. Callers inside this class pass the case id in this slot,
     * as in DispatchLambda6(item, holder, 12) in case 13.
     */
    constructor(arg0: Any?, arg1: Any?, arity: Int) : super(arity) {
        this.primary = arg0
        this.secondary = arg1
    }

    /**
     * Passes order as the case id. An id with no matching branch falls to else and returns Unit
     * without touching the argument.
     */
    override fun invoke(arg: Any?): Any? = doInvoke(order, arg)

    // Runs the lambda body selected by its id.
    private fun doInvoke(id: Int, arg: Any?): Any? = when (id) {
        // Marks the close event consumed before forwarding. The holder's element is read when the
        // callback runs, not when it was built, and passed to the primary function.
        121 -> {
            val event = arg as CloseEvent
            event.consumed = true
            @Suppress("UNCHECKED_CAST")
            (primary as Function1<Any?, Any?>).invoke((secondary as ElementHolder).element)
            Unit
        }
        // Same steps as 121: consumes the event, then hands the holder's current element to the
        // primary function.
        122 -> {
            val event = arg as CloseEvent
            event.consumed = true
            @Suppress("UNCHECKED_CAST")
            (primary as Function1<Any?, Any?>).invoke((secondary as ElementHolder).element)
            Unit
        }
        123 -> {
            // Sets up both dialog buttons with ChooseMediaLambda callbacks 541 and 542. The
            // primary button captures the host activity and the negative button captures the
            // Function0 held in secondary.
            val builder = arg as DialogBuilder4
            builder.setPrimaryButton(2131850839, ChooseMediaLambda(primary as HostActivity, 541))
            builder.setNegativeButton(2131850838, ChooseMediaLambda(secondary as Function0<*>, 542))
            Unit
        }
        124 -> {
            (arg as Number).toFloat()
            // Stores the NLE template model into the creative model's template data only while the
            // flag reports enabled. With the flag off, this case changes nothing.
            if (PugcMagicFlag.isPugcMagicEnabled()) {
                (primary as CreativeModel).pugcTemplateData.combineEffectNLETemplateModel = (secondary as NLETemplateModel).store()
            }
            Unit
        }
        125 -> {
            val view = arg as TuxIconView
            // CENTER_INSIDE shrinks the merged icon to fit the view but never enlarges it. The
            // second drawable may be null and is passed as is to mergeDrawables.
            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
            view.setImageDrawable(RtlUtils.mergeDrawables(primary as TuxIconDrawable, secondary as Drawable?))
            Unit
        }
        126 -> {
            val componentBuilder = arg as ComponentBuilder
            @Suppress("UNCHECKED_CAST")
            val configure = primary as Function1<Any?, Any?>?
            if (configure != null) {
                // The optional configure function runs first. containerId is set afterwards, so it
                // always ends up as the FrameLayout's id whatever the function set.
                configure.invoke(componentBuilder)
            }
            componentBuilder.containerId = (secondary as FrameLayout).getId()
            Unit
        }
        127 -> {
            val group = arg as ViewGroup
            val context = (primary as PopupContext).context
            val drawable: Drawable? = null
            // Inflated with a null parent and added to the group at the end. The cover lookup is
            // null-safe, so a missing aweme, video or cover yields a null UrlModel for bindImage.
            val view = ViewUtils.inflate(context, online.lihon.tiktok.R.layout.video_thumb_card, null)
            val thumbView = view.findViewById<AvatarImageView2>(online.lihon.tiktok.R.id.video_thumb)
            val aweme = (secondary as CopyrightDialogState).aweme
            val cover: UrlModel? = aweme?.getVideo()?.getCover()
            ImageLoader4.bindImage(thumbView, cover)
            val hierarchy = (view.findViewById<View>(online.lihon.tiktok.R.id.video_thumb) as CoverImageView).getHierarchy() as ImageHierarchy
            val viewContext = (secondary as CopyrightDialogState).rootView.getContext()
            // The placeholder comes from a theme attribute resolved against the dialog root view's
            // context. Without a context, null is passed.
            hierarchy.setPlaceholder(if (viewContext != null) AttrResolver.resolveDrawable(online.lihon.tiktok.R.attr.thumbPlaceholder, viewContext) else drawable)
            group.addView(view)
            Unit
        }
        128 -> {
            val container = arg as DiContainer
            // Uptime is read before the component is built, so afterInit gets the moment creation
            // started. The component is registered before afterInit runs, then returned as this
            // lambda's result.
            val uptimeMillis = SystemClock.uptimeMillis()
            val component = (secondary as IStoryRemixExternalStickerComponentProvider).createComponent(container)
            ComponentRegistry2.register(component)
            component.afterInit(uptimeMillis)
            component
        }
        129 -> {
            val result = arg as CompressResult
            val wrapper = (primary as DialogHolder).dialog
            // Dismisses the held dialog first; if no dialog is held, the safe call skips the
            // dismiss.
            wrapper?.dismiss()
            val intent = Intent()
            val videoParams = secondary as ShortVideoParams
            val holder = primary as DialogHolder
            if (!intent.hasExtra("key_short_video_context")) {
                intent.putExtra("key_short_video_context", videoParams.shortVideoContext)
            }
            // Error message, code, template URL and start time are all put on the intent before
            // ActivityResultRequest is built and sent, so the request carries every extra.
            intent.putExtra("cut_compress_error", result.errorMessage)
            intent.putExtra("cut_compress_code", result.errorCode)
            intent.putExtra("cut_compress_source", videoParams.template.templateUrl)
            intent.putExtra("cut_compress_start_time", holder.startTime)
            val requestParams = secondary as ShortVideoParams
            ActivityResultRequest(requestParams.activity, 10110, 0, intent, requestParams.template, null, null).send()
            Unit
        }
        13 -> {
            val layout = arg as LinearLayout
            (primary as ContainerHolder).container = layout
            // Padding is 9 dp on the sides and 12 dp on top and bottom. Orientation 0 is
            // LinearLayout.HORIZONTAL, giving a single row.
            layout.setPadding(DpHelper.dp(9), DpHelper.dp(12), DpHelper.dp(9), DpHelper.dp(12))
            layout.setOrientation(0)
            val items = secondary as List<*>
            // The container is saved on the holder before any child is added, so the holder
            // already points at this row while the items are built.
            val holder = primary as ContainerHolder
            @Suppress("UNCHECKED_CAST")
            for (item in items as List<ViewClickHolder>) {
                val view = View(layout.getContext())
                // Each item gets a fresh view sized through LayoutParamsFactory with 36 dp values.
                // A nested id 12 callback, built from the item and the holder, configures the view
                // before it is added, so the row keeps the list order.
                ViewUtils.applyLayoutParams(view, LayoutParamsFactory.create(DpHelper.dp(36), DpHelper.dp(36), 0, DpHelper.dp(3), null, null, null, null, null, null, 1012))
                DispatchLambda6(item, holder, 12).invoke(view)
                layout.addView(view)
            }
            Unit
        }
        130 -> {
            // Logs the cancelled Uri using a pooled StringBuilder, which release turns into the
            // String, then closes the load handle.
            Logger41.log("FrescoUtils", StringBuilderUtils.release(StringBuilderUtils.acquire().append("cancel loadBitmap task: ").append(primary as Uri)))
            (secondary as BitmapLoadHandle).close()
            Unit
        }
        131 -> {
            val builder = arg as DialogBuilder4
            // Adds items at positions 0 and 1. Their ChooseMediaLambda callbacks, 564 and 565,
            // capture the same PendingChoice.
            builder.addItem(0, (primary as Context).getString(2131838620), ChooseMediaLambda(secondary as PendingChoice, 564))
            builder.addItem(1, (primary as Context).getString(2131838621), ChooseMediaLambda(secondary as PendingChoice, 565))
            Unit
        }
        132 -> {
            val builder = arg as DialogBuilder4
            // Same shape as 131, with a different second label and callback ids 566 and 567.
            builder.addItem(0, (primary as Context).getString(2131838620), ChooseMediaLambda(secondary as PendingChoice, 566))
            builder.addItem(1, (primary as Context).getString(2131838622), ChooseMediaLambda(secondary as PendingChoice, 567))
            Unit
        }
        133 -> {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val playgroundParams = secondary as DMPlaygroundParams
            // The view pager component is built from the owner, parent view and pager config
            // carried by the params, plus the DI container passed in.
            val component: BaseComponent<ComponentMarker> = DMPlaygroundViewPagerComponent(playgroundParams.owner, playgroundParams.parentView, playgroundParams, container, playgroundParams.pagerConfig)
            ComponentRegistry2.register(component)
            component.afterInit(uptimeMillis)
            component
        }
        134 -> {
            val holder = arg as ValueHolder2
            val scope = (primary as LifecycleOwner).lifecycleScope
            // The music load runs against the owner's lifecycleScope, which androidx cancels when
            // that lifecycle is destroyed.
            CoroutineLauncher.launch(scope, DispatcherProvider.dispatcher, null, LoadMusicCoroutine(holder, secondary as MusicPanelComponent3, null), 2)
            Unit
        }
        135 -> {
            val group = arg as ViewGroup
            val imageView = SmartImageView((primary as ViewGroup).getContext())
            // Adds a 32 dp square image view, rounded to whole pixels. It then loads the dark or
            // the light icon depending on whether the context is in dark mode, binds the request
            // to the view and submits it.
            ViewUtils.setLayoutParams(imageView, ViewGroup.LayoutParams(DimensionUtils.round(DpConverter.toPx(32)), DimensionUtils.round(DpConverter.toPx(32))))
            group.addView(imageView)
            val image = if (DarkModeDetector.isDarkMode((primary as ViewGroup).getContext(), null)) {
                (secondary as Icon).getIconDark()
            } else {
                (secondary as Icon).getIcon()
            }
            val request = ImageLoader18.request(image)
            request.into(imageView)
            ViewUtils.submit(request)
            Unit
        }
        136 -> {
            // Requests RECORD_AUDIO for the activity under the given certificate token. The result
            // callback is built from the map held in secondary.
            PermissionRequester.instance.forActivity(primary as Activity, TokenCert.with("bpea-ec_search_voice_search_button_request_permission")).permission("android.permission.RECORD_AUDIO").request(PermissionCallback(secondary as Map<*, *>))
            Unit
        }
        137 -> {
            val meta = arg as TemplateMeta?
            Logger11.info(StringBuilderUtils.release(StringBuilderUtils.acquire().append("PreloadComponent, preload: getTemplate success, templateId=").append((primary as ObjectHolder<*>).element as String).append(" templateUrl=").append(meta?.templateUrl))
            )
            val preloadComponent = secondary as PreloadComponent
            // A missing meta or URL becomes an empty string, so the component's fields are never
            // null. The fetch below starts only when both the URL and the extra are non-empty.
            val url = meta?.templateUrl ?: ""
            preloadComponent.templateUrl = url
            val extra = meta?.templateExtra ?: ""
            preloadComponent.templateExtra = extra
            preloadComponent.templateMeta = meta
            if (StringUtils4.isNotEmpty(url) && StringUtils4.isNotEmpty(preloadComponent.templateExtra)) {
                val component = secondary as PreloadComponent
                val templateId = (primary as ObjectHolder<*>).element as String
                val templateUrl = component.templateUrl
                val templateExtra = component.templateExtra
                // The source code starts at 1, becomes 5 for a remote source and 3 for a
                // SubTemplateSource. The later check wins, so a remote sub template gives 3.
                val sourceCode = IntHolder().apply {
                    element = 1
                    val source = component.templateSource
                    if (source.isRemote) {
                        element = 5
                    }
                    if (source is SubTemplateSource) {
                        element = 3
                    }
                }
                val service = ServiceManager.get().getService(ITemplateResourceService::class.java)
                val activity = component.activity ?: null as BaseActivity?
                val sourceType = TemplateSourceMapper.map(sourceCode.element)
                val event = AnalyticsEvent2("PreloadComponent", templateId, sourceCode.element)
                AnalyticsEvent2.setParams(event, AutoCutTemplateType.UGC_TEMPLATE.getValue(), AnchorType.ANCHOR.getValue(), true, 56)
                val callback = TemplateCallback(templateId, sourceCode, component)
                // fetchTemplate receives the component's activity, which may be null.
                service.fetchTemplate(activity, templateUrl, TemplateNleDownloadParams(templateExtra, null, false, null, sourceType, event, false, false, callback, 410), null, -1)
            }
            Unit
        }
        138 -> {
            // Logs the click with the video and challenge ids, then opens a web page through the
            // webview route. The whole page URL is URL-encoded as UTF-8, so its own query string
            // stays inside the single url parameter.
            val params = ParamBuilder()
            val aweme = (primary as CommentDescWidget).aweme
            // aweme is force-unwrapped here and again below, so a widget with no aweme throws a
            // NullPointerException.
            params.putEncoded("video_id", aweme!!.getAid())
            params.putEncoded("challenge_id", (secondary as TextExtraStruct).getCid())
            EventTracker2.logEvent("hashtag_removal_video_promp_detail_click", params.values)
            val builder = StringBuilderUtils.acquire()
            builder.append("https://www.tiktok.com/falcon/communitysafety/page/violation-appeal/index.html?object_id=").append((secondary as TextExtraStruct).getCid()).append("&video_id=")
            val aweme1 = (primary as CommentDescWidget).aweme
            val encodedUrl = URLEncoder.encode(StringBuilderUtils.release(builder.append(aweme1!!.getAid()).append("&object_type=8000&enter_from=video_caption_hashtag&hide_nav_bar=1&from_source=1&container_color_auto_dark=1&should_full_screen=1")), "UTF-8")
            val context = (primary as CommentDescWidget).getContext()
            val schemaBuilder = StringBuilderUtils.acquire()
            schemaBuilder.append("aweme://webview?url=")
            schemaBuilder.append(encodedUrl)
            val route = SmartRouter.buildRoute(context, StringBuilderUtils.release(schemaBuilder))
            route.withParam("use_spark", true)
            route.open()
            Unit
        }
        139 -> {
            // Only logs the OK click with the same two ids as 138; no navigation follows.
            val params = ParamBuilder()
            val aweme = (primary as CommentDescWidget).aweme
            params.putEncoded("video_id", aweme!!.getAid())
            params.putEncoded("challenge_id", (secondary as TextExtraStruct).getCid())
            EventTracker2.logEvent("hashtag_removal_video_prompt_ok_click", params.values)
            Unit
        }
        14 -> {
            val iconView = primary as TuxIconView
            // Makes the icon visible (0 is View.VISIBLE). If the anchor view has margin layout
            // params, it sets a 6 dp start margin on them; any other params type is left as is.
            iconView.setImageDrawable(iconView.getDrawable())
            ViewUtils.setVisibility(primary as TuxIconView, 0)
            val value = (secondary as ViewStateHolder).anchorView.value as View?
            val params = value?.getLayoutParams()
            if (params is ViewGroup.MarginLayoutParams) {
                val marginParams = params as ViewGroup.MarginLayoutParams?
                marginParams?.setMarginStart(DimensionUtils.round(DensityUtils4.toPixels(6)))
            }
            Unit
        }
        140 -> {
            val builder = arg as DialogBuilder4
            // The positive button runs case 138, which logs and opens the page, and the negative
            // button runs case 139, which only logs. Both capture the same widget and hashtag
            // struct.
            builder.setPositiveButton(2131836353, DispatchLambda6(primary as CommentDescWidget, secondary as TextExtraStruct, 138))
            builder.setNegativeButton(2131821924, DispatchLambda6(primary as CommentDescWidget, secondary as TextExtraStruct, 139))
            builder.autoDismiss = true
            Unit
        }
        141 -> {
            val manager = primary as EncourageLoginPopupManager
            // Opens login with the manager's enter_from and enter_method, logs the same pair, then
            // reports the login action to the manager.
            EventSender2.openLogin(secondary as HostActivity, manager.enterFrom, manager.enterMethod, null, null)
            val enterFrom = manager.enterFrom
            val enterMethod = manager.enterMethod
            val params = ParamBuilder()
            params.putEncoded("enter_from", enterFrom)
            params.putEncoded("enter_method", enterMethod)
            EventTracker2.logEvent("enter_signup_login_homepage", params.values)
            (primary as EncourageLoginPopupManager).reportAction("login")
            Unit
        }
        142 -> {
            val builder = arg as DialogBuilder7
            val title = StringResolver2.getString(2131860537)
            // One action at index 0; tapping it runs case 141 with this same manager and activity.
            val onClick = DispatchLambda6(primary as EncourageLoginPopupManager, secondary as HostActivity, 141)
            builder.addAction(0, title, onClick)
            Unit
        }
        143 -> {
            val builder = arg as DialogBuilder4
            val title = (primary as PopupContext).context.getString(2131829781)
            val handler = (secondary as DialogActionHandler)
            // Adds one item at position 0 whose ChooseMediaLambda 608 receives the action handler;
            // autoDismiss is set after the item.
            builder.addItem(0, title, ChooseMediaLambda(handler, 608))
            builder.autoDismiss = true
            Unit
        }
        144 -> {
            val bitmap = arg as Bitmap
            @Suppress("UNCHECKED_CAST")
            (secondary as DrawableState<Drawable?>).value = BitmapDrawable((primary as Context).getResources(), bitmap)
            Unit
        }
        145 -> {
            val requester = arg as ActivityRequester
            val activityClass = Activity::class.java
            val noTag = null
            val scene = (primary as SocialCreationMediaPickerScene)
            // Registers three callbacks with the requester. The Activity one (adapter 143) is
            // always registered. The picker scene one (144) is registered only when the scene has
            // a parent, and is also bound to BaseMediaScene and LifecycleOwner. The ClickCallback3
            // one (145) is registered only when the controller is template eligible.
            requester.register(activityClass, noTag, SceneLambdaAdapter(scene, 143))
            if (ActivityAnimUtils.getParent(primary as SocialCreationMediaPickerScene) != null) {
                val sceneClass = SocialCreationMediaPickerScene::class.java
                val sceneTag = null
                val pickerScene = (primary as SocialCreationMediaPickerScene)
                requester.register(sceneClass, sceneTag, SceneLambdaAdapter(pickerScene, 144)).bindTypes(BaseMediaScene::class.java, LifecycleOwner::class.java)
            }
            if ((secondary as SocialAlbumUploadController).isTemplateEligible()) {
                val callbackClass = ClickCallback3::class.java
                val callbackTag = null
                val controller = (secondary as SocialAlbumUploadController)
                requester.register(callbackClass, callbackTag, SceneLambdaAdapter(controller, 145))
            }
            Unit
        }
        else -> Unit
    }
}
