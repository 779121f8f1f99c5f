/*
 * Backs the comment keyboard's gift picker: it shows a selectable gift view, exposes the current
 * selection to other keyboard parts through IGiftSelectAbility, and decides whether to show a
 * recharge dialog for the selected gift. The host activity and an activity-scoped GiftViewModel
 * are resolved on demand. Depending on LazyModeConfig.mode, read once at construction, they come
 * either from Kotlin lazy or from manually cached fields. onParentSet registers the ability and
 * the keyboard protocol, and onViewCreated binds the view to the view model. onDestroy detaches
 * observers and writes Long.MIN_VALUE as the selected id, so later checks skip the dialog.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor

import X.AbilityLocator
import X.AssemViewModelProvider
import X.AwemeIdUtils
import X.BooleanUtils
import X.CommentInputGridEnhance
import X.ContextSourceDelegate
import X.CustomGiftView
import X.DialogBuilder
import X.DialogButtonBuilder
import X.DialogShower
import X.EventTracker
import X.FragmentUtils
import X.HostFinder
import X.HostResolver
import X.LazyModeConfig
import X.LynxListEnhance
import X.ParamBuilder
import X.ProtocolRegistry
import X.ViewModelKeyFactory
import X.ViewModelScopes
import X.ViewModelStateFactory
import X.ViewUtils

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.comment.gift.model.GiftStruct
import com.ss.android.ugc.aweme.comment.gift.model.GiftViewModel
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.setting.services.VideoGiftService

import online.lihon.tiktok.R

class CommentGiftSelectAssem : UISlotAssem(), IGiftSelectAbility, IKeyboardProtocol {

    // 小于 0 时走 lazy，否则手动缓存
    private val lazyMode = LazyModeConfig.mode
    /**
     * Created only when lazyMode is negative, and getHostActivity relies on this with !!. A Kotlin
     * lazy caches even a null result, so an activity not found on first access stays null for this
     * instance.
     */
    private val hostActivityLazy: Lazy<FragmentActivity?>? =
        if (lazyMode < 0) lazy { FragmentUtils.findFragment(this)?.activity } else null
    private val commentContextSource by ContextSourceDelegate()
    /**
     * Follows the same rule as hostActivityLazy. ViewModelProviders.of(activity) scopes the
     * GiftViewModel to the activity, so other components of that activity share its selection
     * state.
     */
    private val giftViewModelLazy: Lazy<GiftViewModel?>? =
        if (lazyMode < 0) lazy {
            getHostActivity()?.let { ViewModelProviders.of(it).get(GiftViewModel::class.java) }
        } else null
    private val keyboardViewModel: Lazy<KeyboardVMV2> = run {
        val vmClass = KeyboardVMV2::class
        val scope = ViewModelScopes.DEFAULT
        val keyFactory = ViewModelKeyFactory(vmClass)
        val stateFactory = ViewModelStateFactory()
        lazy { AssemViewModelProvider.provide(this, vmClass, scope, keyFactory, stateFactory, null) }
    }
    private val keyboardSource by ContextSourceDelegate()

    /**
     * Manual caches used when lazyMode is 0 or more. Unlike the lazy path, a null lookup is
     * retried on the next call.
     */
    private var hostActivity: FragmentActivity? = null
    private var giftViewModel: GiftViewModel? = null

    private lateinit var giftSelectView: CustomGiftView
    /**
     * Set in onParentSet, and stays false when no host is found.
     */
    private var isSameHostForKeyboard = false
    override fun isSameHost(): Boolean {
        return isSameHostForKeyboard
    }

    override fun getSelectedGiftId(): Long? {
        return getGiftViewModel()?.selectedGiftId?.value
    }

    override fun clearGiftSelection() {
        getGiftViewModel()?.selectedGift?.value = null
    }

    override fun getSelectedGift(): GiftStruct? {
        return getGiftViewModel()?.selectedGift?.value
    }

    /**
     * Returns true only after it has shown the recharge dialog and logged its event. It returns
     * false whenever the activity or view model is missing, gifting is disabled, nothing is
     * selected, or the gift comes from the gift bag.
     */
    override fun isGiftSelected(): Boolean {
        val hostActivity = getHostActivity() ?: return false
        val giftViewModel = getGiftViewModel() ?: return false
        val selectedGift = giftViewModel.selectedGift.value
        if (VideoGiftService.get().isGiftEnabled() && selectedGift != null && !selectedGift.isFromGiftBag) {
            val currentValue = giftViewModel.selectedGiftId.value
            // onDestroy 后为 Long.MIN_VALUE，此时不再弹窗
            if (currentValue != Long.MIN_VALUE && selectedGift.diamondCount > (giftViewModel.selectedGiftId.value
                    ?: 0L)
            ) {
                val buttonBuilder = DialogButtonBuilder(hostActivity)
                buttonBuilder.addPrimaryButton(2131860761) {
                    giftViewModel.startRecharge(hostActivity, selectedGift, this@CommentGiftSelectAssem)
                }
                buttonBuilder.addSecondaryButton(R.string.f_t) {
                    giftViewModel.cancelRecharge(hostActivity)
                }
                val dialogBuilder = DialogBuilder(hostActivity)
                dialogBuilder.setTitle(2131860747)
                dialogBuilder.buttonBuilder = buttonBuilder
                DialogShower(dialogBuilder).show()

                // The gift is read again from the view model for the event's gift_id. The enter
                // method comes from the keyboard context source's keyboard model.
                val awemeItem = getKeyboardContextSource()?.aweme()
                val enterFrom = getKeyboardContextSource()?.enterFrom()
                val gift = getGiftViewModel()?.selectedGift?.value

                val paramBuilder = ParamBuilder()
                paramBuilder.appendParam("enter_from", enterFrom)
                paramBuilder.appendParam(
                    "enter_method",
                    getKeyboardContextSource()?.keyboardModel?.giftSendEnterMethod
                )
                paramBuilder.appendParam("group_id", AwemeIdUtils.getGroupId(awemeItem))
                paramBuilder.appendLongParam(gift?.id, "gift_id")
                paramBuilder.appendParam("author_id", AwemeIdUtils.getAuthorId(awemeItem))
                EventTracker.onEvent("show_comment_recharge_popup", paramBuilder.params)
                return true
            }
        }
        return false
    }

    override fun onKeyboardHidden() {
    }

    override fun ur(): Int {
        return R.layout.a2k
    }

    /**
     * Observers are removed with the activity as owner, because the view model is scoped to it.
     * The sentinel id is written after removal, so these observers no longer receive it.
     */
    override fun onDestroy() {
        super.onDestroy()
        getHostActivity()?.let { activity ->
            getGiftViewModel()?.apply {
                selectedGiftId.removeObservers(activity)
                selectedGift.removeObservers(activity)
                giftNameMap.removeObservers(activity)
                giftSendResult.removeObservers(activity)
                giftSendStatus.removeObservers(activity)
                selectedGiftId.value = Long.MIN_VALUE
            }
        }
    }

    /**
     * Registers this as IGiftSelectAbility on the host found for it, then records whether that
     * host equals the host resolved from the enclosing activity. IKeyboardProtocol is registered
     * in the ability scope even when no host is found.
     */
    override fun onParentSet() {
        super.onParentSet()
        HostFinder.findHost(this)?.let { host ->
            AbilityLocator.registerAbility(host, this, IGiftSelectAbility::class.java, null, null)
            isSameHostForKeyboard = host == FragmentUtils.findActivity(this)?.let { HostResolver.resolveHost(it, null) }
        }
        ProtocolRegistry.register(
            AbilityLocator.getAbilityScope(this),
            IKeyboardProtocol::class.java,
            mutableListOf<IKeyboardProtocol>(this)
        )
    }

    /**
     * Binding runs only when the enclosing fragment is attached to an activity. giftSelectView is
     * assigned only on that path and otherwise stays uninitialized.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val fragment = FragmentUtils.findFragment(this)
        if (fragment != null && fragment.activity != null) {
            // 禮物選擇
            giftSelectView = view.findViewById(R.id.vpz)
            getGiftViewModel()?.let { giftViewModel ->
                getOwnLifecycleOwner()
                val giftView = giftSelectView
                giftView.giftViewModel = giftViewModel
                // Observed with this assem as lifecycle owner, so updates to the gift view follow
                // the assem's lifecycle.
                giftViewModel.selectedGift?.observe(this, Observer { giftView.updateSelectedGift(it) })
                giftView.giftImageView?.let {
                    ViewUtils.setImageClickListener(it) { giftView.onGiftImageClick() }
                }
                giftView.closeIconView?.let {
                    ViewUtils.setIconClickListener(it) { giftView.onCloseIconClick() }
                }
            }
            // The panel starts visible unless the keyboard model asks to hide gift select in the
            // none panel.
            setGiftPanelVisible(!BooleanUtils.isTrue(commentContextSource?.keyboardModel?.hideGiftSelectInNonePanel))
            giftSelectView.apply {
                // 0 and 8 are View.VISIBLE and View.GONE.
                if (visible) ViewUtils.setVisibility(this, 0) else ViewUtils.setVisibility(this, 8)
            }
        }
    }

    /**
     * 礼物面板显隐控制。
     */
    override fun setGiftPanelVisible(visible: Boolean) {
        // Does nothing while LLJJI is false. Otherwise it maps the flag to VISIBLE or GONE and
        // applies it to the result of LJJIZ().
        if (!LLJJI) return
        ViewUtils.applyVisibility(if (visible) View.VISIBLE else View.GONE, LJJIZ())
    }

    /**
     * Returns null when the view model, its name map, or the entry for giftId is absent.
     */
    override fun getGiftName(giftId: Long?): String? {
        return getGiftViewModel()?.giftNameMap?.value?.get(giftId)
    }

    /**
     * Clears the selected gift. Through the observer set in onViewCreated, this also passes null
     * to the gift view's updateSelectedGift.
     */
    override fun updateMaxInputLimit() {
        getGiftViewModel()?.selectedGift?.value = null
    }

    /**
     * Uses the lazy path when lazyMode is negative. Otherwise it repeats the fragment lookup until
     * an activity is found, then caches it.
     */
    fun getHostActivity(): FragmentActivity? {
        if (lazyMode < 0) {
            return hostActivityLazy!!.value
        }
        var activity = hostActivity
        if (activity == null) {
            activity = FragmentUtils.findFragment(this)?.activity
            hostActivity = activity
        }
        return activity
    }

    /**
     * When both enhancements are enabled, the context of LJJIZ() replaces the given one and
     * super.vr is skipped. Otherwise super.vr runs, and the given context is returned unchanged.
     */
    override fun vr(context: Context): Context {
        if (CommentInputGridEnhance.enabled && LynxListEnhance.enabled) {
            return LJJIZ().context
        }
        super.vr(context)
        return context
    }

    fun getKeyboardContextSource(): CommentContextSource? {
        return keyboardSource
    }

    /**
     * Same two paths as getHostActivity. A missing activity yields null and, on the manual path, a
     * retry on the next call.
     */
    fun getGiftViewModel(): GiftViewModel? {
        if (lazyMode < 0) {
            return giftViewModelLazy!!.value
        }
        var model = giftViewModel
        if (model == null) {
            model = getHostActivity()?.let {
                ViewModelProviders.of(it).get(GiftViewModel::class.java)
            }
            giftViewModel = model
        }
        return model
    }

    /**
     * Forwards to the activity-scoped view model.
     */
    override fun onGiftSent(toUserId: String, extra: String) {
        getGiftViewModel()?.onGiftSent(toUserId, extra)
    }
}
