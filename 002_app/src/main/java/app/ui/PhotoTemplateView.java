/*
 * Contract the template editor uses to reach its host view. Through it the editor reads creative
 * info, sizes, the image count, the track index and text stickers. It also inserts, replaces or
 * removes images by int position, swaps the whole model, and toggles the loading and panel states.
 */
package app.ui;

import android.util.Size;
import android.view.ViewGroup;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETemplateModel;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PhotoTemplateView {
    CreativeInfo getCreativeInfo();

    Size getContainerSize();

    Size getPreviewSize();

    EditorState4 getEditSession();

    int getImageCount();

    int getTrackIndex();

    ViewGroup.MarginLayoutParams getMarginLayoutParams();

    List<TextStickerModel> getTextStickers();

    SingleImageData getSingleImageData();

    boolean hasImage();

    void insertImage(int i, SingleImageData singleImageData, String str, NLEModel nLEModel);

    boolean init();

    boolean isEditing();

    boolean isReady();

    void removeImage(int i);

    void replaceImage(int i, SingleImageData singleImageData, String str, NLEModel nLEModel);

    void replaceModel(NLEModel nLEModel, String str, String str2);

    void setLoadingState(boolean z, boolean z2);

    void setPanelVisible(boolean z, boolean z2);

    void setTextStickers(OffsetState offsetState);

    /**
     * Applies a template model together with its native NLETemplateModel; onProgress is called
     * with Float values.
     */
    void applyTemplate(NLEModel nleTemplate, NLETemplateModel nativeModel, boolean block, Function1<? super Float, Unit> onProgress);
}
