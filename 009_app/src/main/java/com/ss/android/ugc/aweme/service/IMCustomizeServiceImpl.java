/*
 * Hands out three chat customization helpers and an optional wallpaper startup task. The
 * constructor reads FeatureFlags9.value once into abFlag, and that snapshot picks the path for
 * every later getter call. When it is negative, each getter returns the value of a lazy holder
 * built in the constructor. Otherwise each getter creates its helper on the first call and keeps
 * it in a field, so repeated calls return the same object. getWallpaperInitializer does not depend
 * on the flag.
 */
package com.ss.android.ugc.aweme.service;

import app.ui.ChatCustomizeHelperFactory;
import app.ui.ChatCustomizeImageLoadHelperFactory;
import app.ui.ChatCustomizeResourceHelperFactory;
import helpers.FeatureFlags9;
import app.ui.LaunchTask;
import helpers.LazyFactory;
import helpers.LazyValue;

import com.ss.android.ugc.aweme.ChatCustomizeHelper;
import com.ss.android.ugc.aweme.im.customize.wallpaper.boot.OfficialWallpaperInitializer;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.crossapp.IMCrossAppFeatureDiffApi;
import com.ss.android.ugc.aweme.resources.ChatCustomizeImageLoadHelper;
import com.ss.android.ugc.aweme.resources.ChatCustomizeResourceHelper;
import com.ss.android.ugc.aweme.utils.IChatCustomizeHelper;
import com.ss.android.ugc.aweme.utils.IChatCustomizeImageLoadHelper;
import com.ss.android.ugc.aweme.utils.IChatCustomizeResourceHelper;

public final class IMCustomizeServiceImpl implements IIMCustomizeService {

    /**
     * Fixed for the object's lifetime; the getters test this value, not whether the lazy fields
     * are null, to choose a path.
     */
    public final int abFlag;
    /**
     * Set only when abFlag is negative and null otherwise; the getters read these only on that
     * path, so with abFlag 0 a null holder is never dereferenced.
     */
    public final LazyValue chatHelperLazy;
    public final LazyValue imageLoadHelperLazy;
    public final LazyValue resourceHelperLazy;
    /**
     * Filled on the first getter call when abFlag is zero or positive; these stay null on the
     * negative path.
     */
    public ChatCustomizeHelper chatHelper;
    public ChatCustomizeImageLoadHelper imageLoadHelper;
    public ChatCustomizeResourceHelper resourceHelper;

    public IMCustomizeServiceImpl() {
        int isEnabled = FeatureFlags9.value;
        this.abFlag = isEnabled;
        // A negative flag switches to lazily created helpers.
        this.chatHelperLazy = isEnabled < 0 ? LazyFactory.lazy(new ChatCustomizeHelperFactory()) : null;
        this.imageLoadHelperLazy = isEnabled < 0 ? LazyFactory.lazy(new ChatCustomizeImageLoadHelperFactory()) : null;
        this.resourceHelperLazy = isEnabled < 0 ? LazyFactory.lazy(new ChatCustomizeResourceHelperFactory()) : null;
    }

    public LaunchTask getWallpaperInitializer() {
        IMCrossAppFeatureDiffApi featureDiffApi = IMCrossAppFeatureDiffApi.Companion.getInstance();

        // Without the API instance, or with the feature off, null is returned, so callers must
        // treat the task as optional.
        if (featureDiffApi != null && featureDiffApi.isOfficialWallpaperEnabled()) {

            return new OfficialWallpaperInitializer();
        }
        return null;
    }

    public IChatCustomizeImageLoadHelper getImageLoadHelper() {
        // Example: abFlag -1 takes the lazy holder, while abFlag 0 or 3 creates or reuses the
        // cached field.
        if (this.abFlag < 0) {

            return (IChatCustomizeImageLoadHelper) this.imageLoadHelperLazy.getValue();
        }

        ChatCustomizeImageLoadHelper helper2 = this.imageLoadHelper;
        if (helper2 == null) {
            helper2 = new ChatCustomizeImageLoadHelper();
            this.imageLoadHelper = helper2;
        }
        return helper2;
    }

    public IChatCustomizeHelper getChatHelper() {
        if (this.abFlag < 0) {

            return (IChatCustomizeHelper) this.chatHelperLazy.getValue();
        }

        ChatCustomizeHelper helper2 = this.chatHelper;
        if (helper2 == null) {
            helper2 = new ChatCustomizeHelper();
            this.chatHelper = helper2;
        }
        return helper2;
    }

    public IChatCustomizeResourceHelper getResourceHelper() {
        if (this.abFlag < 0) {

            return (IChatCustomizeResourceHelper) this.resourceHelperLazy.getValue();
        }

        ChatCustomizeResourceHelper helper2 = this.resourceHelper;
        if (helper2 == null) {
            helper2 = new ChatCustomizeResourceHelper();
            this.resourceHelper = helper2;
        }
        return helper2;
    }
}
