/*
 * Kotlin function reference bound to a multi-guest service that builds an RTC parameter string by
 * role: anchors get a JSON merge of four settings-derived maps, and everyone else gets
 * RtcParamsBuilder.generateDefault().
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.service.MultiGuestV3InternalServiceImplV2;
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRtcAbParamsMultiGuestAnchorSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRtcAbParamsMultiGuestCommonSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRtcAbParamsSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.RtcAbLabelSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.json.JSONObject;

public final class RtcParamsGenerator extends FunctionReferenceImpl implements Function0 {

    public RtcParamsGenerator(Object obj) {
        super(0, obj, MultiGuestV3InternalServiceImplV2.class, "generateRTCParamByRole", "generateRTCParamByRole()Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke() {
        Boolean isAnchor;
        MultiGuestV3InternalServiceImplV2 multiGuestV3InternalServiceImplV2 = (MultiGuestV3InternalServiceImplV2) this.receiver;
        DataChannel dataChannel2 = multiGuestV3InternalServiceImplV2.dataChannel;
        // A missing data channel and an unset anchor value both count as not anchor, so the
        // default path is taken.
        if (dataChannel2 == null || (isAnchor = (Boolean) dataChannel2.get(UserIsAnchorChannel.class)) == null) {
            isAnchor = false;
        }
        if (isAnchor.booleanValue()) {
            try {
                HashMap hashMap = new LinkedHashMap();
                Map labelParams = RtcParamsBuilder.toParamMap(RtcAbLabelSetting.INSTANCE.getValue());
                Map linkMicParams = RtcParamsBuilder.toParamMap(LinkMicRtcAbParamsSetting.INSTANCE.getValue());
                Map commonParams = RtcParamsBuilder.toParamMap(LinkMicRtcAbParamsMultiGuestCommonSetting.INSTANCE.getValue());
                Map anchorParams = RtcParamsBuilder.toParamMap(LinkMicRtcAbParamsMultiGuestAnchorSetting.INSTANCE.getValue());
                // Each putAll overwrites keys already present, so precedence rises from label to
                // link-mic to common to anchor settings; for example a key in both the label and
                // anchor maps ends up with the anchor value.
                hashMap.putAll(labelParams);
                hashMap.putAll(linkMicParams);
                hashMap.putAll(commonParams);
                hashMap.putAll(anchorParams);
                return ViewUtils.toJsonString(new JSONObject(hashMap));
            } catch (Throwable th) {
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("generateForMultiGuestAnchor failed:");
                sb.append(th.getMessage());
                Logger13.error("RtcParamGenerator", StringBuilderUtils.build(sb));
                return "";
            }
        } else {
            return RtcParamsBuilder.generateDefault();
        }
    }
}
