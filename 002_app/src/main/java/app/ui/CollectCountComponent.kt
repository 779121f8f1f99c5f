/*
 * Records when the collect panel is first shown for the current user and requests a collect count
 * at most once per creative model. The first-show time is stored in a Keva repo under a
 * uid-specific key, and the fetch reads it back as its parameter. The fetch runs in onCreate or,
 * when lazyLoadComponentV2 is on, on the first call to getCollectCountSubject.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.creative.model.CreativeModel

abstract class CollectCountComponent(
    final override val diContainer: DiContainer
) : BaseComponent(), SegmentTask, DiContainerOwner, CollectCountSource {

    companion object {
        private const val SP_REPO = "COLLECT_COUNT"
        /**
         * The %s is filled with the uid, so each account keeps its own first-show time.
         */
        private const val SP_KEY_FIRST_VISIBLE_TIME = "first_show_time_in_session_%s"
    }

    private var cachedUid: String? = null

    private val keva by lazy { Keva.getRepo(SP_REPO) }
    /**
     * Read from the account service once and then cached, so later accesses reuse the first value.
     * That value is an empty string when no user was signed in.
     */
    private val uid
        get() = cachedUid ?: (AccountServiceHolder.instance().curUser?.uid.orEmpty().also {
            cachedUid = it
        })

    private val apiComponent: SegmentTask = this
    val asApiComponent: SegmentTask get() = apiComponent

    /**
     * Calls createCreative on every access, so methods copy it into a local to check and use the
     * same model.
     */
    private val absSVRecordModel: CreativeModel?
        get() = createCreative()

    abstract fun createCreative(): CreativeModel?

    override fun getApiComponent(): ApiComponent = apiComponent

    override fun markFirstShowTime() {
        val absSVRecordModel = absSVRecordModel ?: return
        val collectMusicModel = absSVRecordModel.initialModel?.collectMusicModel
        // The flag on the model limits the store to once per model. A missing collect model means
        // nothing is recorded.
        if (collectMusicModel == null || collectMusicModel.hasMarkedPanelFirstShowtime) {
            return
        }

        collectMusicModel.hasMarkedPanelFirstShowtime = true
        val timeNow = Clock.now()
        val key = format(SP_KEY_FIRST_VISIBLE_TIME, uid)
        keva.storeLong(key, timeNow)
    }

    override fun onCreate() {
        super.onCreate()
        // With lazy loading on, the fetch is deferred to getCollectCountSubject.
        if (LazyLoadSettings.getConfig().lazyLoadComponentV2) {
            return
        }
        val absSVRecordModel = absSVRecordModel ?: return
        fetchIfNeeded(absSVRecordModel)
    }

    override fun getCollectCountSubject(): SubjectEvents<Int>? {
        if (LazyLoadSettings.getConfig().lazyLoadComponentV2) {
            val absSVRecordModel = absSVRecordModel ?: return null
            fetchIfNeeded(absSVRecordModel)
        }

        // Returns the holder's current subject even when no fetch ran here, so callers may get
        // null.
        return CollectCountStateHolder.subject
    }

    // Loads the collect count once per model and replaces the shared subject and request.
    private fun fetchIfNeeded(absSVRecordModel: CreativeModel) {
        if (!absSVRecordModel.initialModel.collectMusicModel.hasLoadCollectCount) {
            absSVRecordModel.initialModel.collectMusicModel.hasLoadCollectCount = true

            val lastTime = getFirstShowTime()
            // The earlier request is disposed and its subject completed before a new subject is
            // installed, so old listeners end rather than waiting on a replaced stream.
            CollectCountStateHolder.disposable?.dispose()
            CollectCountStateHolder.subject?.onComplete()
            CollectCountStateHolder.subject = SubjectEvents()
            CollectCountStateHolder.disposable =
                CollectCountApiHolder.apiLazy.value?.fetch(lastTime)?.subscribeOn(ComputationScheduler.scheduler())
                    ?.subscribe(CollectCountSuccessConsumer, CollectCountErrorConsumer)
        }
    }

    private fun getFirstShowTime(): Long {
        val key = format(SP_KEY_FIRST_VISIBLE_TIME, uid)
        // Returns 0 when markFirstShowTime has not yet stored a time for this uid.
        return keva.getLong(key, 0L)
    }
}
