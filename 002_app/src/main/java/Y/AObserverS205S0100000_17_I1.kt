/*
 * Routes LiveData changes to UI and state updates across many unrelated screens through one
 * Observer class, choosing the handler by the dispatchId fixed at construction. Each branch casts
 * target to the one type it serves, so pairing an id with the wrong target, or a non-null cast
 * with a null value, throws ClassCastException or NullPointerException when a value arrives. Some
 * branches register further observers as a step in their work: the select-all branch defers itself
 * through AObserverS179S0200000_17_I1, and the effect-list branch registers another instance of
 * this class with id 43. Several branches return early, so code below a return runs only on the
 * other path. Ids with no branch do nothing.
 */
package Y

import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import X.BannerItemInfo
import X.BillboardConfig
import X.BillboardController
import X.BillboardData
import X.BillboardScene
import X.BillboardView
import X.BoardPageHolder
import X.BoardRemovedEvent
import X.CampaignCenterCallback
import X.CollectionUtils
import X.ContextUtils
import X.CoroutineLauncher
import X.CoroutineScopeFactory
import X.DialogHost5
import X.Dispatchers2
import X.DraftBottomBarController
import X.DraftBoxConfig
import X.DraftBoxHeaderItem
import X.DraftBoxHeaderViewHolder
import X.DraftEntranceController
import X.DraftEntranceHelper
import X.DraftFileFormatter
import X.DraftHelper2
import X.DraftItem2
import X.DraftLaunchCallback
import X.DraftLoadingController
import X.DraftPlaceholderItem
import X.DraftPreloadTask
import X.DraftRefreshTask
import X.DraftReloadTask
import X.DraftSelectionCache
import X.DraftSizeHolder
import X.DraftStatsTask
import X.EffectListAdapter
import X.EffectPanelStatus
import X.EffectSourceProvider
import X.EffectUtils
import X.EventBus7
import X.EventFactory
import X.EventParams3
import X.EventTracker2
import X.ExposureTracker
import X.IconSlotController
import X.LogConfig4
import X.Logger11
import X.LoginMethodContainer
import X.MainDispatcherProvider
import X.MainThreadExecutor4
import X.MapUtils2
import X.PartnershipSlotHolder
import X.ReminderTracker
import X.RetryButton
import X.SelectAllTask
import X.ServiceLocator7
import X.SlotIconHolder
import X.ToastHelper10
import X.ToastUtils
import X.ViewUtils
import X.ViewUtils4
import X.ViewVisibility
import com.bytedance.android.live.billboard.IBillboardService
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect.MultiGuestGuestPropsPageFragment
import com.bytedance.android.live.slot.BottomLeftSlotWidget
import com.bytedance.android.livesdk.adminsetting.LiveCommentSettingFragment
import com.bytedance.android.livesdk.adminsetting.LiveCommentSettingFragmentSheet
import com.bytedance.android.livesdk.adminsetting.fastfiltercomment.FastFilterCommentFragmentSheet
import com.bytedance.android.livesdk.billboard.audience.LiveAudienceBillboardWidget
import com.bytedance.android.livesdk.billboard.ui.page.BasicPageVH
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewBaseSlotWidget
import com.bytedance.android.livesdk.ecommerce.datachannel.EcLiveBarrageEnable
import com.bytedance.android.livesdk.giftlimitnotification.LiveGiftReminderFragment
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.account.login.rememberaccount.LoginMethodListFragment
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.feed.adapter.widget.billboard.LivePreviewBillboardWidget
import com.ss.android.ugc.aweme.follow.presenter.RoomStruct
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.tools.draft.DraftFragment
import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import kotlin.Pair
import kotlin.jvm.internal.AwS520S0100000_17_I1
import kotlin.jvm.internal.AwS582S0100000_17_I1
import kotlin.text.b0
import online.lihon.tiktok.R

// Shared LiveData observer; dispatchId selects which handler runs for the target.
class AObserverS205S0100000_17_I1(var target: Any?, val dispatchId: Int) : Observer<Any?> {
    /**
     * Called by LiveData on each new value. The value o is cast inside the matching branch only,
     * so one class can serve LiveData of many element types.
     */
    final override fun onChanged(o: Any?) {
        when (dispatchId) {
            0 -> {
                // Ids 0 to 2 all drive a PartnershipSlotHolder: badge text, forwarding the barrage
                // flag to its data channel, and the icon image.
                val i = target as PartnershipSlotHolder
                // A null string clears the badge text. A missing badge view skips the update
                // without error.
                val s = o as String?
                val view = i.badge
                view?.text = s
            }
            // Forwards the raw value into the holder's channel under the EcLiveBarrageEnable key,
            // with no cast, so any value the source LiveData emits is stored as is.
            1 -> (target as PartnershipSlotHolder).channel?.put(EcLiveBarrageEnable::class.java, o)
            2 -> {
                val drawable = o as Drawable?
                val i = target as PartnershipSlotHolder
                // hideViews runs first, so the other slot views are hidden before the icon is
                // shown.
                i.hideViews()
                // A null drawable hides the icon view with GONE, and any other drawable shows it,
                // so an empty slot takes no layout space.
                ViewUtils.setViewVisibility(if (drawable == null) View.GONE else View.VISIBLE, i.iconImage)
                i.iconImage.setImageDrawable(drawable)
            }
            3 -> {
                // Ids 3 and 4 are a show/hide pair for the same title view. Id 4 hides it with
                // INVISIBLE, so its space in the layout is kept.
                val s = o as String?
                val i = target as CampaignCenterCallback
                val view = i.titleView
                view?.text = s
                ViewUtils4.show(i.titleView)
            }
            4 -> ViewUtils4.makeInvisible((target as CampaignCenterCallback).titleView)
            5 -> {
                // A null map is replaced with an empty one, so applyFilterTypes always receives a
                // map.
                var map = o as Map<*, *>?
                if (map == null) map = MapUtils2.emptyMap()
                Logger11.logTagged(
                    LogConfig4.DEFAULT,
                    "DraftBoxFragment",
                    "currentFilterTypes observed, " + map,
                )
                (target as DraftBoxFragment).applyFilterTypes(map)
            }
            // The emitted Long is used only as a trigger: any non-null value reloads the drafts,
            // whatever its number, and null does nothing.
            6 -> (o as Long?)?.let { (target as DraftBoxFragment).reloadDrafts() }
            7 -> {
                val fragment = target as DraftBoxFragment
                // A null flag does nothing. Otherwise the flag is acted on now or once processing
                // ends.
                val isSelectAll = o as Boolean?
                isSelectAll?.let {
                    Logger11.logTagged(LogConfig4.DEFAULT, "DraftBoxFragment", "isUserClickSelectAll observed, $it")
                    // When isProcessing is false or unset, the select-all task runs at once on the
                    // UI scope with the main dispatcher, and the return skips the deferred path
                    // below.
                    if (fragment.getDraftBoxViewModel().isProcessing.value != true) {
                        CoroutineLauncher.launch(
                            fragment.uiScope,
                            MainDispatcherProvider.dispatcher,
                            null,
                            SelectAllTask(fragment, it, null),
                            2,
                        )
                        return
                    }
                    // When a batch operation is still processing, a loading indicator is scheduled
                    // to appear after 200 ms, so short waits show no indicator.
                    fragment.loadingController?.showDelayed(200L)
                    // The pending select-all choice is handed to a separate observer of
                    // isProcessing, tied to the view lifecycle, so selection happens only after
                    // processing finishes.
                    fragment.getDraftBoxViewModel().isProcessing.observe(
                        fragment.viewLifecycleOwner,
                        AObserverS179S0200000_17_I1(fragment, it, 8),
                    )
                }
            }
            8 -> {
                val fragment = target as DraftBoxFragment
                // A null editing flag is ignored. Otherwise every visible row is rebound with the
                // "edit_mode_change" payload, so bind code can apply a partial update instead of a
                // full rebind.
                val isEditing = o as Boolean?
                isEditing?.let {
                    Logger11.logTagged(LogConfig4.DEFAULT, "DraftBoxFragment", "isEditing observed, $it")
                    val adapter = fragment.getDraftBoxAdapter()
                    adapter.isEditing = it
                    // The range covers all items, from 0 to items.size, so each bound row learns
                    // about the new mode.
                    adapter.notifyItemRangeChanged(0, adapter.items.size, "edit_mode_change")
                    if (DraftBoxConfig.isHeaderEnabled()) {
                        val list = fragment.getDraftBoxAdapter().items
                        // Last header item in the list
                        val index = list.indexOfLast { item -> item.itemType == 121 }
                        // indexOfLast returns -1 when no item has type 121, so the header handling
                        // is skipped when the list holds no such item.
                        if (index >= 0) {
                            val header = ListProtector.get(list, index) as? DraftBoxHeaderItem
                            if (header != null) {
                                // The header is visible only outside edit mode. For example,
                                // entering edit mode sets isVisible to false.
                                header.isVisible = !it
                                // Only a header row that is currently bound is changed directly.
                                // Rows not on screen are left to whatever state isVisible gives
                                // them at their next bind.
                                val holder = fragment.getDraftRecyclerView()?.findViewHolderForAdapterPosition(index)
                                if (holder is DraftBoxHeaderViewHolder) {
                                    if (header.isVisible) {
                                        holder.showHeader()
                                    } else {
                                        // The header is hidden with INVISIBLE rather than GONE, so
                                        // the list keeps its height and the rows below do not jump
                                        // while editing.
                                        holder.headerView.value?.let { view ->
                                            ViewUtils.applyVisibility(View.INVISIBLE, view)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The tips view is hidden while editing, and also whenever showTips is false,
                    // and shown only when both conditions allow it.
                    fragment.tipsView.value?.let { view ->
                        ViewUtils.setTextViewVisibility(view, if (it || !fragment.showTips) View.GONE else View.VISIBLE)
                    }
                }
            }
            9 -> {
                // On an updated draft, the selection state is refreshed and the draft is
                // unselected, and its id is dropped from the shared selected-id cache unless
                // b0.LJJJJIZL rejects the id.
                val liveData = o as AwemeDraft?
                liveData?.let {
                    val fragment = target as DraftBoxFragment
                    Logger11.logTagged(LogConfig4.DEFAULT, "DraftBoxFragment", "updateOrRefreshDraftListEvent observed, ${it.draftId}")
                    fragment.getSelectionViewModel().updateDraft(it)
                    fragment.getSelectionViewModel().unselect(it.draftId)
                    val draftId = it.draftId
                    if (!b0.LJJJJIZL(draftId)) {
                        DraftSelectionCache.selectedIds.remove(draftId)
                    }
                    // Two coroutines are launched on the fragment's UI scope, refresh first and
                    // then a reload for this particular draft. Both are tied to that scope's
                    // lifetime.
                    CoroutineLauncher.launch(fragment.uiScope, null, null, DraftRefreshTask(fragment, null), 3)
                    CoroutineLauncher.launch(fragment.uiScope, null, null, DraftReloadTask(fragment, it, null), 3)
                }
            }
            10 -> {
                // Ids 10, 11 and 12 send the same effect to the adapter with status codes 2, 3 and
                // 1, each tagged with the current effect source. Nothing happens if no adapter has
                // been built yet.
                val effect = o as LiveEffect?
                (target as MultiGuestGuestPropsPageFragment).effectAdapter
                    ?.updateEffectStatus(2, effect, EffectSourceProvider.currentSource())
            }
            11 -> {
                val effect = o as LiveEffect?
                (target as MultiGuestGuestPropsPageFragment).effectAdapter
                    ?.updateEffectStatus(3, effect, EffectSourceProvider.currentSource())
            }
            12 -> {
                val effect = o as LiveEffect?
                (target as MultiGuestGuestPropsPageFragment).effectAdapter
                    ?.updateEffectStatus(1, effect, EffectSourceProvider.currentSource())
            }
            // Same forwarding as id 1, but into the BottomLeftSlotWidget's data channel.
            13 -> (target as BottomLeftSlotWidget).dataChannel?.put(
                EcLiveBarrageEnable::class.java,
                o,
            )
            14 -> {
                // Ids 14 and 15 end the loading state of the comment-setting screens. The loading
                // view is hidden and its background dropped. The emitted value is ignored.
                val fragment = target as LiveCommentSettingFragment
                ViewUtils4.hide(fragment.loadingViewFromXml)
                fragment.loadingViewFromXml?.background = null
            }
            15 -> {
                val fragment = target as LiveCommentSettingFragmentSheet
                fragment.loadingViewFromXml?.background = null
                ViewUtils4.hide(fragment.loadingViewFromXml)
            }
            16 -> {
                // Any emission shows the fixed toast string and then closes the sheet with
                // argument 1. The value itself is not read.
                ToastUtils.showToast(2131842294)
                (target as FastFilterCommentFragmentSheet).close(1)
            }
            17 -> {
                // Each non-null board list is drawn. Only data flagged isCached is also kept as
                // the widget's cachedData, and fresh data leaves the cache as it was.
                val data = o as BillboardData?
                data?.let {
                    val widget = target as LiveAudienceBillboardWidget
                    widget.updateBillboard(it)
                    if (it.isCached) {
                        widget.cachedData = it
                    }
                }
            }
            18 -> {
                // Data is bound only when the controller belongs to the current room. Cached data
                // may fill an empty controller but never replaces data already shown.
                val data = o as BillboardData?
                val controller = target as BillboardController
                // Example: if currentData is null, cached data binds. If currentData is set,
                // cached data is dropped and fresh data (isCached false) binds. A null value never
                // binds.
                if (controller.sceneId == ViewUtils4.currentRoomId() && data != null &&
                    (controller.currentData == null || !data.isCached)
                ) {
                    controller.bindData(data, 1)
                }
            }
            19 -> {
                // This is a non-null Boolean cast, so a null emission throws here.
                val isScanning = o as Boolean
                val holder = target as BasicPageVH
                // The page state is worked out from the holder's config and the scanning flag, and
                // refresh then redraws the page with it.
                holder.pageView.state.update(BasicPageVH.resolveState(holder.pageConfig, isScanning), null)
                holder.pageView.refresh()
            }
            20 -> {
                val audioText = o as String?
                (target as PreviewBaseSlotWidget).updateSlotText(audioText)
            }
            21 -> {
                val fragment = target as LoginMethodListFragment
                // The method list is re-read from the fragment and the whole adapter is redrawn.
                // This happens only when the adapter is a LoginMethodContainer. Any other adapter,
                // or no adapter, is left untouched.
                fragment.getMethodListView().adapter?.let {
                    if (it is LoginMethodContainer) {
                        it.methods = fragment.getLoginMethods()
                        it.notifyDataSetChanged()
                    }
                }
            }
            22 -> {
                val data = o as BillboardData?
                data?.let {
                    val widget = target as LivePreviewBillboardWidget
                    val billboardView = widget.billboardView
                    // Report boards that the previous data showed and the new data no longer has
                    (billboardView?.tag as? BillboardData)?.let { display ->
                        val removedItems = display.items.filter { item ->
                            !it.items.any { newItem -> newItem.board.boardId == item.board.boardId }
                        }
                        // Boards are matched by boardId only. For example, a previous list [A, B]
                        // and a new list [B, C] post one BoardRemovedEvent carrying board A.
                        val removedIds = removedItems.map { item -> item.board.boardId }
                        if (removedItems.isNotEmpty()) {
                            EventBus7.getDefault().post(BoardRemovedEvent(removedItems.map { item -> item.board }))
                        }
                    }
                    // A non-empty list either updates the existing view or builds a new one. An
                    // empty list tears the view down and hides the widget.
                    if (it.items.isNotEmpty()) {
                        val browser = widget.billboardView
                        if (browser != null) {
                            // The previous tag is read before the new data is stored, so the two
                            // comparisons below see old against new.
                            val previous = browser.tag as? BillboardData
                            browser.tag = it
                            // The layout is recalculated only when layoutType changes. The view's
                            // offset is then reset to 0 so it sits at its new position.
                            if (it.layoutType != previous?.layoutType) {
                                val params = browser.layoutParams as? FrameLayout.LayoutParams
                                params?.let { layoutParams -> widget.applyBillboardLayout(layoutParams, it.layoutType) }
                                ViewUtils.applyLayoutParams(browser, params)
                                ViewUtils.applyViewOffset(browser, 0.0f)
                            }
                            // setupData runs only when the items list differs by equals. Identical
                            // content reuses what is already drawn. It also applies only to
                            // BillboardView instances.
                            if (it.items != previous?.items && browser is BillboardView) {
                                browser.setupData(it)
                            }
                        } else {
                            // When no view exists yet, tracking extras are collected for the new
                            // view. A room without idStr gets an empty room_id, and the room
                            // fields are skipped when no room data is present.
                            val extras = HashMap<String, String>()
                            widget.getRoomData()?.room?.let { room ->
                                val idStr = room.idStr
                                extras["room_id"] = idStr ?: ""
                                extras["anchor_id"] = room.anchorId.toString()
                                extras["live_type"] = RoomStruct.getStreamType(room).logStreamingType
                            }
                            // Orientation and page are fixed, because this widget is always the
                            // live-preview card.
                            extras["room_orientation"] = "portrait"
                            extras["event_page"] = "live_preview"
                            val config = BillboardConfig(
                                widget.context,
                                it,
                                BillboardScene.PREVIEW_CARD,
                                widget,
                                null,
                                extras,
                                16,
                            )
                            // The view comes from the billboard service found through the service
                            // locator. It may return null, and in that case billboardView is still
                            // set to null below.
                            val adView = ServiceLocator7.getService(IBillboardService::class.java).createBillboardView(config)
                            if (adView != null) {
                                // The size is MATCH_PARENT wide and WRAP_CONTENT high, before the
                                // layout type adjusts the params.
                                val params = FrameLayout.LayoutParams(-1, -2)
                                widget.applyBillboardLayout(params, it.layoutType)
                                val contentView = widget.contentView
                                if (contentView is FrameLayout) {
                                    // The content container is emptied before the new view is
                                    // added, so only one billboard view is ever attached this way.
                                    // A container that is not a FrameLayout gets no view.
                                    ViewUtils.clearChildren(contentView)
                                    contentView.addView(adView, params)
                                }
                                adView.addOnLayoutChangeListener(ACListenerS403S0100000_17_I1(widget, 13))
                                // The data is tagged on the new view, so the next emission can
                                // diff against it and skip needless work.
                                adView.tag = it
                            }
                            widget.billboardView = adView
                        }
                        // show runs on both the update path and the creation path, even when
                        // creation returned no view.
                        widget.show()
                    } else {
                        // The cast requires contentView to be a ViewGroup. Clearing the container
                        // and dropping the reference means the next non-empty emission builds a
                        // new view.
                        ViewUtils.removeAllChildren(widget.contentView as ViewGroup)
                        widget.billboardView = null
                        widget.hide()
                    }
                }
            }
            // postValue is used, so the icon data reaches observers on the main thread later, even
            // when this runs off the main thread. A missing slot view model skips it.
            23 -> {
                (target as IconSlotController).slotViewModel?.let {
                    (it.iconData as MutableLiveData<Any?>).postValue(o)
                }
            }
            24 -> {
                // Ids 24 to 26 fill the slot's title text, its icon and its description from the
                // emitted value. A null drawable clears the icon.
                val s = o as String?
                (target as SlotIconHolder).containerView.findViewById<TextView>(R.id.title).text = s
            }
            25 -> (target as SlotIconHolder).containerView.findViewById<LiveIconView>(R.id.kfs)
                .setImageDrawable(o as Drawable?)
            26 -> (target as SlotIconHolder).updateDescription(o as String?)
            27 -> {
                // A null value leaves the selection bar as it is. true shows it, and false removes
                // it with GONE.
                val isVisible = o as Boolean?
                if (isVisible != null) {
                    val controller = target as DraftBottomBarController
                    if (isVisible) {
                        controller.selectionBar?.let { ViewUtils.applyVisibility(View.VISIBLE, it) }
                    } else {
                        controller.selectionBar?.let { ViewUtils.applyVisibility(View.GONE, it) }
                    }
                }
            }
            28 -> {
                // The value is the number of selected drafts. It sets button visibility, style
                // variant and enabled state. It is a non-null cast, so a null emission throws.
                val count = o as Int
                val controller = target as DraftBottomBarController
                val showEditButton = controller.showEditButton
                // For zero or one selected draft, the edit button appears only when showEditButton
                // is set, and delete then takes variant 1, or variant 0 without edit. The more
                // button stays hidden.
                if (count <= 1) {
                    if (showEditButton) {
                        controller.getEditButton()?.let {
                            ViewUtils.setButtonVisibility(it, View.VISIBLE)
                            it.setButtonVariant(0)
                        }
                        controller.getDeleteButton()?.setButtonVariant(1)
                    } else {
                        controller.getEditButton()?.let { ViewUtils.setButtonVisibility(it, View.GONE) }
                        controller.getDeleteButton()?.setButtonVariant(0)
                    }
                    controller.moreButton.value?.let { ViewUtils.setButtonVisibility(it, View.GONE) }
                } else {
                    // For more than one selected draft, edit and more are hidden. Delete takes
                    // variant 1 only when entered from "managedrafts".
                    controller.getEditButton()?.let { ViewUtils.setButtonVisibility(it, View.GONE) }
                    controller.moreButton.value?.let { ViewUtils.setButtonVisibility(it, View.GONE) }
                    if ("managedrafts" == controller.enterParams?.enterFrom) {
                        controller.getDeleteButton()?.setButtonVariant(1)
                    } else {
                        controller.getDeleteButton()?.setButtonVariant(0)
                    }
                }
                // Example: count 0 disables every button. Count 1 enables delete, edit and more.
                // Count 3 enables only delete, since edit and more need exactly one.
                controller.getDeleteButton()?.isEnabled = count > 0
                controller.getEditButton()?.isEnabled = count == 1
                controller.moreButton.value?.isEnabled = count == 1
            }
            29 -> {
                val count = o as Int
                // Ids 29 and 30 skip negative values and leave the shown count or size unchanged.
                // Zero is still displayed.
                if (count >= 0) {
                    (target as DraftEntranceController).draftCountView?.setDraftCount(count)
                }
            }
            30 -> {
                val size = o as Long
                if (size >= 0L) {
                    (target as DraftEntranceController).draftCountView?.setDraftFileSize(size)
                }
            }
            31 -> {
                // Handles an entrance click. The emitted value is not read; only the helper's
                // state decides the action.
                val helper = target as DraftEntranceHelper
                if (helper.isEditMode) {
                    // In edit mode with no draft, a dialog is shown instead of notifying the
                    // listener.
                    if (!helper.hasDraft) {
                        helper.showDraftDialog()
                        return
                    }
                    helper.listener?.onDraftEntranceClick()
                } else {
                    // Outside edit mode, every entry point except "shoot_page_edit_tab" opens the
                    // draft box directly.
                    if (helper.enterParams?.enterFrom != "shoot_page_edit_tab") {
                        helper.openDraftBox()
                        return
                    }
                    // No navigation happens when the entrance view, its context or the hosting
                    // activity is missing.
                    val context = helper.entranceView?.context ?: return
                    val activity = ContextUtils.getActivity(context) ?: return
                    SmartRouter.buildRoute(activity, "aweme://openShoot?landing_tab=editor_tab&schema_tag=draft_box")
                        .open()
                    // 400 ms after the route opens, a follow-up task bound to the helper is posted
                    // on the main thread.
                    MainThreadExecutor4.postDelayed(400L, AwS520S0100000_17_I1(helper, 439))
                }
            }
            32 -> {
                val size = o as Long
                // A negative size is passed on as null rather than as a number. Zero and above are
                // passed through.
                if (size < 0L) {
                    (target as DraftSizeHolder).updateFileSize(null)
                    return
                }
                (target as DraftSizeHolder).updateFileSize(size)
            }
            // Delegates to IconSlotController.updateSlotState with the nullable flag as is.
            33 -> IconSlotController.updateSlotState(target as IconSlotController, o as Boolean?)
            34 -> {
                // A null value does nothing. false calls onLoadFinished, and true only hides the
                // loading view.
                val loaded = o as Boolean?
                if (loaded != null) {
                    val controller = target as DraftLoadingController
                    if (!loaded) {
                        controller.onLoadFinished()
                        return
                    }
                    controller.loadingView.value?.let { ViewUtils.applyVisibility(View.GONE, it) }
                }
            }
            35 -> {
                val fragment = target as LoginMethodListFragment
                // The first method in the list is selected, which needs at least one, so an empty
                // list selects nothing.
                val method = fragment.getLoginMethods()
                if (method.isNotEmpty()) {
                    fragment.selectLoginMethod(ListProtector.get(method, 0) as BaseLoginMethod)
                }
            }
            36 -> {
                // A null result does nothing. Both the failure and the success branch hide the
                // loading view first.
                val isSuccess = o as Boolean?
                if (isSuccess != null) {
                    val fragment = target as LiveGiftReminderFragment
                    if (!isSuccess) {
                        ViewUtils4.hide(fragment.getLoadingView())
                        // The error view is looked up once by id and then cached on the fragment,
                        // so later failures reuse it without another search.
                        var errorView: View? = fragment.errorScrollView
                        if (errorView == null) {
                            errorView = fragment.view?.findViewById<View>(R.id.jgl)
                            fragment.errorScrollView = errorView as ScrollView?
                        }
                        ViewUtils4.show(errorView)
                        var retryView: RetryButton? = fragment.retryButton
                        if (retryView == null) {
                            retryView = fragment.view?.findViewById<View>(R.id.uh4) as RetryButton?
                            fragment.retryButton = retryView
                        }
                        // The retry click listener is set again on every failure, replacing any
                        // earlier one.
                        ViewUtils.setClickListener(retryView, ACListenerS144S0100000_17_I1(fragment, 274))
                        // The failure event encodes is_anchor as 1 or 0, adds the first panel
                        // source, and fixes reminder_type to "basic" and panel_type to
                        // "notification".
                        val isAnchor = if (ReminderTracker.isAnchor()) 1 else 0
                        val panelFrom = ReminderTracker.panelFrom
                        val event = EventFactory.create("livesdk_gift_limit_setting_panel_fail")
                        event.addInt(isAnchor, "is_anchor")
                        event.addParam(panelFrom, "first_panel_from")
                        event.addParam("basic", "reminder_type")
                        event.addParam("notification", "panel_type")
                        event.appendCommonParams()
                        event.send()
                        return
                    }
                    ViewUtils4.hide(fragment.getLoadingView())
                    // On success the content scroll view is cached lazily, in the same way as the
                    // error view, and then shown.
                    var contentView: View? = fragment.contentScrollView
                    if (contentView == null) {
                        contentView = fragment.view?.findViewById<View>(R.id.jgg)
                        fragment.contentScrollView = contentView as ScrollView?
                    }
                    ViewUtils4.show(contentView)
                }
            }
            37 -> {
                val type = o as Int?
                val fragment = target as LiveGiftReminderFragment
                // Only type 1 turns the reminder switch on and shows its options. Null or any
                // other value turns it off and hides them.
                if (type != null && type == 1) {
                    fragment.getReminderSwitch().setChecked(true)
                    ViewUtils4.show(fragment.getReminderOptions())
                    return
                }
                fragment.getReminderSwitch().setChecked(false)
                ViewUtils4.hide(fragment.getReminderOptions())
            }
            38 -> {
                // Each page holder hears every selection. isShown makes sure onShow and onHide
                // fire only on real transitions.
                val selectedPosition = (o as Number).toInt()
                val holder = target as BoardPageHolder
                val position = holder.position
                // Example: a holder at position 2 gets onShow when 2 is selected first. Selecting
                // 2 again does nothing, and selecting 3 then calls onHide once.
                if (selectedPosition == position && !holder.isShown) {
                    holder.isShown = true
                    holder.page?.onShow()
                } else if (selectedPosition != position && holder.isShown) {
                    holder.isShown = false
                    holder.page?.onHide()
                }
            }
            39 -> {
                // This is a non-null Boolean cast, so a null emission throws. A holder without a
                // page ignores it.
                val hotBarEnable = o as Boolean
                (target as BoardPageHolder).page?.setHotBarEnabled(hotBarEnable)
            }
            40 -> {
                val fragment = target as MultiGuestGuestPropsPageFragment
                // Builds the effect list only while the fragment is attached and not being
                // removed, and only when its view model holds a panel state with a panel.
                val effects = CollectionUtils.toList(o as Iterable<*>)
                if (fragment.recyclerView != null) {
                    val viewModel = fragment.viewModel
                    if (viewModel != null) {
                        val state = viewModel.panelState.value
                        if (state != null && state.panel != null && !fragment.isDetached && !fragment.isRemoving) {
                            val items = ArrayList<Any?>(effects)
                            // An empty effect is inserted at index 0, so the adapter's positions
                            // are shifted by one from the emitted list.
                            ListProtector.add(items, 0, EffectUtils.createEmptyEffect())
                            fragment.recyclerView?.let { ViewVisibility.setVisibility(View.VISIBLE, it) }
                            val context = fragment.context
                            val panel = fragment.viewModel?.panelState?.value?.panel
                            val currentModel = fragment.viewModel
                            // Without a view model the adapter is built as non-anchor with no
                            // current effect.
                            val isAnchor: Boolean
                            val currentEffect: LiveEffect?
                            if (currentModel != null) {
                                isAnchor = currentModel.isAnchor
                                currentEffect = currentModel.effectRecorder?.currentEffect()
                            } else {
                                isAnchor = false
                                currentEffect = null
                            }
                            val dataChannel = fragment.viewModel?.dataChannel
                            val adapter = EffectListAdapter(context, items, panel, isAnchor, dataChannel)
                            // selectedEffectKey is an empty string when no effect is currently
                            // applied.
                            adapter.selectedEffectKey = if (currentEffect != null) {
                                EffectListAdapter.effectKeyOf(currentEffect)
                            } else {
                                ""
                            }
                            fragment.effectAdapter = adapter
                            // The list is laid out horizontally and not reversed. The new adapter
                            // replaces any earlier one.
                            fragment.recyclerView?.layoutManager =
                                LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
                            fragment.recyclerView?.adapter = fragment.effectAdapter
                            fragment.effectAdapter?.notifyDataSetChanged()
                            // A new exposure tracker is created for the list. Panel status changes
                            // then drive it through id 43 of this class, observed with the
                            // fragment as lifecycle owner.
                            fragment.recyclerView?.let { view ->
                                fragment.exposureTracker =
                                    ExposureTracker(0, 0.0, view, AwS582S0100000_17_I1(fragment, 55))
                                fragment.viewModel?.panelStatus?.value
                                    ?.observe(fragment, AObserverS205S0100000_17_I1(fragment, 43))
                            }
                        }
                    }
                }
                // The loaded state is shown even when the checks above skipped building the list.
                fragment.loadStateView?.showLoaded()
            }
            41 -> {
                // Ids 41 and 42 act only on true, showing the error or empty state. false leaves
                // the current state. Both are non-null casts.
                val isShow = o as Boolean
                if (isShow) {
                    (target as MultiGuestGuestPropsPageFragment).loadStateView?.showError()
                }
            }
            42 -> {
                val isHide = o as Boolean
                if (isHide) {
                    (target as MultiGuestGuestPropsPageFragment).loadStateView?.showEmpty()
                }
            }
            43 -> {
                val iLive = o as Int
                val fragment = target as MultiGuestGuestPropsPageFragment
                // Exposure tracking resumes while EffectPanelStatus.isActive reports the status as
                // active, and is paused otherwise.
                if (EffectPanelStatus.isActive(iLive)) {
                    fragment.exposureTracker?.resume(true)
                } else {
                    fragment.exposureTracker?.pause()
                }
            }
            // Sets the emitted drawable, or null, as the icon.
            44 -> (target as LiveIconView).setIcon(o as Drawable?)
            45 -> {
                val host = target as DialogHost5
                val dialog = host.dialog
                // The dialog is shown and registered with the manager only if it exists and is not
                // already showing, so repeated emissions do not show it twice.
                if (dialog != null && !dialog.isShowing) {
                    ViewUtils.showDialog(dialog)
                    host.fragment.getDialogManager().addDialogToManager(dialog)
                }
            }
            46 -> {
                // The pair holds a draft and a success flag. Either outcome acts only while the
                // loading indicator is still shown, so a result that arrives after loading ended
                // is ignored.
                val pair = o as Pair<AwemeDraft, Boolean>
                val aweDraft = pair.first
                val success = pair.second
                val fragment = target as DraftFragment
                if (success) {
                    val startTime: Long = fragment.launchStartTime!!
                    if (fragment.isLoadingShown) {
                        fragment.hideLoading()
                        Logger11.logInfo("DraftFragmentloadStickersSuc -> draft : ${aweDraft.summary}")
                        // On success the draft is opened with open type 0 and recorded as the
                        // opened draft. hasOpenedDraft is set before DraftHelper2.openDraft starts
                        // it.
                        aweDraft.openType = 0
                        fragment.recordOpenedDraft(aweDraft)
                        fragment.hasOpenedDraft = true
                        DraftHelper2.openDraft(fragment.activity, aweDraft, aweDraft.openType, startTime, DraftLaunchCallback(fragment))
                    }
                } else {
                    if (fragment.isLoadingShown) {
                        fragment.hideLoading()
                        // On failure a fixed toast is shown, but only if the fragment still has an
                        // activity.
                        fragment.activity?.let { activity ->
                            val builder = CreativeToastBuilder()
                            builder.messageRes(2131830217)
                            builder.isTuxToastLegacy(true)
                            ToastHelper10.show(activity, 4005, builder)
                        }
                    }
                }
            }
            47 -> {
                // The loading indicator is hidden if it is shown. The draft is then opened in any
                // case, unlike id 46.
                val aweDraft = o as AwemeDraft
                val fragment = target as DraftFragment
                if (fragment.isLoadingShown) {
                    fragment.hideLoading()
                }
                Logger11.logDebug(LogConfig4.DEFAULT, "DraftFragmentisUpdateDraftLiveData -> draft : ${aweDraft.summary}")
                fragment.openedDraftId = aweDraft.draftId
                // The open type starts at 0. Re-edit mode sets 2000 and skips recording, and the
                // editor tab overrides it with 3000. Example: re-edit from the editor tab opens
                // with 3000, not 2000.
                aweDraft.openType = 0
                if (fragment.isReEditMode) {
                    aweDraft.openType = 2000
                } else {
                    fragment.recordOpenedDraft(aweDraft)
                }
                if (fragment.isFromEditorTab) {
                    aweDraft.draftModel.editorProDraftModel.isEnterFromEditorTabDraft = true
                    aweDraft.openType = 3000
                }
                fragment.hasOpenedDraft = true
                // When no launch start time was recorded, the current time is used instead.
                val startTime = fragment.launchStartTime ?: System.currentTimeMillis()
                DraftHelper2.openDraft(fragment.activity, aweDraft, aweDraft.openType, startTime, DraftLaunchCallback(fragment))
            }
            48 -> {
                // Only true hides the loading indicator. false does nothing.
                val liveData = o as Boolean
                if (liveData) {
                    val fragment = target as DraftFragment
                    if (fragment.isLoadingShown) {
                        fragment.hideLoading()
                    }
                }
            }
            49 -> {
                // A count of exactly 0 dismisses the bottom panel. Any other count, null included,
                // keeps it and updates its text.
                val draftCount = o as Int?
                val fragment = target as DraftFragment
                if (draftCount != null && draftCount == 0) {
                    fragment.dismissBottomPanel(null)
                    return
                }
                // The panel slides in only when it is not already visible. It moves translationY
                // from its measured height up to 0 over 200 ms, and the animator is kept on the
                // fragment.
                if (fragment.bottomPanel.visibility != View.VISIBLE) {
                    val panel = fragment.bottomPanel
                    val animator = ObjectAnimator.ofFloat(
                        panel,
                        "translationY",
                        panel.measuredHeight.toFloat(),
                        0.0f,
                    ).setDuration(200L)
                    animator.addListener(ALAdapterS4S0200000_17_I1(fragment, 7))
                    ViewUtils.startAnimator(animator)
                    fragment.bottomPanelAnimator = animator
                }
                // The selected count is formatted into the fragment's string resource. A null
                // count is passed on as is.
                fragment.selectedCountText.text =
                    ViewUtils.formatString(fragment.getString(2131827304), *arrayOf<Any?>(draftCount))
            }
            50 -> {
                // The size is in bytes. It is shown in GB when the integer quotient by 2^30 is
                // greater than 1, and in MB (2^20) otherwise, each with at most one decimal digit.
                val size = o as Long?
                val fragment = target as DraftFragment
                if (fragment.showStorageSize) {
                    val textView = fragment.storageSizeText
                    val longValue: Long = size!!
                    val format = DecimalFormat()
                    format.maximumFractionDigits = 1
                    textView.text =
                        if (longValue / 1073741824L > 1L) {
                            fragment.getString(2131849277, format.format(longValue * 1.0f / 1073741824L))
                        } else {
                            fragment.getString(2131849276, format.format(longValue * 1.0f / 1048576L))
                        }
                }
            }
            51 -> {
                // The pair holds the caller tag and a success flag. Loading-more is cleared and
                // the status view hidden before the list is rebuilt.
                val pair = o as Pair<String, Boolean>
                val fragment = target as DraftFragment
                val from = pair.first
                val success = pair.second
                fragment.isLoadingMore = false
                ViewUtils.setStatusViewVisibility(fragment.statusView, View.GONE)
                if (fragment.isPagingEnabled) {
                    // Drop drafts whose id was already seen
                    val set = LinkedHashSet<Any?>()
                    val result = ArrayList<BannerItemInfo>()
                    for (item in fragment.getDraftViewModel().draftItems) {
                        // set.add returns false for an id already seen, so only the first copy of
                        // each draft is kept. Items that are not DraftItem2 are always kept.
                        // Example: ids [a, b, a] become [a, b].
                        if (item is DraftItem2 && !set.add(item.draftId)) continue
                        result.add(item)
                    }
                    // The view model's list is cleared and refilled in place, not replaced, so
                    // anything holding that list object sees the result without duplicates.
                    val copy = ArrayList(result)
                    (fragment.getDraftViewModel().draftItems as ArrayList<BannerItemInfo>).clear()
                    (fragment.getDraftViewModel().draftItems as ArrayList<BannerItemInfo>).addAll(copy)
                }
                val items = fragment.getDraftViewModel().draftItems as ArrayList<BannerItemInfo>
                Logger11.logWarning(LogConfig4.DEFAULT, "callFrom $from, success = $success， draftList size = ${items.size}")
                fragment.updateDraftList(items)
                // Loaded draft ids are recorded only while a selection is pending.
                if (fragment.pendingSelection != null) {
                    items.forEach { item ->
                        if (item is DraftItem2) fragment.loadedDraftIds.add(item.draftId)
                    }
                }
                // This block runs once per fragment, on the first list result, whether it
                // succeeded or failed.
                if (!fragment.hasTrackedFirstLoad) {
                    fragment.hasTrackedFirstLoad = true
                    val isEnterFromDmt = fragment.hasPreloaded
                    val enterFrom = fragment.enterFrom
                    val repository = fragment.getDraftViewModel().getDraftRepository()
                    // Stats and preload tasks each run on a new IO-dispatcher scope, and only when
                    // no preload has happened yet. Preload is also skipped when skipPreload is
                    // set.
                    if (!isEnterFromDmt) {
                        CoroutineLauncher.launch(
                            CoroutineScopeFactory.create(Dispatchers2.io),
                            null,
                            null,
                            DraftStatsTask(repository, enterFrom, null),
                            3,
                        )
                    }
                    val hasPreloaded = fragment.hasPreloaded
                    val viewModel = fragment.getDraftViewModel()
                    if (!hasPreloaded && !DraftFileFormatter.skipPreload.value) {
                        CoroutineLauncher.launch(
                            CoroutineScopeFactory.create(Dispatchers2.io),
                            null,
                            null,
                            DraftPreloadTask(viewModel, null),
                            3,
                        )
                    }
                    // hasPreloaded is set even when the preload was skipped, so neither task runs
                    // on later loads.
                    fragment.hasPreloaded = true
                    val listLoadStartTime = fragment.listLoadStartTime
                    val draftEnterFrom = fragment.getPageType()
                    // The performance event counts items of types 101 and 106 and measures time
                    // from listLoadStartTime. Resetting that time to 0 afterwards stops it from
                    // being reported again.
                    if (listLoadStartTime != 0L) {
                        val count = ArrayList(items).filter { item ->
                            item.itemType == 101 || item.itemType == 106
                        }.size
                        EventParams3().apply {
                            this.putInt(count, "count")
                            this.putLong(System.currentTimeMillis() - listLoadStartTime, "duration")
                            this.putString("page_type", draftEnterFrom)
                            EventTracker2.onEvent("tool_performance_draft_preview_list", this.params)
                        }
                    }
                    fragment.listLoadStartTime = 0L
                    val enterFrom0 = fragment.enterFrom
                    val startTimeMillis = fragment.pageEnterTime
                    // The first-frame event is sent only when entered from "personal_homepage". It
                    // counts only type 106 items and measures from pageEnterTime.
                    if (enterFrom0 == "personal_homepage") {
                        val count = items.filter { item -> item.itemType == 106 }.size
                        EventParams3().apply {
                            this.putInt(count, "draft_count")
                            this.putLong(System.currentTimeMillis() - startTimeMillis, "duration")
                            EventTracker2.onEvent("draft_first_frame", this.params)
                        }
                    }
                }
                // On success with items, it sees whether the current page is the last (totalPages
                // - 1). If so, paging stops and the last adapter position is reported as removed.
                if (success) {
                    fragment.isLoadSucceeded = true
                    if (items.isNotEmpty()) {
                        val firstDraft = items.firstOrNull { item -> item is DraftItem2 }
                        if (firstDraft != null && fragment.currentPage == fragment.getDraftViewModel().totalPages - 1) {
                            fragment.getDraftViewModel().setHasMore(false)
                            fragment.draftAdapter.notifyItemRemoved(items.size - 1)
                        }
                        // With paging, growth is reported as an insertion. Example: 20 old items
                        // and 35 new ones insert 15 starting at position 20. No growth triggers a
                        // full refresh.
                        if (fragment.isPagingEnabled) {
                            val adapter = fragment.draftAdapter
                            val oldSize = adapter.items.size
                            adapter.items = items
                            val newSize = items.size
                            if (newSize > oldSize) {
                                adapter.notifyItemRangeInserted(oldSize, newSize - oldSize)
                                return
                            }
                            adapter.notifyDataSetChanged()
                            return
                        }
                        fragment.draftAdapter.setData(items)
                        return
                    }
                    // An empty successful result clears the adapter and shows the empty view,
                    // unless it is already shown.
                    fragment.draftAdapter.setData(items)
                    if (!fragment.isEmptyViewShown()) {
                        fragment.showEmptyView()
                    }
                } else if (fragment.getDraftViewModel().errorCode != 0) {
                    // A failure counts as an error only when the view model's errorCode is
                    // non-zero. A failure with code 0 stops after the steps above.
                    fragment.isLoadSucceeded = false
                    Logger11.logError(LogConfig4.DEFAULT, "readDraftError, ${items.size}")
                    // With nothing loaded the full-screen error is shown. Otherwise the
                    // second-to-last item is replaced by a placeholder with state 1, keeping the
                    // drafts that did load.
                    if (items.size == 0) {
                        fragment.statusView.showError()
                        ViewUtils.setStatusViewVisibility(fragment.statusView, View.VISIBLE)
                        return
                    }
                    val placeholder = DraftPlaceholderItem(0)
                    placeholder.state = 1
                    ListProtector.set(items, items.size - 2, placeholder)
                    fragment.draftAdapter.setData(items)
                }
            }
            else -> {
            }
        }
    }
}
