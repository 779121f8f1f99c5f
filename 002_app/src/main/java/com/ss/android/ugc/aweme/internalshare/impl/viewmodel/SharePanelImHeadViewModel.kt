/*
 * Backs the instant-message contact row at the top of a share panel. It keeps UI state in LiveData
 * fields and hands the selected-contact set and the panel settings to a SharePanelViewModel.
 * Clicks arrive through IImHeadListener callbacks. A plain contact first passes canSelectContact
 * (the lock and max-count checks). selectContact then records analytics and updates the shared
 * set, and after that the LiveData mirror, submit flag, limit warning and first tip are refreshed
 * in that order. Marker items (repost channel, blocked, story, invite) are handled earlier and
 * return before any selection.
 */
package com.ss.android.ugc.aweme.internalshare.impl.viewmodel

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import common.AccountServiceHolder
import common.ActivityProvider
import common.ActivityStackProvider
import common.AnalyticsParams
import common.AppServices
import app.ui.AwemeConfigHolder
import common.AwemeHelper
import app.ui.AwemeShareParams
import common.ChatTypeResolver
import app.ui.ContactShareMode
import common.CoroutineErrorHandler
import common.CoroutineScopeFactory
import common.EmptyChannelList
import common.HostActivity
import common.IImHeadListener
import app.ui.IMarkerBlocked
import app.ui.IMarkerInvite
import app.ui.IMarkerStory
import app.ui.IMarkerStoryShare
import app.ui.ImManagerProvider
import common.ImProxyProvider
import app.ui.InternalShareServiceFactory
import app.ui.InviteEventType
import app.ui.InviteFriendsLauncher
import app.ui.InviteStatsHolder
import app.ui.LongParser
import common.PageStateProvider
import common.PanelChannel
import app.ui.PanelPosition
import app.ui.ParamMap
import common.RepostReporter
import app.ui.ShareActionHandler
import app.ui.ShareChannel
import app.ui.ShareConfigHolder
import common.ShareEventTracker
import common.ShareHeadEventTracker
import common.SharePanelSettings
import app.ui.SharePanelViewModelFactory
import common.StringBuilderUtils
import common.TextChecks
import common.ToastBuilder
import common.UserAccountService
import common.ViewUtils
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.sharepanel.api.experiment.ForwardLimitSetting
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.aweme.upvote.event.UpvotePublishExtraData
import com.ss.android.ugc.aweme.upvote.event.UpvotePublishMobParam
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * When externalViewModel is given it is reused, so the panel and this head work on the same
 * selection set; otherwise init builds a new one.
 */
class SharePanelImHeadViewModel(
    val sharePackage: SharePackage,
    val shareChannels: List<PanelChannel>,
    val actionHandler: ShareActionHandler,
    externalViewModel: SharePanelViewModel?
) : ViewModel(), IImHeadListener, GenericLifecycleObserver {

    // Share panel sub-state
    val loadingVisible = MutableLiveData(false)
    val dialogVisible = MutableLiveData(false)
    val submitEnabled = MutableLiveData(false)
    val limitTipState = MutableLiveData<Pair<Boolean, Int>>()
    val limitWarning = MutableLiveData<Boolean>()
    val firstTipState = MutableLiveData<Pair<Boolean, Int>>()
    val selectedContacts = MutableLiveData<MutableSet<IMContact>>()
    val limitExceeded = MutableLiveData(false)
    val dismissFlag = MutableLiveData(false)
    val contactSelection = MutableLiveData<Pair<IMContact, Boolean>>()
    val batchSelection = MutableLiveData<Pair<List<IMContact>, Boolean>>()
    val progressVisible = MutableLiveData(false)
    val errorVisible = MutableLiveData(false)
    val pendingContact = MutableLiveData<Pair<IMContact?, Boolean>>()
    val pendingBatch = MutableLiveData<Pair<List<IMContact>, Boolean>>()

    /**
     * Coroutine scope owned by this model; it is cancelled in onCleared.
     */
    val scope = CoroutineScopeFactory.create(CoroutineErrorHandler(CoroutineExceptionHandler.Key))
    val sharePanelViewModel: SharePanelViewModel
    var sourceTag: String = ""

    init {
        // The fallback passes this instance and an empty channel list to the factory.
        sharePanelViewModel = externalViewModel ?: SharePanelViewModelFactory.create(sharePackage, this, EmptyChannelList.INSTANCE)
        // Set after either branch, so a reused model and a factory-made one both report actions to
        // the same handler.
        sharePanelViewModel.actionHandler = actionHandler
    }

    /**
     * Each step of the null-safe chain can be absent; any missing link gives the default of 10.
     */
    fun getMaxSelectCount(): Int =
        ImManagerProvider.getOrNull()?.getProxy()?.getShareLimitConfig()?.maxSelectCount ?: 10

    /**
     * Only adding is limited: a deselect (selected false) always returns true, and so does a
     * contact already in the set. For example, with a max of 10 and 10 selected, an eleventh new
     * contact is rejected, while one of the ten is still accepted.
     */
    fun canSelectContact(contact: IMContact, selected: Boolean, context: Fragment?): Boolean {
        // A locked selection rejects new contacts silently: limitExceeded is not set and no toast
        // is shown.
        if (selected && sharePanelViewModel.isSelectionLocked() && contact !in sharePanelViewModel.getSelectedContacts()) {
            return false
        }
        if (selected && sharePanelViewModel.getSelectedContacts().size >= getMaxSelectCount() &&
            contact !in sharePanelViewModel.getSelectedContacts()) {
            limitExceeded.value = true
            // The toast needs a Fragment. The click and batch paths pass null, so there only
            // limitExceeded is raised.
            context?.let {
                // The max count picks the plural form and is also the format argument.
                val limitText = it.resources.getQuantityString(
                    2131755307,
                    getMaxSelectCount(), getMaxSelectCount()
                )
                val toast = ToastBuilder(it)
                toast.setText(limitText)
                toast.show()
            }
            return false
        }
        return true
    }

    fun selectContact(contact: IMContact, selected: Boolean) {
        if (selected) {
            // The rank is the contact's index in the panel list, or -1 if it is not there. It is
            // put into extras only for the logging below.
            val rank = sharePanelViewModel.getContactList().indexOf(contact)
            sharePackage.extras.putInt("rank_num", rank)

            // If there is no top activity the key is skipped; if the page has no last group id an
            // empty string is stored.
            ActivityProvider.getTopActivity()?.let { activity ->
                ViewUtils.putString("last_group_id", PageStateProvider.get(activity).getLastGroupId() ?: "", sharePackage.extras)
            }

            if (contact is IMUser) {
                // The follow status is written as text through a pooled string builder.
                ViewUtils.putString(
                    "relation_tag",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append(contact.getFollowStatus()).append("")),
                    sharePackage.extras
                )
            }

            // ContactShareMode contacts log through logContactShare using aid and event_type from
            // extras. All other contacts log a selection event stamped with the current time.
            if (contact is ContactShareMode) {
                val aid = sharePackage.extras?.getString("aid")
                ShareEventTracker.logContactShare(sharePackage.extras?.getString("event_type"), aid, "share_panel")
            } else {
                ChatTypeResolver.logContactSelected(
                    sharePackage, contact, false, "",
                    System.currentTimeMillis(), AnalyticsParams.getEventService(), AnalyticsParams.getEventService()
                )
            }

            // Removed right after logging, so rank_num is present in extras only while the
            // selection events above run.
            sharePackage.extras.remove("rank_num")
            sharePanelViewModel.getSelectedContacts().add(contact)
            // Runs on every selection, not once per panel.
            actionHandler.onChannelUsed(sharePackage, "chat_mergeIM")

            if (sharePackage.itemType == "aigc_avatar") {
                ShareEventTracker.logAvatarShare(contact)
            }

            // For these item types, IMUser targets are marked by uid, but only when aid is present
            // and parses as a number.
            if (sharePackage.itemType == "aweme" || sharePackage.itemType == "aweme_photo" ||
                sharePackage.itemType == "story_highlight") {
                sharePackage.extras.getString("aid")?.let { LongParser.parseOrNull(it) }?.let {
                    if (contact is IMUser) {
                        ImProxyProvider.get().getImChatService().markShareTarget(contact.getUid())
                    } else if (contact is IMConversation) {
                        contact.getConversationId()
                    }
                }
            }
        } else {
            // A deselect removes the contact and logs an unselect. Unlike selection, it does no
            // limit checks.
            sharePanelViewModel.getSelectedContacts().remove(contact)
            ChatTypeResolver.logContactUnselected(sharePackage, contact, false)
        }
    }

    /**
     * Has two paths. aigc_avatar items publish straight through the avatar service. All other
     * items need an aweme; they close the panel, open story sharing and log the click.
     */
    fun onShareClick() {
        if (sharePackage.itemType == "aigc_avatar") {
            ShareEventTracker.logAvatarPostClick()
            val avatarPath: String
            val noCropAvatarPath: String

            sharePackage.extras.let { extras ->
                avatarPath = extras.getString("uncrop_avatar_path", "")
                noCropAvatarPath = extras.getString("origin_no_crop_avatar_path", "")
            }

            val bundle = Bundle().apply {
                putBoolean("is_aivatar", true)
                ViewUtils.putString("origin_avatar_url", avatarPath, this)
                ViewUtils.putString("origin_no_crop_avatar_path", noCropAvatarPath, this)
                ViewUtils.putString("enter_method", "share_panel_post", this)
            }

            // Publishing happens only when the top activity is a HostActivity; otherwise the click
            // is logged and nothing else happens.
            ActivityProvider.getTopActivity()?.let { activity ->
                if (activity is HostActivity) {
                    ServiceManager.get().getService(IExternalService::class.java).avatarService()
                        .publishDirectly(activity, bundle, false, false) {}
                }
            }
            // Returns here, so avatar items never reach the story path.
            return
        }

        // Without an aweme nothing happens and the panel stays open.
        val aweme = AwemeHelper.getAweme(sharePackage) ?: return
        // The panel is dismissed before story sharing opens.
        actionHandler.dismiss()
        val reporter = AppServices.getStoryShareService()

        ActivityProvider.getTopActivity()?.let { activity ->
            reporter.openStoryShare(AwemeShareParams(
                context = activity,
                aweme = aweme,
                source = sharePanelViewModel.getEnterFrom(),
                storyEntryMethod = AwemeConfigHolder.getStoryEnterMethod(),
                extra = ShareConfigHolder.getStoryConfig()
            ))
        }

        val entranceIcon = sharePackage.extras.getString("share_to_story_entrance_icon", "")
        val entranceMethod = sharePackage.extras.getString("share_to_story_enter_method", "")

        // Sits outside the activity check, so the event is logged even when no top activity was
        // found.
        reporter.logEvent(aweme, "share_to_story_click") { params ->
            params["enter_from"] = sharePanelViewModel.getEnterFrom()
            params["enter_method"] = entranceMethod
            params["entrance_icon"] = entranceIcon
        }
    }

    /**
     * Raises the warning once the selection is within one of the effective limit. Example: limit 5
     * with no checker (remaining 0) gives min(5,0)-1 = -1, so the warning is raised at any size.
     * Limit 5 with remaining 3 needs at least 2 selected. Limit 5 with a negative remaining needs
     * at least 4. This method only ever sets the warning to true.
     */
    fun updateLimitWarning() {
        val vm = sharePanelViewModel
        if (!vm.isForwardLimitEnabled()) return

        val minCount = ForwardLimitSetting.getLimit(vm.getForwardType())
        // A missing checker counts as 0 remaining.
        val personalCount = vm.getForwardLimitChecker()?.getRemaining(vm.getForwardType(), vm.getScene()) ?: 0

        // A negative global limit turns the warning off entirely.
        if (minCount < 0) return
        if (personalCount < 0 && vm.getSelectedContacts().size < (minCount - 1)) return
        if (personalCount >= 0 && vm.getSelectedContacts().size < (minCount.coerceAtMost(personalCount) - 1)) return

        limitWarning.value = true
    }

    /**
     * FIRST posts (true, 1) when the send bar is enabled and not hidden, and (true, 0) otherwise.
     * LAST posts (true, -1). Other positions leave the state as it is.
     */
    fun updateFirstTip() {
        when (sharePanelViewModel.getPanelPosition()) {
            PanelPosition.FIRST -> firstTipState.value = Pair(
                true,
                if (sharePanelViewModel.isSendBarEnabled() && !SharePanelSettings.sendBarHidden.value) 1 else 0
            )
            PanelPosition.LAST -> firstTipState.value = Pair(true, -1)
            else -> {}
        }
    }

    /**
     * Resets only these flags. limitWarning, firstTipState, limitTipState and the
     * selection/pending pairs keep their last values.
     */
    fun resetState() {
        loadingVisible.value = false
        submitEnabled.value = false
        dialogVisible.value = false
        limitExceeded.value = false
        dismissFlag.value = false
        progressVisible.value = false
        errorVisible.value = false
        // Clears the set held by selectedContacts in place, without posting a new value.
        selectedContacts.value?.clear()
    }

    /**
     * The scope is cancelled before the LiveData is reset.
     */
    override fun onCleared() {
        super.onCleared()
        CoroutineScopeFactory.cancel(scope, null)
        resetState()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}

    /**
     * Unlike the internal click path, this one forwards the Fragment, so the limit toast can be
     * shown.
     */
    override fun canSelect(item: IMContact, selected: Boolean, context: Fragment?): Boolean {
        return canSelectContact(item, selected, context)
    }

    /**
     * Returns true only when a plain contact passes canSelectContact and gets processed. Every
     * marker branch and every rejected selection returns false.
     */
    override fun onContactClicked(item: IMContact, selected: Boolean): Boolean {
        if (item is ShareHeadEventTracker) {
            // This item type only shows loading and goes no further.
            loadingVisible.value = true
            return false
        }

        // Repost path: builds publish parameters from the share extras, then either reports an
        // existing repost or publishes a new one.
        if (item is ShareChannel) {
            // Without an aid the click is ignored.
            val aid = sharePackage.extras.getString("aid") ?: return false
            val aweme = AwemeHelper.getAweme(sharePackage)
            val enterFrom = sharePackage.extras.getString("enter_from", "")
            val authorId = sharePackage.extras.getString("author_id", "")
            // Missing ints default to -1 and are sent as the string "-1".
            val followStatus = sharePackage.extras.getInt("follow_status", -1).toString()
            val channelId = sharePackage.extras.getString("panel_source", "")
            val awemeType = sharePackage.extras.getInt("aweme_type", -1).toString()
            val isTextMode = sharePackage.extras.getBoolean("is_text_mode", false)
            val recReasonEntry = aweme?.getRecReasonTag()
            val recReasonStruct = aweme?.getRecReasonsStruct()
            val fromPage = sharePackage.extras.getString("from_page", "")
            val tabName = sharePackage.extras.getString("tab_name", "")
            val poiCity = pluggableSpi(IPoiService::class.java)?.getPoiCity(aweme)
            val requestId = aweme?.getRequestId() ?: ""

            val mobParam = UpvotePublishMobParam(
                enterFrom, null, aid, authorId, followStatus,
                null, channelId, false, null,
                awemeType, isTextMode, recReasonEntry, recReasonStruct,
                fromPage, poiCity, 0.0, false, null, null,
                null, 0, null,
                null, tabName, false, null, null,
                null, null,
                null, requestId, null, null,
                0, null,
                null, null
            ).also {
                // The search fields are copied only when search_type is non-empty, so plain shares
                // carry no search data.
                if (TextChecks.isNotEmpty(sharePackage.extras.getString("search_type"))) {
                    it.searchId = sharePackage.extras.getString("search_id", null)
                    it.searchResultId = sharePackage.extras.getString("search_result_id", null)
                    it.searchKeyword = sharePackage.extras.getString("search_keyword", null)
                    it.searchType = sharePackage.extras.getString("search_type", null)
                }
            }

            // Preloads the repost service before the upvote list is read.
            InternalShareServiceFactory.get().getRepostService().preload()
            val curUserId = (AccountServiceHolder.get() as UserAccountService).getCurUserId()
            val repostItem = RepostReporter.getUpvoteList(aid)

            // The current user has already reposted this item
            if (repostItem?.upvotes?.any { it.user?.getUid() == curUserId } == true) {
                // An existing repost is reported with enter method "button" instead of publishing
                // again.
                mobParam.enterMethod = "button"
                RepostReporter.onAlreadyUpvoted(aid, mobParam, false, { }, null, null, null, null, false)
                return false
            }

            val extraData = UpvotePublishExtraData(aweme, sharePackage.extras.getInt("page_type", -1))
            // A new publish is tagged "share_panel", with extra data that includes page_type
            // (default -1).
            mobParam.enterMethod = "share_panel"
            RepostReporter.publish(
                null, null, null, extraData, mobParam, 0, aid,
                null, null, null, null, { }, { }, true
            )
            return false
        }

        if (item is IMarkerBlocked) {
            // Blocked items open a dialog and do not touch the selection.
            dialogVisible.value = true
            return false
        }

        // Story and story-share markers both go to onShareClick.
        if (item is IMarkerStory) {
            onShareClick()
            return false
        }

        if (item is IMarkerStoryShare) {
            onShareClick()
            return false
        }

        // Invite path: records the click, dismisses the panel and opens the invite sheet. The
        // bundle carries enter_from, the aweme, the share package and the keys of the currently
        // visible channels. The overlay flag comes from extras and defaults to false.
        if (item is IMarkerInvite) {
            val aweme = AwemeHelper.getAweme(sharePackage) ?: return false
            InviteStatsHolder.clickEvents?.add(InviteEventType.CLICK_INVITE_FRIEND.value)
            actionHandler.dismiss()
            val vm = sharePanelViewModel
            val skips = shareChannels
            val bundle = Bundle().apply {
                ViewUtils.putString("enter_from", vm.getEnterFrom(), this)
                ViewUtils.putSerializable(this, "share_aweme", aweme)
                ViewUtils.putParcelable(this, "aweme_share_pck", sharePackage)
                ViewUtils.putStringArrayList(this, "prev_share_channel_key",
                    ArrayList(skips.filter { it.isVisible() }.map { it.key() })
                )
                putInt("SHARE_INVITE_FRIENDS_PANEL_STYLE", 1)
            }
            // By this point the panel is already dismissed; with no current activity, no sheet
            // follows.
            val activity = ActivityStackProvider.getCurrent()?.getActivity() ?: return false
            InviteFriendsLauncher.create(activity, bundle)
                .show(sharePackage.extras.getBoolean("key_invite_friends_sheet_has_overly", false))
            return false
        }

        // The null Fragment means a rejected contact sets limitExceeded but shows no toast.
        if (!canSelectContact(item, selected, null)) return false

        selectContact(item, selected)
        // Posts the panel model's set so observers see the change.
        selectedContacts.value = sharePanelViewModel.getSelectedContacts()
        contactSelection.value = Pair(item, selected)

        // Submit is only ever turned on here, when the send bar is enabled and not hidden.
        if (sharePanelViewModel.isSendBarEnabled() && !SharePanelSettings.sendBarHidden.value) {
            submitEnabled.value = true
        }

        updateLimitWarning()
        updateFirstTip()
        return true
    }

    override fun onContactsBatchSelected(existingSelected: List<IMContact>, newSelected: List<IMContact>) {
        // The sequence is lazy, so each contact is checked and then selected before the next one
        // is checked. Earlier picks therefore count toward the limit. Example: max 10 with 8
        // selected and 4 new gives 2 accepted and 2 dropped. existingSelected is not read.
        val validContacts = newSelected
            .asSequence()
            .filter { canSelectContact(it, true, null) }
            .onEach { selectContact(it, true) }
            .toList()

        selectedContacts.value = sharePanelViewModel.getSelectedContacts()
        batchSelection.value = Pair(validContacts, true)

        if (sharePanelViewModel.isSendBarEnabled() && !SharePanelSettings.sendBarHidden.value) {
            submitEnabled.value = true
        }

        updateLimitWarning()
        updateFirstTip()
    }

    override fun onContactsLoaded(friends: List<IMContact>) {
        // The loaded list is posted with false, unlike a focused contact, which is posted with
        // true.
        pendingBatch.value = Pair(friends, false)

        val eventService = AnalyticsParams.getEventService()
        val params = ParamMap<String, String?>()
        // button_source takes priority and enter_method is the fallback; both can be null.
        val panelSource = sharePackage.extras?.getString("button_source", null)
            ?: sharePackage.extras?.getString("enter_method")
        params.put("panel_source", panelSource)
        params.put("count", friends.size.toString())

        var recentShareCount = 0
        var recentSendCount = 0
        var recentChatCount = 0
        var localContactCount = 0
        var mafCount = 0
        for (contact in friends) {
            // "muf" and "following" share one counter. Other sources are counted only in the total
            // "count".
            when (ShareEventTracker.getContactSource(contact, "")) {
                "recent chat" -> recentChatCount++
                "recent share" -> recentShareCount++
                "recent send to" -> recentSendCount++
                "maf" -> mafCount++
                "muf", "following" -> localContactCount++
            }
        }
        params.put("recent_share_count", recentShareCount.toString())
        params.put("recent_send_count", recentSendCount.toString())
        params.put("recent_chat_count", recentChatCount.toString())
        params.put("local_contact_count", localContactCount.toString())
        params.put("maf_count", mafCount.toString())
        eventService.sendEvent("internal_share_panel_available_user", params)

        selectedContacts.value = sharePanelViewModel.getSelectedContacts()
        if (sharePanelViewModel.isSendBarEnabled() && !SharePanelSettings.sendBarHidden.value) {
            submitEnabled.value = true
        }
        updateLimitWarning()
        updateFirstTip()
    }

    override fun onContactFocused(contact: IMContact?) {
        // Posts the focused contact, which may be null, paired with true.
        pendingContact.value = Pair(contact, true)
    }

    override fun onContactsLoadFailed(error: Throwable?, contacts: List<Any?>?) {}
}
