package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1

/** Index of the last category whose key is the create tab key, or -1. */
fun findCreateTabIndex(list: List<EffectCategoryModel>): Int {
    for (i in list.indices.reversed()) {
        if (list[i].key == CreateTabKeys.createTabKey.value) {
            return i
        }
    }
    return -1
}

/**
 * Runs [CategoryListUtils.reorder] on [list] with the default category keys, minus the create tab key.
 */
fun reorderByDefaults(list: MutableList<EffectCategoryModel>) {
    val createTabKey = CreateTabKeys.createTabKey.value

    val defaultSet = LinkedHashSet<String>()
    defaultSet.addAll(DefaultCategories.defaults)
    defaultSet.remove(createTabKey)

    CategoryListUtils.reorder(list, true, AwS554S0100000_20_I1(defaultSet, 306))
}

/**
 * Apply create-tab ordering logic.
 */
fun applyCreateTabOrder(
    shortVideoContext: ShortVideoContext?,
    list: MutableList<EffectCategoryModel>,
    putInFront: Boolean,
) {
    if (!EffectPluginChecker.checkPluginInstalled()) {
        CategoryListUtils.reorder(list, true, AFwS185S0000000_20_I1.`get$arr$`(190))
        return
    }
    if (putInFront) {
        CategoryListUtils.reorder(list, true, AFwS185S0000000_20_I1.`get$arr$`(190))
        return
    }
    val context = shortVideoContext
    if (context != null && !context.isSpecialRecordMode() && !context.isStoryOrPhotoTab) {
        reorderByDefaults(list)
        return
    }
    if (!AuthorUtils.isRestricted() && CreateTabSupport.isEnabled() && context != null && context.isStoryOrPhotoTab) {
        reorderByDefaults(list)
        val logMsg = StringBuilder("forceChangeCreateTabPosition, ")
        val originalKeys = list.map { it.key }.toList()
        val enablePhotoModeIssue = SettingsStore.settings().getBoolean(
            31744,
            "enable_photo_mode_create_tab_issue_order",
            true, false
        )
        if (enablePhotoModeIssue) {
            logMsg.append("use online order, return. ")
        } else {
            val currentIndex = findCreateTabIndex(list)
            if (currentIndex == -1) {
                logMsg.append(
                    StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder()
                            .append("positionAbsolute = ")
                            .append(currentIndex)
                            .append(", return. ")
                    )
                )
            } else {
                val trendingKeys = ListUtils.listOf(
                    arrayOf(
                        "trending",
                        "hot",
                        "popular",
                        "tr"
                    )
                )
                var lastTrendingIndex = -1
                for (i in list.indices.reversed()) {
                    if (CollectionUtils.containsItem(list[i].key, trendingKeys)) {
                        lastTrendingIndex = i
                        break
                    }
                }
                val positionRelativeTrending =
                    if (lastTrendingIndex < 0 || lastTrendingIndex >= list.size) {
                        2
                    } else {
                        findCreateTabIndex(list) - lastTrendingIndex + 1
                    }
                if (positionRelativeTrending <= 0 || positionRelativeTrending > list.size) {
                    logMsg.append(
                        StringBuilderUtils.toText(
                            StringBuilderUtils.newBuilder()
                                .append("positionRelativeTrending = ")
                                .append(positionRelativeTrending)
                                .append(", return.")
                        )
                    )
                } else {
                    val targetPositionAbsolute = SettingsStore.settings().getInt(
                        31744,
                        2,
                        "photo_mode_create_tab_position",
                        true
                    )
                    val targetDiff = targetPositionAbsolute - positionRelativeTrending
                    val targetPosition = currentIndex + targetDiff
                    if (targetPosition >= list.size || targetPosition == currentIndex) {
                        logMsg.append(
                            StringBuilderUtils.toText(
                                StringBuilderUtils.newBuilder()
                                    .append("targetPosition = ")
                                    .append(targetPosition)
                                    .append(", return. ")
                            )
                        )
                    } else {
                        ListProtector.add(list, targetPosition, ListProtector.remove(list, currentIndex))
                        logMsg.append(
                            StringBuilderUtils.toText(
                                StringBuilderUtils.newBuilder()
                                    .append("positionAbsolute = ")
                                    .append(currentIndex)
                                    .append(", ")
                            )
                        )
                        logMsg.append(
                            StringBuilderUtils.toText(
                                StringBuilderUtils.newBuilder()
                                    .append("positionRelativeTrending = ")
                                    .append(positionRelativeTrending)
                                    .append(", ")
                            )
                        )
                        logMsg.append(
                            StringBuilderUtils.toText(
                                StringBuilderUtils.newBuilder()
                                    .append("targetDiff = ")
                                    .append(targetDiff)
                                    .append(", ")
                            )
                        )
                        logMsg.append(
                            StringBuilderUtils.toText(
                                StringBuilderUtils.newBuilder()
                                    .append("targetPosition = ")
                                    .append(targetPosition)
                                    .append(", ")
                            )
                        )
                        logMsg.append("success. ")
                    }
                }
            }
        }
        val afterKeys = list.map { it.key }.toList()
        logMsg.append("\n origin before = " + originalKeys + ", ")
        logMsg.append("\n origin after = " + afterKeys + ", ")
        MonitorLogger.log(
            LogChannel.logTag,
            "MobileEffectTemplateCreateTab",
            logMsg.toString()
        )
        return
    }
    CategoryListUtils.reorder(list, true, AFwS185S0000000_20_I1.`get$arr$`(190))
}
