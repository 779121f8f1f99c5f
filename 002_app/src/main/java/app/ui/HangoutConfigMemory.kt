/*
 * Records the last hangout config JSON applied for a user and whether it came from an online
 * response. HangoutConfigPreloadConsumer reads it from MultiTopLiveDataManager.configMemory to
 * decide whether a new response changed anything, then replaces it.
 */
package app.ui

class HangoutConfigMemory(
    @JvmField val userId: Long,
    @JvmField val json: String,
    @JvmField val isOnlineResponse: Boolean
) {

    /**
     * Equal only when user id, JSON text and online flag all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HangoutConfigMemory) {
            return false
        }
        if (userId != other.userId) {
            return false
        }
        if (json != other.json) {
            return false
        }
        return isOnlineResponse == other.isOnlineResponse
    }

    override fun hashCode(): Int {
        // Hashes the same three fields as equals, so equal memories hash alike.
        return (HashUtils.hashLong(userId) * 31 + json.hashCode()) * 31 + HashUtils.hashBoolean(isOnlineResponse)
    }

    override fun toString(): String {
        return StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("HangoutConfigMemory(userId=")
                .append(userId)
                .append(", json=")
                .append(json)
                .append(", isOnlineResponse=")
                .append(isOnlineResponse)
                .append(')')
        )
    }
}
