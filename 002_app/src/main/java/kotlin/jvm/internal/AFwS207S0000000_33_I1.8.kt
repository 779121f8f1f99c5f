/*
 * Holds the static bodies of many one-argument lambdas. Each takes the owning lambda instance,
 * which no body here reads, and an untyped argument that it casts to the type it expects, so a
 * wrong type fails at the cast. Most bodies do one of three things: change their argument in place
 * and return Unit, return a modified copy built by a copyWith call, or read a value out of a
 * ServiceLocator. The locator-backed bodies throw MissingServiceException when lookup gives null.
 * The bodies share no state with each other; their only outside inputs are the clock and static
 * settings such as ReportFlags, CarouselAdConfig and InnerBottomBarSettings.
 */
package kotlin.jvm.internal

import app.AnimationOptions
import app.AnnotationInfo
import app.ui.AwemeAdChecker
import app.CarouselAdConfig
import app.ClassNameUtils
import app.ComponentBuilder
import app.ConstraintLayoutParams
import app.EditorState
import app.FilterTarget
import app.ImageTemplateHolder
import app.InnerBottomBarSettings
import app.KClassUtils
import app.LambdaBase
import app.LayoutState
import kotlin.jvm.internal.ListUtils
import app.ui.MissingServiceException
import app.OptionState
import app.PanelState
import app.ParamBuilder
import app.PickerState
import app.PreviewState
import app.ReportFlags
import app.ReportParams
import app.ServiceLocator
import app.SingleEvent
import app.StateStore
import app.StringBuilderUtils
import app.SwitchState
import app.TextParams
import app.TimingInfo
import app.TimingRecord
import app.ToggleFlags
import app.VolumeLevel
import app.VolumePanelState
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel
import com.ss.android.ugc.aweme.tako.multipletemplate.bottomselected.BottomSelectedMediaAssem
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoMediaChooseView
import com.ss.android.ugc.aweme.tako.otherpage.settings.ui.TakoSettingsHeaderAssem
import com.ss.android.ugc.aweme.tako.otherpage.settings.ui.TakoSettingsOperationListAssem
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import java.util.Collections
import org.json.JSONObject

// Bodies of small one-argument lambdas; each takes the lambda instance and its argument.
open class AFwS207S0000000_33_I1 : LambdaBase(1), Function1<Any?, Any?> {
    companion object {
        @JvmStatic
        fun `invoke$563`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // A null url is not rejected here: Collections.singletonList accepts null, so the list
            // holds a single null entry, and the uri, url key and source id setters all receive
            // null.
            val url = o as String?
            val video = Video()
            val model = VideoUrlModel()
            model.setCodecType(0)
            model.setUrlList(Collections.singletonList(url))
            model.setUri(url)
            model.setUrlKey(url)
            model.setSourceId(url)
            // The same url fills the model's list, uri, url key and source id, and also the
            // video's source id, so an input "u" yields a Video whose play address lists exactly
            // ["u"].
            video.setPlayAddr(model)
            video.setSourceId(url)
            return video
        }

        @JvmStatic
        fun `invoke$564`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // Callers must use the returned EditorState from copyWith, because this body itself
            // writes nothing to its argument.
            return EditorState.copyWith(o as EditorState, null, null, false, null, false, false, null, false, false, false, 1007)
        }

        @JvmStatic
        fun `invoke$565`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val timing = o as TimingInfo
            // Only the first call stamps startTime and later calls leave it untouched, so it keeps
            // the earliest time seen.
            if (timing.startTime == null) {
                timing.startTime = System.currentTimeMillis()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$566`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as JSONObject).put("stage", "image_empty")
            return Unit
        }

        @JvmStatic
        fun `invoke$567`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // Returns a Boolean, which makes it usable as a predicate: true only for FilterTarget
            // instances, and false for null or any other type.
            return o is FilterTarget
        }

        @JvmStatic
        fun `invoke$568`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$569`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // A missing Aweme throws, but a null anywhere along the raw-ad chain yields null
            // instead.
            val found = (o as ServiceLocator).lookup(Aweme::class.java)
                ?: throw MissingServiceException(Aweme::class.java)
            return (found as Aweme).awemeRawAd?.anoleModel?.templateID
        }

        @JvmStatic
        fun `invoke$57`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // Returns the productId of the first carousel product of a search ad. It returns null
            // when the Aweme is not a search ad, has no search ad info or carousel list, or when
            // the first entry gives no product id.
            val locator = o as ServiceLocator
            val found = locator.lookup(Aweme::class.java)
                ?: throw MissingServiceException(Aweme::class.java)
            val aweme = found as Aweme
            var productId: String? = null
            if (AwemeAdChecker.isSearchAd(aweme)) {
                val searchAdInfo = aweme.awemeRawAd?.searchAdInfo
                if (searchAdInfo != null && searchAdInfo.carouselProductInfo != null) {
                    // Looks the Aweme up a second time instead of reusing aweme, so both lookups
                    // must succeed or MissingServiceException is thrown.
                    val again = locator.lookup(Aweme::class.java)
                        ?: throw MissingServiceException(Aweme::class.java)
                    val products = (again as Aweme).awemeRawAd?.searchAdInfo?.carouselProductInfo
                    if (products != null) {
                        productId = ListUtils.firstOrNull(products)?.productId
                    }
                }
            }
            return productId
        }

        @JvmStatic
        fun `invoke$570`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val context = o as Context
            // Unwraps exactly one level: a ContextWrapper yields its base context and any other
            // Context yields null. A null argument fails the non-null cast above.
            return (context as? ContextWrapper)?.baseContext
        }

        @JvmStatic
        fun `invoke$571`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            o as Boolean
            return Unit
        }

        @JvmStatic
        fun `invoke$572`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$573`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as TimingRecord).lastUpdateTime = System.currentTimeMillis()
            return Unit
        }

        @JvmStatic
        fun `invoke$574`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as AnimationOptions).durationMs = 300L
            return Unit
        }

        @JvmStatic
        fun `invoke$575`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val builder = o as ParamBuilder
            // The two flags are checked independently, so the builder gains none, one or both
            // params, each with the value "1".
            if (ReportFlags.isPrimaryEnabled()) {
                builder.withParam(ReportParams.KEY_PRIMARY, "1")
            }
            if (ReportFlags.isSecondaryEnabled()) {
                builder.withParam(ReportParams.KEY_SECONDARY, "1")
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$576`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$577`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // A new SingleEvent wrapping Unit is created on each call, so every returned
            // PreviewState carries its own event object.
            return PreviewState.copyWith(o as PreviewState, SingleEvent(Unit), null, null, 6)
        }

        @JvmStatic
        fun `invoke$578`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as Number).toInt()
            return Unit
        }

        @JvmStatic
        fun `invoke$579`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // A missing asset or asset_id yields the empty string rather than null.
            return (o as PhotoTemplateAsset).asset?.asset_id ?: ""
        }

        @JvmStatic
        fun `invoke$58`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // Returns null when CarouselAdConfig.enabled is false, and in that case no lookup is
            // made, so it cannot throw. When enabled, it returns 1 or 0.
            val locator = o as ServiceLocator
            var hasProduct: Int? = null
            if (CarouselAdConfig.enabled) {
                val found = locator.lookup(Aweme::class.java)
                    ?: throw MissingServiceException(Aweme::class.java)
                val aweme = found as Aweme
                // The flag starts at 1 and is cleared by the first condition that holds. Because
                // || short-circuits, a non-search Aweme gives 0 without its raw ad ever being
                // read. A search ad gives 1 only when the first carousel entry has a non-null
                // productId.
                var flag = 1
                if (!AwemeAdChecker.isSearchAd(aweme)
                    || aweme.awemeRawAd?.searchAdInfo?.carouselProductInfo == null
                    || aweme.awemeRawAd?.searchAdInfo?.carouselProductInfo
                        ?.let { ListUtils.firstOrNull(it) }?.productId == null
                ) {
                    flag = 0
                }
                hasProduct = flag
            }
            return hasProduct
        }

        @JvmStatic
        fun `invoke$580`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val builder = o as ComponentBuilder
            // Pairs the header component with its container id; the next body does the same for
            // the operation list with a different id.
            builder.componentClass = KClassUtils.of(TakoSettingsHeaderAssem::class.java)
            builder.containerId = online.lihon.tiktok.R.id.yj3
            return Unit
        }

        @JvmStatic
        fun `invoke$581`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val builder = o as ComponentBuilder
            builder.componentClass = KClassUtils.of(TakoSettingsOperationListAssem::class.java)
            builder.containerId = online.lihon.tiktok.R.id.yj6
            return Unit
        }

        @JvmStatic
        fun `invoke$582`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$583`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as LayoutState).target = null
            return Unit
        }

        @JvmStatic
        fun `invoke$584`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as LayoutState).target = null
            return Unit
        }

        @JvmStatic
        fun `invoke$585`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val options = o as AnimationOptions
            options.enabled = false
            options.visible = true
            return Unit
        }

        @JvmStatic
        fun `invoke$586`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val flags = o as ToggleFlags
            flags.primary = false
            flags.secondary = false
            return Unit
        }

        @JvmStatic
        fun `invoke$587`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$588`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as JSONObject).put("button_type", "access_camera")
            return Unit
        }

        @JvmStatic
        fun `invoke$589`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as JSONObject).put("button_type", "access_album")
            return Unit
        }

        @JvmStatic
        fun `invoke$59`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val found = (o as ServiceLocator).lookup(ImageTemplateHolder::class.java)
                ?: throw MissingServiceException(ImageTemplateHolder::class.java)
            // Returns imageCount as held by the registered holder, and throws when none is
            // registered.
            return (found as ImageTemplateHolder).imageCount
        }

        @JvmStatic
        fun `invoke$590`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as JSONObject).put("button_type", "access_camera")
            return Unit
        }

        @JvmStatic
        fun `invoke$591`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as JSONObject).put("button_type", "access_album")
            return Unit
        }

        @JvmStatic
        fun `invoke$592`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // Each of these PickerState bodies passes 0, a different mix of booleans and events,
            // and its own final int to copyWith. They differ only in these arguments, so editing
            // one changes only the lambda that calls it.
            return PickerState.copyWith(o as PickerState, 0, true, false, false, null, null, 123)
        }

        @JvmStatic
        fun `invoke$593`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return PickerState.copyWith(o as PickerState, 0, false, false, false, null, null, 123)
        }

        @JvmStatic
        fun `invoke$594`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return PickerState.copyWith(o as PickerState, 0, false, true, false, null, null, 117)
        }

        @JvmStatic
        fun `invoke$595`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return PickerState.copyWith(o as PickerState, 0, false, false, false, null, null, 117)
        }

        @JvmStatic
        fun `invoke$596`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return PickerState.copyWith(o as PickerState, 0, false, false, true, null, null, 111)
        }

        @JvmStatic
        fun `invoke$597`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // A fresh SingleEvent is built on each call, here and in the next body, so successive
            // states never share an event object.
            return PickerState.copyWith(o as PickerState, 0, false, false, false, null, SingleEvent(Unit), 63)
        }

        @JvmStatic
        fun `invoke$598`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return PickerState.copyWith(o as PickerState, 0, false, false, false, SingleEvent(Unit), null, 95)
        }

        @JvmStatic
        fun `invoke$599`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return PanelState.copyWith(
                o as PanelState, null, null, null, null, false, false, null, null, null, false, null, null, null,
                null, null, null, false, false, false, false, null, null, 2097151,
            )
        }

        @JvmStatic
        fun `invoke$6`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // Reads the store's current snapshot on every call and returns its value; nothing is
            // cached here.
            return (o as StateStore).current().value
        }

        @JvmStatic
        fun `invoke$60`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val found = (o as ServiceLocator).lookup(ImageTemplateHolder::class.java)
                ?: throw MissingServiceException(ImageTemplateHolder::class.java)
            // Returns a one-based position: for example, currentIndex 2 returns 3.
            return (found as ImageTemplateHolder).currentIndex() + 1
        }

        @JvmStatic
        fun `invoke$600`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // Resets the text to a TextParams with empty strings and false, and sets the level to
            // VolumeLevel.LOW_VOLUME.
            return VolumePanelState.copyWith(
                o as VolumePanelState, false, false, TextParams("", false, ""), null, null,
                VolumeLevel.LOW_VOLUME, null, 75,
            )
        }

        @JvmStatic
        fun `invoke$601`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val layout = o as LayoutState
            // Bounds are replaced by a new empty Rect rather than cleared in place, so anything
            // still holding the previous Rect keeps its old values.
            layout.width = 0
            layout.height = 0
            layout.bounds = Rect(0, 0, 0, 0)
            return Unit
        }

        @JvmStatic
        fun `invoke$602`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$603`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as SwitchState).enabled = true
            return Unit
        }

        @JvmStatic
        fun `invoke$604`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as AnimationOptions).visible = true
            return Unit
        }

        @JvmStatic
        fun `invoke$605`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as ToggleFlags).secondary = false
            return Unit
        }

        @JvmStatic
        fun `invoke$606`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // Returns the whole matched text rather than any group; the next body does the same.
            return (o as MatchResult).value
        }

        @JvmStatic
        fun `invoke$607`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return (o as MatchResult).value
        }

        @JvmStatic
        fun `invoke$608`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val annotation = o as AnnotationInfo
            // Formats the annotation as @Name(args). For example, simple name Foo and arguments
            // whose string form is x=1 give "@Foo(x=1)". The string comes from release, called on
            // the builder obtained from acquire, and nothing is appended after that call.
            return StringBuilderUtils.release(
                StringBuilderUtils.acquire().append('@').append(ClassNameUtils.simpleName(annotation))
                    .append('(').append(annotation.arguments).append(')')
            )
        }

        @JvmStatic
        fun `invoke$609`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val annotation = o as AnnotationInfo
            return StringBuilderUtils.release(
                StringBuilderUtils.acquire().append('@').append(ClassNameUtils.simpleName(annotation))
                    .append('(').append(annotation.arguments).append(')')
            )
        }

        @JvmStatic
        fun `invoke$61`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val locator = o as ServiceLocator
            val found = locator.lookup(ImageTemplateHolder::class.java)
                ?: throw MissingServiceException(ImageTemplateHolder::class.java)
            // Reads the current index first, then looks the holder up again and returns the id of
            // the item at that index. The result is null when itemAt gives nothing.
            val index = (found as ImageTemplateHolder).currentIndex()
            val again = locator.lookup(ImageTemplateHolder::class.java)
                ?: throw MissingServiceException(ImageTemplateHolder::class.java)
            return (again as ImageTemplateHolder).itemAt(index)?.id
        }

        @JvmStatic
        fun `invoke$610`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as AnimationOptions).visible = false
            return Unit
        }

        @JvmStatic
        fun `invoke$611`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val options = o as AnimationOptions
            options.visible = true
            options.enabled = false
            return Unit
        }

        @JvmStatic
        fun `invoke$612`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as AnimationOptions).visible = true
            return Unit
        }

        @JvmStatic
        fun `invoke$613`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as ToggleFlags).primary = true
            return Unit
        }

        @JvmStatic
        fun `invoke$614`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$615`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as ConstraintLayoutParams).startToEnd = -1
            return Unit
        }

        @JvmStatic
        fun `invoke$616`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$617`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val builder = o as ComponentBuilder
            builder.componentClass = KClassUtils.of(TakoMediaChooseView::class.java)
            builder.containerId = online.lihon.tiktok.R.id.r7b
            // One local true is reused for five of the arguments. The other two follow
            // InnerBottomBarSettings.isEnabled(), which is called separately for each. Each
            // putArgument call takes the value first and the key second.
            val enabled: Boolean = true
            builder.putArgument(enabled, "isBlockCollapse")
            builder.putArgument(enabled, "isBlockCameraBtn")
            builder.putArgument(enabled, "isBlockSkeletonItem")
            builder.putArgument(InnerBottomBarSettings.isEnabled(), "useInnerBottomActionBar")
            builder.putArgument(enabled, "enableGalleryOverlay")
            builder.putArgument(enabled, "hideWhenClickOverLay")
            builder.putArgument(InnerBottomBarSettings.isEnabled(), "disableAutoRequestPermission")
            return Unit
        }

        @JvmStatic
        fun `invoke$618`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val builder = o as ComponentBuilder
            // The container id depends on the inner bottom bar setting, and use_inner below reads
            // the same setting again, so the two agree only if the setting does not change between
            // the reads.
            builder.containerId = if (InnerBottomBarSettings.isEnabled()) online.lihon.tiktok.R.id.ch5 else online.lihon.tiktok.R.id.cgi
            builder.componentClass = KClassUtils.of(BottomSelectedMediaAssem::class.java)
            builder.putArgument("empty", "aid")
            builder.putArgument(InnerBottomBarSettings.isEnabled(), "use_inner")
            return Unit
        }

        @JvmStatic
        fun `invoke$619`(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as OptionState).checked = true
            return Unit
        }
    }
}
