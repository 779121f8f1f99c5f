/*
 * Turns a chat message that quotes a dynamic card into the UI state shown for the quote, and also
 * acts as a view-model host so it can reach QuotedMessageViewModel. The constructor wires a lazy
 * view-model delegate to the hosting fragment and keeps that fragment's lifecycle. resolve checks
 * the reference info, asks the view model for the card's template info, and then returns an empty
 * result, a fallback text state, or a media preview state keyed by resource and referenced
 * message. The remaining methods report this object as its own lifecycle owner and receiver and
 * forward each subscription call to SubscribeHelper.
 */
package app.ui;

import adapters.ObjectAdapter94;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.im.core.proto.ReferenceInfo;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.message.template.card.dynamic.DynamicCardClientInfoComponent;
import com.ss.android.ugc.aweme.im.sdk.chat.controller.utils.QuotedMessageViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.data.dto.QuotedMessageInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.data.QuotedBusinessAttribute;

import kotlin.Unit;

public final class QuotedDynamicCardComponent implements QuotedContentResolver, ViewModelHost {
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[] {
            new PropertyReference1Impl(QuotedDynamicCardComponent.class, "quotedMessageViewModel", "getQuotedMessageViewModel()Lcom/ss/android/ugc/aweme/im/sdk/chat/controller/utils/QuotedMessageViewModel;", 0)
    };
    public final AssemVMLazy quotedMessageViewModelLazy$delegate;
    /**
     * The fragment's lifecycle is captured once and returned by getLifecycle, so this component
     * follows the fragment's lifecycle instead of having one of its own.
     */
    public final androidx.lifecycle.Lifecycle lifecycle;
    
    public QuotedDynamicCardComponent(Fragment fragment) {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(QuotedMessageViewModel.class);
        // The key factory, store owner and lifecycle owner all come from the same fragment. The
        // last argument is the shared identity function, so whatever value that slot is applied to
        // passes through unchanged.
        this.quotedMessageViewModelLazy$delegate = new AssemVMLazy(
                AssemVMFactory.keyFactoryOf(fragment, viewModelClass),
                new ObjectAdapter94(viewModelClass, 21),
                new NewListFactory(),
                AssemVMFactory.storeOwnerOf(fragment),
                AssemVMFactory.lifecycleOwnerOf(fragment),
                new ObjectAdapter94(fragment, 22),
                IdentityFunction48.INSTANCE);
        this.lifecycle = fragment.getLifecycle();
    }
    
    /**
     * Goes through the delegate on each call. resolve calls it only after the reference checks
     * pass, so messages that quote other types never touch the view model.
     */
    private QuotedMessageViewModel getQuotedMessageViewModel() {
        return (QuotedMessageViewModel) quotedMessageViewModelLazy$delegate.getValue();
    }
    
    @Override
    public UiStateResult<AssemblyState> resolve(ChatMessage2 message) {
        // The quoted type arrives as a Long. The check below narrows it to int before comparing it
        // with 2000, so only its low 32 bits are compared, and a null type counts as a mismatch.
        ReferenceInfo referenceInfo = message.getReferenceInfo();
        if (referenceInfo == null) {
            return EmptyResult6.INSTANCE;
        }
        
        // Only quotes of message type 2000 (dynamic cards) are handled here
        if (referenceInfo.ref_message_type == null || (int) referenceInfo.ref_message_type.longValue() != 2000) {
            return EmptyResult6.INSTANCE;
        }
        
        // Asks the view model for the quoted message's template info as the dynamic-card class. A
        // null answer is not treated as empty; it gets the fallback text state below.
        QuotedMessageInfo.QuotedDynamicCardTemplateInfo templateInfo = 
                getQuotedMessageViewModel().p53(message, QuotedMessageInfo.QuotedDynamicCardTemplateInfo.class);
        
        // When no template info is available, the fallback has a sender slot, a text component
        // with a fixed string resource, and a key on refMsgId plus the quoted type, with no
        // business attribute.
        if (templateInfo == null) {
            QuotedSenderInfo quotedSenderInfo = QuotedSenderInfo.INSTANCE;
            QuotedTextComponent quotedTextComponent = new QuotedTextComponent(new QuotedText(2131831677, null));
            QuotedMessageKey quotedMessageKey = new QuotedMessageKey(
                    message.getRefMsgId(),
                    message.getReferenceInfo() != null ? message.getReferenceInfo().ref_message_type : null);
            
            return new SuccessResult9<>(new AssemblyState(
                    quotedSenderInfo,
                    quotedTextComponent,
                    quotedMessageKey,
                    null,
                    483));
        }
        
        // Template info without client info yields no quote at all, unlike the null-template case
        // above, which still shows text.
        DynamicCardClientInfoComponent clientInfoComponent = templateInfo.clientInfo;
        if (clientInfoComponent == null) {
            return EmptyResult6.INSTANCE;
        }
        
        // Only resource type 1 is shown as a media preview
        if (clientInfoComponent.resourceType == null || clientInfoComponent.resourceType != 1) {
            // Cards whose resourceType is null or any value other than 1 are dropped here, before
            // the unavailable flag is read. An unavailable card of another resource type therefore
            // also returns empty.
            return EmptyResult6.INSTANCE;
        }
        
        // An unavailable card with resource type 1 builds the same text state as the null-template
        // fallback, so the caller sees the two cases as identical.
        if (templateInfo.isUnavailable) {
            QuotedSenderInfo quotedSenderInfo = QuotedSenderInfo.INSTANCE;
            QuotedTextComponent quotedTextComponent = new QuotedTextComponent(new QuotedText(2131831677, null));
            QuotedMessageKey quotedMessageKey = new QuotedMessageKey(
                    message.getRefMsgId(),
                    message.getReferenceInfo() != null ? message.getReferenceInfo().ref_message_type : null);
            
            return new SuccessResult9<>(new AssemblyState(
                    quotedSenderInfo,
                    quotedTextComponent,
                    quotedMessageKey,
                    null,
                    483));
        }
        
        QuotedBusinessAttribute businessAttribute = templateInfo.businessAttribute;
        UrlModel coverUrlModel = clientInfoComponent.resourceCoverUrl != null
                ? ImageLoadHelper.urlModelOf(clientInfoComponent.resourceCoverUrl)
                : null;
        // The media model never gets a null cover. A missing URL string, or a helper that returns
        // null, both become an empty UrlModel.
        if (coverUrlModel == null) {
            coverUrlModel = new UrlModel();
        }
        // Preview size is fixed for dynamic cards and not taken from the card. The height comes
        // from 120 and the width from 90, each passed through dp and then toPx to get an int.
        int coverHeight = DensityUtils.toPx(DimensionUtils.dp(120));
        int coverWidth = DensityUtils.toPx(DimensionUtils.dp(90));
        
        // The arguments go cover, width, height, so the 90-based value comes before the 120-based
        // one. The fourth argument is a constant false; in the video component, that slot carries
        // the masking decision.
        QuotedMediaUiModel mediaUiModel = new QuotedMediaUiModel(
                coverUrlModel,
                coverWidth,
                coverHeight,
                false,
                true);
        
        QuotedResourceKey resourceKey = new QuotedResourceKey(clientInfoComponent.resourceId, null, false);
        
        // Unlike the text states, the preview is keyed by the card's resourceId as well as by
        // refMsgId and the quoted type.
        QuotedResourceMessageKey quotedMessageKey = new QuotedResourceMessageKey(
                resourceKey,
                message.getRefMsgId(),
                message.getReferenceInfo() != null ? message.getReferenceInfo().ref_message_type : null);
        
        return new SuccessResult9<>(new AssemblyState(
                null,
                mediaUiModel,
                quotedMessageKey,
                businessAttribute,
                423));
    }
    
    /**
     * This getter and the other self-returning getters make the component its own lifecycle owner,
     * lifecycle-owner holder, receiver and receiver holder. The host owner and host receiver are
     * reported as null.
     */
    @Override
    public LifecycleOwner getActualLifecycleOwner() {
        return this;
    }
    
    @Override
    public LifecycleOwnerHolder getActualLifecycleOwnerHolder() {
        return this;
    }
    
    @Override
    public ActualReceiver getActualReceiver() {
        return this;
    }
    
    @Override
    public ReceiverHolder<ActualReceiver> getActualReceiverHolder() {
        return this;
    }
    
    @Override
    public LifecycleOwner getHostLifecycleOwner() {
        return null;
    }
    
    @Override
    public androidx.lifecycle.Lifecycle getLifecycle() {
        return lifecycle;
    }
    
    @Override
    public LifecycleOwner getOwnLifecycleOwner() {
        return this;
    }
    
    @Override
    public ActualReceiver getReceiverForHostVM() {
        return null;
    }
    
    @Override
    public boolean getUniqueOnlyDefault() {
        return true;
    }
    
    /**
     * Each selectSubscribe overload forwards to the SubscribeHelper method that matches its number
     * of selected properties, passing this component as the receiver.
     */
    @Override
    public <S extends ViewState, A, B, C, D, E> Subscription2 selectSubscribe(
            AssemViewModel<S> model,
            StateSelector<S, ? extends A> prop1,
            StateSelector<S, ? extends B> prop2,
            StateSelector<S, ? extends C> prop3,
            StateSelector<S, ? extends D> prop4,
            StateSelector<S, ? extends E> prop5,
            SubscribeConfig2<Tuple52<A, B, C, D, E>> config,
            kotlin.jvm.functions.Function1<? super Throwable, Unit> onFail,
            SixArgFunction<? super ActualReceiver, ? super A, ? super B, ? super C, ? super D, ? super E, Unit> action) {
        return SubscribeHelper.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, config, onFail, action);
    }
    
    @Override
    public <S extends ViewState, A, B, C, D> Subscription2 selectSubscribe(
            AssemViewModel<S> model,
            StateSelector<S, ? extends A> prop1,
            StateSelector<S, ? extends B> prop2,
            StateSelector<S, ? extends C> prop3,
            StateSelector<S, ? extends D> prop4,
            SubscribeConfig2<Quad<A, B, C, D>> config,
            kotlin.jvm.functions.Function1<? super Throwable, Unit> onFail,
            FiveArgFunction<? super ActualReceiver, ? super A, ? super B, ? super C, ? super D, Unit> action) {
        return SubscribeHelper.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, config, onFail, action);
    }
    
    @Override
    public <S extends ViewState, A, B, C> Subscription2 selectSubscribe(
            AssemViewModel<S> model,
            StateSelector<S, ? extends A> prop1,
            StateSelector<S, ? extends B> prop2,
            StateSelector<S, ? extends C> prop3,
            SubscribeConfig2<Triple2<A, B, C>> config,
            kotlin.jvm.functions.Function1<? super Throwable, Unit> onFail,
            FourArgFunction<? super ActualReceiver, ? super A, ? super B, ? super C, Unit> action) {
        return SubscribeHelper.selectSubscribe3(this, model, prop1, prop2, prop3, config, onFail, action);
    }
    
    /**
     * Take care when editing: this helper takes model first, then this, with the two selectors
     * last. The other overloads pass this first and put the selectors before config.
     */
    @Override
    public <S extends ViewState, A, B> Subscription2 selectSubscribe(
            AssemViewModel<S> model,
            StateSelector<S, ? extends A> prop1,
            StateSelector<S, ? extends B> prop2,
            SubscribeConfig2<Pair2<A, B>> config,
            kotlin.jvm.functions.Function1<? super Throwable, Unit> onFail,
            ThreeArgFunction<? super ActualReceiver, ? super A, ? super B, Unit> action) {
        return SubscribeHelper.selectSubscribe2(model, this, config, onFail, action, prop1, prop2);
    }
    
    @Override
    public <S extends ViewState, A> Subscription2 selectSubscribe(
            AssemViewModel<S> model,
            StateSelector<S, ? extends A> prop1,
            SubscribeConfig2<AsyncValue<A>> config,
            kotlin.jvm.functions.Function1<? super Throwable, Unit> onFail,
            kotlin.jvm.functions.Function2<? super ActualReceiver, ? super A, Unit> action) {
        return SubscribeHelper.selectSubscribe1(this, model, prop1, config, onFail, action);
    }
    
    @Override
    public <S extends ViewState, A> Subscription2 selectSubscribeOnAsync(
            AssemViewModel<S> model,
            StateSelector<S, ? extends A> prop1,
            SubscribeConfig2<AsyncValue<A>> config,
            kotlin.jvm.functions.Function1<? super Throwable, Unit> onFail,
            kotlin.jvm.functions.Function2<? super ActualReceiver, ? super A, Unit> action) {
        return SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onFail, action);
    }
    
    @Override
    public <S extends ViewState> Subscription2 subscribe(
            AssemViewModel<S> model,
            SubscribeConfig2<S> config,
            kotlin.jvm.functions.Function1<? super Throwable, Unit> onFail,
            kotlin.jvm.functions.Function2<? super ActualReceiver, ? super S, Unit> action) {
        return SubscribeHelper.subscribe(this, model, config, onFail, action);
    }
}
