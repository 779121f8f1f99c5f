package app.ui

import android.nfc.tech.IsoDep
import net.sf.scuba.smartcards.CardService
import net.sf.scuba.smartcards.CommandAPDU
import net.sf.scuba.smartcards.ResponseAPDU
import org.jmrtd.BACKey
import org.jmrtd.PassportService

/** An open, authenticated connection to a document's chip, that reads its files by file id. */
open class NfcSession(private val service: PassportService) {
    open fun readFile(fid: Short): ByteArray =
        service.getInputStream(fid, PassportService.DEFAULT_MAX_BLOCKSIZE).use { it.readBytes() }

    companion object {
        /** Connects to the chip of [isoDep], selects the passport application and opens it with [key]. */
        fun open(isoDep: IsoDep, key: BACKey): NfcSession {
            val service = PassportService(IsoDepCardService(isoDep), PassportService.NORMAL_MAX_TRANCEIVE_LENGTH,
                PassportService.DEFAULT_MAX_BLOCKSIZE, false, false)
            service.open()
            service.sendSelectApplet(false)
            service.doBAC(key)
            return NfcSession(service)
        }
    }

    /** The chip's commands sent over the tag's ISO-DEP connection. */
    private class IsoDepCardService(private val isoDep: IsoDep) : CardService() {
        override fun open() {
            if (!isoDep.isConnected) isoDep.connect()
        }

        override fun isOpen() = isoDep.isConnected

        override fun transmit(command: CommandAPDU) = ResponseAPDU(isoDep.transceive(command.bytes))

        override fun getATR(): ByteArray? = isoDep.historicalBytes

        override fun close() = isoDep.close()

        override fun isConnectionLost(e: Exception) = !isoDep.isConnected
    }
}
