/*
 * Handles the mic seat emoji list for a view model. It keeps only effects whose icon has a
 * non-empty URL list and publishes that filtered list. For each kept effect whose file, named by
 * its resource id, is missing from the view model's cache directory, it starts an icon download.
 * On error it logs the reason and shows it as a toast.
 */
package app.ui

import com.bytedance.android.live.base.model.UrlModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

class MicSeatEmojiCallback(private val viewModel: MetadataCollectorHost) : EffectListCallback<LiveEffect> {
    private val TAG = "MicSeatEmojiListViewModel"

    override fun onError(error: String?) {
        Logger13.e(TAG, "fetchMicSeatEmojiList fail, reason: $error")
        ToastUtils.show(error)
    }

    override fun onSuccess(value: List<LiveEffect>) {
        val filterEmojiList = value.filter {
            val icon: UrlModel? = it.icon
            ViewUtils4.isNotEmptyList(icon?.urlList)
        }
        viewModel.emojiList.value = filterEmojiList

        for (effect in filterEmojiList) {
            val localFile = LocalFile(viewModel.cacheDir.fullPath, effect.resourceId)
            if (!localFile.exists()) {
                effect.icon?.let {
                    val iconUrl = it.urlList?.let { urlList -> RoomIdProvider.getOrNull(0, urlList) }
                    if (iconUrl != null) {
                        // The completion block is empty, so nothing here reacts when the download
                        // ends. Later runs find the file by resource id and skip it.
                        DialogUtils.show(
                            DownloadHandle(
                                effect.resourceId,
                                viewModel.cacheDir,
                                null,
                                null,
                                iconUrl,
                                null,
                                false,
                                1,
                                true,
                                236
                            )
                        ) {}
                    }
                }
            }
        }
    }
}
