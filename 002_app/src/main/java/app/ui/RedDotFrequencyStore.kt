package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS155S0000000_30_I1

class RedDotFrequencyStore(val name: String) {
    var keva: Keva? = null
    val flag = FeatureFlags52.value
    val kevaLazy = if (flag < 0) LazyFactory.create(AFwS155S0000000_30_I1.`get$arr$`(1696)) else null

    // A negative flag uses the lazily provided repo instead of the named one.
    fun getKeva(): Keva {
        return if (flag < 0) kevaLazy!!.value as Keva else keva ?: Keva.getRepo("sidebar_reddot_frequency").also { keva = it }
    }

    fun quitKey(str: String): String {
        val sb = StringBuilderUtils.obtain()
        sb.append("reddot_quit_")
        sb.append(this.name)
        sb.append('_')
        sb.append(str)
        sb.append('@')
        sb.append((ServiceLocator3.get() as UserService2).getCurUserId())
        return StringBuilderUtils.release(sb)
    }

    fun showKey(str: String): String {
        val sb = StringBuilderUtils.obtain()
        sb.append("reddot_show_")
        sb.append(this.name)
        sb.append('_')
        sb.append(str)
        sb.append('@')
        sb.append((ServiceLocator3.get() as UserService2).getCurUserId())
        return StringBuilderUtils.release(sb)
    }
}
