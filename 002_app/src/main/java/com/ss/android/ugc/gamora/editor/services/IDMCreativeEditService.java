package com.ss.android.ugc.gamora.editor.services;

import app.ui.EditPreviewApi;
import app.ui.LegacyStickerScene;

import android.content.Context;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * DM creative Edit Service
 * <p>
 * 提供 DM 相关的编辑服务。
 */
public interface IDMCreativeEditService {

    /**
     * 判断 DM 是否开启
     *
     * @return 是否开启 DM
     */
    boolean isDmFeatureOn();

    /**
     * 判断 DM 是否不可用
     *
     * @param videoPublishEditModel 编辑数据
     * @return 是否不可用
     */
    boolean isDmNotAllowed(VideoPublishEditModel videoPublishEditModel);

    /**
     * 判断 DM 是否启用
     *
     * @param videoPublishEditModel 编辑数据
     * @return 是否启用 DM
     */
    boolean isDmEnabledForModel(VideoPublishEditModel videoPublishEditModel);

    /**
     * 判断 DM 是否可编辑
     *
     * @param videoPublishEditModel 编辑数据
     * @return 是否允许编辑
     */
    boolean isDmEditAllowed(VideoPublishEditModel videoPublishEditModel);

    /**
     * 判断 DM 是否支持
     *
     * @param videoPublishEditModel 编辑数据
     * @return 是否支持
     */
    boolean isDmSupported(VideoPublishEditModel videoPublishEditModel);

    /**
     * 判断是否能显示保存菜单
     *
     * @param videoPublishEditModel 编辑数据
     * @return 是否显示菜单
     */
    boolean canShowSaveMenu(VideoPublishEditModel videoPublishEditModel);

    /**
     * 判断是否允许导出
     *
     * @param videoPublishEditModel 编辑数据
     * @param legacyStickerScene    贴纸场景
     * @param editPreviewApi        预览 API
     * @return 是否允许导出
     */
    boolean isExportAllowed(
            VideoPublishEditModel videoPublishEditModel,
            LegacyStickerScene legacyStickerScene,
            EditPreviewApi editPreviewApi
    );

    /**
     * 获取DM token params
     *
     * @param videoPublishEditModel 编辑数据
     * @return DM Params.
     */
    Map<String, String> getDmParams(VideoPublishEditModel videoPublishEditModel);

    /**
     * Set DM token params.
     *
     * @param videoPublishEditModel 编辑数据
     * @param params                DM params.
     */
    void setDmParams(VideoPublishEditModel videoPublishEditModel, Map<String, String> params);

    /**
     * Set DM token params cache.
     *
     * @param videoPublishEditModel 编辑数据
     * @param params                DM params.
     */
    void setDmParamsCache(VideoPublishEditModel videoPublishEditModel, Map<String, String> params);

    /**
     * 构建保存菜单 Sheet
     *
     * @param context                    Sheet 上下文
     * @param videoPublishEditModel      编辑数据
     * @param onAuthLocalSaveResult      权限授权结果回调
     * @param onUserIntentionToDismiss   用户意图关闭面板回调
     * @param onTrackEvent               埋点事件回调
     * @param onBuildDownloadShareMenuContent 构建菜单内容回调
     * @return 构建完成的 TuxSheet
     */
    TuxSheet buildSaveSheet(
            Context context,
            VideoPublishEditModel videoPublishEditModel,
            Function0 onAuthLocalSaveResult,
            Function0 onUserIntentionToDismiss,
            Function2 onTrackEvent,
            Function1 onBuildDownloadShareMenuContent
    );

    /**
     * 处理 DM 结果
     *
     * @param requestCode           请求码
     * @param resultCode            结果码
     * @param modelData             编辑数据
     */
    void handleDmResult(
            int requestCode,
            int resultCode,
            VideoPublishEditModel modelData
    );

    /**
     * 分发 DM 保存动作
     *
     * @param requestCode           请求码
     * @param resultCode            结果码
     * @param modelData             编辑数据
     * @param entryFrom             entry from
     */
    void dispatchDmAction(
            int requestCode,
            int resultCode,
            VideoPublishEditModel modelData,
            String entryFrom
    );

    /**
     * 记录 DM 相关事件
     *
     * @param modelData             编辑数据
     * @param tryToFix              是否尝试修复
     * @param choice                选项
     * @param code                  code
     */
    void logDmEvent(
            VideoPublishEditModel modelData,
            boolean tryToFix,
            Integer choice,
            Integer code
    );
}
