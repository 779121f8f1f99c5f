/*
 * Saves publish-tracking state from the injected ShortVideoContext. onCreate loads the GsonHolder2
 * loader and registers a login observer that calls savePublishState. savePublishState writes the
 * shoot way, mic setting, follow-up ids and GroupConstants.fromItemId to the "publish"
 * preferences, and passes creative info and the enter-from-feed flag to PublishTrackerSaver.
 * Restricted accounts save nothing. shortVideoContext is read through DiInject from the container
 * given to the constructor.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import services.GsonHolder2

class PublishStateSaver(container: DiContainer) : BaseComponent<ApiComponent>(), ApiComponent, DiContainerOwner {
  override val diContainer: DiContainer = container
  private val shortVideoContext: ShortVideoContext by DiInject.property(diContainer, ShortVideoContext::class.java, null)
  override val apiComponent: ApiComponent
    get() = this

  override fun onCreate() {
    super.onCreate()
    // The loader is loaded before the observer is registered, so the load happens before any save
    // that login triggers.
    GsonHolder2.instance.getLoader().load()
    // The lambda calls savePublishState, so each notification this observer receives stores the
    // current state again.
    ServiceLocator5.get().getLoginService().observe("in to record") { savePublishState() }
  }

  fun savePublishState() {
    // A restricted account returns before any write, so values stored earlier stay as they were.
    if (ServiceLocator5.get().getAccountService().isRestricted()) {
      return
    }
    // Each preference gets its own editor and its own apply. A null shoot way is stored as an
    // empty string, so the key is always written.
    EditorCompat.apply(LoggerFactory.getPreferences(ServiceLocator5.context, 0, "publish").edit()
            .putString("shoot_way", shortVideoContext.shootWay ?: ""))
    // Creative info and the enter-from-feed flag are stored by PublishTrackerSaver, not through
    // these preference editors.
    PublishTrackerSaver.saveCreativeInfo(shortVideoContext.creativeInfo)
    EditorCompat.apply(LoggerFactory.getPreferences(ServiceLocator5.context, 0, "publish").edit()
            .putBoolean("record_original_sound_with_bgm", shortVideoContext.creativeModel.micDataModel.recordOriginalSoundWithBGM))
    EditorCompat.apply(LoggerFactory.getPreferences(ServiceLocator5.context, 0, "publish").edit()
            .putString("from_item_id", GroupConstants.fromItemId))
    EditorCompat.apply(LoggerFactory.getPreferences(ServiceLocator5.context, 0, "publish").edit()
            .putString("follow_up_first_item_id", shortVideoContext.creativeModel.followUpPublishTrackerModel.followUpFirstItemId ?: ""))
    EditorCompat.apply(LoggerFactory.getPreferences(ServiceLocator5.context, 0, "publish").edit()
            .putString("follow_up_item_id_groups", shortVideoContext.creativeModel.followUpPublishTrackerModel.followUpItemIdGroups ?: ""))
    PublishTrackerSaver.saveEnterRecordFromFeed(shortVideoContext.creativeModel.followUpPublishTrackerModel.enterRecordFromFeed)
    // The promo id goes directly to the Keva repo "publish" rather than through a preference
    // editor. A null id again becomes an empty string.
    Keva.getRepo("publish").storeString("follow_up_promo_id", shortVideoContext.creativeModel.followUpPublishTrackerModel.followUpPromoId ?: "")
  }
}
