/*
 * Declares a suspend POST endpoint that sends no body and exposes a shared RegionUpdatedApi
 * instance.
 */
package app.ui;

public interface RegionChangeUpdatedApi {

    @POST("/tiktok/region/change/network/updated/post/v1")
    Object postUpdatedRegion(Continuation<Object> continuation);

    RegionUpdatedApi COMPANION = RegionUpdatedApi.instance;
}
