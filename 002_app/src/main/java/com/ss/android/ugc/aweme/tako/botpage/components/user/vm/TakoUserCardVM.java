/*
 * A view model with a fixed default state. Its static user cache, keyed by string, and its
 * timestamp, set when the class loads, are shared by every instance.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.user.vm;

import app.ui.DefaultAssemState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.HashMap;

public final class TakoUserCardVM extends AssemViewModel<DefaultAssemState> {

    public static final HashMap<String, User> userCache = new HashMap<String, User>();

    public static long createdTimeMillis = System.currentTimeMillis();

    @Override
    public DefaultAssemState defaultState() {
        return new DefaultAssemState(0);
    }

}
