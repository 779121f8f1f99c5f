/*
 * Implements IDMCreativeEditService without any state of its own: each method forwards to a static
 * helper and returns that helper's result unchanged. Parameter reads and writes go to the model's
 * creativeModel through the reader and writer from DeepThinkHandlerFactory, and writes are first
 * moved into an EventParams3. buildSaveSheet works out whether saving is restricted before it
 * delegates to SaveLocalHelper2. The report and log methods add a fixed "dm" source tag to what
 * callers pass.
 */
package com.ss.android.ugc.gamora.editor.services;

import app.ui.AdvancedEditChecker;
import app.ui.CreativeDraftHelper;
import app.ui.DeepThinkHandlerFactory;
import app.ui.EditLogger;
import app.ui.EditModelUtils;
import app.ui.EditPreviewApi;
import app.ui.EventParams3;
import app.ui.LegacyStickerScene;
import app.ui.SaveLocalHelper2;
import app.ui.SaveSheetConfig;

import android.content.Context;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * DM creative Edit Service Implementation
 * <p>
 * IDMCreativeEditService 的实现。
 */
public final class DMCreativeEditServiceImpl implements IDMCreativeEditService {

    @Override
    public final boolean isDmFeatureOn() {
        return SaveLocalHelper2.isDmFeatureOn();
    }

    /**
     * Inverts the reader's isDmAllowed answer for the model's creativeModel, so true means not
     * allowed. A null model fails with a NullPointerException when creativeModel is read.
     */
    @Override
    public final boolean isDmNotAllowed(VideoPublishEditModel videoPublishEditModel) {
        return !DeepThinkHandlerFactory.getReader().isDmAllowed(videoPublishEditModel.creativeModel);
    }

    @Override
    public final boolean isDmEnabledForModel(VideoPublishEditModel videoPublishEditModel) {
        return EditModelUtils.isDmEnabledForModel(videoPublishEditModel);
    }

    @Override
    public final boolean isDmEditAllowed(VideoPublishEditModel videoPublishEditModel) {
        return EditModelUtils.isDmEditAllowed(videoPublishEditModel);
    }

    @Override
    public final boolean isDmSupported(VideoPublishEditModel videoPublishEditModel) {
        return EditModelUtils.isDmSupported(videoPublishEditModel);
    }

    @Override
    public final boolean canShowSaveMenu(VideoPublishEditModel videoPublishEditModel) {
        return EditModelUtils.canShowSaveMenu(videoPublishEditModel);
    }

    @Override
    public final boolean isExportAllowed(VideoPublishEditModel videoPublishEditModel,
                                         LegacyStickerScene legacyStickerScene,
                                         EditPreviewApi editPreviewApi) {
        return EditModelUtils.isExportAllowed(videoPublishEditModel, legacyStickerScene, editPreviewApi);
    }

    @Override
    public final Map<String, String> getDmParams(VideoPublishEditModel videoPublishEditModel) {
        // Returns whatever map the reader gives for the creativeModel, without wrapping or
        // filtering it.
        return DeepThinkHandlerFactory.getReader().getDmParams(videoPublishEditModel.creativeModel);
    }

    @Override
    public final void setDmParams(VideoPublishEditModel videoPublishEditModel,
                                  Map<String, String> params) {
        // The writer takes an EventParams3, so the caller's entries are put into a new one first
        // and the caller's own map is not passed on.
        final var eventParams = new EventParams3();
        eventParams.putAll(params);
        DeepThinkHandlerFactory.getWriter().setDmParams(videoPublishEditModel.creativeModel, eventParams);
    }

    @Override
    public final void setDmParamsCache(VideoPublishEditModel videoPublishEditModel,
                                       Map<String, String> params) {
        // Same conversion as setDmParams, but the entries go to the writer's cache setter instead
        // of its main setter.
        final var eventParams = new EventParams3();
        eventParams.putAll(params);
        DeepThinkHandlerFactory.getWriter().setDmParamsCache(videoPublishEditModel.creativeModel, eventParams);
    }

    @Override
    public final TuxSheet buildSaveSheet(
            Context context,
            VideoPublishEditModel videoPublishEditModel,
            Function0 onAuthLocalSaveResult,
            Function0 onUserIntentionToDismiss,
            Function2 onTrackEvent,
            Function1 onBuildDownloadShareMenuContent
    ) {
        // restricted is true only when the model has DM content and either AdvancedEditChecker is
        // off or that content cannot be exported. Example: DM content present, checker on and not
        // exportable gives true, so the config is SaveSheetConfig(false, true); no DM content
        // gives false and SaveSheetConfig(true, false). The two config flags are always opposite.
        boolean restricted;
        if (CreativeDraftHelper.hasDmContent(videoPublishEditModel)
                && (!AdvancedEditChecker.isEnabled() || !CreativeDraftHelper.isDmExportable(videoPublishEditModel))) {
            restricted = true;
        } else {
            restricted = false;
        }
        return SaveLocalHelper2.createSaveLocalPanel(
                context,
                new SaveSheetConfig(!restricted, restricted),
                onAuthLocalSaveResult,
                onUserIntentionToDismiss,
                onTrackEvent,
                onBuildDownloadShareMenuContent
        );
    }

    @Override
    public final void handleDmResult(int requestCode,
                                     int resultCode,
                                     VideoPublishEditModel modelData) {
        // Forwards both codes and the model unchanged and tags the report with the fixed source
        // "dm".
        SaveLocalHelper2.reportSaveLocalClick(
                requestCode,
                resultCode,
                modelData,
                "dm"
        );
    }

    @Override
    public final void dispatchDmAction(int requestCode,
                                       int resultCode,
                                       VideoPublishEditModel modelData,
                                       String entryFrom) {
        // Like handleDmResult, but this goes to the action report and also passes the caller's
        // entryFrom after the "dm" tag.
        SaveLocalHelper2.reportSaveLocalAction(
                requestCode,
                resultCode,
                modelData,
                "dm",
                entryFrom
        );
    }

    @Override
    public final void logDmEvent(VideoPublishEditModel modelData,
                                 boolean tryToFix,
                                 Integer choice,
                                 Integer code) {
        // choice and code are boxed and may be null; they are passed through as they are, between
        // the fixed "dm" and "default" strings.
        EditLogger.logDmEvent(
                modelData,
                tryToFix,
                "dm",
                choice,
                code,
                "default"
        );
    }
}
