/*
 * Bundles the fragment's outward callbacks into one object, so the host receives selection,
 * playback, paging, retry, dismiss, loading and schema events and answers asset filter queries.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.FilteredAsset

/**
 * When filterAsset returns non-null, the guide fragment dims the use button to 0.4 alpha and
 * toasts any filter reason. A null result restores full alpha.
 */
class TemplateCallbacks(
    val onItemSelected: (MixAsset) -> Unit,
    val onItemClick: (MixAsset, Int) -> Unit,
    val onVideoProgress: (Float) -> Unit,
    val onItemPlay: (MixAsset) -> Unit,
    val onItemEvent: (MixAsset, Int) -> Unit,
    val onMuteChanged: (Boolean) -> Unit,
    val onItemProgress: (Int, MixAsset, Long) -> Unit,
    val onPageChanged: (PageChangeEvent) -> Unit,
    val onItemVisible: (Int, MixAsset) -> Unit,
    val onRetry: () -> Unit,
    val onDismiss: () -> Unit,
    val filterAsset: (MixAsset) -> FilteredAsset?,
    val onLoadingChanged: (Boolean) -> Unit,
    val onSchemaChanged: (String?) -> Unit
)
