/*
 * Holds link-mic state for one data channel: lists of linked and applied seat positions, and two
 * lazily resolved services looked up by string key. On construction it registers its own
 * LinkMessageObserver with the link message center, so incoming link messages reach this object.
 * If the center cannot be resolved, no observer is registered.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.platform.core.message.LinkMessageCenter;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;

import alrelin.linkmic.common.PosIdentity;

public final class LinkMicDataCenter {
    /**
     * Kotlin property references for the two delegated lazy fields, built once in the static
     * block, in the order message center first, then anchor user manager.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public final DataChannel channel;
    public final LinkMessageObserver messageObserver;
    /**
     * Resolved from the given key on first getValue; the result may be null, which the constructor
     * checks.
     */
    public final LazyValue<LinkMessageCenter> linkMessageCenter$delegate = new LazyValue<>("LINK_MESSAGE_CENTER");
    public final LazyValue<?> anchorUserManager$delegate = new LazyValue<>("MULTI_GUEST_V3_ANCHOR_USER_MANAGER");
    /**
     * Both lists are mutable and start empty; linkedPositions and appliedPositions are kept apart
     * so linked and pending seats do not mix.
     */
    public final List<PosIdentity> linkedPositions = new ArrayList<>();
    public final List<PosIdentity> appliedPositions = new ArrayList<>();

    static {
        PropertyReference propertyReference = new PropertyReference(LinkMicDataCenter.class, "linkMessageCenter", "getLinkMessageCenter()Lcom/bytedance/android/live/liveinteract/platform/core/message/LinkMessageCenter;", 0);
        $$delegatedProperties = new KProperty[]{propertyReference, new PropertyReference(LinkMicDataCenter.class, "anchorUserManager", "getAnchorUserManager()Lcom/bytedance/android/live/liveinteract/multiguestv3/service/usermanage/common/IAnchorUserManager;", 0)};
    }

    public LinkMicDataCenter(DataChannel dataChannel) {
        this.channel = dataChannel;
        // The observer must exist before the message center is resolved, because it is registered
        // in the same constructor right after.
        this.messageObserver = new LinkMessageObserver(this);
        LinkMessageCenter value = this.linkMessageCenter$delegate.getValue();
        // When the center is null, registration is skipped silently and this object receives no
        // link messages.
        if (value != null) {
            value.addObserver(this.messageObserver);
        }
    }
}
