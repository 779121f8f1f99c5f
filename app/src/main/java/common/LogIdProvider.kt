package common

import X._06vz

/** The id under which the server logged a response, or "" when it gave none. */
object LogIdProvider {
    @JvmStatic
    fun getLogId(response: _06vz<*>): String = response.LIZ.headers["x-tt-logid"] ?: ""
}
