/*
 * Holds a message list's dependencies and builds its submit-list ability on first request. The
 * constructor only stores the environment, operator view model, event stream, config provider,
 * scroll config and three lazy providers, so nothing is created until getSubmitListAbility runs.
 * That method uses double-checked locking on a volatile field, so concurrent callers share one
 * instance. The created ability receives several lazy values bound to this holder plus parts of
 * the environment, and their contents are resolved only when the ability reads them.
 */
package app.ui;

import Y.AObjectS102S0100000_37_I1;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.LoadMoreAbility;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListSubmitListAbility;
import com.ss.android.ugc.aweme.im.messagelist.ui.MessageListSubmitListAbilityImpl;
import com.ss.android.ugc.aweme.im.messagelist.ui.viewmodel.MessageListOperatorVM;
import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager;

public final class MessageListAbilityHolder2 {
    /**
     * One-entry reflective property metadata describing the submit-list ability accessor, built
     * once in the static initializer.
     */
    public static final KProperty<Object>[] PROPERTIES;
    public final MessageListOperatorVM operatorVM;
    public final Observable2<ChatEvent3> chatEvents;
    public final ChatConfigProvider configProvider;
    public final ScrollAbilityConfig config;
    public final MessageListEnvironment params;
    public final LazyValue loadMoreProvider;
    public final LazyValue layoutManagerProvider;
    /**
     * Volatile so an instance published under the lock is fully visible to callers that read it
     * without locking.
     */
    public volatile MessageListSubmitListAbilityImpl submitListAbility;
    public final LazyValue dataProvider;

    static {
        KProperty[] kPropertyArr = new KProperty[1];

        PropertyReference reference = new PropertyReference(MessageListAbilityHolder2.class, "messageListSubmitListAbility", "getMessageListSubmitListAbility()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListSubmitListAbility;", 0);

        Reflection.factory.getClass();
        kPropertyArr[0] = reference;
        PROPERTIES = kPropertyArr;
    }

    /**
     * Returns the cached ability on a lock-free fast path; otherwise rechecks under this holder's
     * monitor so that only one thread builds it.
     */
    public final MessageListSubmitListAbility getSubmitListAbility() {
        MessageListSubmitListAbilityImpl messageListSubmitListAbilityImpl;
        MessageListSubmitListAbilityImpl messageListSubmitListAbilityImpl2 = this.submitListAbility;
        if (messageListSubmitListAbilityImpl2 != null) {
            return messageListSubmitListAbilityImpl2;
        }
        synchronized (this) {
            messageListSubmitListAbilityImpl = this.submitListAbility;
            // Second null check inside the lock: a thread that waited while another built the
            // ability returns that instance instead of building a second one.
            if (messageListSubmitListAbilityImpl == null) {
                // Each lazy wraps a callback bound to this holder with its own selector number;
                // none is evaluated here, each resolves when first read.
                LazyValue lazyValue = LazyFactory.lazy(new AObjectS102S0100000_37_I1(this, 302));
                LazyValue lazyValue1 = LazyFactory.lazy(new AObjectS102S0100000_37_I1(this, 303));
                LazyValue lazyValue2 = LazyFactory.lazy(new AObjectS102S0100000_37_I1(this, 304));
                Observable2<ChatEvent3> chatObservable = this.chatEvents;
                ChatSettings dataSource = this.params.dataSource;
                ChatConfigProvider chatConfigProvider = this.configProvider;
                LazyValue lazyValue3 = LazyFactory.lazy(new AObjectS102S0100000_37_I1(this, 305));
                LazyValue lazyValue4 = LazyFactory.lazy(new AObjectS102S0100000_37_I1(this, 292));
                LifecycleOwner lifecycle = this.params.lifecycleOwner;
                LazyValue lazyValue5 = LazyFactory.lazy(new AObjectS102S0100000_37_I1(this, 293));

                    MessageListSubmitListAbilityImpl AiMojiSyncFactory2 = AiMojiSyncFactory.create(lazyValue,
                            lazyValue1,
                            lazyValue2,
                            chatObservable,
                            dataSource,
                            chatConfigProvider,
                            lazyValue3,
                            lazyValue4,
                            lifecycle,
                            lazyValue5,
                            params.pageProvider,
                            params.resourceProvider,
                            params.options
                    );
                    // Assigned only after the factory returns, so unlocked readers never see a
                    // half-built ability; if the factory throws, the field stays null and the next
                    // call tries again.
                    this.submitListAbility = AiMojiSyncFactory2;
                    messageListSubmitListAbilityImpl = AiMojiSyncFactory2;
            }
        }
        return messageListSubmitListAbilityImpl;
    }

    public MessageListAbilityHolder2(MessageListEnvironment messageListEnvironment,
                                     MessageListOperatorVM messageListOperatorVM,
                                     Observable2<ChatEvent3> observable,
                                     ChatConfigProvider chatSettings,
                                     ScrollAbilityConfig chatConfig,
                                     LazyValue<? extends ChatLinearLayoutManager> lazyValue,
                                     LazyValue<? extends LoadMoreAbility> lazyValue1,
                                     LazyValue<? extends MessageDataProvider> lazyValue2) {
        this.params = messageListEnvironment;
        this.operatorVM = messageListOperatorVM;
        this.chatEvents = observable;
        this.configProvider = chatSettings;
        this.config = chatConfig;
        this.layoutManagerProvider = lazyValue;
        this.loadMoreProvider = lazyValue1;
        this.dataProvider = lazyValue2;
    }
}
