/*
 * Lets the user pick one of two group categories, CREATOR through the start container and
 * REAL_FRIEND through the end container. A tap calls selectCategory, which writes the new category
 * into the view model state only when it differs from the current one, then logs the choice with
 * the config's log source. A subscription on the category property repaints both containers, so at
 * most one shows the selected style. The config used for logging comes from a lazy provider when
 * configMode is negative; otherwise it is read from shared data on the first selection and kept in
 * cachedConfig.
 */
package com.ss.android.ugc.aweme.groupcreation.assem

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.groupcreation.vm.UnifiedGroupCreationVM
import common.AccountInfo
import common.AssemViewModelHelper
import common.CategoryProperty
import common.CategorySelectorStateMapper
import app.ui.DimenUtils
import app.ui.GradientDrawableBuilder
import common.GroupCategory
import common.GroupCreationConfig
import common.GroupCreationLogger
import common.GroupCreationSettings
import common.GroupCreationSharedData
import common.GroupCreationState
import common.LazyProvider
import common.NumberUtils
import common.SharedDataLazy
import common.SlotSharedDataProvider
import app.ui.SubscribeHelper
import common.VMFactories
import common.VMStoreOwnerType
import common.ViewUtils
import online.lihon.tiktok.R

/**
 * 群分类选择组件。
 * 管理两个分类按钮的点击切换和选中态背景。
 */
class GroupCategorySelectorAssem : UISlotAssem() {

    /**
     * Filled on the first selection when configMode is zero or above, and reused after that; when
     * configMode is negative it stays null.
     */
    var cachedConfig: GroupCreationConfig? = null
    /**
     * Read once when the instance is built, so the config path chosen in selectCategory cannot
     * change for this instance.
     */
    val configMode = GroupCreationSettings.configMode
    val sharedData = SharedDataLazy<GroupCreationSharedData>(
        checkSupervisorPrepared(),
        SlotSharedDataProvider(this, GroupCreationSharedData::class.java, null)
    )

    // configMode < 0 时配置由懒加载提供，否则从共享数据读取并缓存
    val configLazy = if (configMode < 0) LazyProvider.lazy { sharedData.value.params.config } else null

    /**
     * Each view is looked up on first access rather than at construction.
     */
    val startContainer = LazyProvider.lazy { LJJIZ().findViewById<ConstraintLayout>(R.id.start_category_container) }
    val endContainer = LazyProvider.lazy { LJJIZ().findViewById<ConstraintLayout>(R.id.end_category_container) }
    val startTitle = LazyProvider.lazy { LJJIZ().findViewById<TextView>(R.id.start_category_title) }
    val endTitle = LazyProvider.lazy { LJJIZ().findViewById<TextView>(R.id.end_category_title) }

    val vmLazy: AssemVMLazy<UnifiedGroupCreationVM> = UnifiedGroupCreationVM::class.let { vmClass ->
        AssemViewModelHelper.create(
            this,
            AssemViewModelHelper.storeKey(this, vmClass),
            VMStoreOwnerType.DEFAULT,
            VMFactories.DEFAULT,
            { vmClass.java.name },
            CategorySelectorStateMapper.INSTANCE,
            null,
            true
        )
    }

    override fun ur(): Int = R.layout.cl7

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The start container maps to CREATOR and the end container to REAL_FRIEND; the
        // subscription below uses the same pairing for backgrounds.
        ViewUtils.setClickListener(startContainer.value, View.OnClickListener { selectCategory(GroupCategory.CREATOR) })
        ViewUtils.setClickListener(endContainer.value, View.OnClickListener { selectCategory(GroupCategory.REAL_FRIEND) })
        // A null category, or any value other than the two handled here, gives both containers the
        // unselected background.
        SubscribeHelper.selectSubscribe(this, vmLazy.value, CategoryProperty.INSTANCE, null, { category: GroupCategory? ->
            // 背景样式：互斥选中态
            applyBackground(startContainer.value, category == GroupCategory.CREATOR)
            applyBackground(endContainer.value, category == GroupCategory.REAL_FRIEND)
        }, 6)
    }

    fun selectCategory(category: GroupCategory) {
        // Tapping the category that is already selected is a no-op, so there is no state write and
        // no duplicate log event.
        if (category != (vmLazy.value.getState_2() as GroupCreationState).category) {
            vmLazy.value.setState { copy(category = category) }
            val config: GroupCreationConfig
            if (configMode < 0) {
                // configLazy is non-null exactly when configMode < 0, so the non-null assertion
                // holds on this branch.
                config = configLazy!!.value
            } else {
                // After the first selection, later selections skip the shared data read.
                var cached = cachedConfig
                if (cached == null) {
                    cached = sharedData.value.params.config
                    cachedConfig = cached
                }
                config = cached!!
            }
            GroupCreationLogger.logCategorySelected(config.logSource, category.mobValue, AccountInfo.currentUid())
        }
    }

    companion object {
        // 选中时带描边，未选中时只有底色
        @JvmStatic
        fun applyBackground(container: ConstraintLayout, selected: Boolean) {
            // Selected gets fill a10, 12dp corners and a 1dp stroke of a0x. Unselected gets fill
            // a0q with the same radius and no stroke. Each call replaces the whole background.
            if (selected) {
                container.background = GradientDrawableBuilder().apply {
                    colorAttr = R.attr.a10
                    radius = DimenUtils.dp(12)
                    strokeWidth = NumberUtils.toInt(DimenUtils.dp(1))
                    strokeColorAttr = R.attr.a0x
                }.build(container.context)
                return
            }
            container.background = GradientDrawableBuilder().apply {
                colorAttr = R.attr.a0q
                radius = DimenUtils.dp(12)
            }.build(container.context)
        }
    }
}
