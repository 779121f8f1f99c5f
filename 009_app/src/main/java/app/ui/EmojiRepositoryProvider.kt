/*
 * Supplies the EmojiRepository as a zero-argument function, looking up the implementation for that
 * interface through pluggableSpi on every invoke.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.socialavatar.api.mixstudio.EmojiRepository

/**
 * Provider of [EmojiRepository] implementation.
 */
class EmojiRepositoryProvider : Function0<EmojiRepository> {
    override fun invoke(): EmojiRepository {
        return pluggableSpi(EmojiRepository::class.java)
    }
}
