/*
 * Shows the photo preview screen in a ComposeView and fills PhotoPreviewViewModel's uiState from
 * pageInfo when the view is created. Two kinds of source are handled: a PublishEditSource, whose
 * photos come from an edit model's image album, and an AwemeEditModelEvent, whose photos come from
 * the aweme's photo-mode images. Any other source, including a null pageInfo, goes to
 * ErrorReporter. Both branches log counts, build a PhotoItem list, take the first photo as
 * current, work out the preview ids and write them all into uiState in one compare-and-set.
 * pageLiveData is observed after every branch.
 */
package com.ss.android.ugc.aweme.subscription.preview.photos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import app.ui.ActivityBinder
import app.ui.AwemeEditModelEvent
import app.ui.CollectionUtils
import app.ui.ComposeHost
import app.ui.ContentMode
import app.ui.DisposableBag
import app.ui.HostActivity
import app.ui.PageInfo
import app.ui.PhotoItem
import app.ui.PreviewCounts
import app.ui.PreviewLogger
import app.ui.PreviewObserver
import app.ui.PublishEditSource
import app.ui.UnknownSource
import app.ui.ViewCompositionStrategies

import immutable.ListConstants

import online.lihon.tiktok.R

import report.ErrorReporter

class PhotoPreviewFragment : Fragment() {

    /**
     * Read once in onViewCreated, so it must be set before then; if it is still null, the source
     * is null and the error branch runs.
     */
    var pageInfo: PageInfo? = null
    /**
     * Built directly as a field rather than fetched from a ViewModelProvider, so each fragment
     * instance gets its own.
     */
    val viewModel = PhotoPreviewViewModel(0)
    val disposables = DisposableBag()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(ViewCompositionStrategies.DEFAULT_STRATEGY)
        ComposeHost.setContent(view, ContentMode.Auto) {
            PhotoPreviewHost(this)
        }
        // runCatching swallows any exception from these registrations, and any step after the
        // failing one is skipped; the view is returned either way.
        runCatching {
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? HostActivity)
        }
        return view
    }

    override fun onDestroyView() {
        // The bag is cleared each time the view is destroyed, so the same bag serves a later view
        // of this fragment.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val info = pageInfo
        // A missing pageInfo or scene becomes an empty bizScene.
        val bizScene = info?.bizScene ?: ""
        when (val source = info?.source) {
            is PublishEditSource -> {
                // Only an explicit true counts, so a null anywhere along the chain means no
                // preview.
                val hasPreview = source.editModel?.creativeModel?.privacySettingModel?.cmPreviewInfo?.isPreviewEnabled == true
                val totalCount = source.editModel?.imageAlbumData?.imageList?.size ?: 0
                val previewCount = PreviewCounts.editImageCount(source.editModel)
                PreviewLogger.log(totalCount, previewCount, hasPreview)
                // The path comes from the synthesized image first, then the temporary synthesis
                // path, then the source image path.
                val photos = source.editModel?.imageAlbumData?.imageList?.mapIndexed { index, item ->
                    val path = item.synthesisData?.path
                        ?: item.editImageInfo.tempSynthesisPath
                        ?: item.srcImageInfo.path
                    val previewInfo = item.subOnlyPhotoPreviewInfo
                    // An item without an id gets one built from its index and the hash of its
                    // path, e.g. index 2 with path hash h gives buildItemId(2, "h").
                    val id = item.id ?: PhotoPreviewViewModel.buildItemId(index, path.hashCode().toString())
                    item.editImageInfo.bitmapWidth
                    item.editImageInfo.bitmapHeight
                    PhotoItem(
                        id = id,
                        localPath = path,
                        isPreview = previewInfo?.isPreview == true,
                    )
                }?.let { CollectionUtils.toItemList(it) } ?: ListConstants.EMPTY
                // An empty list, whether from a null edit model or an album with no images, is
                // reported, and uiState is left unchanged.
                if (photos.isEmpty()) {
                    ErrorReporter.report(UnknownSource)
                } else {
                    val currentId = photos.first().id
                    // If no photo is flagged as preview, the first photo alone becomes the preview
                    // set; e.g. three photos with none flagged give previewIds holding only the
                    // first id.
                    val previewIds = photos.filter { it.isPreview }.map { it.id }.ifEmpty { listOf(currentId) }
                    val previewIdSet = CollectionUtils.toIdSet(previewIds)
                    val uiState = viewModel.uiState
                    // Retries until the compare-and-set wins against concurrent updates.
                    while (true) {
                        val current = uiState.value
                        // Each attempt re-reads value and rebuilds the copy from it, so fields not
                        // set here keep whatever another writer stored.
                        if (uiState.compareAndSet(current, current.copy(source = source, photos = photos, currentBizId = bizScene, previewIds = previewIdSet, currentId = currentId))) break
                    }
                }
            }
            is AwemeEditModelEvent -> {
                val aweme = source.aweme
                // The hasPreview flag only looks at photo-mode info when the aweme is a sub-only
                // video; otherwise it is false.
                val photoMode = aweme?.takeIf { it.isSubOnlyVideo() }?.photoModeImageInfo
                val hasPreview = photoMode?.imageList?.any { it.subscriptionInfo?.isPreview == true } == true
                val totalCount = PreviewCounts.photoCount(source.aweme)
                val previewCount = PreviewCounts.previewPhotoCount(source.aweme)
                PreviewLogger.log(totalCount, previewCount, hasPreview)
                // The photo list itself is built from photoModeImageInfo without the
                // isSubOnlyVideo check used for hasPreview.
                val photos = source.aweme?.photoModeImageInfo?.imageList?.mapIndexed { index, item ->
                    val id = PhotoPreviewViewModel.buildItemId(index, item.thumbnail.uri)
                    val thumbnail = item.thumbnail
                    thumbnail.width
                    item.thumbnail.height
                    PhotoItem(
                        id = id,
                        thumbnail = thumbnail,
                        isPreview = item.subscriptionInfo?.isPreview == true,
                    )
                }?.let { CollectionUtils.toItemList(it) } ?: ListConstants.EMPTY
                if (photos.isEmpty()) {
                    ErrorReporter.report(UnknownSource)
                } else {
                    val currentId = photos.first().id
                    val previewIds = photos.filter { it.isPreview }.map { it.id }.ifEmpty { listOf(currentId) }
                    val previewIdSet = CollectionUtils.toIdSet(previewIds)
                    val uiState = viewModel.uiState
                    // Retries until the compare-and-set wins against concurrent updates.
                    while (true) {
                        val current = uiState.value
                        if (uiState.compareAndSet(current, current.copy(source = source, photos = photos, currentBizId = bizScene, previewIds = previewIdSet, currentId = currentId))) break
                    }
                }
            }
            else -> ErrorReporter.report(UnknownSource)
        }
        // Registered with the fragment as lifecycle owner after either branch, including after an
        // error report.
        viewModel.pageLiveData.observe(this, PreviewObserver(this))
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY5KzwwOiw8PSY8JmHELIOSs8OyolISA7Zz87JzEjOmEDICo4Jh8hLTMlLDgVOiQrJCo9PA=="
    }
}
