/*
 * Produces quoted-content state only when the quoted text is marked violated, and also acts as its
 * own lifecycle owner and subscription receiver for view-model state. The constructor captures the
 * fragment's Lifecycle and wires a lazily obtained QuotedMessageViewModel from that fragment. The
 * ItemDisplayAwareFragment methods return this object or the captured Lifecycle, report no host
 * owner or host receiver, and forward every selectSubscribe and subscribe overload to
 * SubscribeHelper with this object as the receiver.
 */
package app.ui;

import app.lambdas.QuotedViewModelAdapter;
import app.lambdas.ViewModelAdapter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.im.core.proto.ReferenceInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.controller.utils.QuotedMessageViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.data.dto.QuotedMessageInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuotedMessageResolver implements QuotedContentResolver, ItemDisplayAwareFragment {

    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            new PropertyReference1Impl(QuotedMessageResolver.class, "quotedMessageViewModel", "getQuotedMessageViewModel()Lcom/ss/android/ugc/aweme/im/sdk/chat/controller/utils/QuotedMessageViewModel;", 0)
    };

    /**
     * Captured once at construction and returned by getLifecycle, so this object reports the
     * fragment's own Lifecycle rather than a separate one.
     */
    public final Lifecycle lifecycle;
    public final AssemVMLazy quotedMessageViewModel;

    public QuotedMessageResolver(Fragment fragment) {
        lifecycle = fragment.getLifecycle();
        KClass<QuotedMessageViewModel> kClass = Reflection.getOrCreateKotlinClass(QuotedMessageViewModel.class);
        quotedMessageViewModel = new AssemVMLazy(
                AssemVMFactory.createFactory(fragment, kClass),
                new QuotedViewModelAdapter(kClass, 8),
                new NewListFactory(),
                AssemVMFactory.getOwner(fragment),
                AssemVMFactory.getStore(fragment),
                new ViewModelAdapter(fragment, 13),
                MessageVmInitializer.INSTANCE
        );
    }

    @Override
    public final UiStateResult<AssemblyState> resolveQuotedContent(final ChatMessage2 bag) {
        ReferenceInfo ri1 = bag.getReferenceInfo();
        if (ri1 == null) return EmptyResult6.EMPTY;
        // Only references of type 7 (quoted text) are handled here
        if (ri1.ref_message_type == null || (int) ri1.ref_message_type.longValue() != 7)
            return EmptyResult6.EMPTY;
        // A missing QuotedTextInfo counts as not violated; both cases return EMPTY, so ordinary
        // quoted text produces no state from this resolver.
        QuotedMessageInfo.QuotedTextInfo quotedTextInfo = ((QuotedMessageViewModel) quotedMessageViewModel.getValue()).getQuotedInfo(bag, QuotedMessageInfo.QuotedTextInfo.class);
        boolean z = quotedTextInfo != null && quotedTextInfo.isViolated;
        if (!z) return EmptyResult6.EMPTY;
        // The resource id switches when AiChatbotChecker flags the message as an AI chatbot one.
        // The resulting state uses a QuotedMessageKey built from getRefMsgId(), no business
        // attribute and 487, matching the violated case in the greeting resolver.
        int i = 2131831675;
        if (AiChatbotChecker.isAiChatbot(bag)) {
            i = 2131831678;
        }
        ViolatedTextContent compoundContent = new ViolatedTextContent(new QuotedText(i, (List) null));
        long messageId = bag.getRefMsgId();
        ReferenceInfo referenceInfo = bag.getReferenceInfo();
        return new SuccessResult9<>(new AssemblyState(null, compoundContent, new QuotedMessageKey(messageId, referenceInfo != null ? referenceInfo.ref_message_type : null), null, 487));
    }

    /**
     * Every owner, holder and receiver getter in this group returns this object, so callers asking
     * for any of them get the resolver itself.
     */
    @Override
    public final LifecycleOwner getActualLifecycleOwner() {
        return this;
    }

    @Override
    public final LifecycleOwnerHolder getActualLifecycleOwnerHolder() {
        return this;
    }

    @Override
    public final ActualReceiver getActualReceiver() {
        return this;
    }

    @Override
    public final ReceiverHolder<ActualReceiver> getActualReceiverHolder() {
        return this;
    }

    /**
     * Returns null, as getReceiverForHostVM does, so no host owner or host receiver is exposed.
     */
    @Override
    public final LifecycleOwner getHostLifecycleOwner() {
        return null;
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }

    @Override
    public final LifecycleOwner getOwnLifecycleOwner() {
        return this;
    }

    @Override
    public final ActualReceiver getReceiverForHostVM() {
        return null;
    }

    /**
     * Returns true as the uniqueOnly default for subscriptions made through this receiver.
     */
    @Override
    public final boolean getUniqueOnlyDefault() {
        return true;
    }

    /**
     * Five-selector form: the config is typed on a Tuple52 of the five selected values, and the
     * block takes the receiver plus those five values.
     */
    @Override
    public final <S extends ViewState, A, B, C, D, E> Subscription2 selectSubscribe(AssemViewModel<S> viewModel, StateSelector<S, ? extends A> selector, StateSelector<S, ? extends B> selector2, StateSelector<S, ? extends C> selector3, StateSelector<S, ? extends D> selector4, StateSelector<S, ? extends E> selector5, SubscribeConfig2<Tuple52<A, B, C, D, E>> config, Function1<? super Throwable, Unit> onError, SixArgFunction<? super ActualReceiver, ? super A, ? super B, ? super C, ? super D, ? super E, Unit> block) {
        return SubscribeHelper.subscribe5(this, viewModel, selector, selector2, selector3, selector4, selector5, config, onError, block);
    }

    /**
     * Four-selector form, following the same pattern with Tuple4 and subscribe4.
     */
    @Override
    public final <S extends ViewState, A, B, C, D> Subscription2 selectSubscribe(AssemViewModel<S> viewModel, StateSelector<S, ? extends A> selector, StateSelector<S, ? extends B> selector2, StateSelector<S, ? extends C> selector3, StateSelector<S, ? extends D> selector4, SubscribeConfig2<Tuple4<A, B, C, D>> config, Function1<? super Throwable, Unit> onError, Function5<? super ActualReceiver, ? super A, ? super B, ? super C, ? super D, Unit> block) {
        return SubscribeHelper.subscribe4(this, viewModel, selector, selector2, selector3, selector4, config, onError, block);
    }

    /**
     * Three-selector form, following the same pattern with Tuple3 and subscribe3.
     */
    @Override
    public final <S extends ViewState, A, B, C> Subscription2 selectSubscribe(AssemViewModel<S> viewModel, StateSelector<S, ? extends A> selector, StateSelector<S, ? extends B> selector2, StateSelector<S, ? extends C> selector3, SubscribeConfig2<Tuple3<A, B, C>> config, Function1<? super Throwable, Unit> onError, Function4<? super ActualReceiver, ? super A, ? super B, ? super C, Unit> block) {
        return SubscribeHelper.subscribe3(this, viewModel, selector, selector2, selector3, config, onError, block);
    }

    /**
     * The two-selector form calls subscribeTwoReordered, whose argument order differs: the view
     * model comes before this receiver, and the selectors come last.
     */
    @Override
    public final <S extends ViewState, A, B> Subscription2 selectSubscribe(AssemViewModel<S> viewModel, StateSelector<S, ? extends A> selector, StateSelector<S, ? extends B> selector2, SubscribeConfig2<Tuple2<A, B>> config, Function1<? super Throwable, Unit> onError, Function3<? super ActualReceiver, ? super A, ? super B, Unit> block) {
        return SubscribeHelper.subscribeTwoReordered(viewModel, this, config, onError, block, selector, selector2);
    }

    /**
     * Single-selector form: the config is typed on AsyncValue of the selected value, and the call
     * goes to subscribeAsync.
     */
    @Override
    public final <S extends ViewState, A> Subscription2 selectSubscribe(AssemViewModel<S> viewModel, StateSelector<S, ? extends A> selector, SubscribeConfig2<AsyncValue<A>> config, Function1<? super Throwable, Unit> onError, Function2<? super ActualReceiver, ? super A, Unit> block) {
        return SubscribeHelper.subscribeAsync(this, viewModel, selector, config, onError, block);
    }

    /**
     * Same signature as the single-selector selectSubscribe, but routed to subscribeOnAsync.
     */
    @Override
    public final <S extends ViewState, A> Subscription2 selectSubscribeOnAsync(AssemViewModel<S> viewModel, StateSelector<S, ? extends A> selector, SubscribeConfig2<AsyncValue<A>> config, Function1<? super Throwable, Unit> onError, Function2<? super ActualReceiver, ? super A, Unit> block) {
        return SubscribeHelper.subscribeOnAsync(this, viewModel, selector, config, onError, block);
    }

    /**
     * Subscribes to the whole state S without a selector, through subscribeDirect.
     */
    @Override
    public final <S extends ViewState> Subscription2 subscribe(AssemViewModel<S> viewModel, SubscribeConfig2<S> config, Function1<? super Throwable, Unit> onError, Function2<? super ActualReceiver, ? super S, Unit> block) {
        return SubscribeHelper.subscribeDirect(this, viewModel, config, onError, block);
    }
}
