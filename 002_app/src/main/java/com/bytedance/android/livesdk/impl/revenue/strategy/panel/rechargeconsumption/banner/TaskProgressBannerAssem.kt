/*
 * Renders a task banner inside a campaign panel from touch-point data supplied by the panel's
 * TouchPointAbility. When the view is created, the assem resolves that ability through the
 * CampaignPanelScope ability host and styles the rounded container from the activity detail. It
 * then shows one of two layouts: a fixed progress-bar layout filled from a single progress item,
 * or a reward layout whose vertical list of TaskProgressBinder cells is fed by
 * TaskProgressViewModel. The ability, scope context, ability host and view-model factory are
 * resolved on first use and cached in fields; the ability and the factory are guarded by locking
 * on this.
 */
package com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.banner

import common.AbilityHost
import common.AbilityLocator
import common.AssemVMLazyFactory
import app.ui.DrawableLoader
import common.FontManager
import common.LiveLogger
import app.ui.PowerListView
import common.ProgressStateInitializer
import common.ResourceImageLoader
import common.RoundedView
import app.ui.ScopeChecker
import common.ScopeContext
import app.ui.ScopeProvider
import common.StringBuilderUtils
import common.TPTextFormatter
import common.TaskEvents
import common.TouchPointDimens
import common.TouchPointImageLoader
import common.VMArgumentsProvider
import common.VMScopes
import app.ui.ViewModelFactoryCache
import common.ViewUtils
import com.bytedance.android.livesdk.api.revenue.strategy.touchpoint.model.RechargeConsumptionMetaData
import com.bytedance.android.livesdk.guide.model.TaskInfo
import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.CampaignPanelScope
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.TouchPointAbility
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import online.lihon.tiktok.R

class TaskProgressBannerAssem : UIContentAssem(), ScopeProvider {
    companion object {
        @JvmField
        val containerId = R.id.di1
    }

    /**
     * Read outside the lock and checked again inside it in onViewCreated. A null lookup result
     * leaves the field null, so a later onViewCreated searches again.
     */
    @Volatile
    @JvmField
    var cachedTouchPointAbility: TouchPointAbility? = null

    /**
     * Set once under the lock in getDefaultViewModelProviderFactory and reused after that.
     */
    @JvmField
    var cachedViewModelFactory: ViewModelFactoryCache? = null

    /**
     * scopeContext and abilityHost are filled by findTouchPointAbility. abilityHost can hold null
     * after a failed lookup, and that null makes the next call search again.
     */
    @JvmField
    var scopeContext: ScopeContext? = null

    @JvmField
    var abilityHost: AbilityHost? = null

    @JvmField
    val progressVM: AssemVMLazy

    /**
     * The view-model class is captured once in a local and used both by the owner producer and by
     * the name lambda.
     */
    init {
        val viewModelClass = TaskProgressViewModel::class
        progressVM = AssemVMLazyFactory.create(
            this,
            AssemVMLazyFactory.ownerProducer(this, viewModelClass),
            VMArgumentsProvider.DEFAULT,
            VMScopes.DEFAULT,
            { viewModelClass.java.name },
            ProgressStateInitializer.INSTANCE,
            null,
            true
        )
    }

    /**
     * Must name the same scope as getParentScopes, CampaignPanelScope, which is also where
     * findTouchPointAbility looks for the ability host.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(CampaignPanelScope::class.java))
    }

    /**
     * The default factory from super is fetched on every call, but only the first call wraps it.
     * Later calls return the cached ViewModelFactoryCache, which maps TaskProgressViewModel to its
     * no-argument constructor.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val base = super.getDefaultViewModelProviderFactory()
        return cachedViewModelFactory ?: synchronized(this) {
            cachedViewModelFactory ?: ViewModelFactoryCache(
                arrayOf(TaskProgressViewModel::class.java, { TaskProgressViewModel() }),
                base
            ).also { cachedViewModelFactory = it }
        }
    }

    override fun getParentScopes(): List<Class<out Any>> {
        return arrayListOf<Class<out Any>>(
            CampaignPanelScope::class.java
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        var ability = cachedTouchPointAbility
        if (ability == null) {
            synchronized(this) {
                ability = cachedTouchPointAbility
                if (ability == null) {
                    ability = findTouchPointAbility()
                    cachedTouchPointAbility = ability
                }
            }
        }
        // The touch-point data must be a RechargeConsumptionMetaData or null; a non-null value of
        // another type makes this cast throw.
        val rechargeConsumptionMetaData =
            ability?.getTouchPointData() as RechargeConsumptionMetaData?
        val activityDetail =
            rechargeConsumptionMetaData?.activityArea?.activityDetail
        // Without an activity detail, the container keeps its layout styling and the reward layout
        // below is shown.
        if (activityDetail != null) {
            view.findViewById<RoundedView>(R.id.di2).apply {
                setRadius(TouchPointDimens.toRadius(activityDetail.borderRadius))
                // Only the light background colour is read, and the background is replaced only
                // when DrawableLoader returns a drawable.
                activityDetail.background?.color?.light?.let { lightColor ->
                    val loadedBackground = DrawableLoader.load(lightColor)
                    loadedBackground?.let {
                        background = it
                    }
                }
            }
        }

        // 仅有一个符合格式的进度项时展示进度条样式，否则展示奖励列表样式
        val taskProgressItem = activityDetail?.taskProgress?.takeIf { it.size == 1 }
            ?.firstOrNull { it.taskProgressBar.size == 3 && it.taskProgressBlocks.size == 2 }
        // activityDetail is already non-null whenever taskProgressItem is, but this check lets the
        // compiler treat it as non-null inside the block.
        if (activityDetail != null && taskProgressItem != null) {
            view.findViewById<View>(R.id.di4)?.apply {
                ViewUtils.show(this)
                try {
                    // Bar images are assigned by index: entry 0 goes to t92, entry 2 to t93 and
                    // entry 1 to t7z. A failure in any load or text lookup is logged and leaves
                    // the remaining views untouched, while the container stays shown.
                    TouchPointImageLoader.load(view.findViewById<ImageView>(R.id.um5), activityDetail.rewardImage)
                    val progressItem = activityDetail.taskProgress[0]
                    TouchPointImageLoader.load(view.findViewById<ImageView>(R.id.t92), progressItem.taskProgressBar[0])
                    TouchPointImageLoader.load(view.findViewById<ImageView>(R.id.t93), progressItem.taskProgressBar[2])
                    TouchPointImageLoader.load(view.findViewById<ImageView>(R.id.t7z), progressItem.taskProgressBar[1])
                    with(progressItem.taskProgressBlocks) {
                        // Blocks 0 and 1 each fill a title view and a subtitle view; a null title
                        // or subtitle sets that text to null.
                        view.findViewById<TextView>(R.id.ylu).text =
                            get(0).title?.let { TPTextFormatter.format(it) }
                        view.findViewById<TextView>(R.id.ylt).text =
                            get(0).subTitle?.let { TPTextFormatter.format(it) }
                        view.findViewById<TextView>(R.id.ylw).text =
                            get(1).title?.let { TPTextFormatter.format(it) }
                        view.findViewById<TextView>(R.id.ylv).text =
                            get(1).subTitle?.let { TPTextFormatter.format(it) }
                    }
                } catch (e: Exception) {
                    LiveLogger.logException("TaskProgressBannerAssem", e)
                }
            }
        } else {
            // Reached when there is no activity detail, when taskProgress does not have exactly
            // one entry, or when that entry lacks exactly 3 bar images and 2 blocks.
            view.findViewById<View>(R.id.di3)?.apply {
                ViewUtils.show(this)
                ResourceImageLoader.loadImage(
                    view.findViewById<View>(R.id.dhr),
                    "tiktok_live_revenue_demand_5",
                    "live_task_page_rose.png"
                )
                view.findViewById<TextView>(R.id.dhq)?.apply {
                    typeface = FontManager.get().getTypeface("font/TikTok-Display-Bold.otf")
                    // The label is a multiplication sign followed by the integer reward of the
                    // task of type 106, for example "×50". It is "×0" when that task or its task
                    // info is missing.
                    val builder = StringBuilderUtils.obtain().append('\u00d7')
                    progressVM.value
                    val info = TaskManagerV2.findTaskByType(106)?.taskInfo as TaskInfo?
                    val rewardAmount = if (info != null) info.rewardAmount.toInt() else 0
                    text = StringBuilderUtils.toStringAndRecycle(builder.append(rewardAmount))
                    setTextColor(Color.WHITE)
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                }
                view.findViewById<PowerListView>(R.id.ym5)?.apply {
                    bindCell(TaskProgressBinder::class.java)
                    setOrientation(RecyclerView.VERTICAL)

                    // The ability located for this assem is stored on the list view under the tag
                    // R.id.snm.
                    setTag(R.id.snm, AbilityLocator.locate(this@TaskProgressBannerAssem))
                    // Every PROGRESS event replaces the list contents with the emitted progress.
                    // The subscription is registered before refresh() is called below.
                    progressVM.value.asyncSubscribe(
                        TaskEvents.PROGRESS,
                        this@TaskProgressBannerAssem
                    ) { progress ->
                        submitList(progress)
                    }
                }
                (progressVM.value as TaskProgressViewModel).refresh()
            }
        }
    }

    // 从 CampaignPanelScope 中查找 TouchPointAbility，并缓存作用域
    fun findTouchPointAbility(): TouchPointAbility? {
        var host = abilityHost
        if (host == null) {
            // The scope context is resolved once and kept even when the host lookup fails, so a
            // retry reuses it.
            var context = scopeContext
            if (context == null) {
                context = ScopeChecker.getScopeContext(this)
                scopeContext = context
            }
            host = ScopeChecker.findAbilityHost(context, arrayOf<Class<*>>(CampaignPanelScope::class.java))
            abilityHost = host
            // A missing host is stored as null and reported as null, and the next call repeats the
            // host search.
            if (host == null) {
                return null
            }
        }
        // The ability itself is fetched from the host on each call; caching it is left to
        // onViewCreated.
        return host.getAbility(TouchPointAbility::class.java) as TouchPointAbility?
    }
}
