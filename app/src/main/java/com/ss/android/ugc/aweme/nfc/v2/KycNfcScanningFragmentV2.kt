package com.ss.android.ugc.aweme.nfc.v2

import androidx.fragment.app.Fragment

/** The NFC scan page of the bridge's sheet. */
class KycNfcScanningFragmentV2 : Fragment()
