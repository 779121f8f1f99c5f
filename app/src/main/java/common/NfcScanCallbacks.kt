package common

import android.nfc.Tag

/** Told of each tag that the reader finds while NFC reader mode is on. */
interface NfcScanCallbacks {
    fun onTagDiscovered(tag: Tag)
}
