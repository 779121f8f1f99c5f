/*
 * Shows the group typing indicator inside one message-list cell by hosting a nested list of avatar
 * and typing-bubble cells. When the item view is created, the cell sets up its inner
 * PowerListView: margin, height, layout direction, animator, spacing, layout manager and the two
 * child cell types. Binding starts one coroutine task on the main dispatcher, tied to the cell's
 * lifecycle. Unbinding cancels that task and clears its handle, so a later bind starts a fresh
 * one. View models for the cell come from a factory that is built on first request and then cached
 * in a field.
 */
package com.ss.android.ugc.aweme.im.messagelist.protocols

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.experiment.IMMessageBubbleLayoutSetting
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.ChatRoomFakeMsgOperatorAbility
import com.ss.android.ugc.aweme.im.messagelist.impl.GroupChatTypingIndicatorBubbleVM
import app.ui.CellLayoutManager
import app.ui.CoroutineJob
import app.ui.CoroutineLauncher
import app.ui.DimenUtils
import app.ui.Dispatchers2
import app.ui.DpConverter
import app.ui.ListItem2
import app.ui.PowerListView
import app.ui.RtlUtils
import app.ui.SlideItemAnimator
import app.ui.SpacingDecoration
import app.ui.TypingIndicatorExceptionHandler
import app.ui.TypingIndicatorTask
import app.ui.ViewModelFactoryCache
import app.ui.ViewUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import online.lihon.tiktok.R

/**
 * Cell hosting a nested power list with the avatar and typing bubble cells
 * of the group chat typing indicator.
 */
class GroupTypingIndicatorPowerCell : PowerCell<ListItem2>() {
    /**
     * Handle of the typing task; it is non-null only between a bind and the next unBind, which
     * keeps repeated binds from launching duplicate tasks.
     */
    private var typingJob: CoroutineJob? = null
    /**
     * Set in onItemViewCreated only when the item view is a PowerListView; otherwise it stays
     * null, and every later use goes through a safe call.
     */
    private var recyclerView: PowerListView? = null

    val gcTypingBubbleIndicatorBubbleVM by assemViewModel<GroupChatTypingIndicatorBubbleVM>()
    lateinit var sessionInfo: SessionInfo
    lateinit var fakeMsgOperator: ChatRoomFakeMsgOperatorAbility
    var viewModelFactory: ViewModelFactoryCache? = null
    /**
     * Combined with the main dispatcher in onBindItemView, so failures in the typing task reach
     * this handler.
     */
    private val exceptionHandler = TypingIndicatorExceptionHandler(CoroutineExceptionHandler.Key)

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        // Double-checked caching: the first read returns an existing factory without locking, and
        // the second read inside synchronized stops two threads from each building one.
        return viewModelFactory ?: synchronized(this) {
            // Pairs the GroupChatTypingIndicatorBubbleVM class with a lambda that constructs it,
            // and passes the superclass factory along with that pair.
            viewModelFactory ?: ViewModelFactoryCache(
                arrayOf<Any>(GroupChatTypingIndicatorBubbleVM::class.java, { GroupChatTypingIndicatorBubbleVM() }),
                defaultFactory,
            ).also {
                viewModelFactory = it
            }
        }
    }

    override fun getLayoutId() = R.layout.col

    override fun onBindItemView(item: ListItem2) {
        // Rebinding without an unBind in between keeps the running job instead of starting a
        // second one.
        if (typingJob == null) {
            typingJob = CoroutineLauncher.launch(
                lifecycleScope,
                Dispatchers2.main + exceptionHandler,
                null,
                TypingIndicatorTask(this, null),
                2,
            )
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        recyclerView = itemView as? PowerListView
        recyclerView?.let { rv ->
            // No start margin; height follows the bubble's minimum height setting
            (rv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = 0
                // The setting holds a height in dp, which is converted to pixels and rounded; for
                // instance, 40 dp at a density of 2.0 becomes 80 px.
                height = DimenUtils.roundToInt(
                    DpConverter.dpToPx(IMMessageBubbleLayoutSetting.getValue().minHeightDp)
                )
            }.let { ViewUtils.setLayoutParams(rv, it) }

            RtlUtils.applyLayoutDirection(itemView)

            rv.itemAnimator = SlideItemAnimator()
            rv.addItemDecoration(SpacingDecoration)
            rv.layoutManager = CellLayoutManager(rv.context)
            // Registers the avatar and typing-bubble cells that render the inner list's items.
            rv.registerCells(
                AvatarPowerCell::class.java,
                TypingBubblePowerCell::class.java,
            )
        }
    }

    override fun unBind() {
        super.unBind()
        recyclerView?.clearAnimation()
        recyclerView?.itemAnimator?.LJIIL()

        // Clearing the handle after cancelling lets the next onBindItemView launch a new task.
        typingJob?.cancel(null)
        typingJob = null
    }
}
