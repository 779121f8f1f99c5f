package app.ui

import android.nfc.tech.IsoDep
import net.sf.scuba.smartcards.CardService
import net.sf.scuba.smartcards.CommandAPDU
import net.sf.scuba.smartcards.ResponseAPDU
import org.jmrtd.BACKey

/** The document's key that opens its chip: document number, date of birth and date of expiry (YYMMDD). */
typealias NfcFailureRecorder = BACKey

/** The chip's commands sent over the tag's ISO-DEP connection. */
class NfcReader(private val isoDep: IsoDep) : CardService() {
    override fun open() {
        if (!isoDep.isConnected) isoDep.connect()
    }

    override fun isOpen() = isoDep.isConnected

    override fun transmit(command: CommandAPDU) = ResponseAPDU(isoDep.transceive(command.bytes))

    override fun getATR(): ByteArray? = isoDep.historicalBytes

    override fun close() = isoDep.close()

    override fun isConnectionLost(e: Exception) = !isoDep.isConnected

    companion object {
        @JvmStatic
        fun getInstance(isoDep: IsoDep) = NfcReader(isoDep)
    }
}
