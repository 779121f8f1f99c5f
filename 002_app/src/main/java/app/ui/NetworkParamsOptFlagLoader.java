/*
 * Reads the integer network_common_params_opt from the ab_repo_cold_boot Keva repo, defaulting to
 * 0; AbConfigHolder uses it as its lazy initializer.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

/**
 * 网络参数优化标志加载器
 * 通过 Ab 配置获取网络公共参数优化标志
 */
public final class NetworkParamsOptFlagLoader extends LambdaBase implements Function0<Integer> {

    public NetworkParamsOptFlagLoader() {
        super(0);
    }

    @Override
    public Integer invoke() {
        return Keva.getRepo("ab_repo_cold_boot").getInt("network_common_params_opt", 0);
    }
}
