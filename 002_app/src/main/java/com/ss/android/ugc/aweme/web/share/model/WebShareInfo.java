/*
 * Mutable, Serializable bundle of what a web share needs: mode, texts, image forms, container info
 * and flags. Three constructors each fill a different subset of fields and leave the rest at null
 * or 0. The enter-from and item-id fields are set only after construction, through setters or
 * directly, since every field is public. HybridContainerInfo describes a hybrid container carried
 * inside the share.
 */
package com.ss.android.ugc.aweme.web.share.model;

import java.io.Serializable;
import java.util.Map;

public final class WebShareInfo implements Serializable {
    public int shareMode;
    public String image;
    public String url;
    public String title;
    public String desc;
    public String imageData;
    public String type;
    public HybridContainerInfo hybridContainerInfo;
    public String tips;
    public String imagePath;
    /**
     * enableCopyLinkDesc and disableAppendParam are boxed Booleans, so a getter may return null,
     * and unboxing that null throws NullPointerException.
     */
    public Boolean enableCopyLinkDesc;
    public Boolean disableAppendParam;
    public String referralEnterFrom;

    /**
     * enterFrom, referralEnterFrom and referralPageEnterFrom are three separate fields, and no
     * constructor sets any of them.
     */
    public String enterFrom;

    public String shareItemId;

    public String getReferralPageEnterFrom() {
        return referralPageEnterFrom;
    }

    public void setReferralPageEnterFrom(String referralPageEnterFrom) {
        this.referralPageEnterFrom = referralPageEnterFrom;
    }

    public String referralPageEnterFrom;

    /**
     * Image-URL form: sets shareMode, image, url, title, desc, hybridContainerInfo and the two
     * flags, while imageData, type, tips and imagePath stay null.
     */
    public WebShareInfo(int shareMode, String image, String url, String title, String desc, HybridContainerInfo hybridContainerInfo, Boolean enableCopyLinkDesc, Boolean disableAppendParam) {
        this.shareMode = shareMode;
        this.image = image;
        this.url = url;
        this.title = title;
        this.desc = desc;
        this.hybridContainerInfo = hybridContainerInfo;
        this.enableCopyLinkDesc = enableCopyLinkDesc;
        this.disableAppendParam = disableAppendParam;
    }

    /**
     * Image-data form: sets imageData and type and takes shareMode third, while image, tips,
     * imagePath and hybridContainerInfo stay null. Like the next constructor it has eight
     * parameters, so the int in third place is what selects this overload.
     */
    public WebShareInfo(String imageData, String type, int shareMode, String title, String desc, String url, Boolean enableCopyLinkDesc, Boolean disableAppendParam) {
        this.imageData = imageData;
        this.type = type;
        this.shareMode = shareMode;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.enableCopyLinkDesc = enableCopyLinkDesc;
        this.disableAppendParam = disableAppendParam;
    }

    /**
     * Tips form: six strings then the two flags, with title first and url fourth; shareMode is not
     * a parameter and stays 0, and imageData, type and hybridContainerInfo stay null.
     */
    public WebShareInfo(String title, String desc, String image, String url, String tips, String imagePath, Boolean enableCopyLinkDesc, Boolean disableAppendParam) {
        this.title = title;
        this.desc = desc;
        this.image = image;
        this.url = url;
        this.tips = tips;
        this.imagePath = imagePath;
        this.enableCopyLinkDesc = enableCopyLinkDesc;
        this.disableAppendParam = disableAppendParam;
    }

    public final int getShareMode() {
        return this.shareMode;
    }

    public final void setShareMode(int shareMode) {
        this.shareMode = shareMode;
    }

    public final String getImage() {
        return this.image;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final String getImageData() {
        return this.imageData;
    }

    public final void setImageData(String imageData) {
        this.imageData = imageData;
    }

    public final String getType() {
        return this.type;
    }

    // The int argument is not stored; the field keeps its current value.
    public final void setType(int type) {
        this.type = this.type;
    }

    public final HybridContainerInfo getHybridContainerInfo() {
        return this.hybridContainerInfo;
    }

    public final void setHybridContainerInfo(HybridContainerInfo hybridContainerInfo) {
        this.hybridContainerInfo = hybridContainerInfo;
    }

    public final String getTips() {
        return this.tips;
    }

    public final void setTips(String tips) {
        this.tips = tips;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public final Boolean getEnableCopyLinkDesc() {
        return this.enableCopyLinkDesc;
    }

    public final void setEnableCopyLinkDesc(Boolean enableCopyLinkDesc) {
        this.enableCopyLinkDesc = enableCopyLinkDesc;
    }

    public final Boolean getDisableAppendParam() {
        return this.disableAppendParam;
    }

    public final void setDisableAppendParam(Boolean disableAppendParam) {
        this.disableAppendParam = disableAppendParam;
    }

    public String getReferralEnterFrom() {
        return referralEnterFrom;
    }

    public void setReferralEnterFrom(String referralEnterFrom) {
        this.referralEnterFrom = referralEnterFrom;
    }

    public String getEnterFrom() {
        return enterFrom;
    }

    public void setEnterFrom(String enterFrom) {
        this.enterFrom = enterFrom;
    }

    public String getShareItemId() {
        return shareItemId;
    }

    public void setShareItemId(String shareItemId) {
        this.shareItemId = shareItemId;
    }

    /**
     * Serializable so that serializing a WebShareInfo that holds one does not throw
     * NotSerializableException.
     */
    public static class HybridContainerInfo implements Serializable {
        public String url;
        public String captureViewName;
        public String urlContent;
        public boolean hideWhenPanelHeightRise;
        /**
         * A new instance starts at 100 by 100 with alpha 0.7 and both type codes at 1; the
         * offsets, the hide flag and the strings keep Java defaults of 0, false or null.
         */
        public float height = 100f;
        public float width = 100f;
        public float offsetX;
        public float offsetY;
        public int urlContentType = 1;
        public int alignType = 1;
        public float bgAlpha = 0.7f;
        /**
         * initData has no default, so it is null until assigned, and readers must null-check it.
         */
        public Map<String, String> initData;
    }
}
