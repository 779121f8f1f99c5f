/*
 * Opens the in-app messaging share panel for an edited video. share rejects a blank output path
 * with code 6002, builds and prepares a VideoPublishEditModel from the request, then launches the
 * panel with a contact callback that holds the activity only weakly. Any throwable raised while
 * building or launching is logged and reported with code 6003, and success is reported as soon as
 * the launch call returns.
 */
package com.ss.android.ugc.tools.aichateditor.share;

import app.ui.AiChatLogger;
import app.ui.ContactSheetCallback;
import app.ui.DefaultShareCallback;
import app.ui.IMSharePanelHolder;
import app.ui.MapUtils;
import app.ui.SharePanelLauncher;
import app.ui.ShareCallback;
import app.ui.ShareHelper;
import app.ui.ShareRequest;

import android.app.Activity;

import com.ss.android.ugc.aweme.im.sharepanel.api.IMSharePanelApi;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tools.aichateditor.api.share.IAiChatEditorShareService;

import java.lang.ref.WeakReference;
import java.util.UUID;

import kotlin.text.StringsKt;

public final class AiChatEditorShareServiceImpl implements IAiChatEditorShareService {
    public final ShareHelper shareHelper = new ShareHelper();

    @Override
    public final void share(final Activity activity, ShareRequest request, ShareCallback callback) {
        ShareHelper shareHelper = this.shareHelper;
        // isBlank treats empty and whitespace-only paths as missing, so an outPath of " " fails
        // here before any model is built.
        if (StringsKt.isBlank(request.outPath)) {
            IllegalArgumentException error = new IllegalArgumentException("share outPath is blank");
            ((DefaultShareCallback) callback).onError(6002, error);
            return;
        }
        try {
            // Building and preparing the edit model happen inside the try block, so their failures
            // go to the 6003 path instead of escaping.
            VideoPublishEditModel buildEditModel = ShareHelper.buildEditModel(request);
            ShareHelper.prepare(buildEditModel);
            // The weak reference stops the contact callback from keeping the activity alive once
            // it is gone.
            WeakReference<Activity> weakReference = new WeakReference<>(activity);
            IMSharePanelApi api = IMSharePanelHolder.getApi();
            // The panel is only opened when the IM share API is available; success is reported either way.
            if (api != null) {
                api.prepare();
                ContactSheetCallback contactProvider = new ContactSheetCallback(weakReference, shareHelper, callback);
                // Passes the draft's flowId along with the request's entry point, source page,
                // share scene and cover path; a new random UUID is generated on each opening.
                SharePanelLauncher.INSTANCE.open(activity, true, buildEditModel.creativeModel.editSaveLocalModel.flowId, request.enterFrom, request.sourcePage, request.shareScene, false, false, false, MapUtils.emptyMap(), contactProvider, request.coverPath, UUID.randomUUID().toString(), "", "", false, false, "", false, false, false, null);
            }
            ((DefaultShareCallback) callback).onSuccess();
        } catch (Throwable th) {
            // Catching Throwable sends both errors and exceptions here, and they are logged before
            // onError reports them.
            AiChatLogger.error("SharePanelLauncher", "openEditSharePanel failed", th);
            ((DefaultShareCallback) callback).onError(6003, th);
        }
    }
}
