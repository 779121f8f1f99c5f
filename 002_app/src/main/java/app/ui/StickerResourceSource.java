/*
 * Restores info-sticker effects for a draft. collectResources lists each sticker's non-empty path
 * under EFFECT, plus one "objectTracking" entry under EFFECT_MODEL for each sticker with a pin
 * algorithm file. checkValid flags effect stickers that are not local, and filterValidStickers
 * flags them only when their file is missing. applyDownloadedEffect points a sticker at its
 * unzipped effect, and removeStickers drops failed items from the draft. maxCount 7 and priority
 * 250 are exposed through getters.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lsc.AigcSlotHelper;

public final class StickerResourceSource extends DraftEffectRestoreHandler {

    public final int maxCount = 7;
    public final RestoreContext params;
    public final int priority = 250;

    public StickerResourceSource(RestoreContext params) {
        this.params = params;
    }

    @Override
    public final int getMaxCount() {
        return this.maxCount;
    }

    @Override
    public final Map<ResourceType5, List<String>> collectResources(AwemeDraft draft) {
        // resourceTypes gets one "objectTracking" for each sticker with a tracking file, so
        // several such stickers give repeated entries.
        ArrayList resourceIds = new ArrayList();
        ArrayList resourceTypes = new ArrayList();
        InfoStickerModel infoStickerModel = draft.getInfoStickerModel();
        if (infoStickerModel != null) {
            List<StickerItemModel> stickers = infoStickerModel.stickers;
            if (stickers != null) {
                for (StickerItemModel itemStickerItem : (ArrayList<StickerItemModel>) (ArrayList) ListUtils3.toMutableList(stickers)) {
                    String str = itemStickerItem.path;
                    if (!(str == null || str.length() == 0)) {
                        resourceIds.add(itemStickerItem.path);
                    }
                    String objectTrackingPath = itemStickerItem.pinAlgorithmFile;
                    if (!(objectTrackingPath == null || objectTrackingPath.length() == 0)) {
                        resourceTypes.add("objectTracking");
                    }
                }
            }
        }
        // LinkedHashMap keeps EFFECT before EFFECT_MODEL; a key is left out when its list is
        // empty, so a draft without stickers yields an empty map.
        Map resourceMap = new LinkedHashMap<>();
        if (!resourceIds.isEmpty()) {
            resourceMap.put(ResourceType5.EFFECT, resourceIds);
        }
        if (!resourceTypes.isEmpty()) {
            resourceMap.put(ResourceType5.EFFECT_MODEL, resourceTypes);
        }
        return resourceMap;
    }

    @Override
    public final Object checkValid(CoroutineCallback continuation) {
        // Reads the draft from params rather than from an argument, unlike collectResources.
        InfoStickerModel infoStickerModel = params.draft.getInfoStickerModel();
        boolean hasInvalid = false;
        if (infoStickerModel != null) {
            List<StickerItemModel> stickers = infoStickerModel.stickers;
            if (stickers != null) {
                ArrayList entities = (ArrayList) ListUtils3.toMutableList(stickers);
                if (!entities.isEmpty()) {
                    Iterator iterator = entities.iterator();
                    while (iterator.hasNext()) {
                        StickerItemModel it = (StickerItemModel) iterator.next();
                        if (AigcSlotHelper.isEffectSticker(it) && !LocalStickerChecker.isLocalSticker(it.stickerId)) {
                            hasInvalid = true;
                            break;
                        }
                    }
                }
            }
        }
        // The result is a Boolean: false as soon as one effect sticker is not local, and true when
        // there is no sticker model, no list or no such sticker.
        return !hasInvalid;
    }

    @Override
    public final void applyDownloadedEffect(Effect effect, Object obj) {
        ((StickerItemModel) obj).path = effect.getUnzipPath();
    }

    @Override
    public final void removeStickers() {
        InfoStickerModel infoStickerModel = this.params.draft.getInfoStickerModel();
        if (infoStickerModel != null) {
            List<StickerItemModel> stickers = infoStickerModel.stickers;
            if (stickers != null) {
                // removeAll drops every sticker equal to an entry of failedItems.
                stickers.removeAll(failedItems);
            }
        }
    }

    @Override
    public final String getStickerId(Object obj) {
        return ((StickerItemModel) obj).stickerId;
    }

    @Override
    public final List<StickerItemModel> filterValidStickers() {
        InfoStickerModel infoStickerModel = this.params.draft.getInfoStickerModel();
        List items;
        if (infoStickerModel != null) {
            List<StickerItemModel> stickers = infoStickerModel.stickers;
            if (stickers != null) {
                List list = ListUtils3.toMutableList(stickers);
                ArrayList result = new ArrayList<>();
                items = result;
                for (Object o : list) {
                    StickerItemModel it = (StickerItemModel) o;
                    // Keeps only effect stickers that are neither local nor present as a file at
                    // their path.
                    if (AigcSlotHelper.isEffectSticker(it) && !LocalStickerChecker.isLocalSticker(it.stickerId) && !FileDeleter.fileExists(it.path)) {
                        result.add(o);
                    }
                }
                return items;
            }
        }
        // Without a sticker model or list, the shared EmptyListHolder instance is returned.
        items = (List<StickerItemModel>) EmptyListHolder.INSTANCE;
        return items;
    }

    @Override
    public final RestoreContext getParams() {
        return this.params;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }
}
