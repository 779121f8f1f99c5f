/*
 * Immutable purchase entry data. Java serialization of it needs every field value, including the
 * options and the entry source, to be serializable.
 */
package app.ui

import com.ss.android.ugc.aweme.model.PurchaseOption
import java.io.Serializable

data class PurchaseEntryInfo(
    val entrySource: CollectionPaymentItem,
    val isAd: Boolean,
    val purchaseOptions: List<PurchaseOption>,
    val firstUnpurchasedSeqId: Int?,
    val anchorNumber: Int,
    val multiAnchor: Boolean,
    val hasIntroVideo: Boolean,
    val preselectIndex: Int?,
    val optimisticallyUnlockedVideoIds: Set<Long>,
) : Serializable
