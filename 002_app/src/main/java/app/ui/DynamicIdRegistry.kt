package app.ui

import kotlin.jvm.internal.AFwS164S0000000_38_I1

object DynamicIdRegistry {
    val idGroups: List<List<String>> = listOf(
        listOf("308", "326", "1329"),
        listOf("1131", "293", "294", "5", "6", "8", "181", "521", "1061"),
        listOf("184")
    )

    val groupLazy1 = lazy(AFwS164S0000000_38_I1.`get$arr$`(224))
    val groupLazy2 = lazy(AFwS164S0000000_38_I1.`get$arr$`(222))
    val groupLazy3 = lazy(AFwS164S0000000_38_I1.`get$arr$`(223))
    val hiddenIds = lazy(AFwS164S0000000_38_I1.`get$arr$`(221))

    fun getIdsForGroup(index: Int): Set<Int> {
        val raw = (groupLazy1.value as List<List<String>>).elementAtOrNull(index).orEmpty().mapNotNull { it.toIntOrNull() }
        return raw.toSet()
    }
}
