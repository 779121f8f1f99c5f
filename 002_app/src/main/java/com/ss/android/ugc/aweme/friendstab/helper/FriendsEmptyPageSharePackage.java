/*
 * Customizes link sharing for the friends empty page. When a share is handled, it builds the share
 * text from the channel, item type and description, then hands the actual share to a coroutine
 * launched in the view model's scope. handleShare returns true at once, before that coroutine
 * runs, so the caller treats the share as handled whatever happens later.
 */
package com.ss.android.ugc.aweme.friendstab.helper;

import app.ui.AigcTaskHelper;
import app.ui.CoroutineLauncher;
import app.ui.SharePackageBuilder;
import app.ui.ShareChannel;
import app.ui.SharePackageCompanion;
import app.ui.SharePackageCoroutine;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.friendstab.ui.FriendsEmptyPageMainSectionVM;
import com.ss.android.ugc.aweme.share.improve.pkg.LinkDefaultSharePackage;

public final class FriendsEmptyPageSharePackage extends LinkDefaultSharePackage {
    public static final SharePackageCompanion Companion = new SharePackageCompanion();
    public final FriendsEmptyPageMainSectionVM vm;

    public FriendsEmptyPageSharePackage(SharePackageBuilder sharePackageBuilder, FriendsEmptyPageMainSectionVM friendsEmptyPageMainSectionVM) {
        super(sharePackageBuilder);
        this.vm = friendsEmptyPageMainSectionVM;
    }

    @Override
    public boolean handleShare(Context context, ShareChannel shareChannel) {
        AigcTaskHelper instance = AigcTaskHelper.instance;
        String itemType = this.itemType;
        String description = this.description;
        // getClass() here only forces a null check on the singleton, because buildText is called
        // statically.
        instance.getClass();
        String buildText = AigcTaskHelper.buildText(shareChannel, itemType, description);
        FriendsEmptyPageMainSectionVM friendsEmptyPageMainSectionVM = this.vm;
        String title = this.title;
        friendsEmptyPageMainSectionVM.getClass();
        // The coroutine runs in the view model's scope, so it is cancelled when that view model is
        // cleared; title, text and context are captured now.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(friendsEmptyPageMainSectionVM), null, null, new SharePackageCoroutine(friendsEmptyPageMainSectionVM, shareChannel, title, buildText, context, null), 3);
        return true;
    }
}
