/*
 * Handles the outcome of a guest's request to join a multi-guest live link, as a one-argument
 * Kotlin function callback that is built with a presenter and the original request. It reads the
 * response permission and session data from the result, updates shared presenter, data-holder and
 * app-wide flags, reports an "apply" analytics event, and notifies other components through the
 * presenter's data channel. The first status branch handles a linked, auto-permitted result. The
 * second handles a plain success, which may stop early on a punishment intercept. It then either
 * publishes the result over the data channel or, when a session callback exists, ends that
 * callback.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.FollowInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.LinkInRoomGuestApplySucceedEvent;
import com.bytedance.android.live.liveinteract.api.MultiGuestDirectApplySuccChannel;
import com.bytedance.android.live.liveinteract.api.MultiGuestDismissManagerListDialogEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.LinkInRoomGuestApplySucceedFromAutoEvent;
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizApplyResponse;
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizApplyResponseData;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyResult;
import com.bytedance.android.livesdk.model.message.PerceptionMessage;
import com.bytedance.android.livesdk.model.message.linkcore.LinkMicCommonResp;
import com.bytedance.android.livesdk.model.message.linkcore.LinkMicUplinkBaseResp;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Extends the Kotlin Lambda base so it can be passed wherever a Function1 is expected. Each
 * instance binds one presenter to one apply request, so it handles the result of a single request.
 */
public final class ApplyResultHandler extends Lambda implements Function1 {
    /**
     * Shared mutable state that the handler reads and writes: applying, connectType, dataHolder,
     * linkDataRoom, room, scene, dataChannel and featureEnabledCache all live here.
     */
    public final MultiGuestV3GuestPresenter2 presenter;
    /**
     * May be null; every read of it below is guarded by a null check or passed as a possibly-null
     * argument.
     */
    public final ApplyRequest request;

    public ApplyResultHandler(MultiGuestV3GuestPresenter2 presenter, ApplyRequest request) {
        // The value 1 is the lambda's arity, matching the single argument that invoke receives.
        super(1);
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument must be an ApplyResultEvent; any other type makes this cast throw
        // ClassCastException.
        ApplyResultEvent event = (ApplyResultEvent) arg;
        // Dispatches on the enum position of the status rather than on the constant itself.
        // Position 0 only logs a warning, 1 and 2 do real work, and any other position throws.
        switch (event.status.ordinal()) {
            // The log text marks this as a linked, auto-permitted result. The request counts as
            // finished: the applying flag is cleared, and the analytics event is reported once
            // with the request's own source flag.
            case 1: {
                ApplyResult applyResult = event.applyResult;
                String tag = MultiGuestV3GuestPresenter2.buildLogTag(260);
                String logMessage = "sendApplyRequest LINKED auto-permitted, from source:"
                        + (request != null ? RoomIdProvider.describe(request.source) : null);
                BizApplyResponseData responseData = null;
                DebugLogger2.log(12, tag, logMessage, null, null);
                LinkDataRoom linkDataRoom = presenter.linkDataRoom;
                if (linkDataRoom != null) {
                    // Cleared on both success paths so that a later room entry does not leave the
                    // link channel.
                    linkDataRoom.isNeedLeaveChannelWhenEnterRoom = false;
                }
                presenter.applying = false;
                // Walks result, then extra response, then data, stopping at the first null. When
                // any step is missing, responseData stays null and every permission step below is
                // skipped.
                if (applyResult != null) {
                    BizApplyResponse bizApplyResponse = applyResult.multiGuestRespExtra;
                    if (bizApplyResponse != null) {
                        responseData = bizApplyResponse.responseData;
                    }
                }
                Logger13.info("HybridKit", "linkPermissionType = "
                        + (responseData != null ? Long.valueOf(responseData.linkTypePermission) : null) + " (LINKED)");
                if (responseData != null) {
                    long linkTypePermission = responseData.linkTypePermission;
                    MultiGuestDataHolder holder = presenter.dataHolder;
                    if (holder != null) {
                        // Stores the server's permission value on the shared data holder before
                        // the eligibility check reads the same value.
                        holder.setLinkTypePermission(linkTypePermission);
                    }
                    // When the permission qualifies, the holder is cleared and connectType is
                    // forced to 2. The toast shows only on the change: if connectType was 1 the
                    // toast appears and it becomes 2, and a later result with connectType already
                    // 2 shows no toast.
                    if (MultiGuestV3GuestPresenter2.isUserEligible(responseData.linkTypePermission)) {
                        MultiGuestDataHolder eligibleHolder = presenter.dataHolder;
                        if (eligibleHolder != null) {
                            eligibleHolder.clear();
                        }
                        if (presenter.connectType != 2) {
                            // The setting picks which of the two string resources is shown.
                            ToastHelper2.show(FixGuestSettings.isEnabled() ? R.string.gfy : R.string.gft);
                        }
                        presenter.connectType = 2;
                    }
                }
                // A null request passes null to isTrue, so only a request whose autoPermitted flag
                // is set refreshes the owner's follow status.
                if (ViewUtils4.isTrue(request != null ? Boolean.valueOf(request.autoPermitted) : null)) {
                    presenter.updateOwnerFollowStatus();
                }
                // Gathers the analytics fields from presenter state after connectType may have
                // been set to 2, so the report carries the updated type.
                int connectType = presenter.connectType;
                String sessionTag = BattleEventReporter.getSessionTag(AppContext.getInstance().roomId);
                Room ownerRoom = presenter.room;
                User owner;
                FollowInfo followInfo;
                long followStatus;
                // Falls back to 0 when the room, its owner or the owner's follow info is missing.
                if (ownerRoom != null && (owner = ownerRoom.getOwner()) != null
                        && (followInfo = owner.getFollowInfo()) != null) {
                    followStatus = followInfo.getFollowStatus();
                } else {
                    followStatus = 0L;
                }
                int scene = presenter.scene;
                String holderId = HolderIdFormatter.format(presenter.dataHolder);
                Room streamRoom = presenter.room;
                LiveMode streamType;
                String logStreamingType;
                if (streamRoom != null && (streamType = streamRoom.getStreamType()) != null) {
                    logStreamingType = streamType.logStreamingType;
                } else {
                    logStreamingType = null;
                }
                Map extraParams = ExtraParams2.getExtraParams();
                // Passed to the report as a flag that is true only for source 17; a null request
                // gives false.
                boolean sourceIs17 = request != null && request.source == 17;
                LinkMicUplinkBaseResp rawApplyResp;
                LinkMicCommonResp commonResp;
                String linkerSessionId;
                // The linker session id comes from the raw uplink response's common part and is
                // null if any link in that chain is missing.
                if (applyResult != null && (rawApplyResp = applyResult.rawApplyResp) != null
                        && (commonResp = rawApplyResp.commonResp) != null) {
                    linkerSessionId = commonResp.linkerSessionId;
                } else {
                    linkerSessionId = null;
                }
                AnalyticsReporter5.report(connectType, "apply", 0L, sessionTag, followStatus, scene, holderId,
                        logStreamingType, extraParams, sourceIs17, linkerSessionId);
                // Reset on every path that files an "apply" report.
                AppContext.getInstance().linkFlag = false;
                // An execute reason of 2 marks the holder for refresh; other reasons leave
                // needRefresh untouched.
                if (responseData != null && responseData.executeReason == 2) {
                    MultiGuestDataHolder holder = presenter.dataHolder;
                    if (holder != null) {
                        holder.needRefresh = true;
                    }
                }
                // Emits the guest-apply-anchor event and then dismisses the presenter's dialog, in
                // that order.
                ChannelEmitter.emit(presenter.dataChannel, new GuestApplyAnchorEvent("guest_apply_anchor", null, 14));
                presenter.dismissDialog();
                if (request != null) {
                    Integer source = request.source;
                    // The manager-list dialog is dismissed through the data channel only for
                    // source 3; a null source or any other value skips it.
                    if (source != null && source.intValue() == 3) {
                        DataChannel dataChannel = presenter.dataChannel;
                        if (dataChannel != null) {
                            dataChannel.broadcastEvent(MultiGuestDismissManagerListDialogEvent.class);
                        }
                    }
                }
                break;
            }
            // Success branch. Its order matters: state flags are cleared first, a punishment
            // intercept can end the branch, an eligible-source block may run, and the result then
            // either goes over the data channel or ends the session callback.
            case 2: {
                ApplyResult applyResult = event.applyResult;
                String tag = MultiGuestV3GuestPresenter2.buildLogTag(260);
                DebugLogger2.log(12, tag, "sendApplyRequest success, from source:"
                        + (request != null ? RoomIdProvider.describe(request.source) : null)
                        + ", roomId:" + (presenter.room != null ? Long.valueOf(presenter.room.getId()) : null)
                        + "; ownerUid:" + (presenter.room != null ? Long.valueOf(presenter.room.getOwnerUserId()) : null)
                        + "; type:" + presenter.connectType, null, null);
                LinkDataRoom linkDataRoom = presenter.linkDataRoom;
                if (linkDataRoom != null) {
                    linkDataRoom.isNeedLeaveChannelWhenEnterRoom = false;
                }
                // Updates the global apply state before any early exit below, so the intercept
                // path also records it.
                LinkApplyState.update(1);
                presenter.applying = false;
                BizApplyResponse bizApplyResponse;
                BizApplyResponseData responseData;
                if (applyResult != null && (bizApplyResponse = applyResult.multiGuestRespExtra) != null) {
                    responseData = bizApplyResponse.responseData;
                } else {
                    responseData = null;
                }
                // If the link data room reports that the guest and host perception messages were
                // intercepted, the branch ends here. In that case no permission update, channel
                // event or analytics runs, and the flags set above stay cleared.
                LinkDataRoom interceptRoom = presenter.linkDataRoom;
                if (interceptRoom != null) {
                    PerceptionMessage perceptionInfo;
                    PerceptionMessage hostPerceptionInfo = null;
                    if (responseData != null) {
                        perceptionInfo = responseData.perceptionInfo;
                        hostPerceptionInfo = responseData.hostPerceptionInfo;
                    } else {
                        perceptionInfo = null;
                    }
                    if (interceptRoom.onInterceptPunishedMessageNew$liveinteract_impl_release(perceptionInfo,
                            hostPerceptionInfo)) {
                        break;
                    }
                }
                // Runs only with a non-null result and when the audio settings accept the
                // request's source. It applies the permission, enables the audio stream and
                // reports analytics before the common steps below.
                if (applyResult != null) {
                    // The provider instance is fetched before the static check. The returned value
                    // is not used.
                    AudioSettingsProvider.getInstance();
                    if (AudioSettings.isEligibleSource(request)) {
                        presenter.applying = false;
                        BizApplyResponse eligibleResponse = applyResult.multiGuestRespExtra;
                        BizApplyResponseData eligibleResponseData;
                        if (eligibleResponse != null) {
                            eligibleResponseData = eligibleResponse.responseData;
                        } else {
                            eligibleResponseData = null;
                        }
                        Logger13.info("HybridKit", "linkPermissionType = "
                                + (eligibleResponseData != null ? Long.valueOf(eligibleResponseData.linkTypePermission)
                                : null));
                        if (eligibleResponseData != null) {
                            // Same permission handling as in the linked branch, including the
                            // toast that shows only when connectType changes to 2.
                            long linkTypePermission = eligibleResponseData.linkTypePermission;
                            MultiGuestDataHolder holder = presenter.dataHolder;
                            if (holder != null) {
                                holder.setLinkTypePermission(linkTypePermission);
                            }
                            if (MultiGuestV3GuestPresenter2.isUserEligible(eligibleResponseData.linkTypePermission)) {
                                MultiGuestDataHolder eligibleHolder = presenter.dataHolder;
                                if (eligibleHolder != null) {
                                    eligibleHolder.clear();
                                }
                                if (presenter.connectType != 2) {
                                    ToastHelper2.show(FixGuestSettings.isEnabled() ? R.string.gfy : R.string.gft);
                                }
                                presenter.connectType = 2;
                            }
                        }
                        // Enables the audio stream and copies the connect type, after any forced
                        // change to 2, into the settings.
                        SettingsHolder3.getSettings().setEnableAudioStream(1);
                        SettingsHolder3.getSettings().availableAnchorLinkType = presenter.connectType;
                        boolean sourceIs17;
                        // Source 17 sets the analytics flag to true. Every other source, or a null
                        // request, shows an alert instead and reports false.
                        if (request != null && request.source == 17) {
                            sourceIs17 = true;
                        } else {
                            ToastHelper2.showAlert(R.string.gdg);
                            sourceIs17 = false;
                        }
                        int connectType = presenter.connectType;
                        String sessionTag = BattleEventReporter.getSessionTag(AppContext.getInstance().roomId);
                        Room ownerRoom = presenter.room;
                        User owner;
                        FollowInfo followInfo;
                        long followStatus;
                        if (ownerRoom != null && (owner = ownerRoom.getOwner()) != null
                                && (followInfo = owner.getFollowInfo()) != null) {
                            followStatus = followInfo.getFollowStatus();
                        } else {
                            followStatus = 0L;
                        }
                        int scene = presenter.scene;
                        String holderId = HolderIdFormatter.format(presenter.dataHolder);
                        Room streamRoom = presenter.room;
                        LiveMode streamType;
                        String logStreamingType;
                        if (streamRoom != null && (streamType = streamRoom.getStreamType()) != null) {
                            logStreamingType = streamType.logStreamingType;
                        } else {
                            logStreamingType = null;
                        }
                        Map extraParams = ExtraParams2.getExtraParams();
                        // applyResult is known to be non-null here, so only the raw response and
                        // its common part are checked.
                        LinkMicUplinkBaseResp rawApplyResp = applyResult.rawApplyResp;
                        LinkMicCommonResp commonResp;
                        String linkerSessionId;
                        if (rawApplyResp != null && (commonResp = rawApplyResp.commonResp) != null) {
                            linkerSessionId = commonResp.linkerSessionId;
                        } else {
                            linkerSessionId = null;
                        }
                        AnalyticsReporter5.report(connectType, "apply", 0L, sessionTag, followStatus, scene, holderId,
                                logStreamingType, extraParams, sourceIs17, linkerSessionId);
                        AppContext.getInstance().linkFlag = false;
                    }
                }
                // Reached by every success path that was not intercepted. It logs the permission
                // and, when the data exists, stores it on the holder.
                Logger13.info("HybridKit", "linkPermissionType = "
                        + (responseData != null ? Long.valueOf(responseData.linkTypePermission) : null));
                if (responseData != null) {
                    long linkTypePermission = responseData.linkTypePermission;
                    MultiGuestDataHolder holder = presenter.dataHolder;
                    if (holder != null) {
                        holder.setLinkTypePermission(linkTypePermission);
                    }
                }
                if (ViewUtils4.isTrue(request != null ? Boolean.valueOf(request.autoPermitted) : null)) {
                    presenter.updateOwnerFollowStatus();
                }
                // Defaults to empty so that the settings reporter never receives null, even when
                // the result or its text is missing.
                String resultText = "";
                // Without a session callback the result is published over the data channel
                if (presenter.featureEnabledCache == null) {
                    DataChannel dataChannel = presenter.dataChannel;
                    if (dataChannel != null) {
                        String applyResultText;
                        // Uses the result's text for the channel payload, or empty when the result
                        // is null or its toString returns null.
                        if (applyResult == null || (applyResultText = applyResult.toString()) == null) {
                            applyResultText = "";
                        }
                        // Decides whether the success counts as a direct apply. For example,
                        // source 15 gives true; source 5 with a non-null linkInfo gives true;
                        // source 5 with no linkInfo gives false. A null request gives false unless
                        // the auto-apply check accepts it.
                        boolean directApply;
                        if (MultiGuestV3GuestPresenter2.isAutoApplySource(request)) {
                            directApply = true;
                        } else if (LinkFlagChecker.isEnabled() && request != null && request.source == 12) {
                            directApply = true;
                        } else if (request == null) {
                            directApply = false;
                        } else {
                            directApply = request.source == 15 || request.source == 16 || request.linkInfo != null
                                    || request.source == 3 || request.source == 19 || request.source == 21;
                        }
                        // Stored with putValue, so listeners read the text and the direct flag as
                        // the channel's current value for this event type.
                        dataChannel.putValue(LinkInRoomGuestApplySucceedEvent.class,
                                new Pair<>(applyResultText, Boolean.valueOf(directApply)));
                        // Source 4 also marks the success as coming from the auto path, then runs
                        // the full settings, analytics and report sequence and ends the branch.
                        if (request != null && request.source == 4) {
                            DataChannel autoChannel = presenter.dataChannel;
                            if (autoChannel != null) {
                                autoChannel.putValue(LinkInRoomGuestApplySucceedFromAutoEvent.class, Boolean.TRUE);
                            }
                            SettingsHolder3.getSettings().setEnableAudioStream(1);
                            SettingsHolder3.getSettings().availableAnchorLinkType = presenter.connectType;
                            int connectType = presenter.connectType;
                            String sessionTag = BattleEventReporter.getSessionTag(AppContext.getInstance().roomId);
                            Room ownerRoom = presenter.room;
                            User owner;
                            FollowInfo followInfo;
                            long followStatus;
                            if (ownerRoom != null && (owner = ownerRoom.getOwner()) != null
                                    && (followInfo = owner.getFollowInfo()) != null) {
                                followStatus = followInfo.getFollowStatus();
                            } else {
                                followStatus = 0L;
                            }
                            int scene = presenter.scene;
                            String holderId = HolderIdFormatter.format(presenter.dataHolder);
                            Room streamRoom = presenter.room;
                            LiveMode streamType;
                            String logStreamingType;
                            if (streamRoom != null && (streamType = streamRoom.getStreamType()) != null) {
                                logStreamingType = streamType.logStreamingType;
                            } else {
                                logStreamingType = null;
                            }
                            Map extraParams = ExtraParams2.getExtraParams();
                            LinkMicUplinkBaseResp rawApplyResp;
                            LinkMicCommonResp commonResp;
                            String linkerSessionId;
                            if (applyResult != null && (rawApplyResp = applyResult.rawApplyResp) != null
                                    && (commonResp = rawApplyResp.commonResp) != null) {
                                linkerSessionId = commonResp.linkerSessionId;
                            } else {
                                linkerSessionId = null;
                            }
                            // The source flag here is always false, unlike the linked branch,
                            // which passes the request's source-17 check.
                            AnalyticsReporter5.report(connectType, "apply", 0L, sessionTag, followStatus, scene,
                                    holderId, logStreamingType, extraParams, false, linkerSessionId);
                            AppContext.getInstance().linkFlag = false;
                            LinkSessionCallback linkSessionCallback = presenter.featureEnabledCache;
                            if (linkSessionCallback != null) {
                                linkSessionCallback.notifyEnd();
                            }
                            if (applyResult != null) {
                                String text = applyResult.toString();
                                if (text != null) {
                                    resultText = text;
                                }
                            }
                            AnchorSettingsReporter.report(resultText);
                            break;
                        }
                        // Unlike directApply, this check does not count linkInfo or source 3, so
                        // for example source 3 sets directApply but posts no direct-apply event.
                        boolean directSource;
                        if (MultiGuestV3GuestPresenter2.isAutoApplySource(request)) {
                            // When the auto-apply check accepts the request, the post still needs
                            // a non-null request, because its source is read below.
                            directSource = request != null;
                        } else if (LinkFlagChecker.isEnabled() && request != null && request.source == 12) {
                            directSource = true;
                        } else {
                            directSource = request != null && (request.source == 15 || request.source == 16
                                    || request.source == 19 || request.source == 21);
                        }
                        if (directSource) {
                            int source = request.source;
                            DataChannel directChannel = presenter.dataChannel;
                            if (directChannel != null) {
                                // Uses postValue rather than putValue and sends the request's
                                // source together with true.
                                directChannel.postValue(MultiGuestDirectApplySuccChannel.class,
                                        new Pair<>(Integer.valueOf(source), Boolean.TRUE));
                            }
                        }
                    }
                    // Ends the channel path, whether or not a channel was present. On this path
                    // the "apply" analytics are not reported, except for the source-4 case above
                    // or the eligible-source block.
                    break;
                }
                // Session-callback path: it is reached only when featureEnabledCache is set, and
                // it repeats the eligibility handling that forces connectType to 2.
                if (responseData != null && MultiGuestV3GuestPresenter2.isUserEligible(responseData.linkTypePermission)) {
                    MultiGuestDataHolder holder = presenter.dataHolder;
                    if (holder != null) {
                        holder.clear();
                    }
                    if (presenter.connectType != 2) {
                        ToastHelper2.show(FixGuestSettings.isEnabled() ? R.string.gfy : R.string.gft);
                    }
                    presenter.connectType = 2;
                }
                // The audio stream is enabled and connectType copied into settings before the
                // report, so the report and settings agree on the type.
                SettingsHolder3.getSettings().setEnableAudioStream(1);
                SettingsHolder3.getSettings().availableAnchorLinkType = presenter.connectType;
                int connectType = presenter.connectType;
                String sessionTag = BattleEventReporter.getSessionTag(AppContext.getInstance().roomId);
                Room ownerRoom = presenter.room;
                User owner;
                FollowInfo followInfo;
                long followStatus;
                if (ownerRoom != null && (owner = ownerRoom.getOwner()) != null
                        && (followInfo = owner.getFollowInfo()) != null) {
                    followStatus = followInfo.getFollowStatus();
                } else {
                    followStatus = 0L;
                }
                int scene = presenter.scene;
                String holderId = HolderIdFormatter.format(presenter.dataHolder);
                Room streamRoom = presenter.room;
                LiveMode streamType;
                String logStreamingType;
                if (streamRoom != null && (streamType = streamRoom.getStreamType()) != null) {
                    logStreamingType = streamType.logStreamingType;
                } else {
                    logStreamingType = null;
                }
                Map extraParams = ExtraParams2.getExtraParams();
                LinkMicUplinkBaseResp rawApplyResp;
                LinkMicCommonResp commonResp;
                String linkerSessionId;
                if (applyResult != null && (rawApplyResp = applyResult.rawApplyResp) != null
                        && (commonResp = rawApplyResp.commonResp) != null) {
                    linkerSessionId = commonResp.linkerSessionId;
                } else {
                    linkerSessionId = null;
                }
                AnalyticsReporter5.report(connectType, "apply", 0L, sessionTag, followStatus, scene, holderId,
                        logStreamingType, extraParams, false, linkerSessionId);
                AppContext.getInstance().linkFlag = false;
                // Tells the session callback that the request has finished before the result text
                // is passed to the settings reporter.
                LinkSessionCallback linkSessionCallback = presenter.featureEnabledCache;
                if (linkSessionCallback != null) {
                    linkSessionCallback.notifyEnd();
                }
                if (applyResult != null) {
                    String text = applyResult.toString();
                    if (text != null) {
                        resultText = text;
                    }
                }
                // Receives the result's text, or empty when the result or its text is null.
                AnchorSettingsReporter.report(resultText);
                break;
            }
            // Position 0 only logs a warning; no state changes and the function still returns
            // Unit.
            case 0:
                Logger13.warn("HybridKit", "unknown status");
                break;
            default:
                // Any status position other than 0, 1 or 2 throws, so new enum constants need a
                // matching case here.
                throw new UnknownStateException();
        }
        // Every handled status returns Unit, as a Kotlin function with no result is expected to.
        return Unit.INSTANCE;
    }
}
