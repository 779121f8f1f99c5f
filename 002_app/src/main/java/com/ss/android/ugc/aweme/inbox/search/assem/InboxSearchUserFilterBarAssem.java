/*
 * UI assem for the user-filter search bar. Its constructor only sets up an AssemVMLazy delegate
 * for InboxSearchUserFilterVM. Once the view exists, it configures the bar's EditText with a hint,
 * an editor-action listener, a text watcher that receives this assem, and a global-layout listener
 * on the field's view tree.
 */
package com.ss.android.ugc.aweme.inbox.search.assem;

import X._02qL;
import X._02qU;
import X._02qW;

import app.ui.AssemVMLazyFactory;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.EditorActionListener;
import app.ui.KClassRef;
import app.ui.LayoutListener;
import app.ui.NoopComponentMarkerB;
import app.ui.SearchBarView;
import app.ui.SearchTextWatcher5;
import app.ui.ViewModelConfig;
import app.ui.ViewUtils;

import lambdas.ViewModelFactoryLambda;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchUserFilterVM;

public final class InboxSearchUserFilterBarAssem extends UIContentAssem {
    /**
     * Property metadata describing the vm property that viewModel$delegate backs.
     */
    public static final _02qL<Object>[] $$delegatedProperties = new _02qL[]{
            new _02qU(InboxSearchUserFilterBarAssem.class, "vm", "getVm()Lcom/ss/android/ugc/aweme/inbox/search/vm/InboxSearchUserFilterVM;", 0)
    };
    public final AssemVMLazy viewModel$delegate;

    public InboxSearchUserFilterBarAssem() {
        NoopComponentMarkerB marker = NoopComponentMarkerB.INSTANCE;
        KClassRef vmClass = _02qW.LIZ(InboxSearchUserFilterVM.class);
        DslBuilder builder = DslBuilderHolder.defaultBuilder;
        ViewModelFactoryLambda factory = new ViewModelFactoryLambda(vmClass, 372);
        ViewModelConfig config = ViewModelConfig.DEFAULT;
        // Only the delegate is set up here, keyed by this assem and the view-model class; the view
        // model itself is obtained through it.
        this.viewModel$delegate = AssemVMLazyFactory.create(this, AssemVMLazyFactory.keyOf(this, vmClass), marker, builder, factory, config, null, true);
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        // Assumes the layout holds a SearchBarView with this id; if findViewById returns null, the
        // getEditText call throws a NullPointerException.
        EditText editText = ((SearchBarView) view.findViewById(online.lihon.tiktok.R.id.l7w)).getEditText();
        Context context = view.getContext();
        // The hint is set to null when the view has no context.
        editText.setHint(context != null ? context.getString(2131836888) : null);
        editText.setOnEditorActionListener(new EditorActionListener(editText));
        // The watcher gets this assem, so text changes can reach its view model.
        editText.addTextChangedListener(new SearchTextWatcher5(this, 9));
        ViewUtils.addOnGlobalLayoutListener(editText.getViewTreeObserver(), new LayoutListener(editText));
    }
}
