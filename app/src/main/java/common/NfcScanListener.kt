package common

/** Scans the document on each tag that the reader finds. */
interface NfcScanListener : NfcScanCallbacks
