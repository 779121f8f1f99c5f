/*
 * Completes a suspended asset-item request from an effect load callback. On success it rebuilds
 * the holder's item data with the effect's unzip path and the effect itself, then resumes the
 * continuation with a result that has no error. On failure it resumes with no data and an ApiError
 * built from the code and message. Each callback method calls resumeWith once.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class AssetsItemCallback implements Callback13<Effect> {

    /**
     * The constructor receives this as a CancellableContinuation3 and casts it to this type.
     */
    public final CancellableContinuation2<AssetsResult<AssetsLibData.AssetsItemData>> continuation;
    public final AssetItemHolder<AssetsLibData.AssetsItemData> item;

    public AssetsItemCallback(
            final CancellableContinuation3 continuation,
            final AssetItemHolder item) {
        this.continuation = (CancellableContinuation2) continuation;
        this.item = item;
    }

    // Copies the item data with the unzip path and the loaded effect filled in
    @Override
    public void onSuccess(final Effect data, final boolean fromCache) {
        // When the holder has no data there is nothing to copy, so the result carries null.
        AssetsLibData.AssetsItemData src = item.data;
        AssetsLibData.AssetsItemData copied;
        if (src != null) {
            String unzipPath = data.getUnzipPath();
            // Every field is taken from the old data except the unzip path and the final argument,
            // which are both filled from the loaded effect.
            copied = new AssetsLibData.AssetsItemData(
                    src.effectId,
                    src.category,
                    src.iconUrl,
                    src.name,
                    src.extra,
                    src.realExtra,
                    unzipPath,
                    src.isDownload,
                    src.capabilities,
                    src.unique,
                    src.resourceId,
                    src.resourceWidth,
                    src.resourceHeight,
                    src.videoCoverPath,
                    src.videoLength,
                    src.useAIMatting,
                    src.itemType,
                    src.trackingType,
                    src.lokiPanelKey,
                    src.fullScreen,
                    data);
        } else {
            copied = null;
        }
        // This flag tells the receiver whether the holder had item data. The null ApiError passed
        // next marks the result as a success.
        boolean dataExists = item.data != null;
        AssetsResult<AssetsLibData.AssetsItemData> result = new AssetsResult<>(copied, dataExists, (ApiError) null);
        Result2.constructor_impl(result);
        continuation.resumeWith(result);
    }

    @Override
    public void onFailure(final Integer errorCode, final String errorMessage) {
        // A failure always yields null data and a false flag, with the error code and message
        // wrapped in an ApiError.
        AssetsResult<AssetsLibData.AssetsItemData> result =
                new AssetsResult<>(null, false, new ApiError(errorCode, errorMessage));
        Result2.constructor_impl(result);
        continuation.resumeWith(result);
    }
}
