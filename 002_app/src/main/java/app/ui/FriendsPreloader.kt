/*
 * Whenever the publish page reports that its resources changed, the component decides whether
 * friends data may be preloaded. If so, it starts the preload and records SUCCESS on the publish
 * edit model. The callback checks whether FriendsRefreshHolder has a current friends feed, and
 * that answer picks FriendsRefreshHolder or FeedSettings for the permission check and the preload;
 * the activity-record scan is reached only with false. buildFeatureVector separately assembles a
 * fixed-length DoubleArray from two f_creation features, padding gaps with 0.5, for the
 * publish_container_prediction scene.
 */
package app.ui

import android.app.Activity
import com.bytedance.hox.Hox
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.PublishPageResourceLoadedEvent
import com.ss.ugc.clientai.core.api.FeatureProducer
import com.ss.ugc.clientai.core.api.FeatureServiceManager

class FriendsPreloader(override val diContainer: DiContainer) :
    BaseComponent<ApiComponent>(), ApiComponent, DiContainerOwner {

    private val selfApi: ApiComponent = this
    /**
     * Both delegated properties are resolved through diContainer; publishPageResourceLoadedEvent
     * must be available by onCreate, which observes it.
     */
    private val publishPageResourceLoadedEvent: PublishPageResourceLoadedEvent by
        DiInjector.diChild(diContainer, PublishPageResourceLoadedEvent::class.java, null)
    val videoPublishEditModel: VideoPublishEditModel by
        DiInjector.diChild(diContainer, VideoPublishEditModel::class.java, null)

    // Runs whenever the publish page reports that its resources changed.
    private val preloadCallback: (Int) -> Unit = {
        val useFriendsFeed = isFriendsFeedVisible(true)
        if (isPreloadAllowed(useFriendsFeed)) {
            onPreloadFinished(useFriendsFeed)
        }
    }

    override fun getApiComponent(): ApiComponent = selfApi

    override fun onCreate() {
        super.onCreate()
        // Observing with this as the owner ties the subscription to the component's own lifecycle.
        publishPageResourceLoadedEvent.onChange.observe(this, preloadCallback)
    }

    fun buildFeatureVector(): DoubleArray? {
        val featureService: FeatureServiceManager = FeatureServiceHolder.getInstance()
        // Without an f_creation producer no vector is built, and null is returned before any
        // config is read.
        val producer: FeatureProducer = featureService.getProducer("f_creation", 0) ?: return null
        val configLazy = FriendsTabConfigHolder.lazyConfig
        val postPageParamRange = configLazy.value.postPageParamRange
        val postPageParams = producer.getFeature(
            "post_page_params",
            FeatureParamBuilder.buildRangeParams(postPageParamRange, null, false, false, false),
            "publish_container_prediction",
            null
        )
        val postPageClickPostRange = configLazy.value.postPageClickPostRange
        val clickPostParams = producer.getFeature(
            "post_page_click_post",
            FeatureParamBuilder.buildRangeParams(postPageClickPostRange, null, false, false, false),
            "publish_container_prediction",
            null
        )
        val featureList = ArrayList<Double>()

        // Missing features are padded with 0.5 in front of the known values.
        val postPageSize = PostPageKeys.postPageRequireKeys.size * postPageParamRange
        if (postPageParams is MutableMap<*, *>) {
            val featureSize = postPageSize - postPageParams.size
            var i = 0
            while (i < featureSize) {
                featureList.add(0.5)
                i++
            }
            // Entries whose value is null are skipped without a pad, which can leave the list
            // shorter than required. A non-null value that is not a Double makes the cast throw.
            for ((_, value) in postPageParams) {
                (value as Double?)?.let { featureList.add(it) }
            }
        }

        val clickPostSize = PostPageKeys.clickPostRequireKeys.size * postPageClickPostRange
        // A result that is not a map adds nothing, not even padding, so the size check below then
        // fails unless the other part is long enough.
        if (clickPostParams is MutableMap<*, *>) {
            val featureSize = clickPostSize - clickPostParams.size
            var i = 0
            while (i < featureSize) {
                featureList.add(0.5)
                i++
            }
            for ((_, value) in clickPostParams) {
                (value as Double?)?.let { featureList.add(it) }
            }
        }

        val requireFeatureSize = PostPageKeys.postPageRequireKeys.size * postPageParamRange +
                PostPageKeys.clickPostRequireKeys.size * postPageClickPostRange
        LogHelper.info(
            AudioCopyrightLogTag.instance,
            "FriendsPreload", "requireSize($requireFeatureSize) = " +
                    "postPageRequireKeys(${PostPageKeys.postPageRequireKeys.size}) + " +
                    "postPageRange:$postPageParamRange " +
                    "clickPostRequireKeys(${PostPageKeys.clickPostRequireKeys.size}) + " +
                    "postPageClickPostRange($postPageClickPostRange)"
        )
        // Only the length is checked: a list shorter than requireFeatureSize yields null, while a
        // longer one is returned as it is.
        return if (featureList.size >= requireFeatureSize) featureList.toDoubleArray() else null
    }

    fun onPreloadFinished(z: Boolean) {
        LogHelper.info(AudioCopyrightLogTag.instance, "FriendsPreload", "try preload friends data success.")
        setPreloadFriendsType(PreloadFriendsType.SUCCESS)
        // With the flag set, the preload goes through FriendsRefreshHolder for the POST_PAGE
        // source. Otherwise only a preload record is written to FeedSettings.
        if (z) {
            FriendsRefreshHolder.instance.preload(null, PreloadSource.POST_PAGE, null)
            return
        } else {
            FeedSettings.instance.recordPreload(PreloadSource.POST_PAGE.scene, "", "unknown")
        }
    }

    fun isPreloadAllowed(z: Boolean): Boolean {
        if (z) {
            val currentUser = ServiceLocator2.getInstance().accountService.currentUser
            // A signed-out user is checked with an empty uid.
            val uid = currentUser?.uid ?: ""
            return FriendsRefreshHolder.instance.canPreload(uid)
        }
        return FeedSettings.instance.canPreload()
    }

    fun isFriendsFeedVisible(z: Boolean): Boolean {
        if (z) {
            return FriendsRefreshHolder.instance.currentFriendsFeed() != null
        }
        // Only the first record whose owner handles back presses is inspected.
        for (record in ActivityProvider2.getActivityRecords()) {
            if (record.owner is BackPressHandler) {
                val activity: Activity? = record.getActivity()
                if (activity != null) {
                    val hostActivity = ActivityResolver.toHostActivity(activity)
                    if (hostActivity != null && Hox.Companion.get(hostActivity).findTab("FRIENDS_FEED") != null) {
                        return true
                    }
                }
                return false
            }
        }
        return false
    }

    fun setPreloadFriendsType(i: PreloadFriendsType) {
        // Stores the enum's value on the creative model's publish parameters, which needs
        // videoPublishEditModel to be resolvable from the container.
        videoPublishEditModel.creativeModel.publishMobParams.postPagePreloadFriendsType = i.value
    }

    companion object
}
