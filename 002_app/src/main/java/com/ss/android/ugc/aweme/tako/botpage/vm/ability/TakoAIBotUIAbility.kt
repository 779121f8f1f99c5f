/*
 * Derives bot-page UI settings from optional TakoEnterParams. Two checks are computed once per
 * instance and reused: feature-enabled (bot entry and an open BotSessionGate) and bot-ready (valid
 * bot info and an open gate). When BotUiSettings.cacheMode is negative they go through lazies,
 * otherwise through nullable caches. After the first call, later changes in BotSessionGate are not
 * seen. The color and theme getters return null unless the feature is enabled.
 */
package com.ss.android.ugc.aweme.tako.botpage.vm.ability

import android.view.View

import app.ui.BotInfoChecker
import app.ui.BotSessionGate
import app.ui.BotUiSettings
import app.ui.DimenUtils
import app.ui.Dispatchers2
import app.ui.ResetViewBlock
import app.ui.ViewUtils

import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.aweme.tako.model.AIBotInfo
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

class TakoAIBotUIAbility(
    private val enterParams: TakoEnterParams? = null
) : ITakoAIBotUIAbility {
    /**
     * Null means "not computed yet". Once filled, the value sticks for the life of the instance.
     */
    private var botReadyCache: Boolean? = null
    private var featureEnabledCache: Boolean? = null
    /**
     * Read once at construction, so the branch taken in isFeatureEnabled and isBotReady can never
     * change.
     */
    private val cacheMode: Int = BotUiSettings.cacheMode

    // A negative cache mode computes both flags through lazies instead of the nullable caches.
    private val featureEnabledLazy: Lazy<Boolean>? =
        if (cacheMode < 0) lazy { enterParams != null && BotInfoChecker.isBotEntry(enterParams) && BotSessionGate.isOpen() } else null
    /**
     * Like featureEnabledLazy, this is non-null exactly when cacheMode < 0. That is what keeps the
     * !! in isBotReady and isFeatureEnabled from throwing.
     */
    private val botReadyLazy: Lazy<Boolean>? =
        if (cacheMode < 0) lazy { enterParams != null && BotInfoChecker.isValidBotInfo(enterParams.botInfo) && BotSessionGate.isOpen() } else null

    override fun isEnabled(): Boolean {
        return isFeatureEnabled()
    }

    override fun isNonNovelBotEnabled(): Boolean {
        // "!= true" counts a missing botInfo or a null isNovelBot as non-novel.
        return isFeatureEnabled() && enterParams?.botInfo?.isNovelBot != true
    }

    fun isFeatureEnabled(): Boolean {
        if (cacheMode < 0) {
            return featureEnabledLazy!!.value
        }
        var enabled = featureEnabledCache
        if (enabled == null) {
            enabled = enterParams != null && BotInfoChecker.isBotEntry(enterParams) && BotSessionGate.isOpen()
            featureEnabledCache = enabled
        }
        return enabled
    }

    override fun isSubEntry(): Boolean {
        // Checks isBotEntry only, without the session gate. It can therefore be true while
        // isEnabled is false.
        return enterParams?.let { BotInfoChecker.isBotEntry(it) } ?: false
    }

    override fun hintColor(): Int? {
        if (!isFeatureEnabled()) return null

        // An empty color string gives null instead of being handed to parseColor.
        return enterParams?.botInfo?.hintContentColor
            ?.takeIf { it.isNotEmpty() }
            ?.let { ColorProtector.parseColor(it) }
    }

    override fun showView(view: View?) {
        if (view != null) {
            val layoutParams = view.layoutParams
            if (layoutParams != null) {
                // Only the height changes, to 200 dp converted to pixels; the width is left as it
                // was.
                layoutParams.height = DimenUtils.dpToPx(200).toInt()
            }
            ViewUtils.setLayoutParams(view, layoutParams)
            ViewUtils.setVisibility(View.VISIBLE, view)
        }
    }

    override fun resetView(view: View?) {
        if (view != null) {
            ViewUtils.setVisibility(View.GONE, view)
        }
        // A new CoroutineScope is built on each call, and the block is launched even when view is
        // null.
        CoroutineScope(Dispatchers2.dispatcher).launch(block = ResetViewBlock(this, null))
    }

    override fun themeAttr(): Int? {
        return if (!isFeatureEnabled()) null else R.attr.zv
    }

    override fun bubbleColor(): Int? {
        if (!isFeatureEnabled()) return null

        return enterParams?.botInfo?.bubbleColor
            ?.takeIf { it.isNotEmpty() }
            ?.let { ColorProtector.parseColor(it) }
    }

    override fun isBotReady(): Boolean {
        if (cacheMode < 0) {
            return botReadyLazy!!.value
        }
        var ready = botReadyCache
        if (ready == null) {
            // botInfo may be null here; isValidBotInfo receives it as it is.
            ready = enterParams != null && BotInfoChecker.isValidBotInfo(enterParams.botInfo) && BotSessionGate.isOpen()
            botReadyCache = ready
        }
        return ready
    }

    override fun getBotInfo(): AIBotInfo? {
        return enterParams?.botInfo
    }
}
