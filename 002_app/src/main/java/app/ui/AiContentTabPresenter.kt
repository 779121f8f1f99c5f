/*
 * Loads AI-generated media for the album tab and publishes it into the shared
 * ChooseMediaViewModel. loadFullAiContentData works out a query limit with getMaxCount and queries
 * the repository for images and videos. It observes the results on the main thread and hands each
 * batch to the data manager together with an AiContentListCallback, which writes the list into
 * view-model state. The subscription is kept in disposables so that onDestroy can cancel it. The
 * once-only guard is the hasLoaded flag on the injected data manager.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.shortvideo.mediaselector.aicontentprotocol.AlbumAiContentRepository
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel

class AiContentTabPresenter(
    override val diContainer: DiContainer
) : SceneComponent(), AiContentTabApi, DiContainerOwner {

    /**
     * Limit cached by getMaxCount when maxCountSetting is non-negative; it stays null until the
     * first call.
     */
    var cachedMaxCount: Int? = null
    var maxCountSetting: Int = FeatureFlags9.VALUE
    val self: AiContentTabApi = this
    val disposables = DisposableBag()
    /**
     * Non-null only if maxCountSetting was negative at construction. The lazy block reads
     * selectMaterialContext on first access rather than here, because that property's delegate is
     * initialized after this one.
     */
    var maxCountLazy: Lazy<Int>? = if (maxCountSetting < 0) {
        lazy {
            val flags = selectMaterialContext.mediaTypeFlags
            // For example, flags whose media type is IMAGE and that have bit 0x10 set give 1; an
            // IMAGE type without that bit, or any other type, gives 3.
            if (PermissionType.mediaTypeOf(flags) == PermissionMediaType.IMAGE && (flags and 0x10) != 0) 1 else 3
        }
    } else {
        null
    }

    /**
     * Dependencies are supplied from diContainer through the delegate whenever they are accessed.
     */
    val mediaDataSourceApi: AlbumMediaDataSourceApi by DiExtensions.diOf(diContainer, AlbumMediaDataSourceApi::class.java, null)
    private val dataManager: AiContentDataManager by DiExtensions.diOf(diContainer, AiContentDataManager::class.java, null)
    val viewModel: ChooseMediaViewModel by DiExtensions.diOf(diContainer, ChooseMediaViewModel::class.java, null)
    val selectMaterialContext: SelectMaterialContext by DiExtensions.diOf(diContainer, SelectMaterialContext::class.java, null)

    override fun getApiComponent(): ApiComponent {
        return self
    }

    /**
     * Runs the AI-content query once; repeated calls only log and return.
     */
    override fun loadFullAiContentData() {
        val manager = dataManager
        val count = getMaxCount()
        val callback = AiContentListCallback(this)
        AppLog.info(LogChannels.ALBUM, "AiContentDataManager", "loadFullAiContentData: hasLoad-${manager.hasLoaded}")
        if (!manager.hasLoaded) {
            // The flag is set before the repository lookup, so a null repository or a null stream
            // still counts as loaded and no retry happens.
            manager.hasLoaded = true
            val repository: AlbumAiContentRepository? = AiContentRepositoryProvider.getRepository()
            if (repository != null) {
                val stream = repository.queryAiContent(
                    AiContentQuery(includeImages = true, includeVideos = true, limit = count)
                )
                if (stream != null) {
                    // Results arrive on the main thread; the manager receives each emission with
                    // the callback, which copies the list into viewModel state.
                    val disposable = stream.observeOn(UiSchedulers.mainThread())
                        .subscribe(
                            { items -> manager.onAiContentLoaded(items, callback) },
                            AiContentErrorConsumer,
                            AiContentCompleteAction
                        )
                    if (disposable != null) {
                        // Kept so that onDestroy disposes the subscription if the query is still
                        // running.
                        disposables.add(disposable)
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Starts AiContentTabObserver in lifecycleScope, so its work is tied to this component's
        // lifecycle.
        CoroutineLauncher.launch(lifecycleScope, null, null, AiContentTabObserver(this, null), 3)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * Gives the query limit, either 1 or 3, depending on the media-type flags.
     */
    private fun getMaxCount(): Int {
        // Use maxCountLazy when maxCountSetting < 0
        if (maxCountSetting < 0) {
            return maxCountLazy!!.value
        }

        // Otherwise use cached maxCount or calculate it
        var maxCount = cachedMaxCount
        // The flags are inspected only on the first call; later calls return the cached value.
        if (maxCount == null) {
            val flags = selectMaterialContext.mediaTypeFlags
            val isPhoto = PermissionType.mediaTypeOf(flags) == PermissionMediaType.IMAGE && (flags and 0x10) != 0
            maxCount = if (isPhoto) 1 else 3
            cachedMaxCount = maxCount
        }

        return maxCount
    }
}
