/*
 * Clears the holder's bound assem and applies the requested visibility. Only when showing, it
 * passes the protocol's onBindAssem call, with the stored tag and context, to assem.post.
 */
package app.ui

import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol

class AssemReleaseTask(
    val assem: AssemHolder3<Any?>,
    val show: Boolean,
    val protocol: FcpNodeProtocol<PortraitLandscapeFcpContext>?,
    val tag: String,
    val context: FcpContext
): () -> Unit {

    override fun invoke() {
        assem.bindAssem?.clean()
        assem.visible = show
        if (show) {
            assem.post {
                protocol?.onBindAssem(tag, context)
            }
        }
    }
}
