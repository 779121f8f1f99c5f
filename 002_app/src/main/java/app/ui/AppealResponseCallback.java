/*
 * Takes, in order, the status response, extra params, ban params and link params, and on a
 * non-null response rebuilds the registry's two shared maps before passing them on. Each map is
 * cleared, seeded with ban_type from the constructor, then overlaid with the incoming map. A null
 * response or a missing handler is reported as pns_ban_show_error with reason
 * empty_user_ban_config or empty_popup_handler.
 */
package app.ui;

import com.ss.android.ugc.tiktok.ban.UserBanAppealStatusResponse;

import java.util.Map;

import X._02oX;
import X._02pH;
import X._02qf;

import kotlin.Pair;
import kotlin.Unit;

/**
 * 申诉状态回调，四参数：状态响应、额外参数、封禁参数、链接参数。
 *
 * 将 banType 与封禁参数、链接参数合并后，
 * 分发给 registry 中注册的弹窗处理器；缺少响应或处理器时上报错误。
 */
public final class AppealResponseCallback extends _02pH implements _02qf {

    public final AppealPopupRegistry registry;
    public final String banType;

    public AppealResponseCallback(AppealPopupRegistry registry, String banType) {
        // The value passed up matches the four arguments invoke takes.
        super(4);
        this.registry = registry;
        this.banType = banType;
    }

    @Override
    public Object invoke(Object responseObj, Object extraObj, Object banObj, Object linkObj) {
        UserBanAppealStatusResponse response = (UserBanAppealStatusResponse) responseObj;
        Map extraParams = (Map) extraObj;
        Map banParams = (Map) banObj;
        Map linkParams = (Map) linkObj;
        if (response != null) {
            // 合并 banType 与封禁参数、链接参数
            registry.banParams.clear();
            registry.banParams.put(AppealConstants.PARAM_BAN_TYPE, banType);
            // putAll runs after the seed, so an incoming ban_type wins; example: constructed with
            // a and given {ban_type: b}, the map ends with ban_type b.
            registry.banParams.putAll(banParams);

            registry.linkParams.clear();
            registry.linkParams.put(AppealConstants.PARAM_BAN_TYPE, banType);
            registry.linkParams.putAll(linkParams);

            if (registry.handler != null) {
                // The handler receives the registry's own maps, not copies, so the next callback
                // clears what it was given.
                registry.handler.handleResponse(response, extraParams, registry.banParams, registry.linkParams);
            } else {
                ReporterHolder.INSTANCE.getReporter()
                        .report("pns_ban_show_error", _02oX.LJIIJ(
                                new Pair<>(AppealConstants.PARAM_BAN_TYPE, banType),
                                new Pair<>(AppealConstants.PARAM_ERROR_REASON, "empty_popup_handler")
                        ));
            }
        } else {
            ReporterHolder.INSTANCE.getReporter()
                    .report("pns_ban_show_error", _02oX.LJIIJ(
                            new Pair<>(AppealConstants.PARAM_BAN_TYPE, banType),
                            new Pair<>(AppealConstants.PARAM_ERROR_REASON, "empty_user_ban_config")
                    ));
        }
        return Unit.INSTANCE;
    }
}
