package app.ui

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.services.EffectPrefetchPreloadConfig
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.FixedStickerListViewModel
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS4S0000001_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import online.lihon.tiktok.R

class FixedCategoryAdapter(
    presenter: StickerPanelPresenter,
    itemEventsHandler: ItemEventsHandler,
    fixedModel: FixedStickerListViewModel,
    panelState: PanelState6,
    itemListener: ItemListener6?,
    panelConfig: PanelConfig5?,
    selection: EffectListState,
    category: EffectCategoryModel?,
    tabId: Int,
    val onSelected: Function3<Effect, Int, Int, Unit>,
    val videoContext: ShortVideoContext,
    val onDownload: Function3<Effect, Int, Int, Unit>
) : CategoryStickerAdapter(
    presenter, itemEventsHandler, fixedModel, panelState, itemListener, panelConfig, selection, category, tabId
) {

    override fun createPlaceholderHolder(group: ViewGroup): EffectViewHolder<Effect> {
        return if (EffectPluginChecker.checkPluginInstalled()) SpacerViewHolder2(0, group) else super.createPlaceholderHolder(group)
    }

    override fun createLoadingHolder(group: ViewGroup): EffectViewHolder<Effect> {
        return if (EffectPluginChecker.checkPluginInstalled()) SpacerViewHolder2(0, group) else super.createLoadingHolder(group)
    }

    override fun onViewDetachedFromWindow(k: EffectViewHolder<Effect>) {
        super.onViewDetachedFromWindow(k)
        val enabled = EffectPrefetchPreloadConfig.propPanelPreloadEnabled() || EffectPrefetchPreloadConfig.propPanelPrefetchEnabled()
        val position = k.bindingAdapterPosition
        if (!enabled || position < 0 || position >= avatarView.size) return
        (ListUtils3.getOrNull(k.bindingAdapterPosition, avatarView) as? Effect)?.let { dataSource.updateEffectPreload(it, false) }
    }

    override fun registerEffectDelegates(n: EventRegistry2) {
        if (SdkFlags.isEnabled()) {
            val matcher = AwS554S0100000_20_I1(this, 516)
            val factory = AwS554S0100000_20_I1(this, 517)
            n.registerMapped(AFwS141S0000000_20_I1.`get$arr$`(439), matcher, factory)
        } else {
            n.register(AwS554S0100000_20_I1(this, 520), AwS554S0100000_20_I1(this, 521))
        }
        n.register(AwS554S0100000_20_I1(this, 522), AwS554S0100000_20_I1(this, 523))
        n.register(AwS554S0100000_20_I1(this, 524), AwS554S0100000_20_I1(this, 525))
        n.register(AwS554S0100000_20_I1(this, 513), AwS554S0100000_20_I1(this, 514))
    }

    fun buildItemView(group: ViewGroup): Pair<FrameLayout, ConversationTask2> {
        val floatTriple = if (SdkFlags.isEnabled()) Triple(100f, 140f, 8f) else Triple(54f, 76f, 8f)
        val (width, height, radius) = floatTriple
        return StickerViewFactory.create(
            repository.panelStyle,
            group.context,
            width,
            height,
            -2f,
            -2f,
            width.toInt(),
            height.toInt(),
            SdkFlags.isEnabled(),
            AwS4S0000001_20_I1(radius, 0),
            2656
        )
    }

    fun createEffectHolder(group: ViewGroup): EffectBaseHolder {
        return if (EffectPluginChecker.checkPluginInstalled()) {
            val (frame, task) = buildItemView(group)
            GradientEffectViewHolder(frame, task, dataSource, eventsHandler, featureEnabledCache, videoContext, onDownload)
                .apply { clickDispatcher = preloader }
        } else {
            val (frame, task) = StickerViewFactory.create(
                repository.panelStyle,
                group.context,
                60f,
                60f,
                -2f,
                -2f,
                0,
                0,
                false,
                AFwS185S0000000_20_I1.`get$arr$`(261),
                4064
            )
            styleTextView(task)
            StickerHolderNormal(frame, task, dataSource, eventsHandler, featureEnabledCache, videoContext, onDownload)
                .apply { clickDispatcher = preloader }
        }
    }

    companion object {
        @JvmStatic
        fun styleTextView(stickerView: ConversationTask2) {
            stickerView.getTextView()?.apply {
                val textColorResId = AttrResolver.resolveColor(R.attr.er, this.context) ?: 0
                setMaxLines(1)
                setEllipsize(TextUtils.TruncateAt.END)
                setTextColor(textColorResId)
                setGravity(1)
            }
        }
    }

    // Adapter positions are shifted by one against the item list
    fun removeItemAt(position: Int) {
        val currentAvatarView = avatarView
        if (position - 1 >= currentAvatarView.size) return
        currentAvatarView.apply { ListProtector.remove(avatarView, position - 1) }
        notifyItemRemoved(position)
    }

    override fun onAttachedToRecyclerView(view: RecyclerView) {
        super.onAttachedToRecyclerView(view)
    }

    override fun onDetachedFromRecyclerView(view: RecyclerView) {
        super.onDetachedFromRecyclerView(view)
    }
}
