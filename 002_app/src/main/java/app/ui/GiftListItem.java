/*
 * Holds one entry of a gift list: a type code, a data object, and mutable display state such as
 * selection, labels, a sale window and images. Subclasses supply the sort key, names and icon.
 * Most accessors here look inside data only when it is a Gift, reading its lock, batch, music or
 * series info. They return a neutral value (false, 0, an empty string or a default string) when
 * data is not a Gift or a nested part is null. Each typed lock check pairs one lock-type number
 * with the mLock flag, so a type counts as locked only while the flag is set.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.GiftLockInfo;

import java.util.List;

/**
 * 礼物列表项基类
 */
public abstract class GiftListItem<T extends GiftData> {

    public static final int TYPE_NONE = 0;


    /**
     * Fixed at construction, while data stays reassignable.
     */
    public final int type;


    public boolean isVisible;

    /**
     * May hold any GiftData, but only Gift instances feed the accessors below.
     */
    public T data;


    public boolean enabled = true;

    public String label = "";

    /**
     * saleStart and saleEnd are compared with the clock in seconds by isInSalePeriod, so they must
     * hold epoch seconds, not milliseconds.
     */
    public long saleStart;

    public long saleEnd;

    public long expiry;

    public GiftItem lockInfo;

    /**
     * Starts at -1 rather than 0 until a source is assigned.
     */
    public long sourceId = -1L;

    public boolean selected;

    public String text = "";

    public boolean isNew;

    public boolean highlighted;

    public GiftGroupInfo extraInfo;

    public boolean isPrimary;

    public boolean isPinned;

    public ImageModel iconImage;

    public ImageModel highlightImage;

    public ImageModel badgeImage;

    public boolean isMusic;

    public boolean isLockedFlag;

    /**
     * transient keeps this flag out of Java serialization, so a deserialized item has it false.
     */
    public transient boolean needsRefresh;

    public GiftListItem(int type, T data) {
        this.type = type;
        this.data = data;
    }

    /**
     * getIdString derives its text from this key, so two items with the same key share an id
     * string.
     */
    public abstract long getSortKey();

    public abstract String getDisplayName();

    public abstract ImageModel getIconImageModel();

    public abstract String getTitle();

    public ImageModel getSecondaryImage() {
        return null;
    }

    public String getExtraText() {
        return "";
    }

    /**
     * True only for CartItemKindTwo and its subclasses; subclasses may override it.
     */
    public boolean isPromoItem() {
        return this instanceof CartItemKindTwo;
    }


    /**
     * Uses the gift's own unlock button text only when it is non-null and non-empty; otherwise,
     * including for non-Gift data, it returns the string resource.
     */
    public final String getUnlockButtonText() {
        T data = this.data;
        String unlockButtonText;
        if (data instanceof Gift) {
            Gift gift = (Gift) data;
            if (gift != null) {
                GiftLockInfo giftLockInfo = gift.giftSubInfo;
                if (giftLockInfo != null) {
                    String str = giftLockInfo.unlockButtonText;
                    if (str != null && str.length() > 0) {
                        GiftLockInfo giftLockInfo2 = gift.giftSubInfo;
                        if (giftLockInfo2 != null) {
                            unlockButtonText = giftLockInfo2.unlockButtonText;
                            if (unlockButtonText != null) {
                                return unlockButtonText;
                            }
                        }
                    }
                }
            }
        }
        // Default unlock button text resource
        return ResourceUtils.getString(2131858159);
    }


    /**
     * True only when the gift has a preview image and ImageUrlExtractor finds at least one URL in
     * it; a null or empty URL list counts as no preview.
     */
    public boolean hasPreviewImage() {
        T data = this.data;
        Gift gift;
        if (data instanceof Gift) {
            gift = (Gift) data;
        } else {
            gift = null;
        }
        if (!(gift == null || gift.previewImage == null)) {
            List<String> extractUrls = ImageUrlExtractor.extractUrls(gift.previewImage);
            if (!(extractUrls == null || extractUrls.isEmpty())) {
                return true;
            }
        }
        return false;
    }

    /**
     * For example, a sort key of 42 gives "42".
     */
    public String getIdString() {
        return String.valueOf(getSortKey());
    }

    /**
     * Returns 0 both for non-Gift data and for a gift whose diamond count is 0.
     */
    public final int getDiamondCount() {
        T data = this.data;
        if (data instanceof Gift) {
            Gift gift = (Gift) data;
            if (gift != null) {
                return gift.diamondCount;
            }
        }
        return 0;
    }

    /**
     * Returns the gift's stored expiration value unchanged, or 0 for non-Gift data.
     */
    public final long getExpirationTimestamp() {
        T data = this.data;
        if (data instanceof Gift) {
            Gift gift = (Gift) data;
            if (gift != null) {
                return gift.expirationTimestamp;
            }
        }
        return 0;
    }

    /**
     * True only when the lock type is 1 and mLock is set; a type-1 gift with the flag cleared
     * reports false.
     */
    public final boolean isLockedType1() {
        T data = this.data;
        if (data instanceof Gift) {
            Gift gift = (Gift) data;
            if (gift != null) {
                GiftLockInfo giftLockInfo = gift.giftSubInfo;
                if (giftLockInfo != null) {
                    if (giftLockInfo.mLockType != 1 || !giftLockInfo.mLock) {
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isLockedType3() {
        T data = this.data;
        if (data instanceof Gift) {
            Gift gift = (Gift) data;
            if (gift != null) {
                GiftLockInfo giftLockInfo = gift.giftSubInfo;
                if (giftLockInfo != null) {
                    if (giftLockInfo.mLockType != 3 || !giftLockInfo.mLock) {
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Mirror of isLockedType3: type 3 with mLock cleared. A type-3 gift is therefore exactly one
     * of locked or unlocked, and a gift with no lock info is neither.
     */
    public final boolean isUnlockedType3() {
        T data = this.data;
        if (data instanceof Gift) {
            Gift gift = (Gift) data;
            if (gift != null) {
                GiftLockInfo giftLockInfo = gift.giftSubInfo;
                if (giftLockInfo != null) {
                    if (giftLockInfo.mLockType != 3 || giftLockInfo.mLock) {
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Accepts type 3 or 4, each only while mLock is set; for example, type 4 with mLock true gives
     * true and type 4 with mLock false gives false.
     */
    public final boolean isLockedType3Or4() {
        T data = this.data;
        if (data instanceof Gift) {
            Gift gift = (Gift) data;
            if (gift != null) {
                GiftLockInfo giftLockInfo = gift.giftSubInfo;
                if (giftLockInfo != null) {
                    if ((giftLockInfo.mLockType != 3 && giftLockInfo.mLockType != 4) || !giftLockInfo.mLock) {
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * This check and the checks for types 8, 10 and 11 follow the isLockedType1 pattern, each
     * matching one lock type with mLock set.
     */
    public final boolean isLockedType6() {
        T data = this.data;
        if (data instanceof Gift) {
            Gift gift = (Gift) data;
            if (gift != null) {
                GiftLockInfo giftLockInfo = gift.giftSubInfo;
                if (giftLockInfo != null) {
                    if (giftLockInfo.mLockType != 6 || !giftLockInfo.mLock) {
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isLockedType8() {
        T data = this.data;
        if (data instanceof Gift) {
            Gift gift = (Gift) data;
            if (gift != null) {
                GiftLockInfo giftLockInfo = gift.giftSubInfo;
                if (giftLockInfo != null) {
                    if (giftLockInfo.mLockType != 8 || !giftLockInfo.mLock) {
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isLockedType10() {
        T data = this.data;
        if (data instanceof Gift) {
            Gift gift = (Gift) data;
            if (gift != null) {
                GiftLockInfo giftLockInfo = gift.giftSubInfo;
                if (giftLockInfo != null) {
                    if (giftLockInfo.mLockType != 10 || !giftLockInfo.mLock) {
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isLockedType11() {
        T data = this.data;
        if (data instanceof Gift) {
            Gift gift = (Gift) data;
            if (gift != null) {
                GiftLockInfo giftLockInfo = gift.giftSubInfo;
                if (giftLockInfo != null) {
                    if (giftLockInfo.mLockType != 11 || !giftLockInfo.mLock) {
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks only the mLock flag and ignores the lock type, so it is true for any locked type,
     * including types such as 2 that have no typed check here.
     */
    public final boolean isLocked() {
        T data = this.data;
        Gift gift;
        if (data instanceof Gift) {
            gift = (Gift) data;
        } else {
            gift = null;
        }
        if (gift == null) {
            return false;
        }
        GiftLockInfo giftLockInfo = gift.giftSubInfo;
        return giftLockInfo != null && giftLockInfo.mLock;
    }

    /**
     * Not final, unlike most accessors, so subclasses may change it; the base reads
     * batchGiftInfo.canBatchSend and returns false when that info is missing.
     */
    public boolean canBatchSend() {
        T data = this.data;
        if (data instanceof Gift) {
            Gift gift = (Gift) data;
            if (gift != null) {
                Gift.BatchGiftInfo batchGiftInfo = gift.batchGiftInfo;
                if (batchGiftInfo != null) {
                    return batchGiftInfo.canBatchSend;
                }
            }
        }
        return false;
    }

    /**
     * Returns an empty string rather than null when there is no schema, so callers can test its
     * length without a null check.
     */
    public final String getUnlockSchema() {
        T data = this.data;
        if (data instanceof Gift) {
            Gift gift = (Gift) data;
            if (gift != null) {
                GiftLockInfo giftLockInfo = gift.giftSubInfo;
                if (giftLockInfo != null) {
                    String str = giftLockInfo.unlockSchema;
                    if (str != null) {
                        return str;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Requires both music info and its resource; music info without a resource reports false.
     */
    public final boolean hasMusicResource() {
        T data = this.data;
        Gift gift;
        if (data instanceof Gift) {
            gift = (Gift) data;
        } else {
            gift = null;
        }
        if (gift == null) {
            return false;
        }
        Gift.MusicGiftInfo musicGiftInfo = gift.musicInfo;
        if (musicGiftInfo == null || musicGiftInfo.resource == null) {
            return false;
        }
        return true;
    }

    /**
     * Reads the flag from the lock info, so a gift without lock info always gives false here.
     */
    public final boolean isHighlightEnabled() {
        T data = this.data;
        if (data instanceof Gift) {
            Gift gift = (Gift) data;
            if (gift != null) {
                GiftLockInfo giftLockInfo = gift.giftSubInfo;
                if (giftLockInfo != null) {
                    return giftLockInfo.highlightEnabled;
                }
            }
        }
        return false;
    }

    /**
     * Counts the series id list without checking the series enabled flag, so it can be nonzero
     * while hasSeries is false.
     */
    public final int getSeriesGiftCount() {
        T data = this.data;
        if (data instanceof Gift) {
            Gift gift = (Gift) data;
            if (gift != null) {
                Gift.GiftSeriesInfo giftSeriesInfo = gift.seriesInfo;
                if (giftSeriesInfo != null) {
                    List<Long> list = giftSeriesInfo.giftIds;
                    if (list != null) {
                        return list.size();
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Needs series info that is enabled and has a non-empty id list.
     */
    public final boolean hasSeries() {
        T data = this.data;
        Gift gift;
        if (data instanceof Gift) {
            gift = (Gift) data;
        } else {
            gift = null;
        }
        if (gift == null) {
            return false;
        }
        Gift.GiftSeriesInfo giftSeriesInfo = gift.seriesInfo;
        if (giftSeriesInfo == null || !giftSeriesInfo.enabled || giftSeriesInfo.giftIds.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Uses a half-open window: with saleStart 100 and saleEnd 200, a time of 100 s is inside and
     * 200 s is outside. When both fields stay 0 the window is empty and this returns false.
     */
    public final boolean isInSalePeriod() {
        long nowSeconds = Clock.nowMillis() / 1000;
        if (nowSeconds < this.saleStart || nowSeconds >= this.saleEnd) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 for non-Gift data.
     */
    public final long getGiftId() {
        T data = this.data;
        if (data instanceof Gift) {
            Gift gift = (Gift) data;
            if (gift != null) {
                return gift.id;
            }
        }
        return 0;
    }
}
