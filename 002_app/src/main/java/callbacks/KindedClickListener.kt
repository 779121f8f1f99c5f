/*
 * Routes clicks from many unrelated views through one View.OnClickListener type: each instance
 * stores an integer kind plus two untyped captured values, and onClick hands the instance to the
 * static handler numbered by kind, which casts first and second back to the types it expects. The
 * constructors decide which captured object lands in which slot, so the kind passed in must match
 * the slot layout its handler reads; a mismatch fails with ClassCastException at click time, not
 * at construction. Handlers log analytics events, open routes, dismiss sheets, invoke captured
 * callbacks or start Rx and coroutine work, and they share no state beyond the two slots.
 */
package callbacks

import common.AbilityLocator
import common.AmeEventLogger
import app.ui.ApiServiceHolder
import app.ui.AuthorUtils
import app.ui.AvatarEventTracker
import common.AvatarStickerItem
import common.AvatarStickerPanel
import common.CategoryTabController
import common.ClearKeywordAction
import common.ClickableListAdapter
import common.CollectionFactory
import common.CollectionUtils
import common.CommerceStickerButton
import common.CoroutineLauncher
import common.DeleteFeatureVideoObserver
import common.DismissibleDialog
import common.DoubleClickChecker
import app.ui.EditTextUtils
import app.ui.EditTextView
import app.ui.EditorEffect
import common.EffectClickListener
import common.EffectEditState
import common.EffectEventHelper
import common.EffectItemHolder
import common.EffectSearchScene
import common.EncodedText
import app.ui.EventLogger23
import common.EventParams3
import app.ui.EventSender2
import app.ui.EventTracker2
import common.ExpandableRow
import common.FeatureVideoState
import common.FeaturedVideoSource
import app.ui.FilterMode2
import common.FollowResultObserver
import common.FragmentFinder
import common.FragmentFinder2
import app.ui.FragmentUtils2
import common.InboxSearchItemHolder
import app.ui.IoScheduler
import app.ui.ListUtils
import app.ui.LoadingItem
import common.ModerationRejectBlock
import common.ModerationRetryBlock
import app.ui.MusicSelectScene
import common.ObjectRef9
import common.ObservableFactory
import common.PanelViewModel
import app.ui.ParamBuilder
import common.PhotoSelectionController
import common.PreviewPanelScene
import common.RouteBuilder
import common.SchedulerProvider
import common.SearchBar
import common.SearchKeywordAction
import common.SearchQueryListener
import common.SelectableItemController
import app.ui.ServiceLocator3
import common.SheetResult
import common.StickerItemClickListener
import common.StickerItemHolder
import common.StickerPropRequest
import common.SuggestionAdapter
import common.SuggestionViewHolder
import app.ui.ToastMaker
import app.ui.ToastMakerCompanion
import common.ToolsServiceProvider
import app.ui.UserService2
import common.ViewUtils

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.aiportrait.detail.model.TemplateAuthor
import com.ss.android.ugc.aweme.commercialize.ICommercializeFromMainOutService
import com.ss.android.ugc.aweme.effectcreator.protocol.IEffectHintSelectDialog
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoTag
import com.ss.android.ugc.aweme.feed.model.detailPageVideoTag
import com.ss.android.ugc.aweme.feed.model.secAuthorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.search.ability.InboxSearchContainerAbility
import com.ss.android.ugc.aweme.inbox.search.view.cell.InboxSearchHeaderCell
import com.ss.android.ugc.aweme.prop.fragment.DesignerStickerDetailAwemeListFragment
import com.ss.android.ugc.aweme.prop.fragment.StickerPropDetailFragment
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditAssem
import com.ss.android.ugc.aweme.publish.detail.EffectPublishHintAssem
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean
import com.ss.android.ugc.effectmanager.effect.model.ComposerNode
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.profile.business.effect.adapter.EffectProfileDraftViewHolder
import com.ss.android.ugc.profile.business.effect.adapter.EffectProfileViewHolder
import com.ss.android.ugc.tools.utils.KeyboardUtils

import java.util.Collections
import java.util.LinkedHashMap

import kotlin.jvm.internal.AwS554S0100000_20_I1

import online.lihon.tiktok.R

import org.json.JSONObject

/**
 * Click listener whose behaviour is chosen by [kind]; [first] and [second] hold the captured values.
 */
class KindedClickListener : View.OnClickListener {
    /**
     * Selects the handler in onClick; it is set once in every constructor and never reassigned, so
     * an instance always performs the same action.
     */
    @JvmField
    val kind: Int

    /**
     * Primary target of every handler (holder, controller, scene, sheet, fragment or callback); it
     * is untyped, so the handler's cast is the only check of what it holds.
     */
    @JvmField
    var first: Any? = null

    /**
     * Secondary value a handler needs alongside first, such as the bound item, a context or a
     * completion callback; several handlers accept null here.
     */
    @JvmField
    var second: Any? = null

    /**
     * Handler 6 reads the edit text from first and the scene from second, while handler 5 reads
     * them the other way round; swapping only for kind 5 lets both be built from the same argument
     * list.
     */
    constructor(editText: EditTextView, scene: EffectSearchScene, kind: Int) {
        this.kind = kind
        // Any kind other than 5 keeps the argument order, so this constructor must only be used
        // with kinds whose handler expects the edit text in first.
        if (kind != 5) {
            first = editText
            second = scene
        } else {
            first = scene
            second = editText
        }
    }

    /**
     * Handler 23 reads the aweme from first and the fragment from second, while handler 22 reads
     * them the other way round; swapping only for kind 22 lets both be built from the same
     * arguments.
     */
    constructor(aweme: Aweme, fragment: DesignerStickerDetailAwemeListFragment, kind: Int) {
        this.kind = kind
        if (kind != 22) {
            first = aweme
            second = fragment
        } else {
            first = fragment
            second = aweme
        }
    }

    // The first argument is stored in second and the second argument in first.
    constructor(second: Any?, first: Any?, kind: Int) {
        // No reordering by kind happens here, so callers must already pass the values in the order
        // the chosen handler expects.
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Dispatch is a plain match on kind; a negative kind or one above 33 ignores the click without
     * any error. The companion below lists handlers in text order (0, 1, 10 to 19, 2, 20 and so
     * on), so look them up by number.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> onClick0(this, v)
            1 -> onClick1(this, v)
            2 -> onClick2(this, v)
            3 -> onClick3(this, v)
            4 -> onClick4(this, v)
            5 -> onClick5(this, v)
            6 -> onClick6(this, v)
            7 -> onClick7(this, v)
            8 -> onClick8(this, v)
            9 -> onClick9(this, v)
            10 -> onClick10(this, v)
            11 -> onClick11(this, v)
            12 -> onClick12(this, v)
            13 -> onClick13(this, v)
            14 -> onClick14(this, v)
            15 -> onClick15(this, v)
            16 -> onClick16(this, v)
            17 -> onClick17(this, v)
            18 -> onClick18(this, v)
            19 -> onClick19(this, v)
            20 -> onClick20(this, v)
            21 -> onClick21(this, v)
            22 -> onClick22(this, v)
            23 -> onClick23(this, v)
            24 -> onClick24(this, v)
            25 -> onClick25(this, v)
            26 -> onClick26(this, v)
            27 -> onClick27(this, v)
            28 -> onClick28(this, v)
            29 -> onClick29(this, v)
            30 -> onClick30(this, v)
            31 -> onClick31(this, v)
            32 -> onClick32(this, v)
            33 -> onClick33(this, v)
            else -> {
            }
        }
    }

    /**
     * Several handlers cast slots to generic types such as Function1<Boolean, *> or List<String>;
     * erasure means only the raw type is checked at the cast, and a wrong element type surfaces
     * only when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    companion object {

        /**
         * Asks the music scene to change music, logging "change_music" first; the tap is dropped
         * when it counts as a double click or while the shooting context is busy.
         */
        @JvmStatic
        fun onClick0(listener: KindedClickListener, view: View) {
            // Repeated taps are filtered before any cast, so a fast second tap neither logs nor
            // emits.
            if (DoubleClickChecker.isDoubleClick(view)) {
                return
            }
            val ctx = listener.first as ShortVideoContext
            // A busy context means no event and no emit, so the music change cannot be started
            // mid-operation.
            if (ctx.isBusy()) {
                return
            }
            // putNumber takes the value before the key, the reverse of putObject; keep that order
            // when adding fields.
            val paramB = EventParams3()
            paramB.putObject("creation_id", ctx.creationId())
            paramB.putObject("shoot_way", ctx.shootWay)
            paramB.putNumber(ctx.draftId, "draft_id")
            paramB.putObject("enter_from", "video_shoot_page")
            paramB.putNumber(ctx.videoLength, "creation_duration")
            // The event is tracked before changeMusicEvent is emitted, so it is logged even if a
            // scene observer throws.
            EventTracker2.track("change_music", paramB.values)
            (listener.second as MusicSelectScene).sceneState.changeMusicEvent.emit(Unit)
        }

        /**
         * Follows a prop owner from the sticker prop detail page. second wraps the fragment as its
         * target and first is an EditorEffect whose uid is reported as to_user_id, while user_id
         * and sec_userid come from the prop bean.
         */
        @JvmStatic
        fun onClick1(listener: KindedClickListener, view: View) {
            val fragment = (listener.second as TargetObserver).target as StickerPropDetailFragment
            // A logged-out user only gets a login request tagged "prop_page" and "click"; nothing
            // is tracked and the button is left untouched.
            if (!(ServiceLocator3.userService() as UserService2).isLogin) {
                EventSender2.sendLoginRequest(fragment.activity, "prop_page", "click", null, null)
                return
            }
            val pb = ParamBuilder()
            pb.putEncoded("prop_id", fragment.propBean.id)
            pb.putEncoded("enter_from", "prop_page")
            pb.putEncoded("to_user_id", (listener.first as EditorEffect).uid)
            pb.putEncoded("user_id", fragment.propBean.ownerId)
            pb.putEncoded("sec_userid", fragment.propBean.mSecUid)
            // putInt also takes the value before the key, so this records
            // is_prop_page_profile_card = 1.
            pb.putInt(1, "is_prop_page_profile_card")
            pb.putEncoded("follow", "follow")
            pb.putEncoded("previous_page", "prop_page")
            EventTracker2.track("follow", pb.values)
            // The button becomes unclickable and changes variant and text before the request
            // starts, so a second tap cannot send another follow; this handler never re-enables
            // it.
            fragment.followButton.isClickable = false
            fragment.followButton.setButtonVariant(1)
            fragment.followButton.setText(R.string.kda)
            // Only exceptions thrown while building or subscribing the chain are caught and logged
            // under the tag "ERROR"; failures delivered later through Rx reach
            // FollowResultObserver instead.
            try {
                val propPresenter = fragment.presenter
                val bean = fragment.propBean
                // The request runs on the subscribe scheduler and its result is delivered on the
                // observe scheduler to an observer bound to the page presenter.
                ObservableFactory.fromCallable(StickerPropRequest(bean.ownerId, bean.mSecUid, fragment.pageSource))
                    .subscribeOn(SchedulerProvider.subscribeScheduler())
                    .observeOn(IoScheduler.observeScheduler())
                    .subscribe(FollowResultObserver(propPresenter))
            } catch (e: Exception) {
                ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogE("ERROR", e.message)
            }
        }

        /**
         * Dismisses the dialog held by the reference when it holds one, then always runs the
         * callback in second, even when the element is still null.
         */
        @JvmStatic
        fun onClick10(listener: KindedClickListener, view: View) {
            val dialog = (listener.first as ObjectRef9).element as DismissibleDialog?
            dialog?.dismiss()
            (listener.second as Function0<*>).invoke()
        }

        /**
         * Dismisses the sheet, then tells the callback false; kind 12 is identical except that it
         * passes true.
         */
        @JvmStatic
        fun onClick11(listener: KindedClickListener, view: View) {
            (listener.first as TuxSheet).dismiss()
            (listener.second as Function1<Boolean, *>).invoke(false)
        }

        /**
         * Same as kind 11 but passes true, so the callback can tell which of the two buttons
         * closed the sheet.
         */
        @JvmStatic
        fun onClick12(listener: KindedClickListener, view: View) {
            (listener.first as TuxSheet).dismiss()
            (listener.second as Function1<Boolean, *>).invoke(true)
        }

        /**
         * Hides the preview panel before passing the captured FrameLayout to editPreviewApi, so
         * the edit call runs with the panel already marked as not showing.
         */
        @JvmStatic
        fun onClick13(listener: KindedClickListener, view: View) {
            (listener.first as PreviewPanelScene).setPanelShowing(false)
            (listener.first as PreviewPanelScene).editPreviewApi.invoke(listener.second as FrameLayout)
        }

        /**
         * Pushes the item to itemClicks before select(item, true), so subscribers see the click
         * before the selection changes; the item is never cast and may be any value, null
         * included.
         */
        @JvmStatic
        fun onClick14(listener: KindedClickListener, view: View) {
            val controller = listener.first as SelectableItemController
            val item = listener.second
            controller.itemClicks.onNext(item)
            controller.select(item, true)
        }

        /**
         * Opens the draft-detail route with the holder's context, then logs click_prop_draft_entry
         * with the draft count taken from the LoadingItem in second.
         */
        @JvmStatic
        fun onClick15(listener: KindedClickListener, view: View) {
            SmartRouter.buildRoute((listener.first as EffectProfileDraftViewHolder).itemView.context, "aweme://stickers/draft-detail").open()
            val item = listener.second as LoadingItem
            val pb = ParamBuilder()
            pb.putEncoded("is_ame_data", "1")
            pb.putInt(item.draftCount, "effect_draft_cnt")
            EventTracker2.track("click_prop_draft_entry", pb.values)
        }

        /**
         * Branches on the bean's moderationStatus: 4 launches a retry block, 2 launches a reject
         * block, and other values log enter_prop_detail and open the prop detail route. Every
         * branch then logs prop_card_click, so status 4 still produces that event without
         * navigating.
         */
        @JvmStatic
        fun onClick16(listener: KindedClickListener, view: View) {
            val target = listener.first as EffectProfileViewHolder
            val bean = listener.second as NewFaceStickerBean
            val moderationStatus = bean.moderationStatus
            if (moderationStatus == 4) {
                // Launching in the holder's view model scope ties the coroutine to that view
                // model, so it is cancelled when the view model is cleared.
                CoroutineLauncher.launch((target.viewModelLazy.value as ViewModel).viewModelScope, null, null, ModerationRetryBlock(bean, target, null), 3)
            } else if (moderationStatus == 2) {
                CoroutineLauncher.launch((target.viewModelLazy.value as ViewModel).viewModelScope, null, null, ModerationRejectBlock(target, null), 3)
            } else if (CollectionFactory.listOf(arrayOf<Int>(2, 4)).contains(moderationStatus)) {
                target.openRecordByStatus(moderationStatus)
            } else {
                // Navigation uses the holder's adapterItem rather than the bean from second, and
                // enter_from is personal_homepage only when isPersonalHomepage is true.
                val s = if (target.isPersonalHomepage) "personal_homepage" else "others_homepage"
                val item = target.adapterItem as NewFaceStickerBean
                val param = ParamBuilder()
                param.putEncoded("enter_from", s)
                param.putEncoded("prop_id", item.effectId)
                val relatedAweme = item.relatedAweme
                // group_id is null when the item has no related aweme.
                param.putEncoded("group_id", relatedAweme?.aid)
                param.putEncoded("enter_method", "profile_tab_card")
                EventTracker2.track("enter_prop_detail", param.values)
                // A null effectId becomes an empty string, so the route and the single-entry
                // sticker list always get a non-null id; for example, a null id yields
                // extra_stickers [""].
                val id = item.effectId ?: ""
                val routeP = RouteBuilder.instance.build(target.itemView.context, id, s)
                routeP.withParam("extra_sticker_from", "from_sticker_master_profile")
                routeP.withParam("extra_music_from", "from_sticker_master_profile")
                routeP.withParam("extra_stickers", ListUtils.arrayListOf(arrayOf(id)))
                routeP.withParam("extra_related_item", item.relatedAweme)
                routeP.withParam("extra_owner_id", item.ownerId)
                routeP.withParam("extra_open_from_profile_page", true)
                routeP.withParam("extra_url_icon", item.iconUrl)
                routeP.withParam("featured_video_source", item.featureVideoSource)
                routeP.withParam("prop_page_enter_method", "profile_tab_card")
                routeP.open()
            }
            // Runs after whichever branch was taken, with card parameters built from the bean in
            // second.
            val propCardEventP = target.buildCardClickParams(bean)
            EventTracker2.track("prop_card_click", propCardEventP.values)
        }

        /**
         * bindingAdapterPosition is NO_POSITION when the holder is not bound to an adapter
         * position, so such clicks are ignored; the adapter's listener is optional and may also be
         * absent.
         */
        @JvmStatic
        fun onClick17(listener: KindedClickListener, view: View) {
            val bapt = (listener.first as RecyclerView.ViewHolder).bindingAdapterPosition
            if (bapt != RecyclerView.NO_POSITION) {
                (listener.second as ClickableListAdapter).positionClickListener?.onItemClick(bapt)
            }
        }

        /**
         * Handles the commerce sticker button: it records that the transform button is no longer
         * shown while the bottom button is, reports the sticker id as text to the listener, then
         * tries the commerce URL and falls back to the web URL when that call returns false.
         */
        @JvmStatic
        fun onClick18(listener: KindedClickListener, view: View) {
            val button = listener.first as CommerceStickerButton
            val sticker = listener.second as FaceStickerBean
            button.editContext.creativeModel.commerceModel.setShowedCommerceTransformButton(false)
            button.editContext.creativeModel.commerceModel.setShowedCommerceTransformBottomButton(true)
            button.stickerListener.onStickerClick(sticker.stickerId.toString())
            // the service itself is not used here
            ToolsServiceProvider.get().commerceService
            // rootView may be null, in which case a null context is passed to the open calls.
            val context = button.rootView?.context
            val openUrl = sticker.faceStickerCommerceBean?.commerceStickerOpenUrl
            if (!pluggableSpi(ICommercializeFromMainOutService::class.java).openCommerceUrl(context, openUrl)) {
                ToolsServiceProvider.get().commerceService
                val webContext = button.rootView?.context
                val commerceStickerWebUrl = sticker.faceStickerCommerceBean?.commerceStickerWebUrl
                val id = sticker.stickerId.toString()
                // A non-empty web URL gains enter_from and sticker_id query parameters; for
                // example, sticker id 123 appends enter_from=commerce_sticker_button and
                // sticker_id=123.
                val url = if (!TextUtils.isEmpty(commerceStickerWebUrl)) {
                    UriProtector.parse(commerceStickerWebUrl).buildUpon()
                        .appendQueryParameter("enter_from", "commerce_sticker_button")
                        .appendQueryParameter("sticker_id", if (TextUtils.isEmpty(id)) "" else id).build().toString()
                } else {
                    // An empty or null web URL is passed on unchanged, without the query
                    // parameters.
                    commerceStickerWebUrl
                }
                pluggableSpi(ICommercializeFromMainOutService::class.java).openAdWebUrl(webContext, url, null)
            }
        }

        /**
         * Sets the inbox search keyword from a header cell's item. It finds the fragment hosting
         * the cell's view and looks up the search container ability on it; with no fragment or no
         * ability, nothing happens.
         */
        @JvmStatic
        fun onClick19(listener: KindedClickListener, view: View) {
            if (EventLogger23.shouldSkip(view)) {
                return
            }
            val fragment = FragmentFinder.findFragment((listener.first as InboxSearchHeaderCell).itemView)
            if (fragment != null) {
                val ability = AbilityLocator.find(FragmentUtils2.asAbilityOwner(fragment, null), InboxSearchContainerAbility::class.java, null)
                ability?.updateKeyword((listener.second as InboxSearchItemHolder).keyword)
            }
        }

        /**
         * Opens the effect hint selector on the publish page. Two events are logged first:
         * click_ame_effect_hint_menu with the base params, page and effect info, then
         * show_ame_effect_hint_pop_up with the base params and page only. The dialog is shown only
         * when the plugin service is present, but both events are logged either way.
         */
        @JvmStatic
        fun onClick2(listener: KindedClickListener, view: View) {
            val activity = FragmentFinder2.findActivity(listener.first as EffectEditAssem)
            // Without an activity or fragment manager, nothing is logged and no dialog is shown.
            if (activity != null) {
                val fm = activity.supportFragmentManager
                if (fm != null) {
                    val assem = listener.first as EffectEditAssem
                    val hints = listener.second as List<String>
                    val vm = assem.editViewModel()
                    // LinkedHashMap keeps insertion order, and writing ame_page after putAll
                    // replaces any ame_page value coming from the base params.
                    val map: HashMap<String, String> = LinkedHashMap()
                    map.putAll(vm.baseEventParams())
                    map["ame_page"] = "publish_effect_page"
                    EffectEventHelper.putEffectInfo(map, (vm.state as EffectEditState).apiComponent)
                    AmeEventLogger.log("click_ame_effect_hint_menu", map)
                    val vm1 = assem.editViewModel()
                    val map1: HashMap<String, String> = LinkedHashMap()
                    map1.putAll(vm1.baseEventParams())
                    map1["ame_page"] = "publish_effect_page"
                    AmeEventLogger.log("show_ame_effect_hint_pop_up", map1)
                    val selectDialog = pluggableSpi(IEffectHintSelectDialog::class.java) as IEffectHintSelectDialog?
                    selectDialog?.show(hints, (assem.editViewModel().state as EffectEditState).apiComponent, fm, null, AwS554S0100000_20_I1(assem, 83))
                }
            }
        }

        /**
         * Handles a tap on an expandable row. A disabled row only shows its toast, when it has
         * one; an enabled row may be consumed by the interceptor, and otherwise it animates the
         * arrow and calls onArrowClick.
         */
        @JvmStatic
        fun onClick20(listener: KindedClickListener, view: View) {
            val row = listener.first as ExpandableRow
            val enabled = row.enabled
            if (!enabled) {
                val toastRes = row.disabledToastRes
                if (toastRes != null) {
                    // second is read as a Context only in the disabled case with a toast resource
                    // set.
                    val context = listener.second as Context
                    ToastMakerCompanion.makeText(ToastMaker.DEFAULT, context, context.resources.getString(toastRes)).show()
                }
                return
            }
            val interceptor = row.config.clickInterceptor
            // The interceptor always receives true here because disabled rows returned earlier; a
            // true result consumes the click before any animation.
            if (interceptor != null && interceptor.invoke(enabled) as Boolean) {
                return
            }
            val config = row.config
            if (!config.disableArrowAnimation) {
                // rotationBy is relative, so each tap turns the arrow another half turn, for
                // example 0 to -180 to -360, over 200 ms.
                row.arrowView.animate().rotationBy(-180.0f).setDuration(200L)
                    .withStartAction(CapturedRunnable(row, 86))
                    .withEndAction(CapturedRunnable(row, 87)).start()
            }
            // onArrowClick runs right after the animation starts, not when it ends, and it is
            // still called when the animation is disabled.
            config.onArrowClick?.invoke(row.arrowView)
        }

        /**
         * Opens the user profile route for the template author, passing the author id as uid and
         * using the LinearLayout's context.
         */
        @JvmStatic
        fun onClick21(listener: KindedClickListener, view: View) {
            val routeP = SmartRouter.buildRoute((listener.first as LinearLayout).context, "aweme://user/profile/")
            routeP.withParam("uid", (listener.second as TemplateAuthor).id)
            routeP.open()
        }

        /**
         * Asks the fragment to show the captured aweme; the constructor swap for kind 22 puts the
         * fragment in first.
         */
        @JvmStatic
        fun onClick22(listener: KindedClickListener, view: View) {
            (listener.first as DesignerStickerDetailAwemeListFragment).showAweme(listener.second as Aweme)
        }

        /**
         * Removes the featured video for a prop, with the aweme in first and the fragment in
         * second.
         */
        @JvmStatic
        fun onClick23(listener: KindedClickListener, view: View) {
            if ((listener.first as Aweme).video == null) {
                (listener.second as DesignerStickerDetailAwemeListFragment).getString(R.string.lxy)
            } else {
                // The feature-video-changed flag is set before the propId check, so it is set even
                // when no delete request is made.
                AuthorUtils.getInstance().setIsFeatureVideoChanged(true)
                val fragment = listener.second as DesignerStickerDetailAwemeListFragment
                val aweme = listener.first as Aweme
                val propId = fragment.propId
                if (propId != null) {
                    val uid = aweme.secAuthorUid
                    val pb = ParamBuilder()
                    pb.putEncoded("enter_from", "prop_page")
                    pb.putEncoded("prop_id", propId)
                    pb.putEncoded("prop_author_id", uid)
                    pb.putEncoded("enter_method", FeaturedVideoSource.enterMethod)
                    pb.putInt(1, "is_prop_author_video")
                    EventTracker2.track("remove_featured_video", pb.values)
                    // The local tag is reset to DEFAULT and deleteState moves to IN_PROGRESS
                    // before the server answers; DeleteFeatureVideoObserver receives the result
                    // together with the model.
                    aweme.detailPageVideoTag = VideoTag.DEFAULT
                    val model = fragment.featureVideoViewModel()
                    // postValue can be called from any thread, and LiveData delivers the value to
                    // observers on the main thread.
                    model.deleteState.postValue(FeatureVideoState.IN_PROGRESS)
                    ApiServiceHolder.api.deleteFeatureVideo(propId)
                        .subscribeOn(SchedulerProvider.subscribeScheduler())
                        .observeOn(IoScheduler.observeScheduler())
                        .subscribe(DeleteFeatureVideoObserver(model))
                }
            }
        }

        /**
         * The effect is read from the holder at click time, so a rebound holder reports its
         * current effect; a null effect or one with a null or empty id is ignored.
         */
        @JvmStatic
        fun onClick24(listener: KindedClickListener, view: View) {
            val effect = (listener.first as EffectItemHolder).effect
            if (effect != null) {
                val id: String? = effect.effectId
                if (id != null && id.length != 0) {
                    (listener.second as EffectClickListener).onEffectClick((listener.first as EffectItemHolder).effect)
                }
            }
        }

        /**
         * A holder with no bound item ignores the click.
         */
        @JvmStatic
        fun onClick25(listener: KindedClickListener, view: View) {
            (listener.first as StickerItemHolder).boundItem?.let { item ->
                (listener.second as StickerItemClickListener).onItemClick(item)
            }
        }

        /**
         * Empties the search text, then tells the listener to clear the query, passing true.
         */
        @JvmStatic
        fun onClick26(listener: KindedClickListener, view: View) {
            (listener.first as SearchBar).editTextView.setText("")
            (listener.second as SearchQueryListener).clearQuery(true)
        }

        /**
         * Sets closeEvent before running the callback in second.
         */
        @JvmStatic
        fun onClick27(listener: KindedClickListener, view: View) {
            (listener.first as PanelViewModel).closeEvent.setValue(Unit)
            (listener.second as Function0<*>).invoke()
        }

        /**
         * Saves the current selection into the local edit model, then calls the callback with
         * false.
         */
        @JvmStatic
        fun onClick28(listener: KindedClickListener, view: View) {
            val target = listener.first as PhotoSelectionController
            target.editContext.creativeModel.editSaveLocalModel.selectedImagesList = target.selectedImages
            (listener.second as Function1<Boolean, *>).invoke(false)
        }

        /**
         * Clears the saved selection to null, then calls the callback with true.
         */
        @JvmStatic
        fun onClick29(listener: KindedClickListener, view: View) {
            (listener.first as PhotoSelectionController).editContext.creativeModel.editSaveLocalModel.selectedImagesList = null
            (listener.second as Function1<Boolean, *>).invoke(true)
        }

        @JvmStatic
        fun onClick3(listener: KindedClickListener, view: View) {
            val activity = FragmentFinder2.findActivity(listener.first as EffectPublishHintAssem)
            if (activity != null) {
                val fm = activity.supportFragmentManager
                if (fm != null) {
                    val hints = listener.second as List<String>
                    val assem = listener.first as EffectPublishHintAssem
                    val selectDialog = pluggableSpi(IEffectHintSelectDialog::class.java) as IEffectHintSelectDialog?
                    if (selectDialog != null) {
                        val lazy = assem.viewModelLazy
                        selectDialog.show(hints, (lazy.value.state as EffectEditState).apiComponent, fm, null, AwS554S0100000_20_I1(assem, 107))
                    }
                }
            }
        }

        /**
         * Does nothing unless something is selected. When a selection exists, it saves it, marks
         * the model as choosing photos, runs onConfirm, and then calls the callback with true.
         */
        @JvmStatic
        fun onClick30(listener: KindedClickListener, view: View) {
            if ((listener.first as PhotoSelectionController).hasSelection()) {
                val target = listener.first as PhotoSelectionController
                val editSaveLocalModel = target.editContext.creativeModel.editSaveLocalModel
                editSaveLocalModel.selectedImagesList = target.selectedImages
                editSaveLocalModel.isChoosePhotos = true
                target.onConfirm.invoke()
                (listener.second as Function1<Boolean, *>).invoke(true)
            }
        }

        /**
         * Passes the captured node, which may be null, to the callback.
         */
        @JvmStatic
        fun onClick31(listener: KindedClickListener, view: View) {
            val function = listener.first as Function1<ComposerNode?, *>
            val node = listener.second as ComposerNode?
            function.invoke(node)
        }

        /**
         * Both the callback and the group may be null; a null callback makes the click do nothing.
         */
        @JvmStatic
        fun onClick32(listener: KindedClickListener, view: View) {
            val function = listener.first as Function1<ViewGroup?, *>?
            val group = listener.second as ViewGroup?
            function?.invoke(group)
        }

        /**
         * Emits the category on categoryClicks before selecting it with flags true and false, so
         * subscribers see the click before the selection changes.
         */
        @JvmStatic
        fun onClick33(listener: KindedClickListener, view: View) {
            val controller = listener.first as CategoryTabController
            val response = listener.second as EffectCategoryResponse
            controller.categoryClicks.onNext(response)
            controller.selectCategory(response, true, false)
        }

        /**
         * Builds a standalone Effect for a social avatar sticker and hands it to the panel with an
         * empty string, then logs the click. The extra JSON holds only the item's first
         * expression, for example ["smile"] gives {"expression":"smile"}; a null list or null
         * first entry gives an empty string.
         */
        @JvmStatic
        fun onClick4(listener: KindedClickListener, view: View) {
            val list = Collections.singletonList("social_avatar_sticker")
            val json = JSONObject()
            val expression = (listener.second as AvatarStickerItem).struct.expression
            json.put("expression", expression?.let { CollectionUtils.firstOrNull(it) } ?: "")
            val extra = ViewUtils.toJsonString(json)
            // Only the id, the one-element list and extra carry item data; the remaining arguments
            // are null, zero, false or fixed numbers.
            val effect = Effect("social_avatar_sticker", null, null, null, null, null, null, null, null, null, 0,
                null, null, list, null, null, null, null, 0, 0, 0, null, null, null, null, null, extra, null, null,
                null, null, false, null, false, null, null, 0L, null, null, 0L, null, null, null, null, null, false,
                null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, 0L, null, null,
                null, null, null, false, false, -67117058, -1, 15, null)
            (listener.first as AvatarStickerPanel).onItemClick.invoke(effect, "")
            AvatarEventTracker.logClick("click")
        }

        /**
         * In keyword mode, dispatches a keyword search with the current text, using an empty
         * string when none is read; in any other mode it dispatches a clear-keyword action.
         */
        @JvmStatic
        fun onClick5(listener: KindedClickListener, view: View) {
            val scene = listener.first as EffectSearchScene
            if (scene.searchMode == FilterMode2.KEYWORD) {
                val dispatcher = scene.actionDispatcher
                val editable = EditTextUtils.readEditable(listener.second as EditTextView,
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm8apzF2SAT4oX9g2TCljwTURgfLwc2xw6piIEMVNoyR80TsC5x7RRYQxuKn0yhyPgBo5DwBj6g/NoY3Mlu8Z8OyaKcfdWY1A==",
                        null))
                val s = editable?.toString() ?: ""
                dispatcher.dispatch(SearchKeywordAction(s))
                return
            }
            scene.actionDispatcher.dispatch(ClearKeywordAction.INSTANCE)
        }

        /**
         * Clears the text, then, if the scene has an input view, prepares the input before
         * focusing it and showing the keyboard.
         */
        @JvmStatic
        fun onClick6(listener: KindedClickListener, view: View) {
            (listener.first as EditTextView).setText(null)
            val scene = listener.second as EffectSearchScene
            val inputView = scene.inputView
            // Without an input view, only the text is cleared.
            if (inputView != null) {
                scene.prepareInput()
                inputView.requestFocus()
                KeyboardUtils.showKeyboard(inputView, scene.sceneContext)
            }
        }

        /**
         * Forwards the suggestion position to the adapter's optional listener; unbound holders
         * with NO_POSITION are ignored.
         */
        @JvmStatic
        fun onClick7(listener: KindedClickListener, view: View) {
            val position = (listener.first as SuggestionViewHolder).bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                (listener.second as SuggestionAdapter).itemClickListener?.onItemClick(position)
            }
        }

        /**
         * Sets the result flag to true before dismissing the sheet, so the flag is already in
         * place when the sheet closes.
         */
        @JvmStatic
        fun onClick8(listener: KindedClickListener, view: View) {
            (listener.first as SheetResult).setBack(true)
            (listener.second as TuxSheet).dismiss()
        }

        /**
         * Same as kind 8 but records false.
         */
        @JvmStatic
        fun onClick9(listener: KindedClickListener, view: View) {
            (listener.first as SheetResult).setBack(false)
            (listener.second as TuxSheet).dismiss()
        }
    }
}
