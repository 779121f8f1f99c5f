/*
 * Caches SceneNameProvider.multiImageToVideo() on first read; submitGenerationParam uses it when
 * photo paths exist.
 */
package app.ui

/**
 * 多图生成视频时使用的场景名，懒加载。
 */
object LazyStringHolderA {
    @JvmField
    val lazyValue: LazyValue<String> = LazyFactory.create { SceneNameProvider.multiImageToVideo() }
}
