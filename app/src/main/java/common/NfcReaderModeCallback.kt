package common

import android.nfc.NfcAdapter
import android.nfc.Tag
import com.ss.android.ugc.aweme.nfc.jsb.NFCLifecycleObserver

/** Hands each tag that reader mode finds to the observer's listener. */
class NfcReaderModeCallback(val observer: NFCLifecycleObserver) : NfcAdapter.ReaderCallback {
    override fun onTagDiscovered(tag: Tag) = observer.listener.onTagDiscovered(tag)
}
