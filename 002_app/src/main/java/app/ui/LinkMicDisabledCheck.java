/*
 * Returns Boolean true whenever the LinkMicSdkDisableSeiAudienceReduceOnNewLayoutLayer setting is
 * off. When the setting is on, it returns whether the owner's channel config is a LinkLayoutInfo.
 * getChannelConfig is read only in that enabled case.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSdkDisableSeiAudienceReduceOnNewLayoutLayer;

import kotlin.jvm.functions.Function0;

public final class LinkMicDisabledCheck extends LambdaBase implements Function0 {

    public final LinkCoreConfig owner;

    public LinkMicDisabledCheck(LinkCoreConfig config) {
        super(0);
        this.owner = config;
    }

    @Override
    public final Object invoke() {
        if (!LinkMicSdkDisableSeiAudienceReduceOnNewLayoutLayer.INSTANCE.isEnable()) {
            return true;
        }
        return this.owner.getChannelConfig() instanceof LinkLayoutInfo;
    }
}
