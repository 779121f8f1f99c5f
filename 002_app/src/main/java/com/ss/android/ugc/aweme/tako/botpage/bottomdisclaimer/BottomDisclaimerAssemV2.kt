/*
 * Shows or hides a disclaimer line at the bottom of a bot page and fills it with configured text
 * whose placeholders become tinted, tappable links. When the view is created it subscribes to four
 * sources: a checked flag on the fragment view model, the photo picker panel's visibility, the
 * active bot, and multi-select changes. Each callback updates a flag and calls refreshDisclaimer,
 * which combines those flags with the remote config to decide visibility. Each visibility decision
 * is written both to the text view and to the fragment view model's state. Whether the disclaimer
 * is enabled, and the message ability, are each resolved once per instance and then reused.
 */
package com.ss.android.ugc.aweme.tako.botpage.bottomdisclaimer

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import app.ui.AbilityLocator
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.ColorTintHelper
import app.ui.CoroutineJob
import app.ui.DefaultViewModelScope
import app.ui.DefaultViewModelSource
import app.ui.DimenUtils
import app.ui.DisclaimerConfig
import app.ui.ErrorLogger
import app.ui.LazyFieldConfig
import app.ui.LinkMovementHelper
import app.ui.PhotoPickerState
import app.ui.SpanHelper
import app.ui.ViewUtils
import app.ui.selectSubscribe
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.botpage.bottombox.vm.TakoPhotoPickerPanelViewModel
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.experiment.TakoBottomDisclaimerContentConfig
import com.ss.android.ugc.aweme.tako.vm.TakoFragmentViewModel
import online.lihon.tiktok.R

class BottomDisclaimerAssemV2 : UISlotAssem() {

    /**
     * Bound in onViewCreated and null before that, so every use goes through a safe call.
     */
    private var disclaimerText: TuxTextView? = null
    /**
     * Chooses which branch refreshDisclaimer takes; reset to false whenever multi-select switches
     * off.
     */
    private var contentShown = false
    /**
     * Mirrors the photo picker panel's visibility; this flag or either of the two below hides the
     * disclaimer.
     */
    private var isDismissed: Boolean = false
    private var isBlocked: Boolean = false
    /**
     * Set to true by the first active-bot callback and never cleared in this class.
     */
    private var isDisabled: Boolean = false

    // 模式小于0时通过lazy委托取值，否则在首次访问时缓存
    private val lazyMode = LazyFieldConfig.mode

    private val photoPickerPanelViewModel: TakoPhotoPickerPanelViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.ownerOf(this, TakoPhotoPickerPanelViewModel::class),
        DefaultViewModelScope,
        DefaultViewModelSource,
        { TakoPhotoPickerPanelViewModel::class.java.name },
        { it },
        null,
        true
    )

    private val multipleSelectVM: TakoMultipleSelectVM by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.ownerOf(this, TakoMultipleSelectVM::class),
        DefaultViewModelScope,
        DefaultViewModelSource,
        { TakoMultipleSelectVM::class.java.name },
        { it },
        null,
        true
    )

    /**
     * Holds the computed enabled flag when lazyMode is zero or above; null means it has not been
     * computed yet.
     */
    private var disclaimerEnabledCache: Boolean? = null

    /**
     * Built only when lazyMode is below zero; lazyMode is declared above, so it already has its
     * value when this initializer runs, and the getters rely on that to use !! safely.
     */
    private val disclaimerEnabledLazy: Lazy<Boolean>? = if (lazyMode < 0) {
        lazy {
            !DisclaimerConfig.isHidden() && TakoBottomDisclaimerContentConfig.content.value != null
        }
    } else {
        null
    }

    private var messageAbilityCache: IMessageAbility? = null

    private val messageAbilityLazy: Lazy<IMessageAbility?>? = if (lazyMode < 0) {
        lazy {
            AbilityLocator.locate(AbilityLocator.ownerOf(this), IMessageAbility::class.java, null)
        }
    } else {
        null
    }

    private val fragmentVM: TakoFragmentViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.ownerOf(this, TakoFragmentViewModel::class),
        DefaultViewModelScope,
        DefaultViewModelSource,
        { TakoFragmentViewModel::class.java.name },
        { it },
        null,
        true
    )

    private var stateHolder: CoroutineJob? = null

    /**
     * Computed at most once: with a negative lazyMode the Kotlin lazy holds it, otherwise the
     * first read stores it in disclaimerEnabledCache, and since the result is a non-null Boolean
     * it is never recomputed. A later config change does not alter this value; refreshDisclaimer
     * checks the config again on its own.
     */
    private val disclaimerEnabled: Boolean
        get() {
            if (lazyMode < 0) {
                return disclaimerEnabledLazy!!.value
            }
            var enabled = disclaimerEnabledCache
            if (enabled == null) {
                enabled = !DisclaimerConfig.isHidden() && TakoBottomDisclaimerContentConfig.content.value != null
                disclaimerEnabledCache = enabled
            }
            return enabled
        }

    /**
     * Same caching as disclaimerEnabled, but in the cache branch a null result from AbilityLocator
     * is not remembered, so a missing ability is looked up again on every read until one is found.
     */
    private val messageAbility: IMessageAbility?
        get() {
            if (lazyMode < 0) {
                return messageAbilityLazy!!.value
            }
            var ability = messageAbilityCache
            if (ability == null) {
                ability = AbilityLocator.locate(AbilityLocator.ownerOf(this), IMessageAbility::class.java, null)
                messageAbilityCache = ability
            }
            return ability
        }


    override fun getLayoutId(): Int {
        return R.layout.fr6
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Must be bound before the subscriptions below, since each callback may call
        // refreshDisclaimer, which writes to this view.
        disclaimerText = view.findViewById(R.id.cix)
        fragmentVM.observeChecked {
            isBlocked = it
            refreshDisclaimer()
        }

        // A visible photo picker panel sets isDismissed and hides the disclaimer; a hidden panel
        // clears it so the disclaimer can show again.
        selectSubscribe(photoPickerPanelViewModel, PhotoPickerState::panelVisible) {
            isDismissed = it
            refreshDisclaimer()
        }

        // Skipped entirely when no message ability is found; the callback ignores both of its
        // arguments.
        messageAbility?.observeActiveBot { _, _ ->
            isDisabled = true
            refreshDisclaimer()
        }

        // Only the switch to false is handled, rewriting the text, resetting contentShown and
        // re-evaluating visibility; a true value does nothing here.
        multipleSelectVM.subscribeSelectChanged {
            if (!it) {
                this.showDisclaimerContent(false)
                contentShown = false
                refreshDisclaimer()
            }
        }
    }

    /**
     * 根据当前的屏蔽条件决定是否展示
     */
    fun refreshDisclaimer() {
        // The hiding conditions come first, so a null config hides the view even if
        // disclaimerEnabled was cached as true earlier.
        if (isDismissed || isBlocked || isDisabled || TakoBottomDisclaimerContentConfig.content.value == null) {
            setDisclaimerVisible(false)
            return
        }

        // Example: with no flag set, a config present and disclaimerEnabled true, the else branch
        // runs showDisclaimerContent(false) and then makes the view visible.
        if (contentShown) {
            showDisclaimerContent(true)
            setDisclaimerVisible(true)
        } else {
            if (disclaimerEnabled) {
                showDisclaimerContent(false)
                setDisclaimerVisible(true)
            } else {
                setDisclaimerVisible(false)
            }
        }
    }

    fun setDisclaimerVisible(visible: Boolean) {
        disclaimerText?.let {
            ViewUtils.setVisibility(it, if (visible) View.VISIBLE else View.GONE)
        }
        // The same flag is stored in the fragment view model's state, so the state matches the
        // view; this runs even while disclaimerText is still null.
        fragmentVM.setState {
            copy(visible)
        }
    }

    /**
     * 更新免责声明内容
     *
     * 支持在文本中使用占位符关键字标记需要替换/点击的区域
     */
    fun showDisclaimerContent(show: Boolean) {
        // 获取配置
        TakoBottomDisclaimerContentConfig.content.value?.let { config ->
            val context = context
            // A config without contentLearnMore leaves the text unchanged and falls through to the
            // error log, the same as a missing config.
            val rawText = config.contentLearnMore
            if (rawText != null) {
                // 占位符替换
                val spannable = SpannableStringBuilder(rawText)
                // Each placeholder name is wrapped in braces to form the marker searched for in
                // the text.
                config.placeholders.orEmpty().forEach { (className, classWrapper) ->
                    val target = buildString {
                        append("{")
                        append(className)
                        append("}")
                    }
                    // Replaces every occurrence, one per pass, searching from the start each time,
                    // so transValue must not contain its own marker. Example: "Read {terms} now"
                    // with terms mapped to "Terms" finds the marker at 5, leaves "Read Terms now"
                    // and spans 5 to 10.
                    while (spannable.contains(target)) {
                        val indexOfTarget = spannable.indexOf(target)
                        spannable.replace(indexOfTarget, indexOfTarget + target.length, classWrapper.transValue)
                        val url = classWrapper.url
                        if (url != null)
                            // Links are added only for placeholders with a url; the span covers
                            // just the replacement text, and without a context its color argument
                            // is null.
                            SpanHelper.applySpan(
                                spannable,
                                indexOfTarget, indexOfTarget + classWrapper.transValue.length,
                                context?.let { AttrResolver.resolveColor(R.attr.a2c, it) }?.let {
                                    ColorTintHelper.tint(it, DimenUtils.dp2px(165.75))
                                },
                                null
                            ) {
                                url
                            }
                    }
                }
                // 设置占位文本
                disclaimerText?.text = spannable
                //设置span 可点击
                disclaimerText?.movementMethod = LinkMovementHelper.instance
                // A transparent highlight keeps a tapped link from drawing a colored background
                // while pressed.
                disclaimerText?.highlightColor = Color.TRANSPARENT
                this@BottomDisclaimerAssemV2.context?.let { ctx ->
                    AttrResolver.resolveColor(R.attr.a2d, ctx)?.let {
                        disclaimerText?.setTextColor(
                            ColorTintHelper.tint(it, DimenUtils.dp2px(122.39999999999999))
                        )
                    }
                }

                // Returning here skips the error log, which is reached only when the config or its
                // text is missing.
                return
            }
        }
        ErrorLogger.logError("only set content when config != null")
    }
}
