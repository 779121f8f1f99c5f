/*
 * Supplier that reads the setting again on every invocation; nothing is cached here.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.FriendInteractionChunkConfig;

import kotlin.jvm.functions.Function0;

/**
 * 好友互动组件：从 SettingsManager 拉取远程配置 FriendInteractionChunkConfig。
 *
 * 当返回为空或抛异常时，回落到 ChunkConfigHolder.DEFAULT。
 */
public final class FriendInteractionConfigFetcher extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        Object config;
        try {
            config = (FriendInteractionChunkConfig) SettingsManager2.getInstance().getObjectSetting(
                FriendInteractionChunkConfig.class,          // 目标类型
                ChunkConfigHolder.DEFAULT,                   // 默认值
                "friend_interaction_chunk_config_v2",        // 远程配置键
                true
            );
            // The wrapper's return value is dropped; config still holds the raw setting.
            ResultWrapper.constructor_impl(config);
        } catch (Throwable e) {
            // On any throwable config becomes a ResultFailure, which isFailure_impl detects below,
            // so the caller receives the default rather than the failure object.
            config = new ResultFailure(e);
            ResultWrapper.constructor_impl(config);
        }

        // 结果兜底：失败或为 null 时返回 ChunkConfigHolder.DEFAULT
        return ResultWrapper.isFailure_impl(config) || config == null ? ChunkConfigHolder.DEFAULT : config;
    }

    public FriendInteractionConfigFetcher() {
        super(0);
    }
}
