/*
 * The DM user panel's content part registers DmListCell in its list, runs the bottom send-all
 * button and logs the panel-show event. When the view is created, it copies dmAvailable into the
 * DM view model and routes the button's click to sendAll. The button's enabled state then follows
 * the sendRequest async state, while dmUpdates decides whether the button shows and which label it
 * carries. The DM view model is resolved through the same two modes used by the row cell.
 */
package com.ss.android.ugc.aweme.story.userpanel.ui.dm

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.ActionButton2
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemVMFactory
import app.ui.EditPageLogger
import app.ui.FeatureFlags52
import app.ui.FragmentUtils3
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.NewListFactory
import app.ui.ShareConfigProvider
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.story.userpanel.ui.IStoryUserListContentAssem
import com.ss.android.ugc.aweme.story.userpanel.vm.DmViewModel
import com.ss.android.ugc.aweme.story.userpanel.vm.StoryUserListState
import com.ss.android.ugc.aweme.story.userpanel.vm.StoryUserListViewModel

class DmListContentAssem : IStoryUserListContentAssem() {
    /**
     * Used only when modelMode is not negative, and filled by resolveDmViewModel.
     */
    private var dmViewModel: DmViewModel? = null

    // A negative mode resolves the DM view model through a lazy holder; otherwise it is cached on first use.
    private val modelMode = FeatureFlags52.mode

    private val lazyDmViewModel: LazyValue<DmViewModel?>? = if (modelMode < 0) LazyFactory.create {
        FragmentUtils3.findFragment(parent)?.let { ViewModelProvider(it).get(DmViewModel::class.java) }
    } else null
    private val listViewModelLazy: ViewModelLazy2<StoryUserListViewModel> = ViewModelLazy2(StoryUserListViewModel::class, { StoryUserListViewModel::class.java.name }, NewListFactory(), AssemVMFactory.fromHost(this), ViewModelOwnerProvider.provide(this), { this }, { this@DmListContentAssem }, AssemConfig(this, true, true), AssemArgsProvider(this))
    private val sendButtonLazy: LazyValue<ActionButton2> = LazyFactory.create { findViewById<ActionButton2>(online.lihon.tiktok.R.id.nps) }

    private val sendButton: ActionButton2 get() = sendButtonLazy.value

    private val listViewModel: StoryUserListViewModel get() = listViewModelLazy.value

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // If no DM view model can be found, dmAvailable is not copied anywhere.
        resolveDmViewModel()?.dmAvailable = listViewModel.dmAvailable
        getPowerList().registerCells(DmListCell::class.java)
        // Starts in the no-updates state until the dmUpdates observer delivers a value.
        updateSendButton(false)
        ViewUtils.setClickListener(View.OnClickListener { resolveDmViewModel()?.sendAll(view.context) }, sendButton)
        // Disables the button while the send request is loading and enables it again on success or
        // error.
        getUserListViewModel().asyncSubscribe(
            StoryUserListState::sendRequest,
            onError = { sendButton.isEnabled = true },
            onLoading = { sendButton.isEnabled = false },
            onSuccess = { sendButton.isEnabled = true },
        )
        // A null or empty update list counts as no updates.
        resolveDmViewModel()?.dmUpdates?.observe(this) { updates -> updateSendButton(!updates.isNullOrEmpty()) }
        if (listViewModel.mentionSource == "dm_primary") {
            EditPageLogger.logEvent(getUserListViewModel().publishEditModel, getUserListViewModel().extraParams, "story_edit_page_message_panel_show")
        } else if (listViewModel.mentionSource == "dm_followup") {
            EditPageLogger.logEvent(getUserListViewModel().publishEditModel, null, "story_edit_page_also_share_to_panel_show")
        }
    }

    /**
     * A null result is not kept, so a later call looks up the fragment again.
     */
    private fun resolveDmViewModel(): DmViewModel? {
        if (modelMode < 0) {
            return lazyDmViewModel!!.value
        }
        var model = dmViewModel
        if (model == null) {
            val fragment = FragmentUtils3.findFragment(parent)
            model = if (fragment != null) {
                ViewModelProvider(fragment).get(DmViewModel::class.java)
            } else {
                null
            }
            dmViewModel = model
        }
        return model
    }

    /**
     * With the share config on and a dm_followup source, the button always shows and only its
     * label and variant follow enabled. Otherwise it shows only when enabled. For example,
     * dm_primary with no updates hides the button, while dm_followup with the config on shows it
     * with the second label.
     */
    private fun updateSendButton(enabled: Boolean) {
        if (ShareConfigProvider.isEnabled() && getUserListViewModel().mentionSource == "dm_followup") {
            if (enabled) {
                sendButton.text = context?.getString(2131835507)
                sendButton.setButtonVariant(0)
            } else {
                sendButton.text = context?.getString(2131850556)
                sendButton.setButtonVariant(1)
            }
            ViewUtils.setVisibility(sendButton, 0)
            return
        }
        if (enabled) {
            sendButton.text = context?.getString(2131835507)
            sendButton.setButtonVariant(0)
            ViewUtils.setVisibility(sendButton, 0)
            return
        }
        ViewUtils.setVisibility(sendButton, 8)
    }
}
