/*
 * Supplies one lazily created SocialAvatarFriendSourceImpl as the SocialAvatarFriendSource
 * service, shared through the companion object by every caller.
 */
package com.ss.android.ugc.aweme.im.ai.canvas.composer.mention

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate

public final class com_ss_android_ugc_aweme_im_ai_canvas_composer_mention_SocialAvatarFriendSource_SPI_AAB_DELEGATE() : IAabDelegate<SocialAvatarFriendSource> {
    public companion object {
        @JvmField
        public val INSTANCE: com_ss_android_ugc_aweme_im_ai_canvas_composer_mention_SocialAvatarFriendSource_SPI_AAB_DELEGATE = com_ss_android_ugc_aweme_im_ai_canvas_composer_mention_SocialAvatarFriendSource_SPI_AAB_DELEGATE()

        /**
         * PUBLICATION mode lets racing threads each run the initializer, but all of them get back
         * the first instance stored.
         */
        private val socialAvatarFriendSourceImplinstance: Lazy<SocialAvatarFriendSourceImpl> = lazy(LazyThreadSafetyMode.PUBLICATION) {
            SocialAvatarFriendSourceImpl()
        }
    }

    private fun getSocialAvatarFriendSourceImplinstance(): SocialAvatarFriendSourceImpl = socialAvatarFriendSourceImplinstance.value



    override fun getService(): SocialAvatarFriendSource = getSocialAvatarFriendSourceImplinstance()


    /**
     * Wraps the same shared instance in a new one-element list on each call.
     */
    override fun getServices(): ArrayList<SocialAvatarFriendSource> = arrayListOf<SocialAvatarFriendSource>(getSocialAvatarFriendSourceImplinstance())
}
