package app.ui

import android.nfc.tech.IsoDep
import org.jmrtd.BACKey
import org.jmrtd.PassportService
import java.io.InputStream

/** A connection to a document's chip, that reads its files by file id. */
open class NfcSession(private val service: PassportService) {
    /** A session on the chip that [reader] talks to, not yet opened. */
    constructor(reader: NfcReader) : this(PassportService(reader, PassportService.NORMAL_MAX_TRANCEIVE_LENGTH,
        PassportService.DEFAULT_MAX_BLOCKSIZE, false, false))

    fun open() = service.open()

    /** Selects the passport application. */
    fun prepare() = service.sendSelectApplet(false)

    fun openChannel(fid: Short): InputStream = service.getInputStream(fid, PassportService.DEFAULT_MAX_BLOCKSIZE)

    /** Opens the chip's secured files with the document's [key] (basic access control). */
    fun recordFailure(key: NfcFailureRecorder) = service.doBAC(key)

    fun close() = service.close()

    open fun readFile(fid: Short): ByteArray =
        service.getInputStream(fid, PassportService.DEFAULT_MAX_BLOCKSIZE).use { it.readBytes() }

    companion object {
        /** Connects to the chip of [isoDep], selects the passport application and opens it with [key]. */
        fun open(isoDep: IsoDep, key: BACKey): NfcSession =
            NfcSession(NfcReader(isoDep)).apply { open(); prepare(); recordFailure(key) }
    }
}
