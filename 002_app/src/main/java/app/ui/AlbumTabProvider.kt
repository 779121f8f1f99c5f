/*
 * Supplies the album entry of the record screen's bottom tab bar. It builds the tab's label and
 * click listener, and hands out an AlbumScene that shares the same DI container. The Context used
 * for the label comes either from a lazy value or from the container; which one is decided once,
 * by a flag read at construction.
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.AwS523S0100000_20_I1
import record.RecordHolder

class AlbumTabProvider(
    val diContainer: DiContainer,
    val isFirst: Boolean,
) : BottomTabFeature {

    val flag: Int = FeatureFlags52.value
    /**
     * contextLazy is non-null only when flag is negative, and filter2 uses it only in that same
     * case, so its non-null assertion holds.
     */
    val contextLazy: LazyValue? = if (flag < 0) LazyFactory.lazy(AwS523S0100000_20_I1(this, 178)) else null
    var context: Context? = null

    /**
     * With a negative flag, filter2 returns the lazily built Context; otherwise it asks the
     * container once and caches the result in context, so later calls skip the lookup.
     */
    fun filter2(): Context {
        if (this.flag < 0) {
            return contextLazy!!.getValue() as Context
        }
        var ctx = context
        if (ctx == null) {
            ctx = diContainer.resolve(Context::class.java, null)
            context = ctx
        }
        return ctx
    }

    override fun createBottomTabItem(holder: RecordHolder): TabTipConfig {
        val label = if (AlbumTabFlag.value.getValue() as Boolean) {
            filter2().getString(2131830031)
        } else {
            filter2().getString(2131828612)
        }
        return TabTipConfig(
            label,
            "RecordAlbumTab",
            "album_tab",
            isFirst,
            AlbumTabClickListener(),
        )
    }

    override fun enable(): Boolean = true

    override fun initialize(holder: RecordHolder) {}

    override fun provideScene(): EditorScene {
        return AlbumScene(diContainer)
    }
}
