/*
 * Shows or hides a disclaimer line below the chat input. onViewCreated subscribes to four sources:
 * the fragment view model, the photo picker panel, the message ability and multiple selection.
 * Each one sets a flag and calls refreshDisclaimer. refreshDisclaimer chooses visibility and text
 * in a fixed priority and copies the visibility into the fragment view model's state. init builds
 * the lazy view model holders and, when useLazyDelegates is negative, the lazy show-flag and
 * message-ability values.
 */
package com.ss.android.ugc.aweme.tako.botpage.bottomdisclaimer

import X.AbilityLocator
import X.AssemVMFactory
import X.BotInfoChecker
import X.CoroutineJob
import X.DefaultVMProvider
import X.DialogCallbacks
import X.DisclaimerConfig
import X.DisclaimerFallback
import X.FeatureFlags52
import X.FragmentVmInit
import X.LazyFactory
import X.LazyValue
import X.MultipleSelectVmInit
import X.PhotoPickerVmInit
import X.StringResolver13
import X.SubscribeHelper
import X.SugConfig2
import X.VMScopeHolder
import X.ViewEvents
import X.ViewUtils
import Y.AssemVmLambda
import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.botpage.bottombox.vm.TakoPhotoPickerPanelViewModel
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ui.ITakoChatPageAbility
import com.ss.android.ugc.aweme.tako.vm.TakoFragmentViewModel
import online.lihon.tiktok.R

/**
 * 底部免责声明文案
 */
class BottomDisclaimerAssem : UISlotAssem() {

    /** 免责声明文本控件 */
    private var disclaimerView: TuxTextView? = null

    /**
     * Written by the fragment view model observer. When true and no about entry applies, the
     * compact text is chosen.
     */
    private var isCompact = false
    /**
     * If any of these three is true, refreshDisclaimer hides the line before any other check.
     */
    private var isDisabled = false
    private var isLocked = false
    private var isHidden = false
    /** 文案开关的缓存，首次计算后复用 */
    private var cachedShowFlag: Boolean? = null

    /** 小于 0 时使用懒加载初始化 */
    private val useLazyDelegates = FeatureFlags52.lazyThreshold
    /**
     * Its enableBlock is invoked on the view after updateDisclaimerText sets the text.
     */
    private val dialogCallbacks = DialogCallbacks()
    /**
     * This and lazyMessageAbility are non-null only when useLazyDelegates is negative. Otherwise
     * cachedShowFlag and the messageAbility field serve the same role.
     */
    private val lazyCachedValue: LazyValue<Boolean>?
    private val lazyMessageAbility: LazyValue<IMessageAbility?>?
    private val photoPickerVmLazy: AssemVMLazy<TakoPhotoPickerPanelViewModel>
    private val multipleSelectVmLazy: AssemVMLazy<TakoMultipleSelectVM>
    private val fragmentVmLazy: AssemVMLazy<TakoFragmentViewModel>

    private var messageAbility: IMessageAbility? = null

    private var pendingJob: CoroutineJob? = null

    init {
        val photoPickerClass = TakoPhotoPickerPanelViewModel::class
        photoPickerVmLazy = AssemVMFactory.createLazy(
            this,
            AssemVMFactory.resolveOwner(this, photoPickerClass),
            DefaultVMProvider,
            VMScopeHolder.DEFAULT,
            AssemVmLambda(photoPickerClass, 141),
            PhotoPickerVmInit,
            null,
            true,
        )
        val multipleSelectClass = TakoMultipleSelectVM::class
        multipleSelectVmLazy = AssemVMFactory.createLazy(
            this,
            AssemVMFactory.resolveOwner(this, multipleSelectClass),
            DefaultVMProvider,
            VMScopeHolder.DEFAULT,
            AssemVmLambda(multipleSelectClass, 142),
            MultipleSelectVmInit,
            null,
            true,
        )
        lazyCachedValue = if (useLazyDelegates < 0) {
            // Yields false when DisclaimerConfig is enabled, and otherwise whatever
            // DisclaimerFallback.isShown returns.
            LazyFactory.create { if (DisclaimerConfig.isEnabled()) false else DisclaimerFallback.isShown() }
        } else null
        lazyMessageAbility = if (useLazyDelegates < 0) {
            LazyFactory.create { AbilityLocator.findAbility(AbilityLocator.ownerOf(this), IMessageAbility::class.java, null) }
        } else null
        val fragmentClass = TakoFragmentViewModel::class
        fragmentVmLazy = AssemVMFactory.createLazy(
            this,
            AssemVMFactory.resolveOwner(this, fragmentClass),
            DefaultVMProvider,
            VMScopeHolder.DEFAULT,
            AssemVmLambda(fragmentClass, 143),
            FragmentVmInit,
            null,
            true,
        )
    }

    /**
     * Each view model is resolved on first access, which happens in onViewCreated.
     */
    private val photoPickerPanelViewModel by photoPickerVmLazy
    private val multipleSelectVM by multipleSelectVmLazy
    private val fragmentVM by fragmentVmLazy

    override fun ur() = R.layout.fr5

    override fun onViewCreated(view: View) {
        super<UISlotAssem>.onViewCreated(view)
        // If the id is not found, the view stays null. Text updates are then skipped, but the
        // visibility is still written to the fragment view model.
        disclaimerView = view.findViewById(R.id.cix)

        fragmentVM.observeChecked {
            isCompact = it
            refreshDisclaimer()
        }
        SubscribeHelper.observeActive(this, photoPickerPanelViewModel, ViewEvents, null, {
            isDisabled = it
            refreshDisclaimer()
        }, 6)

        // This local shadows the field. Without the lazy path, the lookup runs once and is stored
        // in the field.
        val messageAbility = if (useLazyDelegates < 0) {
            lazyMessageAbility!!.value
        } else {
            messageAbility ?: AbilityLocator.findAbility(AbilityLocator.ownerOf(this), IMessageAbility::class.java, null).also { messageAbility = it }
        }
        // When no message ability is found, isHidden stays false.
        if (messageAbility != null) {
            messageAbility.observeActiveBot {
                isHidden = it
                refreshDisclaimer()
            }
        }

        multipleSelectVM.subscribeSelectChanged {
            isLocked = it
            refreshDisclaimer()
        }
    }

    /**
     * Checks run in priority order. First, isDisabled, isLocked or isHidden hides the line. Next,
     * an about entry in the enter params shows the about text with its link. Then isCompact shows
     * the compact text. Finally, the cached show flag shows the normal text or hides the line. For
     * example, isCompact true with isLocked true gives a hidden line.
     */
    fun refreshDisclaimer() {
        val hasCustomDisclaimer = isCompact
        when {
            isDisabled || isLocked || isHidden -> {
                setDisclaimerVisible(false)
                return
            }
            else -> {
                // The chat page ability is looked up again on every refresh, not cached.
                val ability = AbilityLocator.findAbility(
                    AbilityLocator.ownerOf(this),
                    ITakoChatPageAbility::class.java, null
                )
                val enterParams = ability?.getEnterParams()

                if (enterParams?.let(BotInfoChecker::hasAboutEntry) == true) {
                    disclaimerView?.apply {
                        val str = StringResolver13.getString(R.string.q0m, "")
                        text = str.trim()

                        // The ability is looked up again to read aboutSchema. Any null along the
                        // chain passes null to bindAboutLink.
                        val agent = AbilityLocator.findAbility(
                            AbilityLocator.ownerOf(this@BottomDisclaimerAssem),
                            ITakoChatPageAbility::class.java, null
                        )?.getEnterParams()?.csiBotData?.aboutSchema
                        SugConfig2.bindAboutLink(this, null, agent, null, 11)
                    }
                    setDisclaimerVisible(true)
                    return
                }

                when {
                    hasCustomDisclaimer -> {
                        updateDisclaimerText(true)
                        setDisclaimerVisible(true)
                        return
                    }
                    else -> {
                        val showCopywriting = if (useLazyDelegates < 0) {
                            lazyCachedValue!!.value
                        } else {
                            // Computed on first need and then reused, so later config changes do
                            // not affect this instance.
                            cachedShowFlag ?: (if (DisclaimerConfig.isEnabled()) false else DisclaimerFallback.isShown()).also { cachedShowFlag = it }
                        }
                        when {
                            showCopywriting -> {
                                updateDisclaimerText(false)
                                setDisclaimerVisible(true)
                                return
                            }
                            else -> setDisclaimerVisible(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * false gives GONE, not INVISIBLE. The fragment view model state is updated even when the view
     * is null.
     */
    fun setDisclaimerVisible(visible: Boolean) {
        disclaimerView?.let { ViewUtils.setVisibility(it, if (visible) View.VISIBLE else View.GONE) }
        fragmentVM.setState { copy(isDisclaimerVisible = visible) }
    }

    /**
     * The parameter shadows the isCompact field: true selects the q1_ string, false selects pz2.
     * With no view, it returns before setting text or invoking enableBlock.
     */
    fun updateDisclaimerText(isCompact: Boolean) {
        val view = disclaimerView ?: return
        val text = if (isCompact) {
            StringResolver13.getString(R.string.q1_)
        } else {
            StringResolver13.getString(R.string.pz2)
        }
        view.setText(text)
        dialogCallbacks.enableBlock.invoke(view, true)
    }
}
