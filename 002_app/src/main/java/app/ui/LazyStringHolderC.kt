/*
 * Caches SceneNameProvider.promptToVideo() on first read; used when no image is given.
 */
package app.ui

/**
 * 仅用文字描述生成视频时使用的场景名，懒加载。
 */
object LazyStringHolderC {
    @JvmField
    val lazyValue: LazyValue<String> = LazyFactory.create { SceneNameProvider.promptToVideo() }
}
