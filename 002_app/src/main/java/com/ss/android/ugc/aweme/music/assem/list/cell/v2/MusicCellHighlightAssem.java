/*
 * Shows a highlight banner in a music cell, with the sound owner's avatar and a title that names
 * them. It appears only when the item is highlighted and is not similar music. The owner is read
 * from an OriginMusicArg that is resolved lazily through a view-model factory. The constructor
 * sets up an OriginMusicListViewModel delegate with HighlightViewModelInitializer, served through
 * the cached factory from getDefaultViewModelProviderFactory. onBindView caches the avatar, title
 * and container views and decides once whether the action text is visible and clickable. onBind
 * fills in the title and avatar for each item and adds a view-tree listener.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.v2;

import app.ui.AssemBindable;
import app.ui.AssemVMFactory;
import app.ui.AvatarUrlBuilder;
import app.ui.CellUserInfo;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.HighlightViewModelInitializer;
import app.ui.ImageLoader;
import app.ui.ImageRequest2;
import app.ui.KClassRef;
import app.ui.KProperty;
import app.ui.LazyValue3;
import app.ui.MusicCellItem;
import app.ui.MusicDetailPageSource;
import app.ui.NoopComponentMarker;
import app.ui.PropertyDelegate;
import app.ui.PropertyReference;
import app.ui.Reflection;
import app.ui.ServiceLocator22;
import app.ui.UrlModelConverter;
import app.ui.ViewHolder2;
import app.ui.ViewModelFactory;
import app.ui.ViewModelFactoryCache;
import app.ui.ViewModelLazyFactory;
import app.ui.ViewTreeListener3;
import app.ui.ViewUtils;
import app.ui.ViewVisibilityHelper;

import Y.ACListenerS151S0100000_24_I1;
import Y.AObjectS50S0000000_24_I1;
import Y.AObjectS89S0100000_24_I1;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView;
import com.ss.android.ugc.aweme.music.OriginMusicArg;
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

import online.lihon.tiktok.R;

public final class MusicCellHighlightAssem extends ReusedUISlotAssem<MusicCellHighlightAssem> implements AssemBindable {
    public static final KProperty<Object>[] delegatedProperties;
    public SmartAvatarImageView avatarView;
    public TuxTextView titleView;
    public TuxTextView actionView;
    public LinearLayout container;
    public ViewModelFactoryCache viewModelFactory;
    /**
     * Resolved on its first getValue. Field initializers run before the constructor body, so
     * checkSupervisorPrepared() is evaluated before the list delegate exists.
     */
    public final LazyValue3 originMusicArgLazy = new LazyValue3(checkSupervisorPrepared(), new ViewModelFactory(this, OriginMusicArg.class, null));
    /**
     * Described by delegatedProperties[0] and created in the constructor.
     */
    public final PropertyDelegate listViewModelDelegate;

    static {
        KProperty<Object>[] kPropertyArr = new KProperty[1];
        String str = "listViewModel";
        String str2 = "getListViewModel()Lcom/ss/android/ugc/aweme/music/vm/OriginMusicListViewModel;";
        kPropertyArr[0] = new PropertyReference(MusicCellHighlightAssem.class, str, str2, 0);
        delegatedProperties = kPropertyArr;
    }

    public MusicCellHighlightAssem() {
        NoopComponentMarker noopComponentMarker = NoopComponentMarker.INSTANCE;
        KClassRef listViewModelClass = Reflection.kotlinClass(OriginMusicListViewModel.class);
        DslBuilder dslBuilder = DslBuilderHolder.defaultBuilder;
        AObjectS89S0100000_24_I1 listArgs = new AObjectS89S0100000_24_I1(listViewModelClass, 307);
        this.listViewModelDelegate = ViewModelLazyFactory.create(this, AssemVMFactory.scopeOf(this, listViewModelClass), noopComponentMarker, dslBuilder, listArgs, null, HighlightViewModelInitializer.INSTANCE);
    }

    /**
     * May return null. onBind handles a null result by falling back to an empty nickname and a
     * null user.
     */
    public final OriginMusicArg getOriginMusicArg() {
        return (OriginMusicArg) this.originMusicArgLazy.getValue();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        ViewModelFactoryCache viewModelFactoryCache = this.viewModelFactory;
        // Same double-checked build as the detail icon slot. This cache maps only
        // OriginMusicListViewModel, to (this, 27).
        if (viewModelFactoryCache == null) {
            synchronized (this) {
                viewModelFactoryCache = this.viewModelFactory;
                if (viewModelFactoryCache == null) {
                    viewModelFactoryCache = new ViewModelFactoryCache(new Object[]{OriginMusicListViewModel.class, new AObjectS50S0000000_24_I1(this, 27)}, defaultViewModelProviderFactory);
                    this.viewModelFactory = viewModelFactoryCache;
                }
            }
        }
        return viewModelFactoryCache;
    }

    @Override
    public final void onChanged(Object obj) {}

    @Override
    public final void onBindView(View view) {
        this.avatarView = (SmartAvatarImageView) view.findViewById(R.id.pjc);
        this.titleView = (TuxTextView) view.findViewById(R.id.pjd);
        TuxTextView tuxTextView = (TuxTextView) view.findViewById(R.id.pjf);
        if (tuxTextView != null) {
            // Looks up a service keyed by the MusicDetailPageSource class and casts the result to
            // CellUserInfo.
            CellUserInfo cellUserInfo = (CellUserInfo) ServiceLocator22.find(this, Reflection.kotlinClass(MusicDetailPageSource.class));
            // A missing CellUserInfo counts as enabled, so the action text is shown and clickable;
            // only an info whose enabled is false hides it. The click listener is attached here,
            // once per view binding, not in onBind.
            if (cellUserInfo == null || cellUserInfo.enabled) {
                ViewVisibilityHelper.show(tuxTextView);
                ViewUtils.setTextClickListener(tuxTextView, new ACListenerS151S0100000_24_I1(this, 49));
            } else {
                ViewVisibilityHelper.hide(tuxTextView);
            }
        } else {
            tuxTextView = null;
        }
        // Null when the layout has no R.id.pjf view.
        this.actionView = tuxTextView;
        this.container = (LinearLayout) view.findViewById(R.id.pje);
    }

    @Override
    public final boolean shouldBind(Object obj) {
        return true;
    }

    @Override
    public final void onBind(Object obj) {
        MusicCellItem musicCellItem2 = (MusicCellItem) obj;
        boolean isHighlighted = musicCellItem2.getMusicItemModel().isHighlighted();
        boolean isSimilarMusic = musicCellItem2.getMusicItemModel().isSimilarMusic();
        // For example, a highlighted item that is also similar music falls through and is hidden;
        // highlighted and not similar shows the banner.
        if (isHighlighted && !isSimilarMusic) {
            TuxTextView tuxTextView = this.titleView;
            if (tuxTextView != null) {
                Context context_2 = getContext_2();
                String str = "";
                if (context_2 != null) {
                    OriginMusicArg originMusicArg = getOriginMusicArg();
                    User user;
                    String nickname;
                    // A null at any step from argument to user to nickname gives "", so the format
                    // string never receives a null name.
                    if (originMusicArg == null || (user = originMusicArg.getUser()) == null || (nickname = user.getNickname()) == null) {
                        nickname = "";
                    }
                    // If the context is null or getString returns null, the title is set to ""
                    // rather than null.
                    String string = context_2.getString(2131838144, nickname);
                    if (string != null) {
                        str = string;
                    }
                }
                tuxTextView.setText(str);
            }
            OriginMusicArg originMusicArg = getOriginMusicArg();
            // user is null when the argument is null; AvatarUrlBuilder.build is still called with
            // it.
            User user = originMusicArg != null ? originMusicArg.getUser() : null;
            ImageRequest2 imageRequest = ImageLoader.load(UrlModelConverter.convert(AvatarUrlBuilder.build(user)));
            // Placeholder c85, enabled set, target avatarView; the request is then handed to
            // ViewUtils.submit.
            imageRequest.placeholder(R.drawable.c85);
            imageRequest.enabled = true;
            imageRequest.into(this.avatarView);
            ViewUtils.submit(imageRequest);
            ViewVisibilityHelper.show(getContentView());
            // Added only after the content view is shown, on its current ViewTreeObserver, with a
            // listener that holds this assem.
            ViewUtils.addTreeListener(getContentView().getViewTreeObserver(), new ViewTreeListener3(this));
            return;
        }
        // Every other case hides the content view; the title and avatar keep whatever the last
        // highlighted bind set.
        ViewVisibilityHelper.hide(getContentView());
    }

    @Override
    public final void onBindPayloads(ViewHolder2 item, List list) {
        onBind(item);
    }

    @Override
    public final void onViewRecycled() {}

    @Override
    public final int getLayoutId() {
        return R.layout.enl;
    }

    @Override
    public final void onViewCreated(View view) {}

    @Override
    public final void unBind() {}
}
