// Stand-in for the maker's on-device language SDK (no registry serves it): one chat message.
package com.ugc.android.clientai.lang.message

class Message(val role: Role, val content: String, val extra: Any?) {
    enum class Role { SYSTEM, USER }
}
