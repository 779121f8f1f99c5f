/*
 * Contract for an object that turns a PhotoTemplateAsset into an NLEModel. It checks whether an
 * asset is supported, builds or loads the model, binds images, and frees its cache and resources.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PhotoTemplateProcessor {
    String getPathForModel(NLEModel model);

    void bindImage(SingleImageData image);

    void release();

    void clearCache();

    NLEModel buildModel(PhotoTemplateAsset asset);

    PhotoTemplateAsset currentAsset();

    boolean isSupported(PhotoTemplateAsset asset);

    /**
     * Returns an ApiCall that yields the loaded NLEModel; func is called with Integer values
     * during loading.
     */
    ApiCall<NLEModel> loadTemplate(
            int templateType,
            PhotoTemplateAsset assets,
            NLETrackSlot slot,
            NLEModel model,
            LifecycleOwner owner,
            Function1<? super Integer, Unit> func);

}
