/*
 * Reads a local IPv4 address in two ways. getIpv4Address returns the first non-loopback IPv4
 * address encoded by IpAddressEncoder with a key from findCert, or null. getIpAddressFallback
 * returns the first such address as plain text, or an empty string.
 */
package app.ui

import com.bytedance.bpea.basics.findCert
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections

object IpAddressUtils {

    fun getIpv4Address(): String? {
        return try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            while (networkInterfaces.hasMoreElements()) {
                val networkInterface = networkInterfaces.nextElement()
                val addresses = networkInterface.inetAddresses
                while (addresses.hasMoreElements()) {
                    val address = addresses.nextElement() as InetAddress
                    // Stops at the first match, so interface order decides which address is
                    // encoded; any exception yields null.
                    if (!address.isLoopbackAddress && address is Inet4Address) {
                        val publicKey = findCert("bpea-BNPL_IP_address", 1476427778)
                        return IpAddressEncoder.encode(address, publicKey)
                    }
                }
            }
            null
        } catch (e: Exception) {
            null
        }
    }

    fun getIpAddressFallback(): String {
        return kotlin.runCatching {
            // When nothing matches, first() throws, and runCatching turns that into the empty
            // string.
            Collections.list(NetworkInterface.getNetworkInterfaces())
                .flatMap { Collections.list(it.inetAddresses) }
                .asSequence()
                .filter {
                    it is Inet4Address && !it.isLoopbackAddress
                }
                .map { it.hostAddress }
                .filter { hostAddress ->
                    !hostAddress.isNullOrEmpty()
                }
                .map { hostAddress -> hostAddress.orEmpty() }
                .first()
        }.getOrDefault("")
    }
}
