/*
 * Adapts a SparkSAFFragment to SparkContainer, using the fragment's root view as the created view
 * and as the parent for container lookups. requireView throws if the fragment has no view yet.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.ss.android.ugc.aweme.spark.SparkSAFFragment
import online.lihon.tiktok.R

class SparkFragmentContainer(
    fragment: SparkSAFFragment,
) : SparkContainer {
    private val rootLazy = LazyFactory.create { fragment.requireView() }

    override val topContainer: ViewGroup?
        get() = rootLazy.value.findViewById(R.id.t81)

    override val bottomContainer: ViewGroup?
        get() = rootLazy.value.findViewById(R.id.z7s)

    override fun createView(context: Context) = rootLazy.value

    override val viewId = R.id.a7k

    override fun release() {}
}
