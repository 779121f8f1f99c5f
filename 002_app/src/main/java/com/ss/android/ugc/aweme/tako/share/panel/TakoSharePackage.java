/*
 * Carries share data for a share-panel item on top of the link share package: media identifiers
 * and flags, plus tracking strings that the constructor seeds with defaults.
 */
package com.ss.android.ugc.aweme.tako.share.panel;

import common.MapUtils2;
import common.PendingValue;
import app.ui.SharePackageBuilder;

import com.ss.android.ugc.aweme.model.LinkDefaultSharePackageV2;

import java.util.Map;

public class TakoSharePackage extends LinkDefaultSharePackageV2 {
    public static final int $stable = 8;
    /**
     * Volatile fields make a write on one thread visible to readers on other threads; the four
     * plain fields after them lack that guarantee.
     */
    public volatile boolean isAIGCContent;
    public volatile boolean isVideoMedia;
    public volatile String localTaggedMediaPath;
    public volatile String mediaShareId;
    public volatile String mediaSourceUrl;
    public volatile PendingValue<String> taggedMediaDeferred;
    public volatile String videoFileHash;
    public Map<String, String> commonParams;
    public String mobMessageId;
    public String pageSource;
    public String screenType;

    public TakoSharePackage(final SharePackageBuilder sharePackageBuilder) {
        super(sharePackageBuilder);
        // These four start non-null, while the volatile fields stay null or false until assigned.
        this.commonParams = MapUtils2.emptyMap();
        this.mobMessageId = "";
        this.pageSource = "";
        this.screenType = "full_screen";
    }

}
