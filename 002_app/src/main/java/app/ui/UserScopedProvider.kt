/*
 * Caches one UserScopedHolder per signed-in user in the holder's static fields. It replaces the
 * cached holder when the current user id differs from the stored one.
 */
package app.ui

object UserScopedProvider {
    // Recreates the holder whenever the signed-in user changes.
    fun get(): UserScopedHolder? {
        val instance = UserScopedHolder.instance
        if (instance == null || UserScopedHolder.userId != (ServiceLocator3.get() as UserService2).getCurUserId()) {
            synchronized(UserScopedHolder::class.java) {
                UserScopedHolder.userId = (ServiceLocator3.get() as UserService2).getCurUserId()
                UserScopedHolder.instance = UserScopedHolder()
            }
        }
        return UserScopedHolder.instance
    }
}
