/*
 * Builds the right-hand icons of the single-chat title bar and owns the view models they use. On
 * view creation it looks up two icon views and keeps them, subscribes titleBarRightVM to session
 * and conversation events, and sets up a third icon with tint, visibility, a content description,
 * a debounced click listener and a tooltip guide. Both view models are created lazily through
 * AssemVmLazyFactory, and ChatCommonViewModel gets a creator in the factory cached by
 * getDefaultViewModelProviderFactory. onDestroy drops the view references and resets per-view
 * flags.
 */
package com.ss.android.ugc.aweme.im.chatroom.common.titlebar

import X.ArgLazy
import X.AssemArgProvider
import X.AssemViewModelFactory
import X.AssemVmLazyFactory
import X.ChatContext
import X.ChatSessionInfo
import X.ConversationEventKey
import X.DefaultVmOwner
import X.DefaultVmScope
import X.LazyHelper
import X.ResourceUtils
import X.SessionEventKey
import X.SessionState
import X.StateSubscriptions
import X.TitleBarRightController
import X.ViewUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.chatroom.api.viewmodel.ChatCommonViewModel
import com.ss.android.ugc.aweme.im.contacts.api.model.FeatureResult
import com.ss.android.ugc.aweme.utils.IChatCustomizeHelper
import online.lihon.tiktok.R

class SingleTitleBarRightAssem : UISlotAssem() {

    override val layoutId: Int
        get() = R.layout.cuj

    /**
     * Held only between onViewCreated and onDestroy; nullable so they can be released.
     */
    private var leftIconView: TuxIconView? = null
    private var rightIconView: TuxIconView? = null
    private var featureResult: FeatureResult? = null
    private var hasTooltipShown: Boolean = false

    @Volatile
    private var rightController: TitleBarRightController? = null
    private var viewModelFactory: AssemViewModelFactory? = null

    private val chatDetailManager: ChatContext? by ArgLazy<ChatContext>(
        checkSupervisorPrepared(),
        AssemArgProvider(this, ChatContext::class.java, null),
    )
    private val sessionLazy = ArgLazy<SessionState>(
        checkSupervisorPrepared(),
        AssemArgProvider(this, SessionState::class.java, null),
    )
    /**
     * Supplies getSessionInfo; the lambda reads the session info from sessionLazy and gives null
     * when no session argument is present.
     */
    private val sessionProvider = LazyHelper.create {
        sessionLazy.value?.sessionInfo
    }

    fun getSessionInfo(): ChatSessionInfo? = sessionProvider.value

    /**
     * Keyed through AssemVmLazyFactory.key on this assem and the class, with the class name and
     * this assem passed as further lambdas and no factory producer.
     */
    private val titleBarRightVM: SingleTitleBarRightViewModel by run {
        val vmClass = SingleTitleBarRightViewModel::class
        AssemVmLazyFactory.create(
            this,
            AssemVmLazyFactory.key(this, vmClass),
            DefaultVmScope,
            DefaultVmOwner,
            { vmClass.java.name },
            { this },
            null,
            true,
        )
    }
    private val chatCommonViewModel: ChatCommonViewModel by run {
        val vmClass = ChatCommonViewModel::class
        AssemVmLazyFactory.create(
            this,
            AssemVmLazyFactory.key(this, vmClass),
            DefaultVmScope,
            DefaultVmOwner,
            { vmClass.java.name },
            { this },
            null,
            true,
        )
    }

    /**
     * Same double-checked caching as the report assem: the unlocked read serves the common case
     * and the locked re-read keeps racing threads from creating two factories. Only
     * ChatCommonViewModel gets an explicit constructor lambda here, and the superclass factory is
     * passed in alongside it.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        val cached = viewModelFactory
        if (cached != null) return cached
        synchronized(this) {
            val locked = viewModelFactory
            if (locked != null) return locked
            return AssemViewModelFactory(
                arrayOf<Any>(ChatCommonViewModel::class.java, { ChatCommonViewModel() }),
                defaultFactory,
            ).also { viewModelFactory = it }
        }
    }

    /**
     * Clears view references after super.onDestroy so the assem keeps no views, and resets
     * hasTooltipShown so a new view starts from false.
     */
    override fun onDestroy() {
        super.onDestroy()
        leftIconView = null
        rightIconView = null
        featureResult = null
        hasTooltipShown = false
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val leftView = view.findViewById<TuxIconView>(R.id.kmk)
        ViewUtils.setOnClick({ }, leftView)
        leftIconView = leftView
        val rightView = view.findViewById<TuxIconView>(R.id.knq)
        ViewUtils.setOnClick({ }, rightView)
        rightIconView = rightView
        StateSubscriptions.subscribe(this, titleBarRightVM, SessionEventKey, null, { }, 6)
        StateSubscriptions.subscribe(this, titleBarRightVM, ConversationEventKey, null, { }, 6)
        // The safe call skips this whole setup when the layout has no view with this id.
        view.findViewById<TuxIconView>(R.id.kif)?.apply {
            setTintColor(ResourceUtils.getAttrColor(R.attr.a2a))
            ViewUtils.setVisibility(0, this)
            contentDescription = ResourceUtils.getString(R.string.mi1)
            ViewUtils.setDebouncedClickListener(this, View.OnClickListener { })
            // With no customize helper available, the guide step is skipped.
            IChatCustomizeHelper.get()?.showTooltipGuide(this)
        }
    }
}
