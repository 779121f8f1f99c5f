/*
 * Wraps one background task as a Callable. The constructor captures a payload and a selector, and
 * call() switches on the selector to one of twelve static task methods, each of which casts the
 * payload to the type it expects. Every task wraps its work in TraceLogger.begin and
 * TraceLogger.end with the same label and returns the work's result, Unit.INSTANCE, or null.
 * Selectors 0 and 1 fetch a sticker's detail and block until it arrives, and selector 10 builds an
 * observable for filter data. The others delete a file, start draft recovery, replace music, look
 * up music, save edit data, run a function or read a flag.
 */
package Y;

import X.TraceLogger;
import X.StringBuilderUtils;
import X.Observable2;
import X.Disposable2;
import X.ValueHolder;
import X.EmitterSubject;
import X.ServiceLocator5;
import X.MusicServiceHolder;
import X.FileUtils2;
import X.AbTestHelper;
import X.ObservableWrapper;
import X.EditSaveHelper;
import X.CancelObservable;
import X.CancelAction;
import X.DraftQuery;
import X.AbTestEvent;
import X.MusicReplaceApi;
import X.ConfigFlagProvider;
import X.CreativeInfoPaths;
import X.FilterData;
import X.FetchCallback2;
import X.EffectFilterFetcher;
import X.EditAutoSaveDraftComponent;

import android.util.Pair;

import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.framework.services.IRetrofitService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene;
import com.ss.android.ugc.aweme.music.model.MusicEditResponse;
import com.ss.android.ugc.aweme.prop.api.StickerPropApi;
import com.ss.android.ugc.aweme.services.edit.ReplaceMusicRequest;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of several background tasks, picked by the selector, on the given payload.
 */
public class BatchCallableA implements Callable {
  /**
   * Chooses the task that call() runs; values 0 to 11 are mapped, and any other value makes call()
   * return null.
   */
  public final int selector;

  /**
   * Untyped input that the chosen task casts. If the selector and payload type don't match, the
   * task fails with a ClassCastException when call() runs, not at construction.
   */
  public Object payload;

  public BatchCallableA(Object payload, int selector) {
    this.selector = selector;
    this.payload = payload;
  }

  /**
   * Waits on the request with get(), so the thread running call() blocks until the sticker detail
   * arrives, and a failed request surfaces as ExecutionException.
   */
  public static final Object fetchStickerDetailOnSkip(BatchCallableA callable) throws InterruptedException, ExecutionException {
    Effect effect = (Effect)callable.payload;
    TraceLogger.begin("ReuseStickerHelper@c1.<field>$3$onSkip$1L");
    Object detail = ServiceManager.get().getService(IRetrofitService.class).createNewRetrofit(Api.BASE_URL)
        .create(StickerPropApi.class)
        .getStickerDetail(effect.getEffectId(), ServiceLocator5.instance().getApplicationService().getAppVersion()).get();
    TraceLogger.end("ReuseStickerHelper@c1.<field>$3$onSkip$1L");
    return detail;
  }

  /**
   * Makes the same request as the skip variant, keyed by the effect's id and the app version; only
   * the trace label differs.
   */
  public static final Object fetchStickerDetailOnSuccess(BatchCallableA callable) throws InterruptedException, ExecutionException {
    Effect effect = (Effect)callable.payload;
    TraceLogger.begin("ReuseStickerHelper@c1.<field>$3$onSuccess$1L");
    Object detail = ServiceManager.get().getService(IRetrofitService.class).createNewRetrofit(Api.BASE_URL)
        .create(StickerPropApi.class)
        .getStickerDetail(effect.getEffectId(), ServiceLocator5.instance().getApplicationService().getAppVersion()).get();
    TraceLogger.end("ReuseStickerHelper@c1.<field>$3$onSuccess$1L");
    return detail;
  }

  /**
   * Never fetches when the network check fails, and then hands back the bare subject already
   * carrying the error. Otherwise it hands back a wrapper around the cancel-aware subscription,
   * not the subject itself.
   */
  public static final Object requestActual(BatchCallableA callable) {
    TraceLogger.begin("EffectPlatformFilterDataFetcher@30b2.requestActual$1");
    EffectFilterFetcher fetcher = (EffectFilterFetcher)callable.payload;
    // getClass() is called only to throw a NullPointerException early if the payload is null.
    fetcher.getClass();
    EmitterSubject<FilterData> subject = new EmitterSubject<>();
    Observable2 outerObservable = subject;
    if(!fetcher.networkAvailable.invoke().booleanValue()) {
      // onError is emitted before onComplete, so subscribers see the "network not available"
      // failure first.
      subject.onError(new RuntimeException("network not available"));
      subject.onComplete();
    } else {
      // The callback stores its disposable here so that cancelling the result can dispose it.
      ValueHolder<Disposable2> disposableRef = new ValueHolder<>();
      // The callback gets the subject, so filter data or errors from the asynchronous fetch are
      // pushed into the observable built here.
      fetcher.fetcherLazy.get().fetch(fetcher.contextLazy.get(), new FetchCallback2(disposableRef, fetcher, subject));
      CancelObservable cancelHandle = outerObservable.subscribeWithCancel(new CancelAction(disposableRef));
      outerObservable = new ObservableWrapper<>(cancelHandle);
    } 
    TraceLogger.end("EffectPlatformFilterDataFetcher@30b2.requestActual$1");
    return outerObservable;
  }

  public static final Object deleteUploadPicStickerResizeImage(BatchCallableA callable) {
    TraceLogger.begin("StickerBitmapResizeHelperKt@959a.deleteUploadPicStickerResizeImage$1");
    String resizeDirectory = CreativeInfoPaths.resizeDirectory((CreativeInfo)callable.payload);
    // The path is the resize directory, the platform separator and a fixed file name, e.g.
    // directory "/x/resize" on a "/" platform gives "/x/resize/PixelLoopResize.bmp".
    FileUtils2.deleteFile(StringBuilderUtils.release(StringBuilderUtils.obtain().append(resizeDirectory).append(File.separator).append("PixelLoopResize.bmp")));
    // Returns Unit.INSTANCE so the result is non-null even though the task has no value to report.
    Object object = Unit.INSTANCE;
    TraceLogger.end("StickerBitmapResizeHelperKt@959a.deleteUploadPicStickerResizeImage$1");
    return object;
  }

  /**
   * Returns null, unlike most tasks here, so a null result from call() can come from this task as
   * well as from an unmapped selector.
   */
  public static final Object initAbTestComplete(BatchCallableA callable) {
    AbTestEvent event = (AbTestEvent)callable.payload;
    event.getClass();
    TraceLogger.begin("AbTestManager@3c64.onAbTestCompleteEvent$1$1L");
    // Both getClass() calls only force a NullPointerException if the event or its state is null,
    // so AbTestHelper.init() runs only when both are present.
    event.abTestState.getClass();
    AbTestHelper.init();
    TraceLogger.end("AbTestManager@3c64.onAbTestCompleteEvent$1$1L");
    return null;
  }

  public static final Object initRecoverLogic(BatchCallableA callable) {
    TraceLogger.begin("EditAutoSaveDraftComponent@a3.initRecoverLogic$1");
    EditAutoSaveDraftComponent component = (EditAutoSaveDraftComponent)callable.payload;
    // Stores the subscription in the component's pendingRecoverDraft field, replacing whatever
    // that field held before.
    component.pendingRecoverDraft = ServiceLocator5.instance().getDraftService().getRecoverObservable()
        .subscribe(new DraftQuery(component.getPublishEditModel5().getCreativeInfo(), false, false, false, 14));
    Object object = Unit.INSTANCE;
    TraceLogger.end("EditAutoSaveDraftComponent@a3.initRecoverLogic$1");
    return object;
  }

  public static final Object processMusicReplaceRequest(BatchCallableA callable) {
    TraceLogger.begin("ReplaceMusicToolbarScene@df63.processMusicReplaceRequestForPhotoMode$1");
    // The replacement request runs synchronously on the calling thread, and its response is
    // returned unchanged.
    MusicEditResponse musicEditResponse = MusicReplaceApi.replaceMusic((ReplaceMusicRequest)callable.payload);
    TraceLogger.end("ReplaceMusicToolbarScene@df63.processMusicReplaceRequestForPhotoMode$1");
    return musicEditResponse;
  }

  public static final Object getRecommendMusicByEffect(BatchCallableA callable) {
    TraceLogger.begin("RecommendMusicLogicComponent@cd97.getRecommendMusicByEffect$2");
    Pair pair = (Pair)callable.payload;
    // Only pair.first is read, and it must be a String; pair.second is ignored.
    AVMusic music = MusicServiceHolder.instance.getMusicService().findMusic((String)pair.first);
    TraceLogger.end("RecommendMusicLogicComponent@cd97.getRecommendMusicByEffect$2");
    return music;
  }

  public static final Object saveData(BatchCallableA callable) {
    TraceLogger.begin("ImageEditRootScene@a14e.saveData$2");
    EditSaveHelper helper = EditSaveHelper.instance;
    // The edit model and album data are read from the scene when the task runs, so the saved state
    // is the one current at that moment, not at construction.
    ImageEditRootScene scene = (ImageEditRootScene)callable.payload;
    VideoPublishEditModel editModel = scene.editModel;
    ImageAlbumData albumData = scene.albumData;
    helper.getClass();
    EditSaveHelper.saveModels(editModel, albumData);
    Object object = Unit.INSTANCE;
    TraceLogger.end("ImageEditRootScene@a14e.saveData$2");
    return object;
  }

  public static final Object runTaskInMain(BatchCallableA callable) {
    TraceLogger.begin("EffectWithMusicDownloadListener@4175.callTaskInMain$1");
    ((Function0)callable.payload).invoke();
    Object object = Unit.INSTANCE;
    TraceLogger.end("EffectWithMusicDownloadListener@4175.callTaskInMain$1");
    return object;
  }

  /**
   * Returns the provider's flag as a Boolean; it differs from the second variant only in its trace
   * label.
   */
  public static final Object isEffectConfigEnabledFirst(BatchCallableA callable) {
    TraceLogger.begin("EffectConfigPresenter@ba9f.initObservable$1$1");
    Boolean bool = ((ConfigFlagProvider)callable.payload).isEnabled();
    TraceLogger.end("EffectConfigPresenter@ba9f.initObservable$1$1");
    return bool;
  }

  public static final Object isEffectConfigEnabledSecond(BatchCallableA callable) {
    TraceLogger.begin("EffectConfigPresenter@ba9f.initObservable$2$1");
    Boolean bool = ((ConfigFlagProvider)callable.payload).isEnabled();
    TraceLogger.end("EffectConfigPresenter@ba9f.initObservable$2$1");
    return bool;
  }

  @Override
  public final Object call() throws InterruptedException, ExecutionException {
    // Cases are listed out of numeric order, which has no effect on dispatch; each case returns at
    // once, so there is no fall-through.
    switch (this.selector) {
      case 0: return fetchStickerDetailOnSkip(this);
      case 1: return fetchStickerDetailOnSuccess(this);
      case 10: return requestActual(this);
      case 11: return deleteUploadPicStickerResizeImage(this);
      case 2: return initAbTestComplete(this);
      case 3: return initRecoverLogic(this);
      case 4: return processMusicReplaceRequest(this);
      case 5: return getRecommendMusicByEffect(this);
      case 6: return saveData(this);
      case 7: return runTaskInMain(this);
      case 8: return isEffectConfigEnabledFirst(this);
      case 9: return isEffectConfigEnabledSecond(this);
    } 
    return null;
  }
}
