/*
 * Asks the repository obtained from ServiceLocator10 to disable sync and returns its Boolean
 * result between trace markers.
 */
package app.ui

suspend fun disableKakaoSyncJob(): Boolean {
    TraceLogger.begin("KakaoFriendsSyncService@c63c.disableKakaoSyncBlocking\$1")
    val repository = ServiceLocator10.instance.kakaoSyncRepository()
    val result = repository.disableSync();
    TraceLogger.end("KakaoFriendsSyncService@c63c.disableKakaoSyncBlocking\$1")
    return result
}
