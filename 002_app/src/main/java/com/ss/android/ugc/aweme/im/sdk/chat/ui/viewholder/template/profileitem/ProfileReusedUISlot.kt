package com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.profileitem

import Y.ACListenerS148S0100000_21_I1
import Y.AObjectS48S0000000_21_I1
import Y.AObjectS86S0100000_21_I1
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityLocator
import app.ui.AccountProxy
import app.ui.AssemSupervisorLookup
import app.ui.AssemVMFactory
import app.ui.BindItem
import app.ui.BusinessInfoCoroutine
import app.ui.ChatAnalyticsProvider
import app.ui.ChatContext
import app.ui.ChatSessionState
import app.ui.CommonViewModelArgs
import app.ui.ContactApiProvider
import app.ui.CoroutineLauncher
import app.ui.DmHelperProvider
import app.ui.FeatureFlags52
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import app.ui.IMUserConverter
import app.ui.InsetsPaddingListener
import app.ui.LayoutFillMode
import app.ui.LazyFactory
import app.ui.LazyFactory4
import app.ui.PairedFirstSelector
import app.ui.PairedSecondSelector
import app.ui.PowerHandler
import app.ui.ProfileItemVmArgs
import app.ui.ProfileStateSelector
import app.ui.SecondaryStateSelector
import app.ui.SessionStateSelector
import app.ui.StateObserver
import app.ui.SubscribeHelper
import app.ui.Subscription2
import app.ui.SubscriptionConfig
import app.ui.TertiaryStateSelector
import app.ui.VMOwnerProvider
import app.ui.VMStrategies
import app.ui.ViewModelFactory
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.b2c.api.ability.IMBusinessInfoAbility
import com.ss.android.ugc.aweme.im.chatroom.api.IIMChatAnalytics
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.api.viewmodel.ChatCommonViewModel
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.service.IDmHelper
import com.ss.android.ugc.aweme.profile.util.IUserProfilePreload
import kotlin.jvm.internal.AFwS236S0000000_21_I1
import kotlin.jvm.internal.AFwS274S0000000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import online.lihon.tiktok.R
import viewutil.InsetsHelper

class ProfileReusedUISlot :
    ReusedUISlotAssem<ProfileReusedUISlot>(), PowerHandler<Any> {

    @JvmField
    var avatarLoader: IDMAvatarLoader? = null

    @JvmField
    var itemView: View? = null

    @JvmField
    var viewModelFactory: ViewModelFactory? = null

    @JvmField
    val preloadFlag: Int = FeatureFlags52.settingValue

    @JvmField
    val supervisorState = StateObserver<ChatContext>(
        checkSupervisorPrepared(),
        AssemSupervisorLookup(this, ChatContext::class.java, null)
    )

    @JvmField
    val sessionInfoLazy = LazyFactory4.create(AwS524S0100000_21_I1(this, 425))

    @JvmField
    val sessionStateLazy = LazyFactory4.create(AwS524S0100000_21_I1(this, 426))

    private val commonViewModel: ChatCommonViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerOf(this, ChatCommonViewModel::class),
        VMOwnerProvider.DEFAULT,
        VMStrategies.DEFAULT,
        AObjectS86S0100000_21_I1(ChatCommonViewModel::class, 305),
        CommonViewModelArgs.INSTANCE,
        null,
        true
    )

    val profileItemVm: ProfileItemViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerOf(this, ProfileItemViewModel::class),
        VMOwnerProvider.DEFAULT,
        VMStrategies.DEFAULT,
        AObjectS86S0100000_21_I1(ProfileItemViewModel::class, 306),
        ProfileItemVmArgs.INSTANCE,
        null,
        true
    )

    @JvmField
    val iconViewLazy = LazyFactory.create(AwS524S0100000_21_I1(this, 417))

    @JvmField
    val titleViewLazy = LazyFactory.create(AwS524S0100000_21_I1(this, 419))

    @JvmField
    val containerLayoutLazy = LazyFactory.create(AwS524S0100000_21_I1(this, 427))

    @JvmField
    val clickableLayoutLazy = LazyFactory.create(AwS524S0100000_21_I1(this, 421))

    @JvmField
    val subtitleViewLazy = LazyFactory.create(AwS524S0100000_21_I1(this, 420))

    @JvmField
    val labelViewLazy = LazyFactory.create(AwS524S0100000_21_I1(this, 424))

    @JvmField
    val actionViewLazy = LazyFactory.create(AwS524S0100000_21_I1(this, 422))

    @JvmField
    val descViewLazy = LazyFactory.create(AwS524S0100000_21_I1(this, 423))

    @JvmField
    val avatarViewLazy = LazyFactory.create(AwS524S0100000_21_I1(this, 418))

    @JvmField
    val subscriptions: MutableList<Subscription2> = ArrayList()

    // only created when the flag is negative
    @JvmField
    val fallbackLazy = if (preloadFlag < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 416)) else null

    val containerLayout: LinearLayout
        get() = containerLayoutLazy.value as LinearLayout

    fun reportProfileClick(user: IMUser?, isViewProfileBtn: Boolean) {
        val sessionInfo = sessionInfoLazy.value as SessionInfo? ?: return
        val preload: IUserProfilePreload? = pluggableSpiForReal(IUserProfilePreload::class.java)
        preload?.preload(IMUserConverter.toUser(user))
        val helper: IDmHelper? = DmHelperProvider.get()
        helper?.onProfileClick(
            sessionInfo.singleChatFromUserId, null,
            "click_head", sessionInfo.conversationId
        )
        val analytics: IIMChatAnalytics? = ChatAnalyticsProvider.get()
        if (analytics != null) {
            val gid = sessionInfo.singleChatFromUserId
            analytics.logEnterProfile(
                AccountProxy.currentUserId(),
                null,
                gid,
                "chat",
                if (isViewProfileBtn) "click_view_profile_btn" else
                    "click_profile_avatar", System.currentTimeMillis().toString()
            )
        }
    }

    override fun onRecycled() {
    }

    override fun onItemChanged(item: Any) {
    }

    override fun canBind(item: Any): Boolean = true

    override fun onBindWithPayloads(item: BindItem, payloads: List<*>) {
        onBind(item)
    }

    override fun getLayoutId(): Int = R.layout.cod

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        val cached = viewModelFactory
        if (cached != null) {
            return cached
        }
        synchronized(this) {
            val current = viewModelFactory
            if (current == null) {
                val entries = arrayOf<Any>(ChatCommonViewModel::class.java, AObjectS48S0000000_21_I1(this, 59))
                val created = ViewModelFactory(entries, defaultFactory)
                viewModelFactory = created
                return created
            }
            return current
        }
    }

    override fun onBind(item: Any) {
        val value = sessionStateLazy.value as ChatSessionState?
        if (value == null) {
            ViewUtils.setVisibility(View.GONE, getContainerView())
            return
        }
        ViewUtils.setVisibility(View.VISIBLE, getContainerView())
        subscriptions.add(
            SubscribeHelper.subscribe(
                this, commonViewModel, SessionStateSelector.INSTANCE, null,
                AwS586S0100000_21_I1(value, 249), 6
            )
        )
        subscriptions.add(
            SubscribeHelper.subscribe(
                this, profileItemVm, ProfileStateSelector.INSTANCE, null,
                AFwS236S0000000_21_I1.`get$arr$`(39), 6
            )
        )
        val model = profileItemVm
        subscriptions.add(
            selectSubscribe(
                model, PairedFirstSelector.INSTANCE, PairedSecondSelector.INSTANCE,
                SubscriptionConfig.create(model.usedInReusedScene), null,
                AFwS274S0000000_21_I1.`get$arr$`(2)
            )
        )
        subscriptions.add(
            SubscribeHelper.subscribe(
                this, profileItemVm, SecondaryStateSelector.INSTANCE, null,
                AFwS236S0000000_21_I1.`get$arr$`(37), 6
            )
        )
        subscriptions.add(
            SubscribeHelper.subscribe(
                this, profileItemVm, TertiaryStateSelector.INSTANCE, null,
                AFwS236S0000000_21_I1.`get$arr$`(38), 6
            )
        )
        val itemViewModel = profileItemVm
        val singleChatFromUser: BaseContact? = value.singleChatFromUser
        val user: IMUser? = if (singleChatFromUser != null) {
            val api: IMContactApi? = ContactApiProvider.get()
            api?.getContactRepository()
                ?.getUser(singleChatFromUser.uid, singleChatFromUser.secUid, "im_local_db")
        } else {
            null
        }
        itemViewModel.refreshRelationLabel(user)
    }

    override fun onViewCreated(view: View) {
        if (sessionStateLazy.value == null) {
            ViewUtils.setVisibility(View.GONE, getContainerView())
            return
        }
        ViewUtils.setVisibility(View.VISIBLE, getContainerView())
        view.setTag(
            R.id.kwd,
            LayoutFillMode.LAST_ITEM_FILL_BOTTOM
        )
        InsetsHelper.applyInsets(getContainerView(), InsetsPaddingListener())
        ViewUtils.setClickListener(
            clickableLayoutLazy.value as LinearLayout,
            ACListenerS148S0100000_21_I1(this, 26)
        )
        val fragment: Fragment? = FragmentUtils2.getFragment(this)
        if (fragment != null) {
            val ability: IMBusinessInfoAbility? =
                AbilityLocator.find(
                    FragmentUtils3.getAbilityOwner(fragment, null),
                    IMBusinessInfoAbility::class.java,
                    null
                )
            if (ability != null) {
                // 获取B2c数据
                CoroutineLauncher.launch(
                    lifecycleScope, null, null,
                    BusinessInfoCoroutine(ability, this, null), 3
                )
            }
        }
    }

    override fun unBind() {
        for (subscription in subscriptions) {
            subscription.dispose()
        }
        subscriptions.clear()
    }
}
