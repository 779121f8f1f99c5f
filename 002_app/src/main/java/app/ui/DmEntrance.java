/*
 * Pin-card behaviour for type 3 and scene SERVICE_PLUS_DM. Pinning needs PcsCheck plus the room's
 * DM-entrance flag. The action schema URL is rewritten by merging tracking fields into its
 * biz_event_tracking_extra query parameter.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsEntrancePermissionRollback;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSmbServiceBioDesignOptSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.SMBToolInfo;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class DmEntrance extends AdsPinCardBehavior {
    public final int pinCardType;
    public final AnchorInfo2 AdsCriticPinCard;

    public DmEntrance() {
        this.pinCardType = 3;
        this.AdsCriticPinCard = AnchorInfo2.SERVICE_PLUS_DM;
    }

    @Override
    public final boolean isPinEnabled() {
        if (!PcsCheck.isAvailable(editStickerScene)) return false;
        Room room = editStickerScene;
        if (room != null) {
            SMBToolInfo info = room.smbToolInfo;
            // This blocks only when showDmEntrance is false and the rollback switch is off; a null
            // room or tool info leaves pinning enabled.
            if (info != null && !info.showDmEntrance && !LivePcsEntrancePermissionRollback.INSTANCE.rollback()) return false;
        }
        return true;
    }

    @Override
    public final int getPinCardType() {
        return pinCardType;
    }

    @Override
    public final AnchorInfo2 getPinScene() {
        return AdsCriticPinCard;
    }

    /**
     * Reads the existing biz_event_tracking_extra JSON from tgt, copies its entries as strings,
     * adds three flags, and writes the merged map back under the same query key before building
     * the URL.
     */
    @Override
    public final String transformActionSchema(String tgt) {
        Object result;
        Room room = editStickerScene;
        // True only when a room exists and its owner id equals the signed-in user's id, so a
        // missing room counts as not the anchor.
        boolean isAnchor = (room != null && room.getOwnerUserId() == UserService.getInstance().user().getCurrentUserId());

        try {
            Map<String, Object> extra = new LinkedHashMap<>();
            Uri parsed = UriProtector.parse(tgt);
            String value = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parsed, "biz_event_tracking_extra");
            if (value == null) {
                // A missing parameter is treated as an empty JSON object, so the added flags are
                // still sent.
                value = "{}";
            }
            JSONObject json = new JSONObject(value);
            Map<String, Object> map = JsonMapper.toMap(json);
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // Values are stringified, so {"cnt":2} becomes cnt="2"; LinkedHashMap keeps the
                // incoming key order, with the added keys last.
                extra.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
            // These are put after the copied entries, so an incoming is_anchor, is_single_sku or
            // is_service_plus_revamp value is overwritten; booleans are encoded as "1" or "0".
            extra.put("is_anchor", String.valueOf(ViewUtils4.isTrue((Boolean) isAnchor) ? 1 : 0));
            extra.put("is_single_sku", "0");
            extra.put("is_service_plus_revamp", String.valueOf(ViewUtils4.isTrue((Boolean) LiveSmbServiceBioDesignOptSetting.INSTANCE.useNewBioPage()) ? 1 : 0));
            result = extra;
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        // On failure the merged map is empty, so neither copied nor added fields reach the
        // rewritten URL.
        Map<String, Object> merged = Result2.isFailure_impl(result) ? MapUtils2.emptyMap() : (Map) result;
        return PinCardSchemaHelper.buildUrl(PinCardSchemaHelper.appendQueryParameter(tgt, "biz_event_tracking_extra", merged), null, true);
    }
}
