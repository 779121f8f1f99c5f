package com.ss.android.ugc.aweme.foundation.utils

import java.io.Serializable

/** What the bill home is opened with: the page it came from. */
data class BillHomeArg(val previousPageId: String?) : Serializable
