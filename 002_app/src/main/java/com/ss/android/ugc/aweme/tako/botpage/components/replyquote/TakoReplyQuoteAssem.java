/*
 * Renders a reply-quote slot. Each bind looks up the hosting card's message through
 * TakoCardAbility, styles the content view for that message and then launches a coroutine that
 * receives the message, this assem and the ReplyQuoteState. The message view model is created
 * lazily in the constructor. onViewCreated must run before the coroutine touches textView, since
 * that is where the field is assigned. Recycle, pre-bind and unbind need no cleanup here.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.replyquote;

import app.ui.AbilityLocator;
import app.ui.AssemBindable;
import app.ui.AssemVMFactory;
import app.ui.CardStyleCheck;
import app.ui.CoroutineDispatcher;
import app.ui.CoroutineLauncher;
import app.ui.DefaultVMFactory4;
import app.ui.DispatcherHolder;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.IoDispatcher;
import app.ui.KClassRef;
import app.ui.KProperty;
import app.ui.NoopComponentMarker;
import app.ui.PropertyReference;
import app.ui.QuoteBindCoroutine;
import app.ui.Reflection;
import app.ui.ReplyQuoteState;
import app.ui.ViewHolder2;

import app.lambda.ViewModelSupplier;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility;
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

import java.util.List;

import online.lihon.tiktok.R;

public final class TakoReplyQuoteAssem extends ReusedUISlotAssem<TakoReplyQuoteAssem> implements AssemBindable {

    /**
     * Property metadata for the lazily created messageViewModel, in the form that property
     * delegation expects.
     */
    public static final KProperty<Object>[] messageViewModelProperties = new KProperty[]{
        new PropertyReference(TakoReplyQuoteAssem.class, "messageViewModel", "getMessageViewModel()Lcom/ss/android/ugc/aweme/tako/botpage/vm/MessageViewModel;", 0)
    };

    /**
     * Assigned in onViewCreated and null before then.
     */
    public TuxTextView textView;

    /**
     * Lazy holder that yields the MessageViewModel on first access, not at construction.
     */
    public final AssemVMLazy messageViewModel;

    public TakoReplyQuoteAssem() {
        NoopComponentMarker marker = NoopComponentMarker.INSTANCE;
        KClassRef locate = Reflection.kClass(MessageViewModel.class);
        DslBuilder builder = DslBuilderHolder.defaultBuilder;
        ViewModelSupplier supplier = new ViewModelSupplier(locate, 176);
        DefaultVMFactory4 factory = DefaultVMFactory4.INSTANCE;
        // Builds the lazy view model from the MessageViewModel class, a key derived from this
        // assem, the default builder, the supplier and the default factory.
        messageViewModel = AssemVMFactory.create(this, AssemVMFactory.keyOf(this, locate), marker, builder, supplier, factory, null, true);
    }

    @Override
    public boolean canBind(Object o) {
        // Accepts any data, so the cast in onBind is the only type check.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_;
    }

    @Override
    public void onViewCreated(@NonNull final View view) {
        this.textView = view.findViewById(R.id.u_0);

    }

    @Override
    public void onBindWithPayloads(@NonNull ViewHolder2 holder, @NonNull List data) {
        // Payload updates are not applied one by one; the holder is passed straight to onBind, so
        // onBind must be able to handle whatever object it is given here.
        onBind(holder);
    }

    @Override
    public void onRecycled() {

    }

    @Override
    public void onBind(@NonNull Object o) {
        // Requires a ReplyQuoteState; any other type throws ClassCastException here.
        ReplyQuoteState data = (ReplyQuoteState) o;

        final TakoCardAbility takoCardAbility = (TakoCardAbility) AbilityLocator.locate(AbilityLocator.hostOf(this), TakoCardAbility.class, null);

        // Stays null when the host exposes no TakoCardAbility, and styleFor is then called with
        // null.
        Message message = null;

        if (takoCardAbility != null) {
            message = takoCardAbility.getMessage();
        }

        // Styling runs synchronously before the coroutine starts, so the view shows its card style
        // at once.
        CardStyleCheck.apply(this.getContentView(), CardStyleCheck.styleFor(message));

        // Ties the coroutine to this assem's lifecycle scope, so it is cancelled when that
        // lifecycle ends.
        LifecycleCoroutineScope coroutineScope = LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineDispatcher coroutineDispatcher = IoDispatcher.INSTANCE;

        // Effectively final copy so it can be captured by the coroutine body.
        final Message finalMessage = message;
        QuoteBindCoroutine function2 = new QuoteBindCoroutine(finalMessage, this, data, null);

        // Starts the bind coroutine on the shared dispatcher held by DispatcherHolder.
        CoroutineLauncher.launch(coroutineScope, DispatcherHolder.dispatcher, null, function2, 2);
    }

    @Override
    public void onPreBind(@NonNull Object o) {

    }

    @Override
    public void unBind() {

    }
}
