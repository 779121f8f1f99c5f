/*
 * Fills the host creative-tool interface with fixed answers for media picking, publishing,
 * effects, stickers and gallery work. No method starts an activity, invokes a callback, or reads
 * the files, lists or intents it is given. The effect readiness checks answer true, while the
 * sticker and gallery state checks answer false. Every other getter returns null, an empty string
 * or an immutable empty list, so a readiness check can pass while getEffectManager still returns
 * null.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import X._012f;

import app.ui.ComponentHost;
import app.ui.HostActivity;
import app.ui.MediaCallback;
import app.ui.MediaFetchCallback;
import app.ui.PublishCallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.android.livesdkapi.host.IHostCreativeTool;
import com.ss.android.ugc.aweme.SAFFragmentRootScene;
import com.ss.android.ugc.effectmanager.EffectManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiveHostCreativeToolDummy implements IHostCreativeTool {

    @Override
    public final void registerMediaCallback(MediaCallback callback) {
        return;
    }

    @Override
    public final void fetchMediaItems(final ArrayList arrayList, MediaFetchCallback callback)  {
        // The list passed in is left as it is and the callback is never called, so no items come
        // back.
        return;
    }

    @Override
    public final void openMediaPicker(Activity activity, MediaCallback callback) {
        return;
    }

    @Override
    public final void publishCreativeWork(Context context,
                                    String title,
                                    String description,
                                    String extra,
                                    int creationId,
                                    String authorId,
                                    String coverUrl,
                                    String content,
                                    String thread,
                                    String subject,
                                    String tagList,
                                    String stickersPabx,
                                    String sourceRoomId,
                                    Integer parentCreationId,
                                    String locationMetaInfo,
                                    String widgetsJsonString,
                                    PublishCallback publishCallback) {
        // The sixteen values before publishCallback are dropped, and publishCallback is never
        // called, so a caller waiting for a publish result gets none.
        return;
    }

    @Override
    public final EffectManager getEffectManager() {
        // Null even though isEffectSdkReady reports true, so a caller that checks readiness first
        // still needs a null check here.
        return null;
    }

    @Override
    public final String getEPVersion() {
        return "";
    }

    @Override
    public final void releaseEffectCache() {
        return;
    }

    @Override
    public final Object loadEffectFile(Context context, String effectId) {
        return null;

    }

    @Override
    public final boolean isStickerSupported(Context context) {
        // This check and the two after it answer true without looking at the context or the effect
        // id. For example, isEffectDownloaded(ctx, "any") is true, yet loadEffectFile still gives
        // null.
        return true;
    }

    @Override
    public final boolean isEffectDownloaded(Context context, String effectId) {
        return true;
    }

    @Override
    public final boolean isEffectSdkReady() {
        return true;
    }

    @Override
    public final String getEffectSdkVersion() {
        return "";
    }

    @Override
    public final String getEPAccessKey() {
        return "";
    }

    @Override
    public final boolean isStickerEnabled() {
        return false;
    }

    @Override
    public final String getStickerUrl(Long id) {
        return "";
    }

    @Override
    public final String getEffectPath(Long id) {
        return "";
    }

    @Override
    public final boolean canDestroyScene(SAFFragmentRootScene scene) {
        return false;
    }

    @Override
    public final ComponentHost createGalleryScene(Activity activity) {
        return null;

    }

    @Override
    public final boolean isShowStickerView() {
        return false;
    }

    @Override
    public final void hideStickerView() {

    }

    @Override
    public final List<String> handleGalleryResult(Intent intent) {
        // Collections.emptyList is immutable, so adding to the result throws
        // UnsupportedOperationException; the intent is not read.
        return Collections.emptyList();
    }

    @Override
    public final void attachLifecycleObserver(HostActivity hostActivity) {

    }

    @Override
    public final void needAbortCleanup() {

    }

    @Override
    public final void selectFromGallery() {

    }

    @Override
    public final void selectFromGalleryByLauncher(_012f<Intent> launcher) {

    }

    @Override
    public final void scanPhotoList() {

    }

    @Override
    public final void resizePhoto(String sourcePath, String targetPath) {

    }

    @Override
    public final boolean isGalleryModuleInitialized() {
        // Reports false, and releaseGalleryModule does nothing, so release may be called whether
        // or not this check says the module is initialised.
        return false;
    }

    @Override
    public final void releaseGalleryModule() {

    }


}
