/*
 * Holds the follow-back keva service, which is looked up from Factory on the first read of keva.
 * That result, null included, is cached for later reads.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.service.IIMLightInteractService

object ImFollowBackKevaHolder {

    val keva: IIMLightInteractService.IMessageAfterFollowBackKeva? by lazy(
        ImFollowBackKevaHolder::createKeva
    )

    private fun createKeva(): IIMLightInteractService.IMessageAfterFollowBackKeva? {
        return Factory.getService(IIMLightInteractService.IMessageAfterFollowBackKeva::class.java)
    }
}
