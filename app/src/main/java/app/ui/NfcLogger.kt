package app.ui

import android.util.Log

/** Logs the steps of the page's NFC scan calls, with the calling business. */
object NfcLogger {
    fun log(event: String, businessCode: String?, message: String?) {
        Log.i("NfcKyc", "$event business=$businessCode message=$message")
    }
}
