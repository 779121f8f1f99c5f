/*
 * Supplies three default prompt keys with navIndex 0, 1 and 3; only the first two carry a picture
 * list.
 */
package app.ui

/**
 * 默认的 Key 值
 */
@JvmField
val KEYS = LazyFactory.create {
    arrayListOf(
        KeysWithExtra(
            promptText = "告知Ai主题，不懂就用关键字",
            pics = arrayListOf("https://images.example/default_key_1.jpeg"),
            navIndex = 0,
        ),
        KeysWithExtra(
            promptText = "详细描述你的空间与需求，会更准确哦",
            pics = arrayListOf("https://images.example/default_key_2.jpeg"),
            navIndex = 1
        ),
        KeysWithExtra(
            promptText = "这里也可以输入，描述也可以",
            navIndex = 3
        )
    )
}
