/*
 * Base for a link feature that a host drives through hooks: it keeps a name, the channel types it
 * serves and a shared empty default-code list, and each hook defaults to a no-op, true or false
 * until a subclass overrides it. initializeOnce guards doInitialize with the isInitialized flag
 * and isInitRequired, so repeated calls initialize at most once.
 */
package app.ui;

import com.bytedance.android.livesdk.sei.SeiAppData;
import com.ss.ugc.live.sdk.message.data.IMessage;

import java.util.List;
import java.util.Map;
import java.util.Set;

import webcast.data.multilive_biz.BizResumeResponse;

public abstract class BaseLinkFeature {
    public final String featureName;
    public final Set<ChannelType> channelTypes;
    /**
     * Set only by initializeOnce after doInitialize returns; if doInitialize throws, it stays
     * false and the next call tries again.
     */
    public boolean isInitialized = false;
    public final EmptyCodeList defaultCodes;

    public boolean acceptsMessage(IMessage iMessage) {
        return true;
    }

    public abstract void doInitialize();

    public abstract void doRelease();

    public boolean isInitRequired() {
        return true;
    }

    public void onAttach(BattleData battleData) {
    }

    public void onRestore(BizResumeResponse.ResponseData responseData) {
    }

    public void onSei(SeiAppData seiAppData) {
    }

    public BaseLinkFeature(String str, Set<? extends ChannelType> channels) {
        this.featureName = str;
        this.channelTypes = (Set<ChannelType>) channels;
        this.defaultCodes = EmptyCodeList.INSTANCE;
    }

    public String getBusinessKey() {
        return null;
    }

    public List<Integer> getDefaultCodes() {
        return defaultCodes;
    }

    /**
     * False whenever getBusinessKey is null, which is the default, or the SEI data or its extra
     * map is absent; battleData is not consulted.
     */
    public boolean hasBusinessExtra(BattleData battleData, SeiAppData seiAppData) {
        String businessKey = getBusinessKey();
        if(businessKey == null) {
            return false;
        }
        if(seiAppData != null) {
            Map<String, Map<String, String>> map = seiAppData.businessExtraInfo;
            if(map != null && map.containsKey(businessKey)) {
                return true;
            }
        }
        return false;
    }

    public boolean isActive() {
        return false;
    }

    public boolean isReady() {
        return false;
    }

    public void onMessage(IMessage iMessage) {
    }

    public boolean shouldRestore(BizResumeResponse.ResponseData responseData) {
        return false;
    }

    public final void initializeOnce() {
        if(!isInitialized && isInitRequired()) {
            doInitialize();
            isInitialized = true;
        }
    }
}
