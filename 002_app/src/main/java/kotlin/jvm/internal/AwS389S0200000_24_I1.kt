/*
 * Runs one of several small callbacks, chosen by an integer kind fixed at construction, against a
 * single argument and two captured values. The array constructor fills the captured values; invoke
 * then casts them and its argument to the types that kind expects. The callbacks fill a dialog
 * config, report a biometric toggle result, build a banner, track a share event, bind template and
 * topic screens, and open or log a review report. Most kinds return Unit, kind 107 returns a
 * copied mapper and unknown kinds return -1. Two static helpers read intent extras and return null
 * if reading throws.
 */
package kotlin.jvm.internal

import app.ui.ViewUtils
import app.ui.MapUtils2
import app.ui.LambdaBase
import app.ui.EmptyItemList
import app.ui.AccountServiceHolder
import app.ui.Dispatchers2
import app.ui.AbilityHost
import app.ui.CoroutineLauncher
import app.ui.UserService2
import app.ui.EventTracker2
import app.ui.ContextUtils
import app.ui.DpConverter
import app.ui.ParamBuilder
import app.ui.BooleanHolder
import app.ui.AbilityLocator
import app.ui.StringResolver2
import app.ui.DimenUtils
import app.ui.DarkModeChecker
import app.ui.SubscribeConfig2
import app.ui.SubscribeHelper
import app.ui.SettingsStorage
import app.ui.EventBuilderFactory2
import app.ui.DetailParamsHelper
import app.ui.FollowStatusHelper
import app.ui.UnknownStateException
import app.ui.NumberFormatter
import app.ui.TextBuilder
import app.ui.MobContentTypeMapper
import app.ui.AuthHandler
import app.ui.DialogConfig
import app.ui.DialogMode
import app.ui.FavoriteResult
import app.ui.PodBinder
import app.ui.BiometricResult
import app.ui.DmNudgeBannerBuilder
import app.ui.SwitchAccessory
import app.ui.FavoriteButton
import app.ui.AssemBinder3
import app.ui.PlatformResolver
import app.ui.FavoriteStatusKey
import app.ui.ShareStatusKey
import app.ui.ReviewRefreshBlock
import app.ui.TopicCategoryMapper
import app.ui.FeatureFlags
import app.ui.LayoutClickListener
import app.ui.StateChangeListener
import app.ui.ShareEvent
import app.ui.DmSectionsHolder
import app.ui.DmSection
import app.ui.UgLogger
import app.ui.ShareTracker
import app.ui.RecommendTopicMapper
import app.listener.CapturedClickListener
import online.lihon.tiktok.R

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.share.ShareInfo
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.FeedCommonService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.prefab.ability.RefreshSuccessSubscriber
import com.ss.android.ugc.aweme.tako.ui.TakoBaseFragment
import com.ss.android.ugc.aweme.template.assem.TemplateDescAssem
import com.ss.android.ugc.aweme.template.assem.TemplateDetailListAssem
import com.ss.android.ugc.aweme.template.datamodel.TemplateDetailModel
import com.ss.android.ugc.aweme.topic.common.creator.TopicSearchListAssem
import com.ss.android.ugc.aweme.topic.recommend.ui.TopicRecommendSearchListAssem
import com.ss.android.ugc.aweme.topic.review.list.TopicReviewCell
import com.ss.android.ugc.aweme.topic.review.model.TopicReview
import com.ss.android.ugc.aweme.topic.search.api.RecommendTopicResponse
import com.ss.android.ugc.tiktok.addyours.ui.vm.AddYoursInviteFriendsViewModel
import com.ss.android.ugc.tiktok.pns.activitycenter.bimetricslock.toggle.ui.ACEntranceUnlockToggleSettingFragment
import java.util.LinkedHashMap
import org.json.JSONObject

/**
 * A one-argument function whose behaviour depends entirely on kind; the argument and both captured
 * values are untyped, so a mismatch only shows up as a failed cast at call time.
 */
class AwS389S0200000_24_I1 : LambdaBase, Function1<Any, Any> {
	// Each kind is a separate lambda body sharing the two captured values.
	override fun invoke(o: Any): Any {
		// Only kinds 0, 1, 10 and 100 to 109 have bodies; any other kind, for example 5, has no
		// side effects and returns -1. Kinds 10, 102 and 105 to 109 never read o.
		return when (this.kind) {
			0 -> {
				val config = o as DialogConfig
				val source = this.capturedSecond as PodBinder
				val handler: AuthHandler
				// Only FACEBOOK and CONTACT map to a handler; any other source throws before
				// config is touched, so a failed call leaves the config unchanged.
				when (source) {
					PodBinder.FACEBOOK -> handler = AuthHandler.FACEBOOK
					PodBinder.CONTACT -> handler = AuthHandler.CONTACT
					else -> throw UnknownStateException()
				}
				config.authHandler = handler
				config.enabled = true
				config.mode = DialogMode.DIALOG_ACTUAL_AND_USER
				config.dismissable = true
				Unit
			}
			1 -> {
				val result = o as BiometricResult
				// On success the fragment gets the switch's current checked state and its
				// opposite; any other result is passed on together with the checked state.
				if ((result == BiometricResult.SUCCEED)) {
					(this.capturedFirst as ACEntranceUnlockToggleSettingFragment).onToggleSucceeded(
							(this.capturedSecond as SwitchAccessory).isChecked(),
							!(this.capturedSecond as SwitchAccessory).isChecked())
				} else {
					(this.capturedFirst as ACEntranceUnlockToggleSettingFragment).onToggleFailed(
							(this.capturedSecond as SwitchAccessory).isChecked(), result)
				}
				Unit
			}
			10 -> {
				(this.capturedFirst as AddYoursInviteFriendsViewModel).setState(AwS558S0100000_24_I1(
						this.capturedSecond as List<*>, 47))
				Unit
			}
			100 -> {
				val banner = o as DmNudgeBannerBuilder
				// Titles always come from the first holder and items from the second. A null item
				// list becomes EmptyItemList.INSTANCE, so every section gets a non-null list. The
				// primary and quaternary sections are assigned directly; the rest go through the
				// add methods.
				val first = this.capturedFirst as DmSectionsHolder
				val second = this.capturedSecond as DmSectionsHolder
				val primaryTitle = first.primaryHeader.title
				val primaryItems = second.primaryItems
				val primaryList = primaryItems ?: EmptyItemList.INSTANCE
				banner.primarySection = DmSection(primaryTitle, primaryList)
				val secondaryTitle = first.secondaryHeader.title
				val secondaryItems = second.secondaryItems
				banner.addSecondary(secondaryTitle, secondaryItems ?: EmptyItemList.INSTANCE)
				val tertiaryTitle = first.tertiaryHeader.title
				val tertiaryItems = second.tertiaryItems
				banner.addTertiary(tertiaryTitle, tertiaryItems ?: EmptyItemList.INSTANCE)
				val quaternaryTitle = first.quaternaryHeader.title
				val quaternaryItems = second.quaternaryItems
				val quaternaryList = quaternaryItems ?: EmptyItemList.INSTANCE
				banner.quaternarySection = DmSection(quaternaryTitle, quaternaryList)
				val quinaryTitle = first.quinaryHeader.title
				val quinaryItems = second.quinaryItems
				banner.addQuinary(quinaryTitle, quinaryItems ?: EmptyItemList.INSTANCE)
				Unit
			}
			101 -> {
				val event = o as ShareEvent
				// Read-then-increment counter with a default of 0, so the first share stores 1.
				val shareCount = SettingsStorage.getInstance().getInt(0, "key_pop_up_window_share_count")
				SettingsStorage.getInstance().putInt("key_pop_up_window_share_count", shareCount + 1)
				val detailParams = DetailParamsHelper.INSTANCE
				val eventFactory = EventBuilderFactory2.INSTANCE
				val params = ParamBuilder()

				params.putEncoded("scene_id", "1013")
				params.putEncoded("platform", event.channel.key)
				val platformKey = event.channel.key
				// The flag is the ordinal of the resolved platform enum, so reordering that enum
				// changes the logged value. Unlike putEncoded, putInt takes the value first and
				// the key second.
				params.putInt(PlatformResolver.resolve(platformKey).ordinal, "platform_flag")
				params.putEncoded("group_id", event.aweme.aid)
				params.putEncoded("enter_from", "video_post_page")
				params.putEncoded("share_mode", "download_then_share")
				MobContentTypeMapper.putAwemeInfo(params, this.capturedFirst as Aweme)
				MobContentTypeMapper.putAwemeExtras(params, this.capturedFirst as Aweme)
				params.putEncoded("panel_source_v2", "video_post_page_share")
				MobContentTypeMapper.putAwemeAuthor(params, this.capturedFirst as Aweme)
				params.putEncoded("is_ad", if (((this.capturedFirst as Aweme).isAd)) "1" else "0")
				params.putEncoded("share_form", event.shareForm)
				params.putInt(if (((this.capturedFirst as Aweme).isSubOnlyVideo)) 1 else 0, "is_sub_only_video")

				val activity = this.capturedSecond as Activity
				val aweme = this.capturedFirst as Aweme
				// For url_form and url_photo_form the event's own url is logged. Otherwise the
				// aweme's shareInfo url is preferred, then aweme.shareUrl, then an empty string.
				if (!(event.shareForm == "url_form" || event.shareForm == "url_photo_form")) {
					val shareInfo: ShareInfo? = event.aweme.shareInfo
					params.putString("share_url", if ((shareInfo != null && shareInfo.shareUrl != null)) (shareInfo.shareUrl)!! else (if ((event.aweme.shareUrl != null)) (event.aweme.shareUrl)!! else ""))
				} else {
					params.putString("share_url", event.url)
				}
				params.putInt(ServiceManager.get().getService(FeedCommonService::class.java).getMusicName(activity, aweme), "music_name")
				// The parameters go through three stages in order: the factory builds share
				// params, follow status is appended, then creation params are appended. The result
				// is cast back to ParamBuilder before the last fields are added.
				val shareParams = eventFactory.buildShareParams(this.capturedFirst as Aweme, params)
				val followAweme = this.capturedFirst as Aweme

				FollowStatusHelper.appendFollowStatus(followAweme, shareParams)
				val creationParams = detailParams.appendCreationParams(shareParams, this.capturedFirst as Aweme) as ParamBuilder

				creationParams.putEncoded("content_type", "video")
				MobContentTypeMapper.putContentInfo(creationParams, this.capturedFirst as Aweme)
				// Logged as share_video with the values gathered in all earlier steps.
				EventTracker2.trackEvent("share_video", creationParams.values)
				val logExtra: JSONObject? = ShareTracker.params
				UgLogger.log(null, null, "ug_publish_share_action")
				Unit
			}
			102 -> {
				val assembler = o as Assembler
				AssemBinder3.bind(this.capturedFirst as TakoBaseFragment, assembler, AwS558S0100000_24_I1(this.capturedSecond as ComposeView, 419))
				Unit
			}
			103 -> {
				// resourceId falls back from templateInfo.resourceId to templateId, and is null
				// when templateInfo is absent. The favorite state is collected only when
				// isCollected is exactly true; null counts as not collected.
				val model = o as TemplateDetailModel
				(this.capturedFirst as TemplateDescAssem).getFavoriteViewModel().resourceId =
						(if ((model.templateInfo != null && model.templateInfo!!.resourceId != null)) (model.templateInfo!!.resourceId)!! else (if ((model.templateInfo != null)) (model.templateInfo!!.templateId) else null))
				(this.capturedFirst as TemplateDescAssem).getFavoriteViewModel().setState(AwS558S0100000_24_I1(
						FavoriteResult(2,
								(if ((model.templateInfo != null)) (model.templateInfo!!.isCollected == true) else false)), 829))
				// Views are bound only when templateInfo exists and the assem still has a host
				// context; otherwise only the favorite view model is updated.
				if ((model.templateInfo != null)) {
					val tdaThis = this.capturedFirst as TemplateDescAssem
					val tdaRootView = this.capturedSecond as View
					if (tdaThis.hostContext != null) {
						tdaThis.bindTitle(tdaRootView, model.templateInfo!!.templateTitle)
						val footer = tdaRootView.findViewById<ViewGroup>(R.id.ynd)
						tdaThis.footerView = footer
						val nickname = footer.findViewById<TuxTextView>(R.id.tv_nickname)
						tdaThis.descView = nickname
						// The footer becomes clickable only when both author id and name are
						// non-empty. Otherwise a fallback string is shown and the icon is hidden
						// with visibility 8, which is View.GONE.
						if (!TextUtils.isEmpty(model.templateInfo!!.authorId) && !TextUtils.isEmpty(model.templateInfo!!.authorName)) {
							footer.isClickable = true
							nickname.text = model.templateInfo!!.authorName
							nickname.setTextColor(DarkModeChecker.getColor(R.attr.a2a, tdaThis.hostContext!!))
							nickname.setTuxFont(52)
							ViewUtils.setClickListener(footer, CapturedClickListener(tdaThis, model.templateInfo!!, 44))
						} else {
							nickname.text = StringResolver2.getString(2131823399)
							nickname.setTextColor(DarkModeChecker.getColor(R.attr.a2d, tdaThis.hostContext!!))
							nickname.setTuxFont(51)
							ViewUtils.setVisibility(footer.findViewById<TuxIconView>(R.id.oj4), 8)
						}
						val usedCount = tdaRootView.findViewById<TuxTextView>(R.id.used_count)
						tdaThis.infoView = usedCount
						val publishCount = model.templateInfo!!.publishCount
						// A null publishCount counts as 0 both for the formatted number and for
						// choosing the plural form, so the quantity string is always resolved.
						val formattedCount = NumberFormatter.format(if ((publishCount != null)) publishCount.toLong() else 0L)
						val textBuilder = TextBuilder()
						val resources: Resources = tdaThis.contentView!!.resources
						val pluralCount = model.templateInfo!!.publishCount
						val quantityString = resources.getQuantityString(2131755187,
								if ((pluralCount != null)) pluralCount.toInt() else 0, formattedCount)
						textBuilder.builder.append(quantityString)
						usedCount.text = textBuilder.builder
						// The accessibility description joins the title, the nickname and the used
						// count with spaces, for example "T N 5 uses". The nickname is included
						// only while the footer is visible, which is why descView and infoView
						// must be assigned above before this runs.
						val desc = StringBuilder()
						if (tdaThis.titleText != null) {
							desc.append(tdaThis.titleText as CharSequence)
						}
						if ((tdaThis.footerView != null && tdaThis.footerView!!.visibility == View.VISIBLE) && tdaThis.descView != null && tdaThis.descView!!.text != null) {
							desc.append(" ").append(tdaThis.descView!!.text as CharSequence)
						}
						if (tdaThis.infoView != null && tdaThis.infoView!!.text != null) {
							desc.append(" ").append(tdaThis.infoView!!.text as CharSequence)
						}
						if (tdaThis.titleView != null) {
							tdaThis.titleView!!.contentDescription = desc
						}
						if (FeatureFlags.isEnabled()) {
							tdaThis.showLoadedState(true)
						}
						// The favorite UI is set up only when the feature is on. The container,
						// bookmark and status views are optional, but bookmarkIcons must already
						// be set. refreshFavoriteUi runs after statusView is assigned so the
						// refresh can reach it.
						if (tdaThis.getFavoriteViewModel().isFeatureEnabled) {
							val container = tdaRootView.findViewById<LinearLayout>(R.id.yo2)
							if (container != null) {
								tdaThis.favoriteContainer = container
								ViewUtils.setLayoutClickListener(container, LayoutClickListener(tdaThis))
							}
							val bookmark = tdaRootView.findViewById<FavoriteButton>(R.id.yo3)
							if (bookmark != null) {
								tdaThis.bookmarkImage = bookmark
								bookmark.setImageDrawable(tdaThis.bookmarkIcons!!.first as Drawable?)
								bookmark.setOnStateChangeListener(StateChangeListener(tdaThis))
							}
							val favoriteSubscriber = AwS558S0100000_24_I1(tdaThis, 554)
							// The favorite status subscription is only sent while a value is
							// present; share status uses the helper's default settings.
							tdaThis.getFavoriteViewModel().selectSubscribe(FavoriteStatusKey.INSTANCE, SubscribeConfig2().apply {
								present = true
							}, subscriber = AwS558S0100000_24_I1(favoriteSubscriber, 830))
							SubscribeHelper.subscribeWithDefaults(tdaThis, tdaThis.getFavoriteViewModel(), ShareStatusKey.INSTANCE, null, AwS589S0100000_24_I1(tdaThis, 184), 6)
							val status = tdaRootView.findViewById<TuxTextView>(R.id.yo4)
							if (status != null) {
								tdaThis.statusView = status
							}
							tdaThis.refreshFavoriteUi()
							val info = tdaRootView.findViewById<ViewGroup>(R.id.muw)
							// The info row is fixed at 120dp, converted and rounded to pixels. A
							// weight-1 Space is inserted at the favorite container's index to push
							// the container to the far end. If that container is null,
							// indexOfChild returns -1 and the Space is appended at the end.
							info.layoutParams.height = DimenUtils.round(DpConverter.dpToPx(120))
							val space = Space(tdaThis.hostContext!!)
							ViewUtils.setLayoutParams(space, LinearLayout.LayoutParams(-1, 0, 1.0f))
							info.addView(space, info.indexOfChild(tdaThis.favoriteContainer))
							tdaThis.applyTitleOverflowStyle(tdaRootView)
						}
					}
				}
				Unit
			}
			104 -> {
				val model = o as TemplateDetailModel
				// The BooleanHolder makes the render run only once: the first model is rendered
				// and the flag is set, so later emissions are ignored until the holder is reset.
				if (!(this.capturedFirst as BooleanHolder).element) {
					model.isFromCache()
					(this.capturedSecond as TemplateDetailListAssem).renderDetail(model)
					(this.capturedFirst as BooleanHolder).element = true
				}
				Unit
			}
			105 -> {
				// The query is read first so the state block rebuilds the list for the same query.
				// The list then scrolls to the top and any refresh-success subscriber is notified.
				val query = (this.capturedFirst as TopicSearchListAssem).getState().query
				(this.capturedFirst as TopicSearchListAssem).withState((this.capturedFirst as TopicSearchListAssem).getState(), AwS120S1100000_24_I1(query, this.capturedFirst as TopicSearchListAssem, 3))
				(this.capturedFirst as TopicSearchListAssem).getRecyclerView().scrollToPosition(0)
				// find can return null when the host registers no subscriber; the safe call then
				// skips the notification.
				val subscriber = AbilityLocator.find(this.capturedSecond as AbilityHost, RefreshSuccessSubscriber::class.java, null)
				subscriber?.onRefreshSuccess()
				Unit
			}
			106 -> {
				(this.capturedFirst as TopicRecommendSearchListAssem).getRecyclerView().scrollToPosition(0)
				val subscriber = AbilityLocator.find(this.capturedSecond as AbilityHost, RefreshSuccessSubscriber::class.java, null)
				subscriber?.onRefreshSuccess()
				Unit
			}
			107 -> {
				val response = this.capturedSecond as RecommendTopicResponse
				// Returns a copy of o with the new items and pageExtra. hasMore is true only when
				// the response says exactly true; null counts as false.
				RecommendTopicMapper.copyWith(o as RecommendTopicMapper, null, (this.capturedFirst as List<*>), (response.hasMore == true), (response.pageExtra), 1) as Any
			}
			108 -> {
				val vm = (this.capturedFirst as TopicReviewCell).getTopicReviewVM2()
				val review = this.capturedSecond as TopicReview
				// A refresh is started only for the current user's own review. It runs on the
				// background dispatcher in viewModelScope, so it is cancelled when the view model
				// is cleared.
				if ((review.user.uid == (AccountServiceHolder.getUserService() as UserService2).curUserId)) {
					CoroutineLauncher.launch(vm.viewModelScope, Dispatchers2.BACKGROUND, null, ReviewRefreshBlock(vm, review, null), 2)
				}
				Unit
			}
			109 -> {
				val cell = this.capturedFirst as TopicReviewCell
				val review = this.capturedSecond as TopicReview
				// The report query carries the report type, the review id and the author's uid,
				// and the cell's context is converted to an activity to host the report screen.
				val builder = Uri.Builder().appendQueryParameter("report_type", "book_comment").appendQueryParameter("object_id", review.reviewId).appendQueryParameter("owner_id", review.user.uid)
				ComplianceServiceProvider.getInstance().openReport(ContextUtils.toActivity(cell.itemView.context), builder)
				val previousPage = cell.getTopicReviewVM2().logParams["previous_page"]
				val category = TopicCategoryMapper.categoryOf(cell.getTopicReviewVM2().categoryKey)
				val topicId = cell.getTopicReviewVM2().topicId
				val topicTitle = cell.getTopicReviewVM2().logParams["topic_title"]
				val uid = review.user.uid
				// A LinkedHashMap keeps the event keys in the order they are listed; missing log
				// params are passed as null values.
				val map = LinkedHashMap<String, Any?>()
				EventTracker2.trackEvent("report_topic_review",
						MapUtils2.copyInto(MapUtils2.collectPairs(Pair("enter_from", "topic_detail"), Pair("previous_page", previousPage),
								Pair("category", category), Pair("topic_id", topicId), Pair("topic_title", topicTitle),
								Pair("to_user_id", uid)), map))
				Unit
			}
			else -> -1
		}
	}

	/**
	 * Stays null unless the array constructor is used; any kind that casts it to a non-null type
	 * then fails.
	 */
	@JvmField
	var capturedFirst: Any? = null

	@JvmField
	var capturedSecond: Any? = null

	/**
	 * Leaves both captured values null, which only suits kinds that never read them.
	 */
	public constructor(kind: Int) : super() {
		this.kind = kind
	}

	@JvmField
	val kind: Int

	/**
	 * The array needs at least two elements; extra ones are ignored and fewer throw
	 * ArrayIndexOutOfBoundsException.
	 */
	constructor(kind: Int, captured: Array<Any>) : super() {
		this.kind = kind
		this.capturedFirst = captured[0]
		this.capturedSecond = captured[1]
	}

	companion object {
		@JvmStatic
		fun safeExtras0(intent: Intent): Bundle? {
			return try {
				intent.extras
			} catch (e: Exception) {
				null
			}
		}

		@JvmStatic
		fun safeExtras1(intent: Intent): Bundle? {
			return try {
				intent.extras
			} catch (e: Exception) {
				null
			}
		}

	}
}
