/*
 * Renders one row of the read-user list: a title, a subtitle built from a looked-up IM user, and
 * an active-status dot. On bind, the cell reads the user's current status from the active-status
 * API, shows or hides the dot, then looks up the user on a background coroutine in the list view
 * model's scope and fills the subtitle from the callback. It also binds itself to the view model's
 * dmSeenTab, so later status maps arrive through onStatusUpdate, which matches entries by the
 * bound item's uid. Partial rebinds with a ReadUserPayload refresh only the subtitle, using the
 * contact data.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.feature.read.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.ui.ActiveStatusApiProvider
import app.ui.ActiveStatusEntry
import app.ui.ActiveStatusListener
import app.ui.ActiveStatusQueries
import app.ui.ActiveStatusRequest
import app.ui.ActiveStatusScene2
import app.ui.ActiveStatusUtils
import app.ui.AppDispatchers
import app.ui.ChatTitleFormatter
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.HostVMScope
import app.ui.ImUserLookup
import app.ui.ParentVMScope
import app.ui.PriorityIcon
import app.ui.ReadUser
import app.ui.ReadUserPayload
import app.ui.SharedVMScope
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.im.activestatus.api.service.IMActiveStatusApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.sdk.chat.feature.read.viewmodel.ReadUserListViewModel
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class ReadUserCell : PowerCell<ReadUser>(), ActiveStatusListener {

    companion object {
        private const val LAYOUT_ID = R.layout.cqo
    }

    /**
     * Set once per full bind from the status read at that moment; status pushes through
     * onStatusUpdate change the dot only.
     */
    var isActive = false
    var currentItem: ReadUser? = null

    // The view model lazy is resolved according to the scope it is shared in.
    private val readUsersVM: ReadUserListViewModel by run {
        // Because scope is DefaultVMScope, the when resolves to the DefaultVMScope branch, which
        // keys the view model by its class name and uses this cell for each owner provider.
        val scope: Any = DefaultVMScope
        val vmClass = ReadUserListViewModel::class
        val classProvider = { vmClass }
        val argumentsProvider = { null }
        when {
            scope == SharedVMScope -> AssemVMLazy<ReadUserListViewModel>(
                { vmClass.java.name }, classProvider, { null },
                { this@ReadUserCell }, { this@ReadUserCell },
                { this@ReadUserCell }, argumentsProvider, { this@ReadUserCell }, null,
                { this@ReadUserCell }
            )
            scope is ParentVMScope -> {
                val hostProvider = { this@ReadUserCell }
                val lifecycleOwnerProvider = { this@ReadUserCell }
                val keyProvider = { vmClass.java.name }
                // The host is resolved once on first access and then reused for every owner
                // provider in this branch.
                val parentOwner = lazy { hostProvider() }
                AssemVMLazy<ReadUserListViewModel>(
                    keyProvider, classProvider, DefaultViewModelFactory(),
                    { parentOwner.value }, { parentOwner.value },
                    lifecycleOwnerProvider, argumentsProvider, { parentOwner.value }, { parentOwner.value },
                    { parentOwner.value }
                )
            }
            scope == DefaultVMScope -> AssemVMLazy<ReadUserListViewModel>(
                { vmClass.java.name }, classProvider, { null },
                { this@ReadUserCell }, { this@ReadUserCell },
                { this@ReadUserCell }, argumentsProvider, { this@ReadUserCell }, null,
                { this@ReadUserCell }
            )
            else -> {
                // Any scope other than the three checked above must be HostVMScope, or building
                // the lazy throws IllegalArgumentException.
                if (scope != HostVMScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy<ReadUserListViewModel>(
                    { vmClass.java.name }, classProvider, { null },
                    { this@ReadUserCell }, { this@ReadUserCell },
                    { this@ReadUserCell }, argumentsProvider, null, null,
                    { this@ReadUserCell }
                )
            }
        }
    }

    /**
     * Looked up lazily, so the views are found on first use, after itemView has been inflated from
     * LAYOUT_ID.
     */
    private val subtitleView by lazy { itemView.findViewById<TextView>(R.id.tv_subtitle) }
    private val titleView by lazy { itemView.findViewById<TextView>(R.id.tv_title) }
    private val activeDotView by lazy { itemView.findViewById<PriorityIcon>(R.id.active_dot) }

    override fun getLayoutId(): Int {
        return LAYOUT_ID
    }

    override fun onBindItemView(item: ReadUser) {
        super.onBindItemView(item)

        // Kept so onStatusUpdate can match pushed status entries against this row's uid.
        currentItem = item
        val api: IMActiveStatusApi = ActiveStatusApiProvider.get()
        // The query is built from item.user, with uid as the key selector.
        isActive = ActiveStatusUtils.isActive(api.getStatus(ActiveStatusQueries.build({ it.uid }, item.user)))
        updateActiveState(isActive)
        val uid = item.user.uid
        val secUid = item.user.secUid
        // A null user yields a null text, which a TextView shows as empty.
        val onUserLoaded: (IMUser?) -> Unit = { user ->
            subtitleView.setText(user?.let { ChatTitleFormatter.format(it, item.isActive) })
        }
        // The lookup runs on the background dispatcher inside viewModelScope, so it is cancelled
        // when the view model is cleared.
        readUsersVM.viewModelScope.launch(AppDispatchers.background) {
            ImUserLookup.query(uid, secUid, onUserLoaded)
        }
        // dmSeenTab may be null, in which case the cell receives no status pushes; otherwise this
        // cell is passed as the ActiveStatusListener.
        readUsersVM.dmSeenTab?.bind(true, this)
    }

    override fun onBindItemView(item: ReadUser, payloads: List<Any>) {
        // Empty payloads mean a full rebind; otherwise only ReadUserPayload items with
        // refreshSubtitle touch the UI and any other payload is ignored.
        if (payloads.isEmpty()) {
            super.onBindItemView(item, payloads)
        } else {
            payloads.forEach { payload ->
                if (payload is ReadUserPayload) {
                    if (payload.refreshSubtitle) {
                        subtitleView.setText(
                            ImUserLookup.fromContact(item.user)?.let {
                                ChatTitleFormatter.format(it, item.isActive)
                            }
                        )
                    }
                }
            }
        }
    }

    override suspend fun onStatusUpdate(statusMap: Map<String, ActiveStatusEntry>) {
        // Returns early when no item is bound or the map has no entry for it: with the uid "42"
        // bound, a map holding "42" updates the dot, while a map holding only "7" leaves it
        // unchanged.
        val user = currentItem?.user?.uid ?: return
        val newStatus = statusMap[user] ?: return
        updateActiveState(ActiveStatusUtils.isActive(newStatus))
    }

    fun updateActiveState(active: Boolean) {
        // When active, the dot is shown and, if a status reporter exists, a seen request for the
        // DM_SEEN_TAB scene is reported; when inactive, the dot is set to GONE and nothing is
        // reported.
        if (active) {
            ViewUtils.setVisibility(activeDotView, View.VISIBLE)
            activeDotView.setActive(true)
            val reporter = ActiveStatusApiProvider.get().getStatusReporter()
            if (reporter != null) {
                val request = ActiveStatusRequest(currentLifecycleOwner)
                request.seen = true
                request.setScene(ActiveStatusScene2.DM_SEEN_TAB)
                // The uid comes from the cell's item property and is null when no item is bound.
                request.userId = item?.user?.uid
                reporter.report(request)
            }
            return
        }
        ViewUtils.setVisibility(activeDotView, View.GONE)
    }
}
