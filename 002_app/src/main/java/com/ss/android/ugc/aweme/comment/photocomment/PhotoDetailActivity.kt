/*
 * Shows one comment photo full screen and records how the user entered and left it. onCreate
 * copies the image list, crop URI, aweme, comment and tracking models from the launching intent
 * into fields. It then loads the first image into a lazily created view through one of two loader
 * paths chosen by an experiment gate, sets result code 101 through an interception hook, wires the
 * click listeners and logs an enter event. onDestroy reads the same fields to log leave and
 * duration events and lowers the shared activity counter that onCreate raised. setTheme layers
 * extra styles over the requested theme.
 */
package com.ss.android.ugc.aweme.comment.photocomment

import listeners.ContentClickListener
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Size
import android.widget.FrameLayout
import common.ActivityCounter
import common.AttrResolver
import common.AvatarUrlMapper
import app.ui.CommentMediaSpec
import app.ui.CommentImageRequests
import app.ui.CommentTracker
import common.EncodedText
import app.ui.ExperimentGate6
import app.ui.HookCallBuilder
import app.ui.HookConfig
import common.ImageCallback
import common.ImageLoader
import common.ImageScaleType
import common.ImageSizeBinder
import common.LazyFactory
import common.LazyValue
import app.ui.MediaScene
import common.OutMobModel
import common.PhotoDisplayListener
import common.PhotoLoadListener
import common.ThemeFlags
import common.ThemeVersion
import common.ThemeVersionProvider
import app.ui.UrlImageSourceSized
import common.ViewUtils
import common.bindCleanup
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.CommentImageModel
import com.ss.android.ugc.aweme.comment.model.getSessionId
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS540S0100000_37_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import online.lihon.tiktok.R

class PhotoDetailActivity : BaseActivity() {

	companion object {
		const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJCI2JjFiHELIOSOSc8PCovJiI+LSs4Zx87JzEjDSonKSwgCCwnITMlPTY="
	}
	/**
	 * Resources are refreshed right after the base context is attached; any throwable is
	 * swallowed, so a failure there does not stop the activity from being created.
	 */
	override fun attachBaseContext(context: Context) {
		super.attachBaseContext(context)
		try {
			HonorActivityResourcesLancet.refreshResources(this)
		} catch (e: Throwable) {
		}
	}
	var contentLayout: FrameLayout? = null
	var dispCropImageUri: String? = null
	var imageUrls: List<UrlModel>? = null
	/**
	 * Passed unchanged to the leave event as its type; it is 0 when the intent has no such extra.
	 */
	var isPhotoContained = 0
	@JvmField var aweme: Aweme? = null
	@JvmField var comment: Comment? = null
	var outMobModel: OutMobModel? = null
	var contextSource: CommentContextSource? = null
	/**
	 * This is set again near the end of onCreate, so the comment duration in onDestroy counts from
	 * after the image request and listeners are set up, not from construction.
	 */
	var startTime: Long = System.currentTimeMillis()
	/**
	 * Each lazy value is created on its first .value access; onCreate casts these to
	 * SmartImageView, TuxIconView and ImageCallback, so each factory must yield the matching type
	 * or the cast throws.
	 */
	val imageView: LazyValue<*> = LazyFactory.create(AwS540S0100000_37_I1(this, 361))
	val lazyViewTwo: LazyValue<*> = LazyFactory.create(AwS540S0100000_37_I1(this, 362))
	val iconView: LazyValue<*> = LazyFactory.create(AwS540S0100000_37_I1(this, 359))
	val lazyValue: LazyValue<*> = LazyFactory.create(AwS529S0100000_26_I1(this, 90))
	/**
	 * onDestroy logs the leave and duration events only when this value is positive.
	 */
	var enterTimeMillis: Long = -1L
	var enterFrom: String? = ""
	var eventSource: String? = ""
	val lazyViewOne: LazyValue<*> = LazyFactory.create(AwS540S0100000_37_I1(this, 360))
	override fun onCreate(bundle: Bundle?) {
		ActivityAgent.onTrace("com.ss.android.ugc.aweme.comment.photocomment.PhotoDetailActivity", "onCreate", true)
		super.onCreate(bundle)
		// This is raised here and lowered in onDestroy, where it is clamped at zero, so the two
		// calls must stay paired.
		ActivityCounter.count++
		setContentView(R.layout.a10)
		bindCleanup(this)
		// This is a plain cast, so a non-String value under this key throws. A missing extra gives
		// null, which means no crop URI and no high-quality request later.
		dispCropImageUri = intent.getSerializableExtra("disp_crop_image_uri") as String?
		imageUrls = intent.getSerializableExtra("image_uri") as? List<UrlModel>
		intent.getIntExtra("request_code", -1)
		var enterFrom: String? = ""
		// Any exception while reading the extra falls back to an empty string, and a null result
		// is also turned into an empty string below.
		try {
			enterFrom = intent.getStringExtra("enter_from")
		} catch (e: Exception) {
			enterFrom = ""
		}
		this@PhotoDetailActivity.enterFrom = enterFrom ?: ""
		var eventSource = ""
		try {
			val stringExtra = intent.getStringExtra("source")
			if (stringExtra != null) {
				eventSource = stringExtra
			}
		} catch (e: Exception) {
		}
		this@PhotoDetailActivity.eventSource = eventSource
		isPhotoContained = intent.getIntExtra("is_photo_contained", 0)
		aweme = intent.getSerializableExtra("enter_inner_aweme") as? Aweme?
		comment = intent.getSerializableExtra("enter_inner_comment") as? Comment?
		outMobModel = intent.getSerializableExtra("photo_detail_out_mob_model") as? OutMobModel?
		contextSource = intent.getSerializableExtra("dispatch_context_source") as? CommentContextSource?
		contextSource?.commonModel?.inPhotoCommentDetailPage = true
		// Both branches load only the first image and attach lazyViewOne as the image callback.
		// The gated branch does nothing when the list is null or empty, while the other branch
		// still builds a request.
		if (ExperimentGate6.isEnabled()) {
			val firstModel = imageUrls?.firstOrNull()
			if (firstModel != null) {
				// Negative sizes from the model are clamped to zero
				val size = Size(firstModel.width.coerceAtLeast(0), firstModel.height.coerceAtLeast(0))
				// hqRequested is true exactly when the intent carried a crop URI, and the same URI
				// goes into the spec; ownerId is null when no comment was passed.
				CommentImageRequests.displayThumbnail(
					CommentMediaSpec(
						scene = MediaScene.DETAIL_FULL_LEGACY,
						source = UrlImageSourceSized(firstModel, size),
						targetSize = null,
						ownerId = comment?.cid,
						hqRequested = dispCropImageUri != null,
						dispCropImageUri = dispCropImageUri
					),
					imageView.value as SmartImageView,
					lazyViewOne.value as ImageCallback,
					PhotoDisplayListener(this),
					markAsThumbnail = false
				)
			}
		} else {
			val imageModel = imageUrls?.getOrNull(0)
			// With a null or empty imageUrls the mapper receives null, and the size binder gets a
			// null model with width and height 0.
			val request = ImageLoader.load(AvatarUrlMapper.map(imageUrls?.let { ListProtector.get(it, 0) }))
			request.scaleType = ImageScaleType.FIT_CENTER
			request.setTag("PhotoDetailActivity")
			ImageSizeBinder.bind(
				request = request,
				model = imageModel,
				originalWidth = imageModel?.width ?: 0,
				originalHeight = imageModel?.height ?: 0
			)
			request.into(imageView.value as SmartImageView)
			request.listener = PhotoLoadListener(imageModel)
			// The crop URI is assigned only when present, so a null one leaves the request's own
			// value untouched.
			if (dispCropImageUri != null) {
				request.cropUri = dispCropImageUri
			}
			request.callback(lazyViewOne.value as ImageCallback)
		}
		// setResult goes through the API hook, which may block the call or replace its receiver and result code
		val hookKey = EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaMrvLfj4/2Oa3m2KR32TTZBqpc6xigl2XZ25gebugM/Ouo4F3GHBO66gFdMQa97i/EicR4suPa4rgFXH1DDhdPQ==", null)
		val hookCall = HookCallBuilder()
		val hookArgs = arrayOf<Any?>(101)
		// This is the default result code. It changes only when the hook returns replacement
		// arguments whose second slot is non-null.
		var resultCode = 101
		val hookConfig = HookConfig(false, "(I)V", hookKey)
		val hookResult = hookCall.beforeCall(11071, "com/ss/android/ugc/aweme/comment/photocomment/PhotoDetailActivity", "setResult", this, hookArgs, "void", hookConfig)
		// When the call is intercepted, setResult is skipped entirely, but afterCall still runs
		// with this activity and the flag false.
		if (hookResult.intercepted) {
			hookCall.afterCall(11071, "com/ss/android/ugc/aweme/comment/photocomment/PhotoDetailActivity", "setResult", null, hookArgs, this, hookConfig, false)
		} else {
			val replacedArgs = hookResult.replacedArgs
			val activity: Activity
			if (replacedArgs != null) {
				// A null first slot falls back to this activity, so setResult always has a
				// receiver. Replacement arguments must hold at least two entries, or reading the
				// code slot throws.
				activity = replacedArgs[0] as Activity? ?: this
				val replacedCode = replacedArgs[1]
				if (replacedCode != null) {
					resultCode = replacedCode as Int
				}
			} else {
				activity = this
			}
			activity.setResult(resultCode)
			hookCall.afterCall(11071, "com/ss/android/ugc/aweme/comment/photocomment/PhotoDetailActivity", "setResult", null, hookArgs, activity, hookConfig, true)
		}
		// The content layout is looked up by id once and cached in contentLayout; the three
		// listeners share one class and differ only by their int argument.
		ViewUtils.setLayoutClickListener(contentLayout ?: findViewById<FrameLayout>(R.id.uvj).also { contentLayout = it }, ContentClickListener(this, 41))
		ViewUtils.setImageClickListener(imageView.value as SmartImageView, ContentClickListener(this, 42))
		ViewUtils.setIconClickListener(iconView.value as TuxIconView, ContentClickListener(this, 43))
		startTime = System.currentTimeMillis()
		val enteredAweme = aweme
		val enteredComment = comment
		val mobModel = outMobModel
		// The enter event needs aweme, comment and the mob model; if any one is missing it is
		// skipped. Positions default to 0 when the mob model leaves them null.
		if (enteredAweme != null && enteredComment != null && mobModel != null) {
			CommentTracker.trackEnter(
				aweme = enteredAweme,
				comment = enteredComment,
				enterFrom = enterFrom ?: "",
				commentPos = mobModel.enterParentPos ?: 0,
				secondaryPos = outMobModel?.enterSecondaryPos ?: 0,
				tagType = outMobModel?.tagType,
				sessionId = contextSource.getSessionId(),
				inAggregate = true,
				sortType = contextSource?.currSortType,
				topScene = null
			)
		}
		ActivityAgent.onTrace("com.ss.android.ugc.aweme.comment.photocomment.PhotoDetailActivity", "onCreate", false)
	}
	override fun onDestroy() {
		super.onDestroy()
		// The count is decremented and then clamped at zero, so extra destroys cannot drive it
		// negative; reaching zero also clears resetTime.
		ActivityCounter.count--
		if (ActivityCounter.count < 0) {
			ActivityCounter.count = 0
		}
		if (ActivityCounter.count == 0) {
			ActivityCounter.resetTime = 0L
		}
		if (enterTimeMillis > 0) {
			val duration = System.currentTimeMillis() - enterTimeMillis
			val s2 = enterFrom
			val s3 = eventSource
			val type = isPhotoContained
			val str2 = aweme?.groupId
			val comment = comment
			// Only entries that are CommentImageModel instances are reported, so a list of plain
			// UrlModel entries becomes empty, while a null list stays null.
			val imageList = if (imageUrls != null) imageUrls!!.filterIsInstance<CommentImageModel>() else null
			CommentTracker.trackLeave(s2, s3, duration, type, str2, comment = comment, imageList = imageList, imageIndex = 0)
			val mobModel = outMobModel
			if (aweme != null && mobModel != null && comment != null) {
				// This duration is measured from startTime, while the leave event above uses
				// enterTimeMillis.
				CommentTracker.trackDuration(
					"comment_duration",
					contextSource,
					comment,
					mobModel.enterParentPos ?: 0,
					outMobModel?.enterSecondaryPos ?: 0,
					System.currentTimeMillis() - startTime,
					pageType = 1
				)
			}
		}
	}
	override fun onResume() {
		ActivityAgent.onTrace("com.ss.android.ugc.aweme.comment.photocomment.PhotoDetailActivity", "onResume", true)
		super.onResume()
		ActivityAgent.onTrace("com.ss.android.ugc.aweme.comment.photocomment.PhotoDetailActivity", "onResume", false)
	}
	override fun onStart() {
		ActivityAgent.onTrace("com.ss.android.ugc.aweme.comment.photocomment.PhotoDetailActivity", "onStart", true)
		super.onStart()
		ActivityAgent.onTrace("com.ss.android.ugc.aweme.comment.photocomment.PhotoDetailActivity", "onStart", false)
	}
	override fun onStop() {
		super.onStop()
		// The pre-draw dispatch runs one extra time when the optimizer holds a context and once
		// more unconditionally; throwables from either call are swallowed.
		if (EnterTransitionCrashOptimizer.getContext() != null) {
			try {
				window.decorView.viewTreeObserver.dispatchOnPreDraw()
			} catch (e: Throwable) {
			}
		}
		try {
			window.decorView.viewTreeObserver.dispatchOnPreDraw()
		} catch (e: Throwable) {
		}
	}
	override fun onWindowFocusChanged(hasFocus: Boolean) {
		ActivityAgent.onTrace("com.ss.android.ugc.aweme.comment.photocomment.PhotoDetailActivity", "onWindowFocusChanged", true)
		super.onWindowFocusChanged(hasFocus)
	}
	override fun setTheme(themeResId: Int) {
		super.setTheme(themeResId)
		// Overlays are added only when the flags are non-zero and the requested theme is not one
		// of the four overlay styles. For example, g5f resolving to -1 picks a_1 and anything else
		// picks a_0, while g5g resolving to 0 picks a9z and null or any other value picks a_2.
		if (ThemeFlags.get() != 0) {
			val intArray = arrayOf(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z)
			val containsResId = listOf(*intArray).contains(themeResId)
			if (!containsResId) {
				val intThemeAttrValue = AttrResolver.resolve(R.attr.g5f, this)
				val isLight = intThemeAttrValue != null && intThemeAttrValue == -1
				val statusBarAttrValue = AttrResolver.resolve(R.attr.g5g, this)
				val isStatusBarDark = statusBarAttrValue == null || statusBarAttrValue != 0
				if (isLight) {
					theme.applyStyle(R.style.a_1, true)
				} else {
					theme.applyStyle(R.style.a_0, true)
				}
				if (isStatusBarDark) {
					theme.applyStyle(R.style.a_2, true)
				} else {
					theme.applyStyle(R.style.a9z, true)
				}
			}
		}
		// The version overlay is applied after the flag overlays and regardless of them, so it
		// takes precedence where styles overlap; versions other than V1 and V2 add nothing.
		val currentThemeVersion = ThemeVersionProvider.get()
		if (currentThemeVersion == ThemeVersion.V1) {
			theme.applyStyle(R.style.a_4, true)
		} else if (currentThemeVersion == ThemeVersion.V2) {
			theme.applyStyle(R.style.a_5, true)
		}
	}
}
