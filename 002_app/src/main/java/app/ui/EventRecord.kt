/*
 * Represents a named, timestamped event with optional parameters and a mutable enabled flag,
 * ordered by time.
 */
package app.ui

/**
 * @param eventName 事件名
 * @param timestamp 发生时间
 * @param params 事件参数
 */
class EventRecord(timestamp: Long, params: EventParams?, eventName: String) : Comparable<EventRecord> {

    val eventName = eventName

    val timestamp = timestamp

    val params = params

    /**
     * Left out of equals and hashCode, so toggling it never changes equality or hash.
     */
    var enabled = true

    /**
     * Ties on timestamp return -1 rather than 0. A sorted set therefore never merges two records
     * with the same time, even when they are equal.
     */
    override fun compareTo(other: EventRecord): Int {
        return if (timestamp != other.timestamp) {
            timestamp compareTo other.timestamp
        } else {
            -1
        }
    }

    /**
     * Equality uses name, timestamp and params, the same fields hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventRecord) return false

        if (eventName != other.eventName) return false
        if (timestamp != other.timestamp) return false
        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventName.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (params?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "Event(eventName=$eventName, timestamp=$timestamp, params=$params)"
}
