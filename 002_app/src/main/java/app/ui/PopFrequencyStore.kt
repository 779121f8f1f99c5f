package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS155S0000000_30_I1

class PopFrequencyStore(val name: String) {
    var keva: Keva? = null
    val flag = FeatureFlags52.value
    val kevaLazy = if (flag < 0) LazyFactory.create(AFwS155S0000000_30_I1.`get$arr$`(1695)) else null

    // A negative flag uses the lazily provided repo instead of the named one.
    fun getKeva(): Keva {
        return if (flag < 0) kevaLazy!!.value as Keva else keva ?: Keva.getRepo("sidebar_pop_frequency").also { keva = it }
    }

    fun clickedKey(): String {
        val sb = StringBuilderUtils.obtain()
        sb.append("pop_last_clicked_")
        sb.append(this.name)
        sb.append('@')
        sb.append((ServiceLocator3.get() as UserService2).getCurUserId())
        return StringBuilderUtils.release(sb)
    }

    fun lastShowKey(): String {
        val sb = StringBuilderUtils.obtain()
        sb.append("pop_last_show_")
        sb.append(this.name)
        sb.append('@')
        sb.append((ServiceLocator3.get() as UserService2).getCurUserId())
        return StringBuilderUtils.release(sb)
    }

    fun showTimesKey(): String {
        val sb = StringBuilderUtils.obtain()
        sb.append("pop_show_times_")
        sb.append(this.name)
        sb.append('@')
        sb.append((ServiceLocator3.get() as UserService2).getCurUserId())
        return StringBuilderUtils.release(sb)
    }
}
