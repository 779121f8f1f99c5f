/*
 * Holds one shared LazyValue of ISeriesCenterEtAppDiffProtocol from LazyFactory.create, as
 * appDiffProtocol.
 */
package app.ui

import com.ss.android.ugc.aweme.appdiff.ISeriesCenterEtAppDiffProtocol

object SeriesCenterEtProvider {

    val appDiffProtocol: LazyValue<ISeriesCenterEtAppDiffProtocol> = LazyFactory.create(ISeriesCenterEtAppDiffProtocol::class.java)

}
