/*
 * Builds the text shown for a gift message and copies flow callbacks field by field. buildGiftText
 * looks up the gift and gets its base description from resolveDescribe. It may then replace that
 * text with a recipient line or an interact-room line, and the last rule that applies wins.
 * isInteractActive supplies the game-mode flag that triggers the recipient line.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.gift.model.GiftColorInfo;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;

import java.util.List;

public final class GiftTextUtils {

    public static final GiftTextUtils INSTANCE = new GiftTextUtils();

    /**
     * Scalar fields are assigned directly, and the trace flag follows the tracked value. pending
     * is cleared before copying so that it holds exactly the original's elements, while extras,
     * signatures and extraList are added to whatever the new instance already holds.
     */
    public static FlowCallback copyRequest(FlowCallback original) {
        FlowCallback copy = new FlowCallback(original.id);
        copy.kind = original.kind;
        copy.mode = original.mode;
        copy.slot = original.slot;
        copy.marker = original.marker;
        copy.weight = original.weight;
        copy.dropThreshold = original.dropThreshold;
        copy.limit = original.limit;
        copy.ratio = original.ratio;
        copy.extras.addAll(original.extras);
        copy.phase = original.phase;
        copy.active = original.active;
        copy.offset = original.offset;
        copy.deadline = original.deadline;
        copy.total = original.total;
        copy.tag = original.tag;
        copy.tagIndex = original.tagIndex;
        copy.tagLimit = original.tagLimit;
        boolean tracked = copy.tracked = original.tracked;
        copy.trace.enabled = tracked;
        copy.trace.setParent(original.trace.parent);
        copy.primary = original.primary;
        copy.window = original.window;
        copy.sampleRate = original.sampleRate;
        copy.budget = original.budget;

        copy.pending.clear();
        copy.pending.addAll(original.pending);
        ConcurrentHashSet srcSet = original.signatures;
        CollectionUtils.copyInto(copy.signatures, srcSet);
        copy.extraList.addAll(original.extraList);

        return copy;
    }

    public static String buildGiftText(GiftMessage message, long containerId, Room room) {
        // The gift manager's entry for the id is preferred, and the gift carried in the message is
        // used only when the lookup returns null.
        GiftManager giftManager = GiftManager.Companion.getInstance();
        Gift gift = giftManager.findGiftById(message.giftId);
        if (gift == null) {
            gift = message.mGift;
        }

        String describe = null;
        List<GiftColorInfo> colorInfos = null;
        Gift.ColorPickerInfo colorPickerInfo = null;
        if (gift != null) {
            describe = gift.describe;
            colorInfos = gift.colorInfos;
            colorPickerInfo = gift.colorPickerInfo;
        }

        String text = resolveDescribe(describe, colorInfos, colorPickerInfo, message.colorId);
        boolean isGameMode = isInteractActive();

        User toUser = message.toUser;
        // A valid recipient who is not the container owner, or any recipient while game mode is
        // active, changes the text to the cm4 string built from the recipient's formatted name.
        if (toUser != null && toUser.getId() > 0) {
            if (toUser.getId() != containerId || isGameMode) {
                text = ResourceUtils.getString(R.string.cm4,
                        UserNameFormatter2.format(message.toUser));
            }
        }

        // In an interact room, a non-empty member nickname overrides every earlier choice, but
        // only if the hrx string it produces is itself non-empty.
        if (RoomUtils2.isInteractRoom(room)) {
            String toMemberNickname = message.toMemberNickname;
            if (toMemberNickname != null && toMemberNickname.length() != 0) {
                String interactText = ResourceUtils.getString(R.string.hrx, toMemberNickname);
                if (interactText != null && interactText.length() != 0) {
                    text = interactText;
                }
            }
        }

        return text;
    }

    /**
     * Requires both an enabled link on the interact service and the game flag. It returns false
     * when the service cannot be found.
     */
    public static boolean isInteractActive() {
        IInteractService svc = ServiceLocator7.get(IInteractService.class);
        return svc != null && svc.isLinkEnabled() && GameManager.isGameEnabled();
    }

    /**
     * A colour id selects a colour entry through GiftColorUtils, and that entry's description is
     * used if it is non-empty. Otherwise, or when colorId is null, the fallback is returned, with
     * null replaced by an empty string.
     */
    public static String   resolveDescribe(String fallback, java.util.List<GiftColorInfo> colorInfos, Gift.ColorPickerInfo colorPickerInfo, Long colorId) {
        if (colorId != null) {
            java.util.List<GiftColorInfo> infos = colorInfos != null ? colorInfos : SharedEmptyList.INSTANCE;
            GiftColorInfo found = GiftColorUtils.findRecentColor(colorId, colorPickerInfo, infos);
            if (found != null) {
                String desc = found.giftDescribe;
                if (desc != null && desc.length() > 0) {
                    return desc;
                }
            }
        }
        return fallback != null ? fallback : "";
    }
}
