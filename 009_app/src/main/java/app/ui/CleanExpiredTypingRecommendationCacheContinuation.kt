/*
 * Deletes typing recommendations by comparing their stored expiry against the current time.
 */
package app.ui

suspend fun StickersRepoImpl.cleanExpiredTypingRecommendationCache() {
    database.typingRecommendationDao().deleteExpired(System.currentTimeMillis())
}
