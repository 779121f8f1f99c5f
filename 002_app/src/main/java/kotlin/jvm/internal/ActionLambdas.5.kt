/*
 * Holds many one-argument actions as static invoke methods, and each one casts its untyped
 * argument to the type it needs. The actions fall into a few kinds. Formatters turn a media model
 * into short text. Reducers return a ChooseMediaState copy with one field replaced. Setters change
 * a task config, a flag state or layout margins in place. Extractors collect file paths from a
 * publish model. The only shared state is the per-index instance cache that getOrCreate fills.
 * Apart from that cache, no action depends on an earlier call.
 */
package kotlin.jvm.internal

import app.ui.AiLiveDismissAction
import app.CoverInfo2
import app.ComponentApi
import app.ui.ComponentBinder
import app.ComponentMarker
import app.ui.ComponentRegistry2
import app.DefaultStateHolder
import app.DimenUtils
import app.ui.DpConverter
import app.EmptyList
import app.ui.FeatureFlagTwo
import app.ui.FlagState
import app.LambdaBase
import app.ui.LayoutCopier
import app.ui.LazyConfigHolder
import app.ui.LoadMode
import app.Logger2
import app.ui.ModelCopier
import app.ui.ServiceLocator5
import app.StringBuilderUtils
import app.TaskConfig
import app.ui.ValueHolder2
import app.ui.BooleanHolder8
import app.ui.JediEvent
import android.view.ViewGroup
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModelKt
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.AutoPickSelectedListState
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Every companion method takes the shared instance first and the untyped argument second. The
 * argument is cast with as, so passing any type other than the one that method expects throws
 * ClassCastException.
 */
class ActionLambdas : LambdaBase, Function1<Any?, Any?> {
  companion object {
    /**
     * Per-index instance cache that only getOrCreate reads and writes. With 317 slots the valid
     * indexes run from 0 to 316, and any other index makes get throw IndexOutOfBoundsException.
     * The only write is a compareAndSet from null, so slots start null and each is filled at most
     * once.
     */
    @JvmField val arr = AtomicReferenceArray<Any?>(317)

    /**
     * Formats a media model as its id followed by the selection and media indexes in parentheses.
     * For id a1, selectIndex 2 and mediaIndex 5 the result is a1(sel=2,idx=5). The argument must
     * be the selectable subtype, because selectIndex and mediaIndex are read from it. The builder
     * from obtain is handed to release, and release's result is returned.
     */
    @JvmStatic fun invoke64(i: ActionLambdas, o: Any): Any? = StringBuilderUtils.release(StringBuilderUtils.obtain().append(((o as TikTokMediaModel) as MediaModel).id).append("(sel=").append(o.selectIndex).append(",idx=").append(o.mediaIndex).append(')'))

    /**
     * Formats a plain media model as id, subType and livePhotoInfo, separated by commas, for
     * example id=a1,subType=3,info= followed by the text of the info value. This works on any
     * MediaModel, not only the selectable subtype.
     */
    @JvmStatic fun invoke65(i: ActionLambdas, o: Any): Any? = StringBuilderUtils.release(StringBuilderUtils.obtain().append("id=").append((o as MediaModel).id).append(",subType=").append(o.subType).append(",info=").append(o.livePhotoInfo))

    /**
     * Shortest form, with only the id and the selection index, for example id=a1,sel=2. Unlike the
     * neighbouring formats, it leaves out mediaIndex.
     */
    @JvmStatic fun invoke66(i: ActionLambdas, o: Any): Any? = StringBuilderUtils.release(StringBuilderUtils.obtain().append("id=").append(((o as TikTokMediaModel) as MediaModel).id).append(",sel=").append(o.selectIndex))

    /**
     * Appends mediaIndex under the key mIdx, giving id=a1,sel=2,mIdx=5 for the sample values.
     * invoke82 produces the same text.
     */
    @JvmStatic fun invoke67(i: ActionLambdas, o: Any): Any? = StringBuilderUtils.release(StringBuilderUtils.obtain().append("id=").append(((o as TikTokMediaModel) as MediaModel).id).append(",sel=").append(o.selectIndex).append(",mIdx=").append(o.mediaIndex))

    /**
     * Returns the argument unchanged once the cast has confirmed it is a Boolean. Kotlin's
     * parameter check rejects null because the parameter is non-null Any, and any other type
     * throws at the cast.
     */
    @JvmStatic fun invoke68(i: ActionLambdas, o: Any): Any? {
      val value = (o as Boolean)
      return value
    }

    /**
     * Reducer that returns a new state equal to the input in every field except
     * liveRecordingsMediaList, which is reset to DefaultStateHolder.DEFAULT_STATE. Every other
     * named argument passes the input's current value through unchanged.
     */
    @JvmStatic fun invoke69(i: ActionLambdas, o: Any): Any? = (o as ChooseMediaState).copy(
        mediaListState = o.mediaListState,
        selectMediaState = o.selectMediaState,
        unSelectMediaState = o.unSelectMediaState,
        updateSelectedMediaClipRange = o.updateSelectedMediaClipRange,
        previewMediaState = o.previewMediaState,
        preMusicState = o.preMusicState,
        preChangeMusicState = o.preChangeMusicState,
        lastPreMusicState = o.lastPreMusicState,
        openingChooseMediaPageState = o.openingChooseMediaPageState,
        closingChooseMediaPageState = o.closingChooseMediaPageState,
        hideShowChooseMediaPageState = o.hideShowChooseMediaPageState,
        albumAssetCount = o.albumAssetCount,
        allMediaList = o.allMediaList,
        photoMediaList = o.photoMediaList,
        videoMediaList = o.videoMediaList,
        glanceMediaList = o.glanceMediaList,
        livePhotoMediaList = o.livePhotoMediaList,
        aiContentMediaList = o.aiContentMediaList,
        liveRecordingsMediaList = DefaultStateHolder.DEFAULT_STATE,
        isChangeMusicDownloadSuccess = o.isChangeMusicDownloadSuccess,
        previewDockerState = o.previewDockerState,
        previewDockerInitMediaList = o.previewDockerInitMediaList,
        previewSwapState = o.previewSwapState,
        previewDockerDelMediaState = o.previewDockerDelMediaState,
        previewDockerAddMediaState = o.previewDockerAddMediaState,
        previewNextBtnMediaState = o.previewNextBtnMediaState,
        nextBtnWithDirectUseState = o.nextBtnWithDirectUseState,
        previewNextBtnClickState = o.previewNextBtnClickState,
        previewNextBtnState = o.previewNextBtnState,
        previewAutoCutBtnClickState = o.previewAutoCutBtnClickState,
        isClickUseEffectBtn = o.isClickUseEffectBtn,
        dockerHasShown = o.dockerHasShown,
        albumViewFullShow = o.albumViewFullShow,
        recordPresetResourceState = o.recordPresetResourceState,
        albumToEditPageState = o.albumToEditPageState,
        notifyRefreshCoverWhenExitPreviewPage = o.notifyRefreshCoverWhenExitPreviewPage,
        autoPickSelectedMedias = o.autoPickSelectedMedias,
        notifyRefreshLivePhotoState = o.notifyRefreshLivePhotoState,
        goNextMediaState = o.goNextMediaState,
        recordPageExitState = o.recordPageExitState,
        previewAutoCutBtnState = o.previewAutoCutBtnState,
        previewEditProBtnState = o.previewEditProBtnState,
        tabCurrentItemType = o.tabCurrentItemType,
        showAiContentGuideView = o.showAiContentGuideView,
        showLiveRecordingsFloatingGuide = o.showLiveRecordingsFloatingGuide,
        liveRecordingsCardShownInFirstScreen = o.liveRecordingsCardShownInFirstScreen,
        onLoadAiContentMediaList = o.onLoadAiContentMediaList,
        defaultSelectMediaList = o.defaultSelectMediaList,
        onLoadLiveRecordingsMediaList = o.onLoadLiveRecordingsMediaList,
        mobUnselectMediaFromCheckBox = o.mobUnselectMediaFromCheckBox,
        notifyMobUnselectMediaFromX = o.notifyMobUnselectMediaFromX,
        mobReEnterUploadPage = o.mobReEnterUploadPage
    )

    /**
     * Reports whether the draft's offline generation is in progress or already finished. It
     * returns true when either flag is set and false only when both are false, boxed through
     * Boolean.valueOf.
     */
    @JvmStatic fun invoke7(i: ActionLambdas, o: Any): Any? {
      // Reads the offline model once, so both flags below come from the same object.
      val aigcOfflineModel = (o as AwemeDraft).awemeRawAd.aigcOfflineModel
      return java.lang.Boolean.valueOf(aigcOfflineModel.isOfflineAIGCEffectGenerating || aigcOfflineModel.isOfflineAIGCEffectGenerated)
    }

    /**
     * Same check-and-return as invoke68: a Boolean comes back as itself and any other type throws
     * at the cast.
     */
    @JvmStatic fun invoke70(i: ActionLambdas, o: Any): Any? {
      val value = (o as Boolean)
      return value
    }

    /**
     * Ignores the argument and returns a newly constructed ChooseMediaState with its default field
     * values.
     */
    @JvmStatic fun invoke71(i: ActionLambdas, o: Any): Any? = ChooseMediaState()

    /**
     * Sets only the task name. Every other TaskConfig field keeps the value the caller set, unlike
     * invoke99, which also sets enabled.
     */
    @JvmStatic fun invoke72(i: ActionLambdas, o: Any): Any? {
      (o as TaskConfig).name = "MVMediaChoosePreProcess"
      return Unit
    }

    /**
     * Turns visible and interactive on and leaves active as it was. invoke76 is the variant that
     * also sets active.
     */
    @JvmStatic fun invoke73(i: ActionLambdas, o: Any): Any? {
      val flagState = (o as FlagState)
      flagState.visible = true
      flagState.interactive = true
      return Unit
    }

    /**
     * Accepts any argument and returns Unit without doing anything. invoke88 and invoke90 behave
     * the same way.
     */
    @JvmStatic fun invoke74(i: ActionLambdas, o: Any): Any? = Unit

    /**
     * Reducer that clears the auto-picked selection and copies all other fields.
     * autoPickSelectedMedias is replaced by a holder with a new empty list and a counter one
     * higher than before. Because the counter always moves, for example from 4 to 5, the new
     * holder differs from the old one even when the old list was already empty. At Long.MAX_VALUE
     * the addition wraps to Long.MIN_VALUE.
     */
    @JvmStatic fun invoke75(i: ActionLambdas, o: Any): Any? = (o as ChooseMediaState).copy(
        mediaListState = o.mediaListState,
        selectMediaState = o.selectMediaState,
        unSelectMediaState = o.unSelectMediaState,
        updateSelectedMediaClipRange = o.updateSelectedMediaClipRange,
        previewMediaState = o.previewMediaState,
        preMusicState = o.preMusicState,
        preChangeMusicState = o.preChangeMusicState,
        lastPreMusicState = o.lastPreMusicState,
        openingChooseMediaPageState = o.openingChooseMediaPageState,
        closingChooseMediaPageState = o.closingChooseMediaPageState,
        hideShowChooseMediaPageState = o.hideShowChooseMediaPageState,
        albumAssetCount = o.albumAssetCount,
        allMediaList = o.allMediaList,
        photoMediaList = o.photoMediaList,
        videoMediaList = o.videoMediaList,
        glanceMediaList = o.glanceMediaList,
        livePhotoMediaList = o.livePhotoMediaList,
        aiContentMediaList = o.aiContentMediaList,
        liveRecordingsMediaList = o.liveRecordingsMediaList,
        isChangeMusicDownloadSuccess = o.isChangeMusicDownloadSuccess,
        previewDockerState = o.previewDockerState,
        previewDockerInitMediaList = o.previewDockerInitMediaList,
        previewSwapState = o.previewSwapState,
        previewDockerDelMediaState = o.previewDockerDelMediaState,
        previewDockerAddMediaState = o.previewDockerAddMediaState,
        previewNextBtnMediaState = o.previewNextBtnMediaState,
        nextBtnWithDirectUseState = o.nextBtnWithDirectUseState,
        previewNextBtnClickState = o.previewNextBtnClickState,
        previewNextBtnState = o.previewNextBtnState,
        previewAutoCutBtnClickState = o.previewAutoCutBtnClickState,
        isClickUseEffectBtn = o.isClickUseEffectBtn,
        dockerHasShown = o.dockerHasShown,
        albumViewFullShow = o.albumViewFullShow,
        recordPresetResourceState = o.recordPresetResourceState,
        albumToEditPageState = o.albumToEditPageState,
        notifyRefreshCoverWhenExitPreviewPage = o.notifyRefreshCoverWhenExitPreviewPage,
        autoPickSelectedMedias = AutoPickSelectedListState(ArrayList<TikTokMediaModel>(), o.autoPickSelectedMedias.value + 1L),
        notifyRefreshLivePhotoState = o.notifyRefreshLivePhotoState,
        goNextMediaState = o.goNextMediaState,
        recordPageExitState = o.recordPageExitState,
        previewAutoCutBtnState = o.previewAutoCutBtnState,
        previewEditProBtnState = o.previewEditProBtnState,
        tabCurrentItemType = o.tabCurrentItemType,
        showAiContentGuideView = o.showAiContentGuideView,
        showLiveRecordingsFloatingGuide = o.showLiveRecordingsFloatingGuide,
        liveRecordingsCardShownInFirstScreen = o.liveRecordingsCardShownInFirstScreen,
        onLoadAiContentMediaList = o.onLoadAiContentMediaList,
        defaultSelectMediaList = o.defaultSelectMediaList,
        onLoadLiveRecordingsMediaList = o.onLoadLiveRecordingsMediaList,
        mobUnselectMediaFromCheckBox = o.mobUnselectMediaFromCheckBox,
        notifyMobUnselectMediaFromX = o.notifyMobUnselectMediaFromX,
        mobReEnterUploadPage = o.mobReEnterUploadPage
    )

    /**
     * Sets visible, interactive and active to true on the same FlagState. Nothing is reset, so a
     * state that was already fully on stays the same.
     */
    @JvmStatic fun invoke76(i: ActionLambdas, o: Any): Any? {
      val flagState = (o as FlagState)
      flagState.visible = true
      flagState.interactive = true
      flagState.active = true
      return Unit
    }

    /**
     * Registers the component binding only while FeatureFlagTwo reports off. When the flag is on,
     * the method returns Unit without logging or touching the registry.
     */
    @JvmStatic fun invoke77(i: ActionLambdas, o: Any): Any? {
      val componentRegistry = (o as ComponentRegistry2)
      if (!FeatureFlagTwo.isFeatureOn()) {
        // Registry and owner both come from the argument, so the binding is tied to that registry
        // object's owner.
        val registry = componentRegistry.registry
        val mode = LoadMode.LAZY
        val owner = componentRegistry.owner
        val markerName = ComponentMarker::class.java.getName()
        // Logs a line of the form register component, then the marker class name, then api, then
        // the API class name. Because this happens before register is called, the line is written
        // even if register then throws.
        Logger2.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("register component ").append(markerName).append(" api ").append(ComponentApi::class.java.getName())))
        // Binds ComponentApi to ComponentMarker for the owner in LoadMode.LAZY, with null as the
        // third argument. The last argument is a ChooseMediaLambda built from a new
        // ComponentBinder, the same registry argument and the constant 182.
        registry.register(owner, mode, null, ComponentApi::class.java, ComponentMarker::class.java, ChooseMediaLambda(ComponentBinder(), componentRegistry, 182))
      }
      return Unit
    }

    /**
     * Reducer that returns a copy whose previewNextBtnClickState is a newly constructed
     * AiLiveDismissAction, with every other field copied.
     */
    @JvmStatic fun invoke78(i: ActionLambdas, o: Any): Any? {
      // A new instance is made on every call, so two calls never return the same action object.
      val aiLiveDismissAction = AiLiveDismissAction()
      return (o as ChooseMediaState).copy(
          mediaListState = o.mediaListState,
          selectMediaState = o.selectMediaState,
          unSelectMediaState = o.unSelectMediaState,
          updateSelectedMediaClipRange = o.updateSelectedMediaClipRange,
          previewMediaState = o.previewMediaState,
          preMusicState = o.preMusicState,
          preChangeMusicState = o.preChangeMusicState,
          lastPreMusicState = o.lastPreMusicState,
          openingChooseMediaPageState = o.openingChooseMediaPageState,
          closingChooseMediaPageState = o.closingChooseMediaPageState,
          hideShowChooseMediaPageState = o.hideShowChooseMediaPageState,
          albumAssetCount = o.albumAssetCount,
          allMediaList = o.allMediaList,
          photoMediaList = o.photoMediaList,
          videoMediaList = o.videoMediaList,
          glanceMediaList = o.glanceMediaList,
          livePhotoMediaList = o.livePhotoMediaList,
          aiContentMediaList = o.aiContentMediaList,
          liveRecordingsMediaList = o.liveRecordingsMediaList,
          isChangeMusicDownloadSuccess = o.isChangeMusicDownloadSuccess,
          previewDockerState = o.previewDockerState,
          previewDockerInitMediaList = o.previewDockerInitMediaList,
          previewSwapState = o.previewSwapState,
          previewDockerDelMediaState = o.previewDockerDelMediaState,
          previewDockerAddMediaState = o.previewDockerAddMediaState,
          previewNextBtnMediaState = o.previewNextBtnMediaState,
          nextBtnWithDirectUseState = o.nextBtnWithDirectUseState,
          previewNextBtnClickState = aiLiveDismissAction,
          previewNextBtnState = o.previewNextBtnState,
          previewAutoCutBtnClickState = o.previewAutoCutBtnClickState,
          isClickUseEffectBtn = o.isClickUseEffectBtn,
          dockerHasShown = o.dockerHasShown,
          albumViewFullShow = o.albumViewFullShow,
          recordPresetResourceState = o.recordPresetResourceState,
          albumToEditPageState = o.albumToEditPageState,
          notifyRefreshCoverWhenExitPreviewPage = o.notifyRefreshCoverWhenExitPreviewPage,
          autoPickSelectedMedias = o.autoPickSelectedMedias,
          notifyRefreshLivePhotoState = o.notifyRefreshLivePhotoState,
          goNextMediaState = o.goNextMediaState,
          recordPageExitState = o.recordPageExitState,
          previewAutoCutBtnState = o.previewAutoCutBtnState,
          previewEditProBtnState = o.previewEditProBtnState,
          tabCurrentItemType = o.tabCurrentItemType,
          showAiContentGuideView = o.showAiContentGuideView,
          showLiveRecordingsFloatingGuide = o.showLiveRecordingsFloatingGuide,
          liveRecordingsCardShownInFirstScreen = o.liveRecordingsCardShownInFirstScreen,
          onLoadAiContentMediaList = o.onLoadAiContentMediaList,
          defaultSelectMediaList = o.defaultSelectMediaList,
          onLoadLiveRecordingsMediaList = o.onLoadLiveRecordingsMediaList,
          mobUnselectMediaFromCheckBox = o.mobUnselectMediaFromCheckBox,
          notifyMobUnselectMediaFromX = o.notifyMobUnselectMediaFromX,
          mobReEnterUploadPage = o.mobReEnterUploadPage
      )
    }

    /**
     * Same pattern as invoke78, but the new AiLiveDismissAction goes into dockerHasShown, and
     * previewNextBtnClickState is copied unchanged.
     */
    @JvmStatic fun invoke79(i: ActionLambdas, o: Any): Any? {
      val aiLiveDismissAction = AiLiveDismissAction()
      return (o as ChooseMediaState).copy(
          mediaListState = o.mediaListState,
          selectMediaState = o.selectMediaState,
          unSelectMediaState = o.unSelectMediaState,
          updateSelectedMediaClipRange = o.updateSelectedMediaClipRange,
          previewMediaState = o.previewMediaState,
          preMusicState = o.preMusicState,
          preChangeMusicState = o.preChangeMusicState,
          lastPreMusicState = o.lastPreMusicState,
          openingChooseMediaPageState = o.openingChooseMediaPageState,
          closingChooseMediaPageState = o.closingChooseMediaPageState,
          hideShowChooseMediaPageState = o.hideShowChooseMediaPageState,
          albumAssetCount = o.albumAssetCount,
          allMediaList = o.allMediaList,
          photoMediaList = o.photoMediaList,
          videoMediaList = o.videoMediaList,
          glanceMediaList = o.glanceMediaList,
          livePhotoMediaList = o.livePhotoMediaList,
          aiContentMediaList = o.aiContentMediaList,
          liveRecordingsMediaList = o.liveRecordingsMediaList,
          isChangeMusicDownloadSuccess = o.isChangeMusicDownloadSuccess,
          previewDockerState = o.previewDockerState,
          previewDockerInitMediaList = o.previewDockerInitMediaList,
          previewSwapState = o.previewSwapState,
          previewDockerDelMediaState = o.previewDockerDelMediaState,
          previewDockerAddMediaState = o.previewDockerAddMediaState,
          previewNextBtnMediaState = o.previewNextBtnMediaState,
          nextBtnWithDirectUseState = o.nextBtnWithDirectUseState,
          previewNextBtnClickState = o.previewNextBtnClickState,
          previewNextBtnState = o.previewNextBtnState,
          previewAutoCutBtnClickState = o.previewAutoCutBtnClickState,
          isClickUseEffectBtn = o.isClickUseEffectBtn,
          dockerHasShown = aiLiveDismissAction,
          albumViewFullShow = o.albumViewFullShow,
          recordPresetResourceState = o.recordPresetResourceState,
          albumToEditPageState = o.albumToEditPageState,
          notifyRefreshCoverWhenExitPreviewPage = o.notifyRefreshCoverWhenExitPreviewPage,
          autoPickSelectedMedias = o.autoPickSelectedMedias,
          notifyRefreshLivePhotoState = o.notifyRefreshLivePhotoState,
          goNextMediaState = o.goNextMediaState,
          recordPageExitState = o.recordPageExitState,
          previewAutoCutBtnState = o.previewAutoCutBtnState,
          previewEditProBtnState = o.previewEditProBtnState,
          tabCurrentItemType = o.tabCurrentItemType,
          showAiContentGuideView = o.showAiContentGuideView,
          showLiveRecordingsFloatingGuide = o.showLiveRecordingsFloatingGuide,
          liveRecordingsCardShownInFirstScreen = o.liveRecordingsCardShownInFirstScreen,
          onLoadAiContentMediaList = o.onLoadAiContentMediaList,
          defaultSelectMediaList = o.defaultSelectMediaList,
          onLoadLiveRecordingsMediaList = o.onLoadLiveRecordingsMediaList,
          mobUnselectMediaFromCheckBox = o.mobUnselectMediaFromCheckBox,
          notifyMobUnselectMediaFromX = o.notifyMobUnselectMediaFromX,
          mobReEnterUploadPage = o.mobReEnterUploadPage
      )
    }

    /**
     * For an upload video, collects the real import path of each imported video in list order and
     * skips entries whose path is null. For any other model it returns EmptyList.
     */
    @JvmStatic fun invoke8(i: ActionLambdas, o: Any): Any? =
        if ((o as VideoPublishEditModelKt).isUploadVideo()) {
          val importInfoList = o.getImportInfoList()
          // A null or empty import list returns EmptyList before any result list is allocated.
          if (importInfoList == null || importInfoList.isEmpty()) EmptyList
              else {
                val paths = ArrayList<String>()
                // Loops over a copy of the import list taken at this point rather than over the
                // live list. For three entries whose middle path is null, the result holds the
                // first and third paths.
                for (info in ArrayList(o.getImportInfoList()!!)) {
                  val realImportPath = info.getRealImportPath()
                  if (realImportPath != null) {
                    paths.add(realImportPath)
                  }
                }
                paths
              }
        } else {
          EmptyList
        }

    /**
     * Reducer that sets mobReEnterUploadPage to a new JediEvent wrapping Unit and copies all other
     * fields. The event carries no data beyond being a new instance on each call.
     */
    @JvmStatic fun invoke80(i: ActionLambdas, o: Any): Any? {
      val jediEvent = JediEvent(Unit)
      return (o as ChooseMediaState).copy(
          mediaListState = o.mediaListState,
          selectMediaState = o.selectMediaState,
          unSelectMediaState = o.unSelectMediaState,
          updateSelectedMediaClipRange = o.updateSelectedMediaClipRange,
          previewMediaState = o.previewMediaState,
          preMusicState = o.preMusicState,
          preChangeMusicState = o.preChangeMusicState,
          lastPreMusicState = o.lastPreMusicState,
          openingChooseMediaPageState = o.openingChooseMediaPageState,
          closingChooseMediaPageState = o.closingChooseMediaPageState,
          hideShowChooseMediaPageState = o.hideShowChooseMediaPageState,
          albumAssetCount = o.albumAssetCount,
          allMediaList = o.allMediaList,
          photoMediaList = o.photoMediaList,
          videoMediaList = o.videoMediaList,
          glanceMediaList = o.glanceMediaList,
          livePhotoMediaList = o.livePhotoMediaList,
          aiContentMediaList = o.aiContentMediaList,
          liveRecordingsMediaList = o.liveRecordingsMediaList,
          isChangeMusicDownloadSuccess = o.isChangeMusicDownloadSuccess,
          previewDockerState = o.previewDockerState,
          previewDockerInitMediaList = o.previewDockerInitMediaList,
          previewSwapState = o.previewSwapState,
          previewDockerDelMediaState = o.previewDockerDelMediaState,
          previewDockerAddMediaState = o.previewDockerAddMediaState,
          previewNextBtnMediaState = o.previewNextBtnMediaState,
          nextBtnWithDirectUseState = o.nextBtnWithDirectUseState,
          previewNextBtnClickState = o.previewNextBtnClickState,
          previewNextBtnState = o.previewNextBtnState,
          previewAutoCutBtnClickState = o.previewAutoCutBtnClickState,
          isClickUseEffectBtn = o.isClickUseEffectBtn,
          dockerHasShown = o.dockerHasShown,
          albumViewFullShow = o.albumViewFullShow,
          recordPresetResourceState = o.recordPresetResourceState,
          albumToEditPageState = o.albumToEditPageState,
          notifyRefreshCoverWhenExitPreviewPage = o.notifyRefreshCoverWhenExitPreviewPage,
          autoPickSelectedMedias = o.autoPickSelectedMedias,
          notifyRefreshLivePhotoState = o.notifyRefreshLivePhotoState,
          goNextMediaState = o.goNextMediaState,
          recordPageExitState = o.recordPageExitState,
          previewAutoCutBtnState = o.previewAutoCutBtnState,
          previewEditProBtnState = o.previewEditProBtnState,
          tabCurrentItemType = o.tabCurrentItemType,
          showAiContentGuideView = o.showAiContentGuideView,
          showLiveRecordingsFloatingGuide = o.showLiveRecordingsFloatingGuide,
          liveRecordingsCardShownInFirstScreen = o.liveRecordingsCardShownInFirstScreen,
          onLoadAiContentMediaList = o.onLoadAiContentMediaList,
          defaultSelectMediaList = o.defaultSelectMediaList,
          onLoadLiveRecordingsMediaList = o.onLoadLiveRecordingsMediaList,
          mobUnselectMediaFromCheckBox = o.mobUnselectMediaFromCheckBox,
          notifyMobUnselectMediaFromX = o.notifyMobUnselectMediaFromX,
          mobReEnterUploadPage = jediEvent
      )
    }

    /**
     * Prepares publishing before running the caller's callback. It calls the publish service's
     * preparePublish, then CoverInfo2.prepare, then the Function0 argument, in that order and on
     * the calling thread. If either preparation throws, the callback is never run.
     */
    @JvmStatic fun invoke81(i: ActionLambdas, o: Any): Any? {
      val function = (o as Function0<*>)
      ServiceLocator5.get().getPublishService().preparePublish()
      CoverInfo2.prepare()
      // The callback's own return value is discarded, and the method always returns Unit.
      function.invoke()
      return Unit
    }

    /**
     * Same id, sel and mIdx format as invoke67, for example id=a1,sel=2,mIdx=5.
     */
    @JvmStatic fun invoke82(i: ActionLambdas, o: Any): Any? = StringBuilderUtils.release(StringBuilderUtils.obtain().append("id=").append(((o as TikTokMediaModel) as MediaModel).id).append(",sel=").append(o.selectIndex).append(",mIdx=").append(o.mediaIndex))

    /**
     * Sets the top margin from 6, passed through DpConverter.toPx and then DimenUtils.toInt to get
     * the int the field needs. The params object is changed in place, so the caller must have it
     * applied to a view for the change to show.
     */
    @JvmStatic fun invoke83(i: ActionLambdas, o: Any): Any? {
      (o as ViewGroup.MarginLayoutParams).topMargin = DimenUtils.toInt(DpConverter.toPx(6))
      return Unit
    }

    /**
     * Sets the bottom margin from 38 through the same conversion chain. invoke86 is identical.
     */
    @JvmStatic fun invoke84(i: ActionLambdas, o: Any): Any? {
      (o as ViewGroup.MarginLayoutParams).bottomMargin = DimenUtils.toInt(DpConverter.toPx(38))
      return Unit
    }

    /**
     * Uses setMarginStart rather than leftMargin, so in a right-to-left layout the converted 12
     * lands on the right-hand side.
     */
    @JvmStatic fun invoke85(i: ActionLambdas, o: Any): Any? {
      (o as ViewGroup.MarginLayoutParams).setMarginStart(DimenUtils.toInt(DpConverter.toPx(12)))
      return Unit
    }

    /**
     * Same bottom margin as invoke84.
     */
    @JvmStatic fun invoke86(i: ActionLambdas, o: Any): Any? {
      (o as ViewGroup.MarginLayoutParams).bottomMargin = DimenUtils.toInt(DpConverter.toPx(38))
      return Unit
    }

    /**
     * Sets the top margin to exactly 0 pixels with no conversion, which replaces a value such as
     * the one invoke83 sets.
     */
    @JvmStatic fun invoke87(i: ActionLambdas, o: Any): Any? {
      (o as ViewGroup.MarginLayoutParams).topMargin = 0
      return Unit
    }

    @JvmStatic fun invoke88(i: ActionLambdas, o: Any): Any? = Unit

    /**
     * Builds a copy of the ModelCopier argument through copyWithDefaults. It passes null for the
     * first five slots, a ValueHolder2 holding true in the sixth, null in the seventh and 191
     * last. What each null means is decided inside copyWithDefaults.
     */
    @JvmStatic fun invoke89(i: ActionLambdas, o: Any): Any? = ModelCopier.copyWithDefaults(o as ModelCopier, null, null, null, null, null, ValueHolder2(java.lang.Boolean.valueOf(true)), null, 191)

    /**
     * For an upload video, prefers the source paths of the image album and falls back to the
     * videos' import paths. Any other model yields EmptyList.
     */
    @JvmStatic fun invoke9(i: ActionLambdas, o: Any): Any? =
        if ((o as VideoPublishEditModelKt).isUploadVideo()) {
          val imageAlbumData = o.getImageAlbumData()
          // A missing album and an album without an image list both count as no images.
          val imageList = if (imageAlbumData == null) null else imageAlbumData.getImageList()
          val imagePaths: Collection<*> = if (imageList == null) EmptyList else {
            val paths = ArrayList<String>()
            // Images without source info, or whose source info has no path, are skipped. An album
            // of two such images therefore gives an empty list and triggers the fallback below.
            for (data in imageList) {
              val srcImageInfo = data.getSrcImageInfo()
              if (srcImageInfo != null) {
                val path = srcImageInfo.getPath()
                if (path != null) {
                  paths.add(path)
                }
              }
            }
            paths
          }
          // No image paths: fall back to the import paths of the videos
          val result = if (imagePaths.isEmpty()) {
            val importInfoList = o.getImportInfoList()
            // A null import list is treated as empty. With no images and no imports, the result is
            // a new empty ArrayList rather than EmptyList.
            val infos: Iterable<ImportVideoInfo> = importInfoList ?: EmptyList
            val importPaths = ArrayList<String>()
            for (info in infos) {
              val realImportPath = info.getRealImportPath()
              if (realImportPath != null) {
                importPaths.add(realImportPath)
              }
            }
            importPaths
          } else {
            // When at least one image path exists, it is returned and the import paths are never
            // read.
            imagePaths
          }
          result
        } else {
          EmptyList
        }

    @JvmStatic fun invoke90(i: ActionLambdas, o: Any): Any? = Unit

    /**
     * Checks only that the argument is a Boolean and then discards it. Any other type throws at
     * the cast; otherwise the method returns Unit.
     */
    @JvmStatic fun invoke91(i: ActionLambdas, o: Any): Any? {
      o as Boolean
      return Unit
    }

    /**
     * Copies the LayoutCopier argument via copyWithDefaults, with null in the first three slots, a
     * ValueHolder2 of false in the fourth and 7 last. invoke93 and invoke95 are identical.
     */
    @JvmStatic fun invoke92(i: ActionLambdas, o: Any): Any? =
        LayoutCopier.copyWithDefaults(o as LayoutCopier, null, null, null, ValueHolder2(java.lang.Boolean.valueOf(false)), 7)

    @JvmStatic fun invoke93(i: ActionLambdas, o: Any): Any? =
        LayoutCopier.copyWithDefaults(o as LayoutCopier, null, null, null, ValueHolder2(java.lang.Boolean.valueOf(false)), 7)

    /**
     * Differs from invoke92 only in that the ValueHolder2 holds true.
     */
    @JvmStatic fun invoke94(i: ActionLambdas, o: Any): Any? =
        LayoutCopier.copyWithDefaults(o as LayoutCopier, null, null, null, ValueHolder2(java.lang.Boolean.valueOf(true)), 7)

    @JvmStatic fun invoke95(i: ActionLambdas, o: Any): Any? =
        LayoutCopier.copyWithDefaults(o as LayoutCopier, null, null, null, ValueHolder2(java.lang.Boolean.valueOf(false)), 7)

    /**
     * Same output as invoke64, for example a1(sel=2,idx=5).
     */
    @JvmStatic fun invoke96(i: ActionLambdas, o: Any): Any? = StringBuilderUtils.release(StringBuilderUtils.obtain().append(((o as TikTokMediaModel) as MediaModel).id).append("(sel=").append(o.selectIndex).append(",idx=").append(o.mediaIndex).append(')'))

    /**
     * Returns a new BooleanHolder8 holding false whatever the argument. invoke98 is the
     * counterpart that holds true.
     */
    @JvmStatic fun invoke97(i: ActionLambdas, o: Any): Any? = BooleanHolder8(false)

    @JvmStatic fun invoke98(i: ActionLambdas, o: Any): Any? = BooleanHolder8(true)

    /**
     * Names the preload task and sets its enabled flag from the lazily held config value.
     */
    @JvmStatic fun invoke99(i: ActionLambdas, o: Any): Any? {
      val taskConfig = (o as TaskConfig)
      taskConfig.name = "PreloadMediaDataTask"
      // The held value is cast to Boolean, so a null or non-Boolean value throws here before
      // enabled is assigned. If the value is true, enabled becomes false; if it is false, enabled
      // becomes true.
      taskConfig.enabled = !(LazyConfigHolder.lazyHolder.value as Boolean)
      return Unit
    }

    // Returns the cached instance for the index, creating it on first use
    @JvmStatic fun getOrCreate(i: Int): ActionLambdas {
      // A plain read comes first, so once the slot is filled no compareAndSet is attempted.
      val cached = arr.get(i) as ActionLambdas?
      if (cached == null) {
        // Only one thread's compareAndSet can move the slot away from null. An instance created by
        // a losing thread is simply dropped.
        arr.compareAndSet(i, null, ActionLambdas(i))
        // Reading again after the attempt returns whichever instance won, so every caller for the
        // same index ends up with the same object.
        return arr.get(i) as ActionLambdas
      }
      return cached
    }
  }
}
