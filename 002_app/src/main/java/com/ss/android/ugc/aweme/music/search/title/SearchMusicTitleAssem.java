/*
 * Title bar of the music search screen. It reaches the search list's view model, wires the search
 * field and its buttons when the view is created, and plays an entry animation. The constructor
 * and getDefaultViewModelProviderFactory set up how that view model is obtained, and the static
 * table names its delegated property. onViewCreated attaches click, touch, text-change and
 * editor-action handlers, posts a task on the search field, then starts three animators together.
 * hideKeyboardIfNotEmpty is a separate entry point that closes the keyboard only when the field
 * holds text.
 */
package com.ss.android.ugc.aweme.music.search.title;

import app.ui.AssemVMFactory;
import helpers.DelegatedProperty;
import app.ui.DpConverter;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.EditTextUtils;
import app.ui.EditTextView;
import helpers.EncodedText;
import app.ui.KClassRef;
import helpers.NamedPropertyRef;
import app.ui.NoopComponentMarker;
import helpers.ReflectionHelper;
import app.ui.ViewModelFactoryCache;
import helpers.ViewModelFactoryConfig;
import helpers.ViewUtils;
import app.ui.ViewVisibility;
import app.ui.ViewVisibilityHelper;
import helpers.SearchTextWatcher;
import helpers.DispatchTouchView;
import helpers.DispatchTouchListener;
import helpers.EditorActionListener;

import adapters.ClickListener;
import adapters.ActionListener;
import adapters.ViewModelArgProvider;
import adapters.ViewModelInitializer;
import adapters.DelayedRunnable;
import adapters.AnimatorUpdateHandler;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.music.search.SearchMusicListViewModel;

import online.lihon.tiktok.R;

public final class SearchMusicTitleAssem extends UIContentAssem {
    public static final DelegatedProperty<Object>[] propertyReferences;
    public ViewModelFactoryCache viewModelFactory;
    /**
     * Duration in milliseconds shared by all three entry animators. It is fixed at 300 in the
     * constructor.
     */
    public final long animationDuration;
    public final AssemVMLazy listViewModelDelegate;

    @Override
    // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // The first call that finds no cache builds the wrapper under the lock, and later calls
        // return it. The base factory is still fetched on every call.
        ViewModelFactoryCache viewModelFactoryCache = viewModelFactory;
        // Created once and shared; the list view model is provided alongside the default factory.
        if (viewModelFactoryCache == null) {
            synchronized (this) {
                viewModelFactoryCache = viewModelFactory;
                if (viewModelFactoryCache == null) {
                    Object[] viewModelArgs = {SearchMusicListViewModel.class, new ViewModelArgProvider(this, 20)};
                    return viewModelFactory = new ViewModelFactoryCache(viewModelArgs, defaultViewModelProviderFactory);
                }
            }
        }
        return viewModelFactoryCache;
    }

    @Override
    // com.bytedance.assem.arch.view.UIContentAssem
    public final void onViewCreated(View view) {
        // The layout must contain every id used below. A missing touch wrapper, for instance,
        // makes the listener call on it throw.
        ViewUtils.bindClick((TuxIconView) view.findViewById(R.id.lxb), new ClickListener(this, 56));
        ViewUtils.bindTextClick((TuxTextView) view.findViewById(R.id.tv_go_search), new ActionListener(this, view, 21));
        DispatchTouchView dispatchTouchView = (DispatchTouchView) view.findViewById(R.id.xxd);
        dispatchTouchView.setDispatchTouchEventListener(new DispatchTouchListener(this, view));
        ((TextView) view.findViewById(R.id.hta)).addTextChangedListener(new SearchTextWatcher(this));
        ((TextView) view.findViewById(R.id.hta)).setOnEditorActionListener(new EditorActionListener(this, view));
        EditTextView editTextView = (EditTextView) view.findViewById(R.id.hta);
        HandlerHook.viewPost(editTextView, new DelayedRunnable(editTextView, view, 12));
        String text = ((AppCompatTextView) view.findViewById(R.id.tv_go_search)).getText().toString();
        // Width in pixels of the label as drawn by its paint. It sets the start and end values of
        // the animators below.
        int measureText = (int) ((TextView) view.findViewById(R.id.tv_go_search)).getPaint().measureText(text);
        ViewVisibilityHelper.applyStyle(view.findViewById(R.id.o7o), DpConverter.dpToPx(8));
        // Entry animations run together, sized by the width of the search label.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.addUpdateListener(new AnimatorUpdateHandler(view, 117));
        ofFloat.setDuration(this.animationDuration);
        // Grows from 16 to 32 plus the label width. If toPixels gives 32 for 16 and 64 for 32, a
        // 100-pixel label animates from 32 to 164.
        ValueAnimator ofInt = ValueAnimator.ofInt((int) ViewVisibility.toPixels(16.0f, view.getContext()), ((int) ViewVisibility.toPixels(32.0f, view.getContext())) + measureText);
        ofInt.addUpdateListener(new AnimatorUpdateHandler(view, 118));
        ofInt.setDuration(this.animationDuration);
        // Starts half the label width minus 16 away from zero and settles at 0. With the same
        // numbers, it runs from 18 to 0.
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat((-ViewVisibility.toPixels(16.0f, view.getContext())) + measureText / 2.0f, 0.0f);
        ofFloat2.addUpdateListener(new AnimatorUpdateHandler(view, 119));
        ofFloat2.setDuration(this.animationDuration);
        AnimatorSet animatorSet = new AnimatorSet();
        // All three share one duration, so they also finish together.
        animatorSet.play(ofInt).with(ofFloat).with(ofFloat2);
        animatorSet.start();
    }

    public final void hideKeyboardIfNotEmpty(View view) {
        EditTextView editTextView = (EditTextView) view.findViewById(R.id.hta);
        EncodedText encodedText = new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOe9cJbNkiG5yF2dQ0asENiaFAVX+oPxJaxx0Qc/P4XbZN5ZRum8bXzUWyaSJvKVm/PZv2dOLpjsV2L4S87bhQkYmi21XbWZUYMul9w=", null);
        StringBuilder sb = new StringBuilder();
        // If readText returns null, the Object append writes the four characters "null", so the
        // length check below passes as well.
        sb.append((Object) EditTextUtils.readText(editTextView, encodedText));
        sb.append("");
        // An empty field leaves the keyboard as it is.
        if (sb.toString().length() > 0) {
            KeyboardUtils.hideKeyboard(view.findViewById(R.id.hta));
        }
    }

    static {
        NamedPropertyRef listViewModelRef = new NamedPropertyRef(SearchMusicTitleAssem.class, "listViewModel", "getListViewModel()Lcom/ss/android/ugc/aweme/music/search/SearchMusicListViewModel;", 0);
        // The shared factory is dereferenced only so that a missing one throws before the array is
        // assigned.
        ReflectionHelper.factory.getClass();
        propertyReferences = new DelegatedProperty[]{listViewModelRef};
    }

    public SearchMusicTitleAssem() {
        this.animationDuration = 300L;
        NoopComponentMarker noopComponentMarker = NoopComponentMarker.INSTANCE;
        KClassRef listViewModelClass = ReflectionHelper.classRef(SearchMusicListViewModel.class);
        DslBuilder dslBuilder = DslBuilderHolder.defaultBuilder;
        ViewModelInitializer viewModelInitializer = new ViewModelInitializer(listViewModelClass, 337);
        ViewModelFactoryConfig factoryConfig = ViewModelFactoryConfig.DEFAULT;
        // Only a lazy holder is stored. It is keyed by an owner key built from this assem and the
        // view model class.
        this.listViewModelDelegate = AssemVMFactory.createLazy(this, AssemVMFactory.ownerKey(this, listViewModelClass), noopComponentMarker, dslBuilder, viewModelInitializer, factoryConfig, null, true);
    }
}
