/*
 * Base keyboard fragment that exposes itself as INowKeyboardFragmentAbility on its host from
 * onCreate until onDestroy.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2;

import android.os.Bundle;

import app.ui.AbilityLocator;
import app.ui.FakeInputAction;
import app.ui.FragmentUtils;

import com.bytedance.ies.foundation.fragment.BaseFragment;

public abstract class BaseNowKeyboardFragment extends BaseFragment implements INowKeyboardFragmentAbility {
    public FakeInputAction keyboardDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers after super.onCreate; onDestroy unregisters with the same host lookup and
        // interface, so subclasses overriding either method must call super to keep the pair
        // matched.
        AbilityLocator.registerAbility(FragmentUtils.hostOf(this, null), this, INowKeyboardFragmentAbility.class, null, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AbilityLocator.unregisterAbility(FragmentUtils.hostOf(this, null), INowKeyboardFragmentAbility.class, null);
    }
}
