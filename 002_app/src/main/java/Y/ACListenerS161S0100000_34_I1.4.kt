/*
 * One click listener holds an untyped target, and each static onClick variant casts that target to
 * one widget type and acts on it. The actions are dismissing a dialog, opening a subscribe or
 * paid-event panel, closing or following a go-live guide card, forwarding a user click with a
 * fixed code, and showing an AI-generated-content label panel or web page. Most handlers read
 * state from the target at click time, build tracking parameters and log an analytics event. A
 * target whose type does not match the handler's cast throws ClassCastException before any work is
 * done.
 */
package Y

import android.os.SystemClock
import android.view.View
import X.AigcInfoPanelExperiment
import X.AigcLabelParams
import X.AigcPanelArgs
import X.Dismissable2
import X.EventFactory
import X.EventTracker2
import X.FragmentUtils3
import X.JsonParser2
import X.LiveDetailTracker
import X.ParamBuilder
import X.StringUtils4
import X.UrlParamReader
import X.ViewUtils
import X.ViewUtils4
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAutoPlaybookGuideGoLiveSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LivePlaybookForceMockResourceIdSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LivePlaybookGuideGoLiveSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LivePlaybookMockResourceIdSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.aigc.IAIInfoPanelService
import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.SubscribeMaskLayerWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.paidevent.PaidEventMaskLayerWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.openlive.GoLiveGuideCardWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.openlive.GoLiveGuideVM
import com.ss.android.ugc.aweme.feed.adapter.widget.realtimecomment.PreviewRealTimeCommentWidget
import com.ss.android.ugc.aweme.feed.collection.friends.component.FriendsDetailAigcTagAssem
import com.ss.android.ugc.aweme.feed.model.C2PAExtraData
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.services.IExternalService
import org.json.JSONObject

/**
 * The target is a public mutable field, so whoever wires the listener can swap it, and every
 * handler re-reads and re-casts it at click time rather than caching a typed reference.
 */
class ACListenerS161S0100000_34_I1(@JvmField var target: Any?) : View.OnClickListener {

    companion object {
        /**
         * Only dismisses the target; no event is logged and the view argument is unused, as in
         * every handler here.
         */
        @JvmStatic
        fun onClick6(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as Dismissable2).dismiss()
        }

        @JvmStatic
        fun onClick58(listener: ACListenerS161S0100000_34_I1, view: View) {
            // The tracking event is logged before the panel opens, and every value comes through
            // safe calls, so a missing context, room or owner still logs the event with null
            // fields. The panel opens only when the view model currently holds a value; the code
            // 13 passed here differs from the 15 and 14 used by the paid-event handlers.
            var widget = listener.target as SubscribeMaskLayerWidget
            val params = ParamBuilder()
            params.putEncoded("enter_from_merge", widget.awemeContext()?.enterFrom)
            params.putEncoded("action_type", "click")
            params.putEncoded("anchor_id", widget.awemeContext()?.liveRoom?.owner?.getUid())
            params.putObject(widget.awemeContext()?.liveRoom?.id, "room_id")
            params.putEncoded("request_id", widget.awemeContext()?.aweme?.getRequestId())
            params.putEncoded("enter_method", "live_cell")
            params.putEncoded("click_position", "sub_only_preview_layer")
            EventTracker2.logEvent("livesdk_subscribe_icon_click", params.values)
            (listener.target as SubscribeMaskLayerWidget).viewModel.value?.openPanel(false, (listener.target as SubscribeMaskLayerWidget).context, "normal", false, true, false, 13, null, false, 0)
        }

        @JvmStatic
        fun onClick59(listener: ACListenerS161S0100000_34_I1, view: View) {
            // The panel opens only when the view model holds a value, but the live-detail click is
            // tracked either way. Comparing subscribed to true makes a missing context, room or
            // event info count as not subscribed; for example, a null subscribed flag gives false,
            // so true is passed as the sixth argument.
            val viewModel = (listener.target as PaidEventMaskLayerWidget).viewModel.value
            if (viewModel != null) {
                val widget = listener.target as PaidEventMaskLayerWidget
                val context = widget.context
                val subscribed = widget.awemeContext()?.liveRoom?.liveEventInfo?.subscribed == true
                viewModel.openPanel(false, context, "normal", false, false, !subscribed, 15, null, false, 0)
            }
            LiveDetailTracker.trackLiveDetailClick((listener.target as PaidEventMaskLayerWidget).awemeContext(), "live_detail", "click")
        }

        @JvmStatic
        fun onClick60(listener: ACListenerS161S0100000_34_I1, view: View) {
            // Same flow as onClick59, including the inverted subscribed flag and unconditional
            // tracking; the only difference is the code 14 passed to openPanel.
            val viewModel = (listener.target as PaidEventMaskLayerWidget).viewModel.value
            if (viewModel != null) {
                val widget = listener.target as PaidEventMaskLayerWidget
                val context = widget.context
                val subscribed = widget.awemeContext()?.liveRoom?.liveEventInfo?.subscribed == true
                viewModel.openPanel(false, context, "normal", false, false, !subscribed, 14, null, false, 0)
            }
            LiveDetailTracker.trackLiveDetailClick((listener.target as PaidEventMaskLayerWidget).awemeContext(), "live_detail", "click")
        }

        @JvmStatic
        fun onClick61(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as GoLiveGuideCardWidget).animateGuideOut()
            // The guide is animated out before any check, so the card always closes; the close
            // event is logged only when the anchor point, aweme context and live room all exist,
            // and otherwise the handler returns silently.
            var widget = listener.target as GoLiveGuideCardWidget
            var anchorPoint = widget.anchorPoint
            if (anchorPoint == null) return
            var context = widget.awemeContext()
            var startTime = widget.showStartMillis
            var textType = anchorPoint.textType
            var availableTextSet = anchorPoint.availableTextTypeSet
            var style = anchorPoint.style
            if (context == null) return
            var room = context.liveRoom ?: return
            val event = EventFactory.create("livesdk_start_golive_button_close")
            event.put(context.enterFrom, "enter_from")
            event.put(context.aweme?.getRequestId(), "request_id")
            event.put(room.id, "room_id")
            event.put(room.anchorId, "anchor_id")
            event.put(UserService.getInstance().user().currentUserId, "user_id")
            event.put(GoLiveGuideVM.timestamp?.firstTime, "delay_duration")
            // Show duration is the current uptime minus the card's start time; for example, a
            // start of 10000 and a click at 13500 give 3500 ms. This difference only means
            // something if showStartMillis was taken from the same uptime clock.
            event.put(SystemClock.uptimeMillis() - startTime, "button_show_duration")
            event.put(style, "style_id")
            event.put(textType, "text_type")
            event.put(availableTextSet, "available_text_type_set")
            event.send()
        }

        @JvmStatic
        fun onClick62(listener: ACListenerS161S0100000_34_I1, view: View) {
            // Opens the live URL only when the widget has a context and the live service is
            // available, then always hides the guide and logs two events. Logging does not depend
            // on whether the URL was opened.
            var widget = listener.target as GoLiveGuideCardWidget
            if (widget.getContext() != null) {
                val service = pluggableSpi(ILiveOuterService::class.java)
                if (service != null) {
                    val context = widget.context
                    val vm = widget.guideVm.value
                    // The URL starts empty, so a missing view model or schema makes openLiveUrl
                    // receive an empty string rather than be skipped.
                    var url = ""
                    if (vm != null) {
                        val schema = vm.anchorPoint?.schema
                        if (schema != null) {
                            // Falls back to the unchanged schema if rewriting its source params fails
                            url = runCatching {
                                val uri = UriProtector.parse(schema)
                                val params = UrlParamReader.getParam(uri, "source_params")
                                // The schema is rewritten only when it carries source_params,
                                // those params have no non-empty popup_panel_url, and one of the
                                // two playbook go-live settings is enabled; otherwise the schema
                                // is used unchanged. Any exception in parsing or JSON handling
                                // falls through to getOrDefault.
                                if (params != null && JSONObject(params).optString("popup_panel_url", "").length <= 0 && (LivePlaybookGuideGoLiveSetting.enable() || LiveAutoPlaybookGuideGoLiveSetting.enable())) {
                                    val json = JSONObject(params)
                                    // The resource id is captured before any key is removed, so it
                                    // survives as playbook_effect_resource_id even when
                                    // effect_resource_id is dropped. Example:
                                    // {"effect_resource_id":"A","feed_text_type":"text"} loses
                                    // effect_resource_id because the type is not "effect", yet
                                    // gains playbook_effect_resource_id "A" and is_playbook "1".
                                    var id = json.optString("effect_resource_id", "")
                                    val js = json.optString("feed_text_type", "")
                                    // When the force-mock setting is on, the mocked id replaces
                                    // the captured one and the original key is removed whatever
                                    // the feed text type is.
                                    if (LivePlaybookForceMockResourceIdSetting.enable()) {
                                        id = LivePlaybookMockResourceIdSetting.getResourceId()
                                        json.remove("effect_resource_id")
                                    }

                                    if (js != "effect") {
                                        json.remove("effect_resource_id")
                                    }

                                    json.put("playbook_effect_resource_id", id)
                                    json.put("is_playbook", "1")
                                    val room = vm.awemeContext()?.liveRoom
                                    // A missing room puts an empty string as entrance_anchor_id
                                    // rather than leaving the key out; the user id below follows
                                    // the same rule.
                                    val ownerId: Any? = if (room != null) room.anchorId else ""
                                    json.put("entrance_anchor_id", ownerId)
                                    val user = UserService.getInstance().user()
                                    json.put("user_id", if (user != null) user.currentUserId else "")
                                    val taskId = vm.anchorPoint?.llmGenerateTaskId
                                    json.put("pre_generate_task_id", taskId ?: "")
                                    // The edited JSON is serialized and written back as the
                                    // source_params parameter of the parsed URI, and that URI's
                                    // string becomes the URL to open.
                                    ViewUtils4.replaceParam(uri, "source_params", ViewUtils.toStringValue(json))
                                        .toString()
                                } else {
                                    schema
                                }
                            }.getOrDefault(schema)
                        }
                    }

                    service.openLiveUrl(context, url)
                }
            }

            (listener.target as GoLiveGuideCardWidget).hideGuide()
            // The target is re-read after hideGuide, and both events below need the anchor point;
            // without it nothing is logged, though the URL was already opened.
            widget = listener.target as GoLiveGuideCardWidget
            val anchorPoint = widget.anchorPoint
            if (anchorPoint != null) {
                val context = widget.awemeContext()
                val startTime = widget.showStartMillis
                val textType = anchorPoint.textType
                val availableTextSet = anchorPoint.availableTextTypeSet
                val style = anchorPoint.style
                if (context != null) {
                    val room = context.liveRoom
                    if (room != null) {
                        // This event and the entrance event carry the same fields, except that the
                        // entrance event adds live_entrance_name. Each computes its own show
                        // duration when it is built, so the two durations can differ slightly.
                        val event = EventFactory.create("livesdk_start_golive_button_click")
                        event.put(context.enterFrom, "enter_from")
                        event.put(context.aweme?.getRequestId(), "request_id")
                        event.put(room.id, "room_id")
                        event.put(room.anchorId, "anchor_id")
                        event.put(UserService.getInstance().user().currentUserId, "user_id")
                        event.put(GoLiveGuideVM.timestamp?.firstTime, "delay_duration")
                        event.put(SystemClock.uptimeMillis() - startTime, "button_show_duration")
                        event.put(style, "style_id")
                        event.put(textType, "text_type")
                        event.put(availableTextSet, "available_text_type_set")
                        event.send()
                    }
                }

                // The second event re-reads context, start time and anchor-point fields instead of
                // reusing the first block's values, and it has its own null checks on the context
                // and room.
                val context1 = widget.awemeContext()
                val startTime1 = widget.showStartMillis
                val textType1 = anchorPoint.textType
                val availableTextSet1 = anchorPoint.availableTextTypeSet
                val style1 = anchorPoint.style
                if (context1 != null) {
                    val room = context1.liveRoom
                    if (room != null) {
                        val event = EventFactory.create("livesdk_live_entrance_click")
                        event.put(context1.enterFrom, "enter_from")
                        event.put(context1.aweme?.getRequestId(), "request_id")
                        event.put(room.id, "room_id")
                        event.put("golive_button", "live_entrance_name")
                        event.put(room.anchorId, "anchor_id")
                        event.put(UserService.getInstance().user().currentUserId, "user_id")
                        event.put(GoLiveGuideVM.timestamp?.firstTime, "delay_duration")
                        event.put(SystemClock.uptimeMillis() - startTime1, "button_show_duration")
                        event.put(style1, "style_id")
                        event.put(textType1, "text_type")
                        event.put(availableTextSet1, "available_text_type_set")
                        event.send()
                    }
                }
            }
        }

        /**
         * The two preview-comment handlers differ only in the code passed to onUserClick: 26 here
         * and 27 in onClick64.
         */
        @JvmStatic
        fun onClick63(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as PreviewRealTimeCommentWidget).onUserClick(26)
        }

        /**
         * Forwards code 27 to the same widget method as onClick63; no event is logged here.
         */
        @JvmStatic
        fun onClick64(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as PreviewRealTimeCommentWidget).onUserClick(27)
        }

        @JvmStatic
        fun onClick65(listener: ACListenerS161S0100000_34_I1, view: View) {
            // The percentage type stays 0 unless the info-panel experiment is on and the item's
            // C2PA extra data parses into a value that carries one.
            var assembly = listener.target as FriendsDetailAigcTagAssem
            var c2aigcPercentageType = 0
            var c2params: AigcLabelParams? = null
            var c2panelService =
                pluggableSpi(IAIInfoPanelService::class.java)
            // Label params exist only when the AI info panel service is available; their enterFrom
            // is then overwritten with the item's event type. The later tracking fields read from
            // these params and become null without the service.
            if (c2panelService != null) {
                c2params =
                    c2panelService.buildAigcParams((assembly.paramsHolder?.params as VideoItemParams?)?.getAweme())
                if (c2params != null) {
                    c2params.enterFrom = (assembly.paramsHolder?.params as VideoItemParams).mEventType
                }
            }

            // With the experiment on, a native info panel is shown; otherwise a webview route
            // opens a page whose enter_from query value is the raw event type appended to the URL.
            if (AigcInfoPanelExperiment.isEnabled()) {
                var c2paExtraData =
                    (assembly.paramsHolder?.params as VideoItemParams).getAweme().c2paInfo?.c2paExtraData
                if (c2paExtraData != null && StringUtils4.hasContent(c2paExtraData)) {
                    // Parse failures are swallowed, leaving the percentage type at its default of
                    // 0 rather than aborting the click.
                    runCatching {
                        val extraData = JsonParser2.fromJson(
                            (assembly.paramsHolder?.params as VideoItemParams).getAweme().c2paInfo?.c2paExtraData,
                            C2PAExtraData::class.java
                        )
                        if (extraData != null) {
                            c2aigcPercentageType = extraData.aigcPercentageType
                        }
                    }
                }

                var c2panelService =
                    pluggableSpi(IAIInfoPanelService::class.java)
                // The service is looked up again here, and the fragment is shown only when both it
                // and a hosting activity resolve; if either is missing, the handler falls through
                // to tracking without showing anything.
                var c2panelFragment = c2panelService?.createFragment()
                var c2labelType = (assembly.paramsHolder?.params as VideoItemParams).getAweme().aigcInfo
                    .getAIGCLabelType()
                // The author flag compares the current user id from the user service with the
                // item's author uid.
                var c2isAuthor =
                    pluggableSpi(IUserService::class.java)?.currentUserID == (assembly.paramsHolder?.params as VideoItemParams).getAweme().authorUid
                var c2paInfo = (assembly.paramsHolder?.params as VideoItemParams).getAweme().c2paInfo
                var c2moderationAigcInfo =
                    (assembly.paramsHolder?.params as VideoItemParams).getAweme().getModerationAigcInfo()
                var c2aid = (assembly.paramsHolder?.params as VideoItemParams).getAweme().getAid()
                // A null aid is passed as an empty string, so the panel arguments never carry a
                // null item id.
                var c2panelArgs =
                    AigcPanelArgs(c2labelType, c2aigcPercentageType, c2isAuthor, c2paInfo, c2params, c2moderationAigcInfo, c2aid ?: "")
                var activity = FragmentUtils3.activityOf(assembly)
                if (activity != null && c2panelFragment != null) {
                    c2panelFragment.show(activity, c2panelArgs)
                }
            } else {
                var c2smartRoute = SmartRouter.buildRoute(
                    assembly.getContext(),
                    "aweme://webview"
                )
                c2smartRoute.withParam(
                    "url",
                    "https://www.app.example/tns-inapp/pages/ai-generated-content?hide_nav_bar=1&enter_from=" + (assembly.paramsHolder?.params as VideoItemParams).mEventType
                )
                // Besides the URL, the route gets use_spark set to true before it is opened with
                // the widget's context.
                c2smartRoute.withParam("use_spark", true)
                c2smartRoute.open()
            }

            // The C2PA tracking params are null when either the external service or its publish
            // service is missing, and that null is handed to putAll2.
            var c2extService = pluggableSpi(IExternalService::class.java)
            var c2c2paMobParam = if (c2extService != null) {
                val extService = c2extService.publishService()
                if (extService != null) {
                    extService.parseC2PAMobParamFromAweme((assembly.paramsHolder?.params as VideoItemParams).getAweme())
                } else null
            } else {
                null
            }
            // The click event is logged on both branches, whether or not a panel or page actually
            // opened.
            val eventParams = ParamBuilder()
            eventParams.putEncoded(
                "enter_from",
                (assembly.paramsHolder?.params as VideoItemParams).mEventType
            )
            eventParams.putAll2(c2c2paMobParam)
            eventParams.putObject(
                (assembly.paramsHolder?.params as VideoItemParams).getAweme().aigcInfo?.getAIGCLabelType(),
                "aigc_label_type"
            )
            eventParams.putEncoded(
                "group_id",
                c2params?.groupId
            )
            eventParams.putEncoded(
                "user_id",
                c2params?.userId
            )
            eventParams.putEncoded(
                "country_code",
                c2params?.countryCode
            )
            // The creation channel is reported only under the experiment and as an empty string
            // otherwise; show_info_panel repeats the same experiment check as 1 or 0.
            eventParams.putEncoded(
                "aigc_creation_channel",
                if (AigcInfoPanelExperiment.isEnabled()) c2params?.creationChannel else ""
            )
            eventParams.putInt(
                if (AigcInfoPanelExperiment.isEnabled()) 1 else 0,
                "show_info_panel"
            )
            // The moderation label field takes the params' labelVersion, not the moderation info
            // passed to the panel.
            eventParams.putObject(
                c2params?.labelVersion,
                "moderation_aigc_label_type"
            )
            EventTracker2.logEvent(
                "click_creator_label_aigc",
                eventParams.values
            )
        }
    }
}
