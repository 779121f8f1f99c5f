/*
 * Supplies ChatInviteViewModelImpl instances to the AndroidX ViewModel machinery. The overloads
 * that take CreationExtras hand this factory, the class and the extras to ViewModelFactoryDefaults
 * helpers. The Class-only overload does the actual construction and ignores which class was
 * requested.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.maf.viewmodel.ChatInviteViewModelImpl;

// 定义ChatInviteViewModelFactory类，实现ViewModelProvider.Factory接口
public final class ChatInviteViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public final ViewModel create(AssemClass modelClass, CreationExtras extras) {
        // 调用ViewModelFactoryDefaults类的createForAssemClass方法创建ViewModel
        return ViewModelFactoryDefaults.createForAssemClass(this, modelClass, extras);
    }

    /**
     * Every call builds a fresh ChatInviteViewModelImpl(0), whatever modelClass is. The cast to T
     * is unchecked, so a type mismatch surfaces only where the caller uses the result.
     */
    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // 创建ChatInviteViewModelImpl对象并返回
        return (T) (new ChatInviteViewModelImpl(0));
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // 调用ViewModelFactoryDefaults类的createForClass方法创建ViewModel
        return ViewModelFactoryDefaults.createForClass(this, modelClass, extras);
    }
}
