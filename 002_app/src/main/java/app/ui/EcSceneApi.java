/*
 * Declares a suspending HTTP GET that fetches the mall homepage pre-image list, wrapped in the
 * app's response types.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.image.resource.EcSceneImgList;

public interface EcSceneApi {
    /**
     * Exposes the companion singleton.
     */
    public static final EcSceneApiCompanion INSTANCE = EcSceneApiCompanion.INSTANCE;

    @HttpGet("/api/v1/mall/homepage/pre/get_image")
    Object fetchImages(Continuation<? super ResponseWrapper<Response<EcSceneImgList>>> continuation);
}
