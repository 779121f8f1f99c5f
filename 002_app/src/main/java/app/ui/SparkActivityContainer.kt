/*
 * Adapts a SparkActivity to SparkContainer. The activity's content view, held in rootLazy, serves
 * as the created view. It is also the parent searched for the top and bottom containers on every
 * getter access. Release does nothing.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.hybrid.spark.page.SparkActivity
import online.lihon.tiktok.R

class SparkActivityContainer(
    activity: SparkActivity,
) : SparkContainer {
    private val rootLazy = LazyFactory.create { activity.findViewById<View>(android.R.id.content) }

    override val topContainer: ViewGroup?
        get() = rootLazy.value.findViewById(R.id.t81)

    override val bottomContainer: ViewGroup?
        get() = rootLazy.value.findViewById(R.id.z7s)

    override fun createView(context: Context) = rootLazy.value

    override val viewId = R.id.a7k

    override fun release() {}
}
