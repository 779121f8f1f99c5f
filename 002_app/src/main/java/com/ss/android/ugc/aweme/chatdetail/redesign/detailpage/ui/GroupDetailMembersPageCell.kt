/*
 * Renders one members page in the group detail pager as a nested RecyclerView, and reports a
 * media-module exit event. It lazily resolves two view models through AssemVMLazy, each keyed by
 * its class name: GroupDetailViewModel supplies the member list and MediaGridViewModel supplies
 * the conversation id. onItemViewCreated styles the list once the item view exists.
 * reportMediaModuleExit reads the current state of both view models and sends one analytics event
 * through an optional plugin.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.ui

import X.AnalyticsSdk
import X.ChatType
import X.CustomVMScope
import X.DecoratorHost
import X.DefaultArgumentsHolder
import X.DefaultVMScope
import X.EnterMethod
import X.HostVMScope
import X.IsEmpty
import X.LogPbBean
import X.MembersPage
import X.MembersPageDecorator
import X.ParentVMScope
import X.SwipeBackGestureIntercepter
import X.dp
import X.dpToPx
import X.setMargin
import X.setPadding
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.viewmodel.group.GroupDetailViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.viewmodel.MediaGridViewModel
import com.ss.android.ugc.aweme.im.service.analytics.IIMMediaGridAnalytics
import online.lihon.tiktok.R

class GroupDetailMembersPageCell : PowerCell<MembersPage>(), AnalyticsSdk {
    
    /**
     * This is lazy so the cast runs only after itemView exists. If the layout's root is not a
     * RecyclerView, the first access throws ClassCastException.
     */
    private val recyclerLazy = lazy { itemView as RecyclerView }

    // the view model lazy is built according to the VM scope
    private val mediaGridVM: MediaGridViewModel by run {
        // The scope is fixed to DefaultVMScope, so the when below resolves to its DefaultVMScope
        // branch. A value matching no branch would throw IllegalArgumentException.
        val scope: Any = DefaultVMScope
        val kclass = MediaGridViewModel::class
        val keyFactory = { kclass.java.name }
        val argumentsAcceptor: (Any?) -> Any? = { it }
        when (scope) {
            ParentVMScope -> AssemVMLazy(
                { kclass }, keyFactory, { it }, { this }, { this },
                { this }, argumentsAcceptor, { this }, null, { this },
            )
            is CustomVMScope -> {
                val cellProvider = { this }
                val scopedOwner = lazy { scope.findOwner(cellProvider) }
                AssemVMLazy(
                    { kclass }, keyFactory, DefaultArgumentsHolder(), { scopedOwner.value }, { scopedOwner.value },
                    { this }, argumentsAcceptor, { scopedOwner.value }, { scopedOwner.value }, { scopedOwner.value },
                )
            }
            DefaultVMScope -> AssemVMLazy(
                { kclass }, keyFactory, { it }, { this }, { this },
                { this }, argumentsAcceptor, { this }, null, { this },
            )
            HostVMScope -> AssemVMLazy(
                { kclass }, keyFactory, { it }, { this }, { this },
                { this }, argumentsAcceptor, null, null, { this },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Built the same way as mediaGridVM, this view model holds the member list that
     * reportMediaModuleExit checks for emptiness.
     */
    private val vm: GroupDetailViewModel by run {
        val scope: Any = DefaultVMScope
        val kclass = GroupDetailViewModel::class
        val keyFactory = { kclass.java.name }
        val argumentsAcceptor: (Any?) -> Any? = { it }
        when (scope) {
            ParentVMScope -> AssemVMLazy(
                { kclass }, keyFactory, { it }, { this }, { this },
                { this }, argumentsAcceptor, { this }, null, { this },
            )
            is CustomVMScope -> {
                val cellProvider = { this }
                val scopedOwner = lazy { scope.findOwner(cellProvider) }
                AssemVMLazy(
                    { kclass }, keyFactory, DefaultArgumentsHolder(), { scopedOwner.value }, { scopedOwner.value },
                    { this }, argumentsAcceptor, { scopedOwner.value }, { scopedOwner.value }, { scopedOwner.value },
                )
            }
            DefaultVMScope -> AssemVMLazy(
                { kclass }, keyFactory, { it }, { this }, { this },
                { this }, argumentsAcceptor, { this }, null, { this },
            )
            HostVMScope -> AssemVMLazy(
                { kclass }, keyFactory, { it }, { this }, { this },
                { this }, argumentsAcceptor, null, null, { this },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cmh
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        val recyclerView = recyclerLazy.value
        // Clears the padding, background and item animator so the nested list sits flush and
        // updates appear without animation. Only an 8dp bottom margin is left.
        recyclerView.setPadding(0, 0, 0)
        recyclerView.background = null
        recyclerView.itemAnimator = null
        recyclerView.setMargin(bottomMargin = 8.dp.dpToPx())
        // SwipeBackGestureIntercepter is added to the list's touch handling. The cast on the next
        // line requires the RecyclerView to also implement DecoratorHost, or it throws
        // ClassCastException.
        recyclerLazy.value.addOnItemTouchListener(SwipeBackGestureIntercepter())
        (recyclerLazy.value as DecoratorHost).addDecorator(MembersPageDecorator())
    }

    override fun onPageSelected(page: Int) {
    }

    /**
     * 上报ttsocial_chat_setting_media_module_exit
     */
    override fun reportMediaModuleExit() {
        // If the analytics plugin is absent, apply is skipped and nothing is logged.
        val container = pluggableSpiForReal(IIMMediaGridAnalytics::class.java)
        container?.apply {

            val state = vm.state
            // isEmpty reflects the member list, so zero members gives EMPTY. The conversation id,
            // by contrast, comes from the media grid view model.
            val empty = if (state.membersState.items.isEmpty()) {
                IsEmpty.EMPTY
            } else {
                IsEmpty.NOT_EMPTY
            }
            logEvent(
                "ttsocial_chat_setting_media_module_exit", buildParams(
                    conversationId = mediaGridVM.conversationId,
                    targetUid = null,
                    chatType = ChatType.GROUP,
                    enterMethod = EnterMethod.GROUP_MEMBER,
                    isEmpty = empty,
                ), LogPbBean.create()
            )
        }
    }
    
}
