/*
 * Runs the mention list in the mention panel. onViewCreated copies ListParams and the shared
 * container view model into MentionListViewModel and registers cell types. After
 * super.onViewCreated it sets orientation, active-status observation and decorations. It then lays
 * the list out either weighted, with a share-to-story checkbox, or at full size. Changes to
 * pendingMentionKey in the container state close the dialog, and mentionAction changes dispatch
 * the mention result through ListController. mentionParams must be assigned before onViewCreated;
 * without it no cells are registered.
 */
package com.ss.android.ugc.aweme.base.ui.assem

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ActiveStatusManager
import app.ui.helpers.ActiveStatusObserver
import app.ui.helpers.BulletinRecyclerView
import app.ui.HorizontalMentionConfigHolder
import app.ui.helpers.KeywordSwitchView
import app.ui.helpers.ListConfig
import app.ui.ListController
import app.ui.helpers.ListParams
import app.ui.helpers.MessageListType
import app.ui.PopupDialog
import app.ui.helpers.ShareCheckBoxClickListener
import app.ui.helpers.ShareToStoryStatus
import app.ui.helpers.assemViewModel
import app.ui.helpers.selectSubscribe
import app.ui.helpers.uniqueOnly
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.base.ui.cell.SkeletonCell
import com.ss.android.ugc.aweme.base.vm.MentionContainerState
import com.ss.android.ugc.aweme.base.vm.MentionContainerViewModel
import com.ss.android.ugc.aweme.base.vm.MentionListState
import com.ss.android.ugc.aweme.base.vm.MentionListViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.activestatus.api.service.IMActiveStatusApi
import com.ss.android.ugc.aweme.story.service.IStoryMentionShareService
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell
import online.lihon.tiktok.R

class MentionListAssem : UIListContentAssem<MentionListViewModel>(){
    var mentionDialog: PopupDialog? = null
    var mentionParams: ListParams? = null

    val containerViewModelLazy = assemViewModel(MentionContainerViewModel::class) { this }

    /**
     * The container view itself is the list, so the cast throws if the slot holds another view
     * type.
     */
    val listViewLazy = lazy { getContainerView() as BulletinRecyclerView }

    val loadingViewLazy = lazy<View> { getContainerView().findViewById(R.id.osl) }

    val checkBoxLazy = lazy { getContainerView().findViewById<KeywordSwitchView>(R.id.dcr) }
    /**
     * Cleared to null after each successful dispatch in submitPendingMention.
     */
    var pendingMentionKey: String? = null

    /**
     * Does nothing unless ListController has a listener and the scene maps to a mention type. It
     * then sends vm.mentionResult with that type and clears pendingMentionKey. Called on
     * mentionAction changes and again on destroy.
     */
    fun submitPendingMention() {
        if (ListController.listener != null) {
            val mentionType = resolveMentionType() ?: return
            ListController.dispatch(vm.mentionResult, mentionType, null)
            pendingMentionKey = null
        }
    }

    /**
     * Maps the scene to the type string sent with the result. For example, "text_caption" with
     * extras is_note "1" gives "story_note_mention", and "repost_text" with an empty or null
     * repostMentionType falls back to "repost_mention". Null params and unlisted scenes such as
     * "comment" return null, which makes submitPendingMention return early.
     */
    fun resolveMentionType(): String? {
        val params = mentionParams ?: return null
        return when (params.scene) {
            "repost_text" -> {
                params.repostMentionType?.takeIf { it.isNotEmpty() } ?: "repost_mention"
            }
            "profile_bio" -> "bio_mention"
            "text_caption" -> {
                if (params.extras?.get("is_note") == "1") "story_note_mention" else "text_mention"
            }
            "sticker" -> "sticker_mention"
            else -> null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Submitting after super.onDestroy lets a mention still pending at teardown reach the
        // listener.
        submitPendingMention()
    }

    val listViewModelLazy = assemViewModel(MentionListViewModel::class) { this }

    val containerViewModel: MentionContainerViewModel by containerViewModelLazy
    private val listAssem: BulletinRecyclerView by listViewLazy
    val checkBox: KeywordSwitchView by checkBoxLazy
    override val vm: MentionListViewModel by listViewModelLazy

    fun dismissMentionDialog() {
        // The share service hears of the dismissal only when a showing dialog was actually
        // dismissed.
        if (mentionDialog?.isShowing == true) {
            mentionDialog?.dismiss()
            pluggableSpi(IStoryMentionShareService::class.java)?.onMentionPanelDismissed()
        }
    }

    override fun getListAssem(): BulletinRecyclerView {
        return listAssem
    }

    override fun getListConfig(): ListConfig {
        val config = ListConfig()
        config.preloadCount = 10
        // Prefetch is on only for an explicit true; null params give false.
        config.prefetchEnabled = mentionParams?.enablePrefetch == true
        // Scene "sticker" gives the key "sticker_mention_list_fps"; with no params the key is
        // "_mention_list_fps".
        config.fpsSceneKey = "${mentionParams?.scene ?: ""}_mention_list_fps"
        // footerType 1 selects LoadingFooterCell; any other value keeps ListConfig's default
        // footer.
        if (mentionParams?.footerType == 1) {
            config.footerCellClass = LoadingFooterCell::class.java
        }
        return config
    }

    override fun onViewCreated(view: View) {
        vm.asyncSubscribe(MentionListState::listRequest, onFail = {
        }, onLoading = {
        }, onSuccess = {
        })
        selectSubscribe(vm, MentionListState::mentionList, uniqueOnly()) {
        }

        // These steps run before super.onViewCreated. With null params nothing is registered and
        // the view model keeps its own params.
        mentionParams?.let { mentionParams ->
            vm.mentionParams = mentionParams
            vm.containerViewModel = containerViewModel
            val bulletinRecyclerView = listAssem
            mentionParams.cellClasses.forEach {
                bulletinRecyclerView.registerCells(it)
            }
            // A skeleton cell is registered only when the config holder enables it for this scene
            // and note flag. A custom skeletonCell replaces the default SkeletonCell.
            if (HorizontalMentionConfigHolder.isSkeletonEnabled(
                    this.mentionParams?.scene,
                    this.mentionParams?.extras?.get("is_note") == "1"
                )
            ) {
                bulletinRecyclerView.registerCells(mentionParams.skeletonCell
                    ?: SkeletonCell::class.java)
            }
            // With no item animator, list updates are applied without RecyclerView change
            // animations.
            bulletinRecyclerView.itemAnimator = null
        }
        super.onViewCreated(view)
        // orientation 1 makes the list horizontal; the cast assumes a LinearLayoutManager.
        if (mentionParams?.orientation == 1) {
            (listAssem.layoutManager as LinearLayoutManager).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }

        if (mentionParams?.showActiveStatus == true) {
            // The observer is kept on the container view model. The cast throws if the service
            // returns another type.
            containerViewModel.activeStatusObserver = IMActiveStatusApi.provideImService().createObserver(MessageListType.MENTION_PANEL, false) as ActiveStatusObserver
            selectSubscribe(vm, MentionListState::onlineUsers) {
            }
        }
        mentionParams?.itemDecoration?.let { listAssem.addItemDecoration(it) }
        val shareService = pluggableSpi(IStoryMentionShareService::class.java)
        // The share layout needs four things: the service, scene "text_caption" or "sticker",
        // showShareOption true and canShareToStory true. Otherwise the list fills its parent and
        // the loading view is hidden.
        if (shareService != null && ((mentionParams?.scene == "text_caption") || (mentionParams?.scene == "sticker")) && mentionParams?.showShareOption == true && pluggableSpi(IStoryMentionShareService::class.java)?.canShareToStory() == true) {
            // Width -1 is MATCH_PARENT; height 0 with weight 1 makes the list take the space left
            // over in its LinearLayout parent.
            listAssem.updateLayoutParams<LinearLayout.LayoutParams> {
                width = -1
                height = 0
                weight = 1f
            }

            // Posting the layout request lets it run after the current pass, so the weighted
            // params take effect.
            HandlerHook.viewPost(getContainerView(), Runnable {
                listAssem.requestLayout()
            })
            loadingViewLazy.value.visibility = View.VISIBLE

            val model = containerViewModel
            val service = pluggableSpi(IStoryMentionShareService::class.java)
            service?.initShareState(model.mentionParams.creationInfo?.creationId)
            // A stored share status wins; otherwise the service default is used and written back.
            var checked = false
            val shareStatus = model.mentionParams.creationInfo?.getShareStatus()
            // A null or UNKNOWN status counts as not stored, so a stored DISABLE gives an
            // unchecked box without asking the service.
            if (shareStatus != null && shareStatus != ShareToStoryStatus.UNKNOWN.value) {
                checked = shareStatus == ShareToStoryStatus.ENABLE.value
            } else if (service != null) {
                checked = service.isShareCheckedByDefault()
                val status = if (checked) ShareToStoryStatus.ENABLE.value else ShareToStoryStatus.DISABLE.value
                model.mentionParams.creationInfo?.setShareStatus(status)
            }
            checkBox.isChecked = checked
            // The listener gets this assem and the share service, whose state the box reflects.
            checkBox.setOnClickListener(ShareCheckBoxClickListener(this, shareService))

            // Missing values are logged as empty strings.
            val creationId = containerViewModel.mentionParams.creationInfo?.creationId ?: ""
            val enterFrom = mentionParams?.extras?.get("enter_from") ?: ""
            val enterType = mentionParams?.extras?.get("enter_type") ?: ""
            val shootWay = mentionParams?.extras?.get("shoot_way") ?: ""
            val privateAccount = shareService.isPrivateAccount()

            ActiveStatusManager.logShareCheckboxShow(
                privateAccount,
                enterFrom,
                enterType,
                shootWay,
                creationId,
                "",
                checkBox.isChecked
            )
        } else {
            // -1 is MATCH_PARENT for both sides, so without the share option the list fills its
            // parent.
            listAssem.updateLayoutParams<LinearLayout.LayoutParams> {
                width = -1
                height = -1
            }

            loadingViewLazy.value.visibility = View.GONE
        }

        selectSubscribe(containerViewModel, MentionContainerState::loadState, uniqueOnly()) {
        }
        // Without uniqueOnly, every emitted pendingMentionKey closes the dialog, and every
        // mentionAction triggers a submit.
        selectSubscribe(containerViewModel, MentionContainerState::pendingMentionKey) {
            dismissMentionDialog()
        }
        selectSubscribe(containerViewModel, MentionContainerState::mentionAction) {
            submitPendingMention()
        }
        selectSubscribe(containerViewModel, MentionContainerState::loadMoreRequest) {
        }
    }

}
