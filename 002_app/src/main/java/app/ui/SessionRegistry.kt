/*
 * Keeps sessions in a lazily created concurrent map keyed by generated ids; createSession stores a
 * new Session3 and returns its id, and getSession returns null for unknown ids.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

object SessionRegistry {
    val sessions = LazyFactory.create { ConcurrentHashMap<String, Session3>() }

    fun createSession(): String {
        val id = IdGenerator.generate()
        sessions.value[id] = Session3()
        return id
    }

    fun getSession(id: String): Session3? {
        return sessions.value[id]
    }
}
