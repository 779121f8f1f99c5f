/*
 * Hands out one view-model store per key, scoped to the signed-in user. When the user id changes,
 * every cached store is dropped, so no store outlives its user.
 */
package app.ui

object BulletinStateRegistry {
    private val stores = mutableMapOf<String, BulletinViewModelStore>()
    private var curUserId: String? = null

    fun getStore(key: String): BulletinViewModelStore {
        val userId = (ServiceLocator.userService() as UserService).curUserId
        // Null counts as a user id here, so a change from a user to no user also clears the
        // stores.
        if (curUserId != userId) {
            stores.clear()
            curUserId = (ServiceLocator.userService() as UserService).curUserId
        }
        // A store is created lazily the first time a key is asked for under the current user.
        return stores.getOrPut(key) { BulletinViewModelStore() }
    }
}
