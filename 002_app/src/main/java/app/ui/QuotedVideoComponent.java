/*
 * Turns a chat message that quotes a video into the UI state shown for the quote, using
 * QuotedMessageViewModel and the session's media-masking setting. The constructor stores the
 * session info, wires a lazy view-model delegate to the fragment and keeps the fragment's
 * lifecycle. resolve filters by reference info, message status and referenced id. It then asks the
 * view model for video template info and picks a generic video state, one of two unavailable-text
 * states, or a cover preview with a masking decision. The other methods present this object as its
 * own lifecycle owner and receiver and forward subscriptions to SubscribeHelper.
 */
package app.ui;

import adapters.ObjectAdapter78;
import adapters.ObjectAdapter94;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.im.core.proto.ReferenceInfo;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.controller.utils.QuotedMessageViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.data.dto.QuotedMessageInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.data.QuotedBusinessAttribute;

import kotlin.Unit;

public final class QuotedVideoComponent implements QuotedContentResolver, ViewModelHost {
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[] {
            new PropertyReference1Impl(QuotedVideoComponent.class, "quotedMessageViewModel", "getQuotedMessageViewModel()Lcom/ss/android/ugc/aweme/im/sdk/chat/controller/utils/QuotedMessageViewModel;", 0)
    };
    /**
     * Read only when a full cover preview is built, to feed the session's masking flag into the
     * policy. It must be non-null by then, because it is dereferenced without a check.
     */
    public final SessionInfo sessionInfo;
    public final AssemVMLazy quotedMessageViewModelLazy$delegate;
    public final androidx.lifecycle.Lifecycle lifecycle;
    
    public QuotedVideoComponent(Fragment fragment, SessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(QuotedMessageViewModel.class);
        // Built the same way as the dynamic-card component's delegate, except that the class
        // adapter differs and the last slot receives SessionInfoProvider instead of the identity
        // function.
        this.quotedMessageViewModelLazy$delegate = new AssemVMLazy(
                AssemVMFactory.keyFactoryOf(fragment, viewModelClass),
                new ObjectAdapter78(viewModelClass, 9),
                new NewListFactory(),
                AssemVMFactory.storeOwnerOf(fragment),
                AssemVMFactory.lifecycleOwnerOf(fragment),
                new ObjectAdapter94(fragment, 20),
                SessionInfoProvider.INSTANCE);
        this.lifecycle = fragment.getLifecycle();
    }
    
    /**
     * Reached only after the type, status and id checks pass.
     */
    private QuotedMessageViewModel getQuotedMessageViewModel() {
        return (QuotedMessageViewModel) quotedMessageViewModelLazy$delegate.getValue();
    }
    
    /**
     * The checks run in order, and the first one that fails returns EmptyResult6: missing
     * reference info, a type other than 1803, a deleted or missing quoted message, and then a null
     * referenced id.
     */
    @Override
    public UiStateResult<AssemblyState> resolve(ChatMessage2 message) {
        // The Long type is narrowed to int before the comparison, so only its low 32 bits must
        // equal 1803.
        ReferenceInfo referenceInfo = message.getReferenceInfo();
        if (referenceInfo == null) {
            return EmptyResult6.INSTANCE;
        }
        
        // Only quotes of message type 1803 (videos) are handled here
        if (referenceInfo.ref_message_type == null || (int) referenceInfo.ref_message_type.longValue() != 1803) {
            return EmptyResult6.INSTANCE;
        }
        
        // A status of DELETED or NOT_EXIST drops the quote entirely. Any other status, including
        // null, continues.
        MessageStatus messageStatus = referenceInfo.referenced_message_status;
        if (messageStatus == MessageStatus.DELETED || messageStatus == MessageStatus.NOT_EXIST) {
            return EmptyResult6.INSTANCE;
        }
        
        // The referenced id is required. It becomes the key for the unavailable state and for the
        // full preview, while the other two states key on refMsgId.
        Long longValue = referenceInfo.referenced_message_id;
        if (longValue == null) {
            return EmptyResult6.INSTANCE;
        }
        
        QuotedMessageInfo.QuotedVideoTemplateInfo templateInfo = 
                getQuotedMessageViewModel().p53(message, QuotedMessageInfo.QuotedVideoTemplateInfo.class);
        
        // With no template info, the quote still shows a generic video media state from
        // MediaType.VIDEO, keyed on refMsgId.
        if (templateInfo == null) {
            MediaUiState mediaUiState = MediaType.VIDEO.toMediaUIState();
            return new SuccessResult9<>(new AssemblyState(
                    null,
                    mediaUiState,
                    new QuotedMessageKey(message.getRefMsgId(), 
                            message.getReferenceInfo() != null ? message.getReferenceInfo().ref_message_type : null),
                    null,
                    487));
        }
        
        // Checked before the nude-mask flag, so when both flags are set this text wins. This state
        // keys on the referenced id, not on refMsgId.
        if (templateInfo.shouldShowAsUnavailable) {
            QuotedUnavailableComponent unavailableComponent = new QuotedUnavailableComponent(
                    new QuotedText(2131831674, null));
            return new SuccessResult9<>(new AssemblyState(
                    null,
                    unavailableComponent,
                    new QuotedMessageKey(longValue, 
                            message.getReferenceInfo() != null ? message.getReferenceInfo().ref_message_type : null),
                    null,
                    487));
        }
        
        // A nude-masked video is not previewed at all; a second unavailable text shows in its
        // place.
        if (templateInfo.isNudeMask) {
            QuotedUnavailableComponent unavailableComponent = new QuotedUnavailableComponent(
                    new QuotedText(2131831675, null));
            return new SuccessResult9<>(new AssemblyState(
                    null,
                    unavailableComponent,
                    new QuotedMessageKey(message.getRefMsgId(), 
                            message.getReferenceInfo() != null ? message.getReferenceInfo().ref_message_type : null),
                    null,
                    487));
        }
        
        QuotedBusinessAttribute businessAttribute = templateInfo.businessAttribute;
        // The cover comes from the template's URL list. Width and height are taken from the
        // template as given, with no default when they are zero.
        UrlModel coverUrlModel = UrlModelFactory2.fromUrlList(templateInfo.urlList);
        int height = templateInfo.height;
        int width = templateInfo.width;
        // Masking combines the template's force-mask and sent-by-self flags with the session
        // setting. The result goes into the media model's fourth slot, where the dynamic-card
        // component passes a constant false.
        boolean shouldMask = MediaMaskingPolicy.shouldMask(templateInfo.isForceMask, templateInfo.isSendBySelf, sessionInfo.isMediaMsgMasking());
        
        // The fifth argument is false here, while the dynamic-card preview passes true.
        QuotedMediaUiModel mediaUiModel = new QuotedMediaUiModel(coverUrlModel, width, height, shouldMask, false);
        
        // The video key carries the referenced id, the template's videoId and the quoted type,
        // which is read again from the message.
        QuotedVideoKey quotedVideoKey = new QuotedVideoKey(longValue, templateInfo.videoId, 
                message.getReferenceInfo() != null ? message.getReferenceInfo().ref_message_type : null);
        
        // Each text or generic state above uses 487 and this preview uses 423; the numbers are
        // passed through unchanged.
        return new SuccessResult9<>(new AssemblyState(
                null,
                mediaUiModel,
                quotedVideoKey,
                businessAttribute,
                423));
    }
    
    /**
     * As in the dynamic-card component, these getters return this for the owner and receiver roles
     * and null for the host owner and host receiver.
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
     * Each overload hands its arguments to the SubscribeHelper method that matches its count of
     * selected properties, with this component as the receiver.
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
     * The argument order differs from the sibling overloads: model comes before this, and both
     * selectors go last.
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
