/*
 * Builds message-list view models only from an environment found in the creation extras; any other
 * request fails.
 */
package app.ui;

import androidx.lifecycle.ViewModel;

import com.ss.android.ugc.aweme.im.messagelist.ui.viewmodel.MessageListOperatorVM;
import com.ss.android.ugc.aweme.im.messagelist.ui.viewmodel.SocialIMSDKMessageListOperatorVM;

/**
 * Creates SocialIMSDKMessageListOperatorVM from chat params.
 */
public final class MessageListViewModelFactory implements MessageListViewModelFactoryBase {

    @Override
    public final <T extends ViewModel> T create(AssemClass<T> assemClass, CreationExtras creationExtras) {
        MessageListEnvironment chatSettings = creationExtras.get(ParamsKey.KEY);
        ViewModel viewModel;
        // A missing environment under ParamsKey.KEY throws IllegalArgumentException.
        if (chatSettings != null) {
            Class aClass = ClassNameResolver.resolve(assemClass);
            // Passes when the requested class is the operator type or one of its supertypes; e.g.
            // a request for MessageListOperatorVM itself passes, while an unrelated view model
            // class throws.
            if(aClass.isAssignableFrom(MessageListOperatorVM.class)){
                viewModel =  new SocialIMSDKMessageListOperatorVM(
                        chatSettings.dataSource,
                        chatSettings.getComponent(),
                        chatSettings.conversationRepository
                );
            }
            else {
                throw new IllegalArgumentException();
            }
        } else {
            throw new IllegalArgumentException();
        }

        // Unchecked cast; only requests whose class accepts the operator type get this far.
        return (T) viewModel;
    }

}
