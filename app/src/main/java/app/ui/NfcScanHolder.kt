package app.ui

/** The last document that an NFC scan read, handed from the scan page to the one that opened it. */
object NfcScanHolder {
    @JvmField
    val lock = Any()

    @JvmField
    var result: NfcScanResult? = null
}
