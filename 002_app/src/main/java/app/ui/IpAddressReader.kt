/*
 * Returns the first non-empty IPv4 host address across all network interfaces, or null when
 * listing fails or none exists.
 */
package app.ui

import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections

object IpAddressReader {

    fun getIpAddress(): String? {
        return try {
            Collections.list(NetworkInterface.getNetworkInterfaces())
                .flatMap { Collections.list(it.inetAddresses) }
                .asSequence()
                .filter { inetAddress ->
                    inetAddress is Inet4Address
                }
                .map { inetAddress ->
                    inetAddress.hostAddress
                }
                .filter { hostAddress ->
                    !hostAddress.isNullOrEmpty()
                }
                .map { hostAddress -> hostAddress.orEmpty() }
                .first()
        } catch (t: Throwable) {
            Result.failure<Throwable>(t)
            null
        }
    }
}
