/*
 * Holds the homepage tag list twice: once through a LazyFactory holder and once as a plain list.
 */
package app.ui

/**
 * Feed 模块配置常量
 */
object FeedConfigs {

    @JvmField
    val homepageTagsLazy = LazyFactory.create<List<String>> {
        listOf("homepage_hot")
    }

    /**
     * 首页推荐标签集合
     */
    @JvmField
    val homepageTags: List<String> = listOf("homepage_hot")
}
