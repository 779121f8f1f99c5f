/*
 * Base for wallet assem view models whose coroutine use comes from a setting, read anew on every
 * getUseCoroutines call; subclasses cannot override that choice.
 */
package com.bytedance.android.live.walletclean.presentation.assem.base;

import app.ui.ViewState;

import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletRefactorAssemCoroutineEnableSetting;
import com.bytedance.assem.arch.viewModel.AssemViewModel;

public abstract class BaseWalletAssemViewModel<T extends ViewState> extends AssemViewModel<T> {
    @Override
    public final boolean getUseCoroutines() {
        return LiveWalletRefactorAssemCoroutineEnableSetting.INSTANCE.getValue();
    }
}
