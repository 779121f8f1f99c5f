/*
 * Drives single media selection for its ImageResizeBuilder owner and exposes the outcome through
 * resultLiveData. reload opens the album route with picker arguments and request code 10300.
 * onCreate subscribes ActivityResultObserver2 to activity result events; that observer parses the
 * returned intent and either posts the first item via postResult or processes it in a coroutine
 * that uses exceptionHandler. selectMedia and showPicker post to the same LiveData, so observers
 * receive values from all paths alike.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.aikit.api.common.FileService;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

public final class MediaPickerPresenter extends BaseComponent<MediaSelectView> implements MediaSelectView, DiContainerOwner {

    public static final ReflectedProperty<Object>[] kProperties;

    public static final MediaPickerPresenterCompanion Companion = new MediaPickerPresenterCompanion();

    /**
     * Single result holder; getMediaLiveData and getResultLiveData both return this same instance.
     */
    public final MutableLiveData<MediaModel> resultLiveData;

    public final PropertyDelegate activityResultApiLazy;

    /**
     * Added to the coroutine context of the background media processing that
     * ActivityResultObserver2 launches.
     */
    public final CoroutineExceptionHandler exceptionHandler;

    @NotNull
    public final ImageResizeBuilder owner;

    @NotNull
    public final DiContainer diContainer;


    @Override
    public LiveData getMediaLiveData() {
        return resultLiveData;
    }

    @Override
    public void showPicker() {
        // Posts a newly built MediaModel with id -1 instead of opening the picker; setValue means
        // this must run on the main thread.
        MediaModel model = new MediaModel(-1L);
        model.setFilePath("");
        resultLiveData.setValue(model);
    }

    @Override
    public void selectMedia(MediaModel mediaModel) {
        postResult(mediaModel);
    }

    @Override
    public void reload() {
        Bundle buildPickerArguments = buildPickerArguments();
        // The activity comes from the DI container. 10300 is passed twice and must match the code
        // ActivityResultObserver2 checks for.
        RouteNavigator.getInstance().open((Context) getDiContainer().get(HostActivity.class, null), buildPickerArguments, 10300, 10300);
    }

    /**
     * Equal min and max counts of 1 limit selection to exactly one item, which matches the result
     * observer reading only the first model.
     */
    private final Bundle buildPickerArguments() {
        Bundle bundle = new Bundle();
        ViewUtils.putString("enter_from", "create_video", bundle);
        bundle.putBoolean("Key_enable_single_select_mode", false);
        bundle.putInt("key_photo_select_min_count", 1);
        bundle.putInt("key_photo_select_max_count", 1);
        bundle.putInt("key_set_column_count", 3);
        bundle.putInt("key_support_flag", 11);
        bundle.putBoolean("album_dark_mode", true);
        bundle.putInt("key_choose_scene", 65);
        bundle.putBoolean("album_fluency_opt", true);
        bundle.putBoolean("select_material_scene_force_disable_finish_anim", true);
        return bundle;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The observer holds this presenter and reads its owner, exceptionHandler and
        // parseMediaList when a result arrives.
        getActivityResultApi4().resultEvents().observe(this, new ActivityResultObserver2<>(this));
    }

    @NotNull
    public final FileService getFileService() {
        return CameoEntryRegistry.fileService();
    }

    /**
     * Returns null for a null intent or when the extra is missing or empty, so a non-null result
     * has at least one element; elements are cast to MediaModel without a check.
     */
    public final List<MediaModel> parseMediaList(Intent intent) {
        if (intent == null) {
            return null;
        }
        final ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("key_choose_media_data");
        if (parcelableArrayListExtra == null || parcelableArrayListExtra.isEmpty()) {
            return null;
        }
        return (List<MediaModel>)parcelableArrayListExtra;
    }

    public final void postResult(MediaModel mediaModel) {
        resultLiveData.setValue(mediaModel);
    }


    @Override
    public MutableLiveData<MediaModel> getResultLiveData() {
        return resultLiveData;
    }

    public MediaSelectView getSelfAsView() {
        return this;
    }

    @NotNull
    private ActivityResultApi getActivityResultApi4() {
        return (ActivityResultApi) activityResultApiLazy.getValue(this, kProperties[0]);
    }

    @NotNull
    public ApiComponent getApiComponent() {
        // The getSelfAsView result is discarded, and this component is returned as its own API.
        getSelfAsView();
        return this;
    }

    @NotNull
    public DiContainer getDiContainer() {
        return diContainer;
    }

    public MediaPickerPresenter(@NotNull ImageResizeBuilder owner, @NotNull DiContainer diContainer) {
        super();
        this.owner = owner;
        this.diContainer = diContainer;
        this.resultLiveData = new MutableLiveData<>();
        // Resolved after diContainer is assigned, because getDiContainer reads that field.
        this.activityResultApiLazy = DiProvider.resolve(getDiContainer(), ActivityResultApi.class, null);
        this.exceptionHandler = new ExceptionHandlerImpl(CoroutineExceptionHandler.Key);
    }

    
    static {
        // Index 0 describes the activityResultApi delegate read by getActivityResultApi4.
        ReflectedProperty[] kPropertyArray = new ReflectedProperty[1];
        kPropertyArray[0] = new ReflectedPropertyReference(MediaPickerPresenter.class, "activityResultApi", "getActivityResultApi()Lcom/ss/android/ugc/aweme/aiuikit/api/pages/base/activityresult/AIActivityResultApi;", 0);
        kProperties = kPropertyArray;
    }

}
