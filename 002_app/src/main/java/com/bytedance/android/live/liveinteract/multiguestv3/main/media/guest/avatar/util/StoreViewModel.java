/*
 * Holds the previous and the selected avatar ids as ViewModel state that outlives configuration
 * changes.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.util;

import androidx.lifecycle.ViewModel;

public final class StoreViewModel extends ViewModel {

    public String previousAvatarId;
    public String selectedAvatarId;
}
