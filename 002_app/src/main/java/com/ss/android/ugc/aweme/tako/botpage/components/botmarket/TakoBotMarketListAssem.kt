/*
 * Renders the list variant of the bot market. It shows a PowerListView with one cell per bot and a
 * fuzzy icon image. onViewCreated registers the cell class, adds 8-unit grid spacing and switches
 * the list state to buffer mode. onBind, which dh forwards to, rebuilds only when botMarketInfo is
 * not equal to the one last bound, and lastModel records the model after each rebuild. The context
 * ability for image callbacks is resolved with the same flag-driven scheme as the hub assem.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.botmarket

import android.graphics.Bitmap
import android.view.View
import X.AbilityLocator
import X.AssemBindable
import X.BotCellFactory
import X.BotMarketState
import X.BufferMode
import X.DimenUtils
import X.DpConverter
import X.FeatureFlags
import X.GridSpacingDecoration
import X.ImageLoadCallback
import X.ImageLoader
import X.LazyFactory
import X.MapUtils
import X.PowerListView
import X.SlotData
import X.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.tako.botpage.components.botmarket.marketitem.TakoMarketBotItemPowerCell
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import online.lihon.tiktok.R

class TakoBotMarketListAssem : ReusedUISlotAssem<TakoBotMarketListAssem>(), AssemBindable {

    private val imageView by LazyFactory.create {
        ViewUtils.findById<SmartImageView>(contentView, R.id.iv_fuzzyicon_cardpage_list)
    }
    val powerList by LazyFactory.create {
        ViewUtils.findById<PowerListView>(contentView, R.id.pl_cardpage_list)
    }

    private val contextMode = FeatureFlags.TAKO_CONTEXT_ABILITY_MODE
    private var contextAbility: ITakoContextAbility? = null
    private val lazyContextAbility = if (contextMode < 0) LazyFactory.create {
        AbilityLocator.locate(
            AbilityLocator.hostOf(this@TakoBotMarketListAssem),
            ITakoContextAbility::class.java,
            null
        )
    } else null

    /**
     * A single decoration instance is created per assem and added to the list once, in
     * onViewCreated.
     */
    private val spacingDecoration = GridSpacingDecoration(8)
    /**
     * This is set only at the end of a full rebuild, so a bind that returns early leaves it
     * unchanged and the next bind tries again.
     */
    private var lastModel: BotMarketState? = null

    override fun Yc(o: Any?) {}

    override fun bb(o: Any?) = true

    override fun dr() = R.layout.fr3

    override fun onViewCreated(contentView: View) {
        powerList.run {
            registerCell(TakoMarketBotItemPowerCell::class.java)
            addItemDecoration(spacingDecoration)
            state.mode = BufferMode.BUFFER
        }
    }

    override fun onBind(data: Any?) {
        val model = data as BotMarketState
        // The comparison uses equals. On the first bind lastModel is null, so any non-null info
        // triggers a rebuild, but a null info never does. Binding equal info again skips the list,
        // the image and the padding.
        if (lastModel?.botMarketInfo != model.botMarketInfo) {
            // If there are no bots, the method returns before reset, so the previous items stay in
            // place.
            val botInfos = model.botMarketInfo?.bots ?: return
            powerList.state.reset(null)
            // Exactly one bot counts as single mode. For example, 1 bot gives showDescription
            // false and 12dp bottom padding, while 3 bots give true and 16dp.
            val isSingleMode = botInfos.size == 1
            powerList.state.setItems(botInfos.map {
                BotCellFactory.create(
                    bot = it,
                    context = context,
                    host = AbilityLocator.hostOf(this),
                    parent = powerList,
                    tag = model.pageTag,
                    bgColor = model.botMarketInfo?.bgThemeColor,
                    showDescription = !isSingleMode,
                )
            }, null)
            val url = model.botMarketInfo?.fuzzyIconUrl ?: ""
            val request = ImageLoader.create(UriProtector.parse(url))
            request.context(context)
            request.bitmapConfig = Bitmap.Config.ARGB_8888
            request.into(imageView)
            // 获取 contextAbility 并传递给 ImageLoadCallback
            val ctxAbility = when {
                contextMode < 0 -> lazyContextAbility?.value
                else -> {
                    // In non-negative mode the ability is cached after the first successful
                    // locate. A null result is looked up again on each rebuild.
                    if (contextAbility == null) {
                        contextAbility = AbilityLocator.locate(AbilityLocator.hostOf(this@TakoBotMarketListAssem), ITakoContextAbility::class.java, null)
                    }
                    contextAbility
                }
            }
            val contextParams = ctxAbility?.getCommonParams() ?: MapUtils.empty()
            // The callback is attached before loadImage below starts the request.
            request.loadCallback = ImageLoadCallback("TakoBotMarketList", contextParams, imageView, model.botMarketInfo?.fuzzyIconUrl)
            ViewUtils.loadImage(request)
            val padding = if (isSingleMode) DimenUtils.px(DpConverter.dp(12)) else DimenUtils.px(DpConverter.dp(16))
            // Only the bottom padding changes, and the other three sides keep their current
            // values.
            powerList.setPadding(
                powerList.paddingLeft, powerList.paddingTop, powerList.paddingRight, padding
            )
            lastModel = model
        }
    }

    override fun dh(t: SlotData, list: List<*>) {
        onBind(t)
    }

    override fun Qh() {}

    override fun unBind() {}
}
