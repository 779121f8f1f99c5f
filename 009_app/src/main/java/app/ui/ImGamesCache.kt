/*
 * Per-user key-value cache for the games list, backed by a Keva repository that is opened on first
 * access. Every key gets the current user id as a suffix, and played flags are stored per game
 * package name.
 */
package app.ui

import com.bytedance.keva.Keva

object ImGamesCache {
    @JvmField
    var kevaRepo: Keva? = null

    @JvmField
    val gamesListDelegate = lazy(GamesListInitializer())

    @JvmField
    val gamesStateDelegate = lazy(GamesStateInitializer())

    val keva: Keva
        /**
         * Synchronized so that concurrent first calls open the repository only once.
         */
        @Synchronized get() {
            var repo = kevaRepo
            if (repo == null) {
                repo = Keva.getRepo("im_games_list")
                kevaRepo = repo
            }
            return repo
        }

    fun saveExpiryTime(expiryTime: Long) {
        keva.storeLong(buildKey("key_im_games_list_expiry_time"), expiryTime)
    }

    fun hasPlayedGame(gamePackageName: String): Boolean {
        return keva.getBoolean(buildKey("key_im_games_played_gane_$gamePackageName"), false)
    }

    fun markGamePlayed(gamePackageName: String) {
        keva.storeBoolean(buildKey("key_im_games_played_gane_$gamePackageName"), true)
    }

    @JvmStatic
    fun buildKey(prefix: String?): String? {
        val userId: String? = CurrentUserProvider.userId()
        // A user id of "-1" or null gives a null key. For user 42, the prefix "x" becomes "x_42".
        return if (userId == "-1" || userId == null) null else "$prefix" + "_" + userId
    }
}
