/*
 * Bounded cache that keeps entries in a doubly linked list between two sentinel nodes, with the
 * oldest entry next to head and the newest next to tail, plus a ConcurrentHashMap from each key to
 * its node. put takes the write lock, unlinks any existing node for the key, appends a new node
 * before tail, and evicts the node after head once the map exceeds capacity. snapshot takes the
 * read lock and walks back from tail, returning the most recent entries first.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * LRU Cache
 */
class LruCache4<K, T>(private val capacity: Int) {

    /**
     * The map's size is the entry count used for both the eviction check and the snapshot limit.
     */
    private val map: ConcurrentHashMap<K?, Node2?> = ConcurrentHashMap<K?, Node2?>()
    private val lock = ReentrantReadWriteLock()
    private val head: Node2
    private val tail: Node2

    /**
     * newer points toward tail and older toward head; the two sentinels hold a null key and a null
     * value.
     */
    inner class Node2(val key: K?, val value: T?) {
        var newer: Node2? = null
        var older: Node2? = null
    }

    init {
        head = Node2(null, null)
        tail = Node2(null, null)
        head.newer = tail
        tail.older = head
    }

    fun snapshot(count: Int): ArrayList<Node2?> {
        lock.readLock().lock()
        val list = ArrayList<Node2?>()
        try {
            if (count <= 0) return list
            // Clamps count to the current size, e.g. count 10 with 3 entries yields at most 3
            // nodes, newest first.
            val limit = if (count >= map.size) map.size else count
            var cur = tail.older
            var i = 0
            while (i < limit && cur != head && cur != null) {
                list.add(cur)
                cur = cur.older
                i++
            }
            return list
        } finally {
            lock.readLock().unlock()
        }
    }

    fun put(key: K?, value: T?) {
        // ConcurrentHashMap's key and value can't be null
        if (key == null) return
        lock.writeLock().lock()
        try {
            if (map.containsKey(key)) {
                // remove this node from list
                val cur = map[key]
                if (cur != null) {
                    val next = cur.newer
                    val prev = cur.older
                    if (next != null && prev != null) {
                        prev.newer = next
                        next.older = prev
                    }
                }
            }

            // add new node
            val newNode = Node2(key, value)
            // Linking in just before the tail sentinel makes this node the most recently put
            // entry.
            val p = tail.older
            if (p != null) {
                p.newer = newNode
                newNode.older = p
                newNode.newer = tail
                tail.older = newNode
            }

            map.put(key, newNode)

            // Replacing an existing key leaves the size unchanged, so eviction follows only new
            // keys; with capacity 2, putting a, b, then c removes a.
            if (map.size > capacity) {
                val node = head.newer
                if (node != null) {
                    val next = node.newer
                    val prev = node.older
                    if (next != null && prev != null) {
                        prev.newer = next
                        next.older = prev
                    }
                    map.remove(node.key)
                }
            }
        } finally {
            lock.writeLock().unlock()
        }
    }
}
