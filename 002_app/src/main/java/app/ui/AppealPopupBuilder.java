/*
 * Turns an appeal status response into a dialog of header, body and action blocks and hands it to
 * PopupManager, or logs a show error if an appeal popup task is already showing. invoke takes the
 * host activity, which supplies fallback strings and goes to the task. Each call first resets the
 * shared AppealPopupState, copying this builder's ban and link maps into it and clearing its
 * action list. The build then writes into that state: clickable items get actions from
 * state.createAction, and the accessory adds its action map and URL directly. The task receives
 * the state's maps and list, so the order is reset, then build, then show.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.poplayer.core.PopupManager;
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopup;
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction;
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlock;
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlockElement;
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlockFormat;
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBodyLinkList;
import com.ss.android.ugc.tiktok.ban.InlineLink;
import com.ss.android.ugc.tiktok.ban.PopAccessory;
import com.ss.android.ugc.tiktok.ban.PopButton;
import com.ss.android.ugc.tiktok.ban.TextWithInlineLink;
import com.ss.android.ugc.tiktok.ban.UserBanAppealStatusResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import X._02oW;
import X._02oX;
import X._02pH;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 合规申诉弹窗构建器。
 *
 * 将申诉状态响应转换为 PopupManager 弹窗数据结构，并通过 PopupManager 展示。
 */
public final class AppealPopupBuilder extends _02pH implements Function1<HostActivity, Unit> {

    /**
     * Shared with the task that shows the popup; invoke replaces its banParams and linkParams and
     * clears its actions, so nothing from an earlier invoke on the same state survives.
     */
    public final AppealPopupState appealState;
    /**
     * Copied into the state on each invoke; the show-error path reads ban_type from this map
     * directly, not from the state's copy.
     */
    public final Map<String, String> banParams;
    /**
     * Copied into the state on each invoke; entries added during the build, such as the accessory
     * URL or btn_logout, go to the copy and leave this map unchanged.
     */
    public final Map<String, String> linkParams;
    /**
     * Supplies the title, rich or plain content, accessory and buttons, and is passed as is to
     * AppealPopupTask.
     */
    public final UserBanAppealStatusResponse appealResponse;
    /**
     * Read for verify_ticket and user_nick_name when wrapping the accessory URL, and passed to
     * every createAction call and to the task.
     */
    public final Map<String, Object> extraParams;

    public AppealPopupBuilder(AppealPopupState appealState,
                              Map<String, String> banParams,
                              Map<String, String> linkParams,
                              UserBanAppealStatusResponse response,
                              Map<String, ?> extraParams) {
        // The value passed up matches the one argument invoke takes; the four-argument and
        // zero-argument classes here pass 4 and 0.
        super(1);
        this.appealState = appealState;
        this.banParams = banParams;
        this.linkParams = linkParams;
        this.appealResponse = response;
        // Stored by reference through an unchecked cast, so later changes the caller makes to the
        // map are seen here.
        this.extraParams = (Map<String, Object>) extraParams;
    }

    /**
     * 构建弹窗并通过 PopupManager 展示。
     *
     * @param hostActivity 用于资源解析的宿主 Activity
     */
    @Override
    public Unit invoke(HostActivity hostActivity) {
        AppealPopupState state = this.appealState;
        // Must run before any block is built, because the accessory step appends to this same
        // list, which is then handed to AppealPopupTask.
        state.actions.clear();                              // 每次刷新重置已采集动作
        // The state gets copies, so the puts made below stay out of this builder's maps;
        // LinkedHashMap keeps the original entry order.
        state.banParams = new LinkedHashMap<>(this.banParams);
        state.linkParams = new LinkedHashMap<>(this.linkParams);
        Map<String, Object> extra = this.extraParams;

        UserBanAppealStatusResponse response = this.appealResponse;

        // 三个块列表：头部、主体、动作区
        ArrayList<UniversalPopupBlock> headerBlocks = new ArrayList<>();
        ArrayList<UniversalPopupBlock> bodyBlocks = new ArrayList<>();
        ArrayList<UniversalPopupBlock> actionBlocks = new ArrayList<>();

        // ---- 头部：可选标题 ----
        boolean hasTitle = !(response.getPopTitle() == null || response.getPopTitle().length() == 0);
        // A null or empty title yields no header block; headerBlocks then stays empty but is still
        // passed to the popup.
        if (hasTitle) {
            // The title uses a fixed 24 in the format position where the body uses topPadding.
            headerBlocks.add(new UniversalPopupBlock("info", "", null, null, null, false, null, null, null,
                    new UniversalPopupBlockFormat(20, 20, 24, 16, 0, 0, 0, 0, -1, "all"),
                    _02oW.LJ(
                            new Pair<>("content",
                                    new UniversalPopupBlockElement("text",
                                            response.getPopTitle() == null ? "" : response.getPopTitle(),
                                            "H2-Bold", null, null, null, "center", null, null, null, 952, null)
                            )
                    ), null));
        }

        // ---- 主体：富文本链接 / 纯文本 / 默认兜底 ----
        // 有标题时正文作为副文本紧贴标题；无标题时正文作为主文本并留出顶部间距
        String contentStyle = hasTitle ? "H4-Regular" : "H3-Regular";
        String contentType = hasTitle ? "subtext" : "text";
        // Example: with a title the body is subtext in H4-Regular with padding 0; without one it
        // is text in H3-Regular with padding 24.
        int topPadding = hasTitle ? 0 : 24;

        // Rich content takes priority: plain content is read only when getPopContentWithUrl
        // returns null, even if plain content is also set.
        boolean hasRichContent = response.getPopContentWithUrl() != null;
        UniversalPopupBlock bodyBlock;
        if (hasRichContent) {
            // 富文本 + 可点击链接
            TextWithInlineLink richContent = response.getPopContentWithUrl();
            // Inline links come from buildInlineLinks, so each link's action is created through
            // the same state as the buttons.
            bodyBlock = richContent != null
                    ? new UniversalPopupBlock("info", "", null, null, null, false, null, null, null,
                    new UniversalPopupBlockFormat(20, 20, topPadding, 16, 0, 0, 0, 0, -1, "all"),
                    _02oW.LJ(
                            new Pair<>("content",
                                    new UniversalPopupBlockElement(contentType, richContent.text,
                                            contentStyle, null, null, null, "center", null,
                                            AppealPopupBuilder.buildInlineLinks(richContent.links,
                                                    state, extra), null, 696, null)
                            )
                    ), null)
                    : emptyBodyBlock();
        } else {
            // 纯文本
            String plainContent = response.getPopContent();
            // If plain content is null too, the same layout shows a string resource instead, so
            // exactly one body block is added whichever branch runs.
            bodyBlock = plainContent != null
                    ? new UniversalPopupBlock("info", "", null, null, null, false, null, null, null,
                    new UniversalPopupBlockFormat(20, 20, topPadding, 16, 0, 0, 0, 0, -1, "all"),
                    _02oW.LJ(
                            new Pair<>("content",
                                    new UniversalPopupBlockElement(contentType, plainContent,
                                            contentStyle, null, null, null, "center", null, null, null,
                                            952, null)
                            )
                    ), null)
                    : new UniversalPopupBlock("info", "", null, null, null, false, null, null, null,
                    new UniversalPopupBlockFormat(20, 20, topPadding, 16, 0, 0, 0, 0, -1, "all"),
                    _02oW.LJ(
                            new Pair<>("content",
                                    new UniversalPopupBlockElement(contentType,
                                            hostActivity.getString(2131826608),
                                            contentStyle, null, null, null, "center", null, null, null,
                                            952, null)
                            )
                    ), null);
        }
        bodyBlocks.add(bodyBlock);

        // ---- 可选 Accessory 块 ----
        PopAccessory accessory = response.getPopAccessory();
        // The accessory is optional; when present, an openType of exactly 1 keeps accessory.url,
        // while a null or any other value wraps it through buildAccessoryWebUrl.
        if (accessory != null) {
            // openType == 1 时直接使用原始 URL；否则包装进 webview_popup 落地页
            String webUrl = accessory.openType != null && accessory.openType == 1
                    ? accessory.url
                    : AppealPopupBuilder.buildAccessoryWebUrl(accessory.url, extra);

            // The final URL goes into the state's link params under the accessory type value
            // followed by _internal_web, matching the URL the action itself uses.
            state.linkParams.put(AppealActionType.USER_BAN_ACCESSORY.getValue() + "_internal_web", webUrl);
            // One four-entry map (action name, button style, internal-web button type as a string,
            // URL) is used twice: added to state.actions and serialized as the action payload.
            Map<String, String> accessoryActionParams = _02oX.LJIILIIL(
                    new Pair<>("action", AppealActionName.USER_BAN_WEB.getValue()),
                    new Pair<>("user_ban_btn_style", AppealActionType.USER_BAN_ACCESSORY.getValue()),
                    new Pair<>("user_ban_btn_type", String.valueOf(AppealButtonType.INTERNAL_WEB.getValue())),
                    new Pair<>("url", webUrl)
            );
            state.actions.add(accessoryActionParams);
            // Serialized with the Gson from UserBanDepServiceProvider; a null result becomes an
            // empty string when the action is built.
            String accessoryJson = GsonProtectorUtils.toJson(UserBanDepServiceProvider.get().getGson(),
                    accessoryActionParams);

            // The element text is the literal %s and its single link holds accessory.text in
            // H4-Semibold, with an internal link-type action pointing at webUrl; top padding here
            // is 0.
            UniversalPopupBlock accessoryBlock = new UniversalPopupBlock("info", "", null, null, null, false, null, null, null,
                    new UniversalPopupBlockFormat(20, 20, 0, 16, 0, 0, 0, 0, -1, "all"),
                    _02oW.LJ(
                            new Pair<>("content",
                                    new UniversalPopupBlockElement("text", "%s", "Headline-Regular", null, null, null, "center", null,
                                            Collections.singletonList(
                                                    new UniversalPopupBodyLinkList(
                                                            accessory.text,
                                                            "H4-Semibold",
                                                            "UIText1",
                                                            null,
                                                            true,
                                                            new UniversalPopupAction(
                                                                    AppealActionType.USER_BAN_ACCESSORY.getValue(),
                                                                    webUrl,
                                                                    AppealLinkType.LINK_TYPE_INTERNAL.getValue(),
                                                                    accessoryJson == null ? "" : accessoryJson,
                                                                    0, null, null, null, false, null, null,
                                                                    false, false, 8176, null
                                                            )
                                                    )
                                            ),
                                            null, 696, null)
                            )
                    ), null);
            // Added after the content block, so the body order is content first, accessory second.
            bodyBlocks.add(accessoryBlock);
        }

        // ---- 动作区：主按钮 + 次按钮 ----
        List<PopButton> buttons = response.getButtonList();
        // A null list and an empty list are handled the same way.
        boolean buttonsEmpty = buttons == null || buttons.isEmpty();
        // Fallback button: primary style, label from a string resource, and an action with the
        // LOGOUT button type and an empty URL.
        if (buttonsEmpty) {
            // 无按钮兜底：显示退出登录
            actionBlocks.add(new UniversalPopupBlock("action", "", null, null, null, false, null, null, null, null,
                    _02oW.LJ(
                            new Pair<>("action_center",
                                    new UniversalPopupBlockElement(
                                            AppealPopupState.buttonStyleOf(AppealButtonStyleKind.PRIMARY.getValue()),
                                            hostActivity.getString(2131833295),
                                            null, null, null, null, null, null, null,
                                            state.createAction(AppealActionType.USER_BAN_BUTTON.getValue(),
                                                    AppealButtonType.LOGOUT.getValue(), "", extra), 508, null)
                            )
                    ), null));
            state.linkParams.put("btn_logout", "1");     // 记录走了登出路径
        } else {
            // Exactly two buttons share one action block: the first list entry is keyed
            // action_right and the second action_left.
            if (buttons.size() == 2) {
                // 双按钮：左 + 右（action_right / action_left）
                actionBlocks.add(new UniversalPopupBlock("action", "", null, null, null, false, null, null, null, null,
                        _02oX.LJIIJ(
                                new Pair<>("action_right",
                                        new UniversalPopupBlockElement(
                                                AppealPopupState.buttonStyleOf(ListProtector.get(buttons, 0).btnStyle),
                                                ListProtector.get(buttons, 0).btnContent,
                                                null, null, null, null, null, null, null,
                                                state.createAction(AppealActionType.USER_BAN_BUTTON.getValue(),
                                                        ListProtector.get(buttons, 0).btnType,
                                                        ListProtector.get(buttons, 0).btnUrl, extra), 508, null)),
                                new Pair<>("action_left",
                                        new UniversalPopupBlockElement(
                                                AppealPopupState.buttonStyleOf(ListProtector.get(buttons, 1).btnStyle),
                                                ListProtector.get(buttons, 1).btnContent,
                                                null, null, null, null, null, null, null,
                                                state.createAction(AppealActionType.USER_BAN_BUTTON.getValue(),
                                                        ListProtector.get(buttons, 1).btnType,
                                                        ListProtector.get(buttons, 1).btnUrl, extra), 508, null))
                ), null));
            } else {
                // 其他数量：每个按钮一行，居中
                for (PopButton btn : buttons) {
                    // Any other count gets one centered block per button, in list order; for
                    // example one button gives one block and three give three.
                    actionBlocks.add(new UniversalPopupBlock("action", "", null, null, null, false, null, null, null, null,
                            _02oW.LJ(
                                    new Pair<>("action_center",
                                            new UniversalPopupBlockElement(
                                                    AppealPopupState.buttonStyleOf(btn.btnStyle),
                                                    btn.btnContent,
                                                    null, null, null, null, null, null, null,
                                                    state.createAction(AppealActionType.USER_BAN_BUTTON.getValue(),
                                                            btn.btnType, btn.btnUrl, extra), 508, null)
                                    )
                            ), null));
                }
            }
        }

        // ---- 组装 PopupManager 弹窗数据 ----
        List<UniversalPopup> popups = Collections.singletonList(
                new UniversalPopup(true, state.popupId, null, null, PopupType.DIALOG.getValue(), null, null,
                        headerBlocks, bodyBlocks, actionBlocks, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, 0.0f, 0.0f, null, false, 134216812, null)
        );

        // The check is by task class, so any AppealPopupTask already showing blocks this one, and
        // the popups built above are dropped.
        if (!PopupManager.isShowing(AppealPopupTask.class)) {
            // ==== 通过 PopupManager 展示弹窗 ====
            StringBuilderPool.release(StringBuilderPool.obtain().append("PopupManager trigger Show on ")
                    .append(hostActivity.getClass().getSimpleName()).append(' ').append(hostActivity.hashCode()));
            String popupType = AppealConstants.COMPLIANCE_POPUP_TYPE;
            ActionQueue callbacks = new ActionQueue();
            // The task gets the state's maps and action list themselves, so everything collected
            // during the build goes with it.
            AppealPopupTask task = new AppealPopupTask(hostActivity, popups, response, extra,
                    state.banParams, state.linkParams, state.actions);
            // Shown under the compliance popup type with a fresh ActionQueue for callbacks.
            PopupManager.show(task, popupType, callbacks);
        } else {
            // 弹窗冲突：记录错误事件
            Pair[] pairs = new Pair[2];
            // A missing ban_type is logged as an empty string, paired with the reason
            // another_popup_showing.
            Object banType = this.banParams.get("ban_type");
            pairs[0] = new Pair<>("ban_type", banType == null ? "" : banType);
            pairs[1] = new Pair<>("error_reason", "another_popup_showing");
            AppealPopupEventLogger.logShowError(_02oX.LJIIJ(pairs));
        }

        // Unit is returned whether the popup was shown or an error was logged, so the result does
        // not tell the outcome.
        return Unit.INSTANCE;
    }

    /**
     * Block with an empty type and no format, used by the rich-content branch when the second read
     * of getPopContentWithUrl gives null.
     */
    private static UniversalPopupBlock emptyBodyBlock() {
        return new UniversalPopupBlock("", "", null, null, null, false, null, null, null, null,
                _02oX.LJI(), null);
    }

    /**
     * Extras that are missing or not Strings become empty strings before
     * AppealPopupState.buildWebUrl combines them with the URL and the app id.
     */
    private static String buildAccessoryWebUrl(String accessoryWebUrl, Map<String, ?> extraParams) {
        Uri.Builder baseBuilder = UriProtector.parse("aweme://webview_popup/").buildUpon();
        String encodedWebUrl = AppealPopupState.buildWebUrl(
                accessoryWebUrl,
                extraParams.get("verify_ticket") instanceof String ? (String) extraParams.get("verify_ticket") : "",
                String.valueOf(UserBanDepServiceProvider.get().getAppId()),
                extraParams.get("user_nick_name") instanceof String ? (String) extraParams.get("user_nick_name") : ""
        );
        // appendQueryParameter encodes the inner URL, so its own query stays inside one url value;
        // the result is the base URI then
        // ?url=<encoded>&height_percent=90&use_spark=1&keyboard_adjust=2&radius=12.
        return baseBuilder
                .appendQueryParameter("url", encodedWebUrl)
                .appendQueryParameter("height_percent", "90")
                .appendQueryParameter("use_spark", "1")
                .appendQueryParameter("keyboard_adjust", "2")
                .appendQueryParameter("radius", "12")
                .build().toString();
    }

    /**
     * Maps each inline link in order to an H4-Bold entry whose action comes from
     * state.createAction with the content-link type and the link's own type and URL; a null list
     * gives an empty list.
     */
    private static List<UniversalPopupBodyLinkList> buildInlineLinks(List<InlineLink> links, AppealPopupState state, Map<String, Object> extraParams) {
        ArrayList<UniversalPopupBodyLinkList> out = new ArrayList<>();
        if (links != null) {
            for (InlineLink link : links) {
                String linkText = link.text;
                out.add(new UniversalPopupBodyLinkList(linkText, "H4-Bold", "UITextPrimaryDisplay", null, false, state.createAction(AppealActionType.USER_BAN_CONTENT_LINK.getValue(), link.linkType, link.url, extraParams)));
            }
        }
        return out;
    }
}
