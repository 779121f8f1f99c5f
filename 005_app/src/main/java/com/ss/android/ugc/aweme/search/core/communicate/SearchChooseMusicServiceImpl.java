/*
 * Implements the search choose-music service. It offers a gate for showing the chooser, a factory
 * for the chooser fragment, registration of six bridge method classes, saving of music search
 * history, and a background initialisation. When the music flag is on, both fragment creation and
 * initialisation first resolve the context and return null or stop if resolution fails. Both then
 * run PluginInstaller install and prepare on the context before their own work. initChooseMusic
 * does nothing once a LynxMiddlePageContainer instance exists, or when the feature gate is off.
 */
package com.ss.android.ugc.aweme.search.core.communicate;

import helpers.ViewUtils;
import app.ui.ListUtils;
import helpers.DispatcherHolder;
import helpers.TaskDispatcher;
import helpers.CoroutineLauncher;
import app.ui.ContextUtils;
import helpers.IoDispatcher;
import app.ui.SearchServiceProxy;
import app.ui.BaseBridgeMethod;
import app.ui.ModuleRegistry;
import app.ui.SearchPermission;
import app.ui.ChooseMusicFragmentHolder;
import app.ui.LynxMiddlePageContainer;
import app.ui.MusicFlagHolder;
import helpers.FeatureGate;
import app.ui.SearchHistoryManager;
import app.ui.SearchLazyHolder;
import app.ui.SearchServiceLocator;
import helpers.ChooseMusicPauseMethod;
import helpers.ChooseMusicPlayMethod;
import helpers.ChooseMusicHistoryMethod;
import helpers.ChooseMusicCollectMethod;
import helpers.ChooseMusicSelectMethod;
import helpers.ChooseMusicCloseMethod;
import app.ui.ChooseMusicInitAction;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import com.ss.android.ugc.aweme.music.model.MusicSearchHistory;
import com.ss.android.ugc.aweme.search.df.api.choosemusic.ISearchChooseMusicService;
import com.ss.android.ugc.aweme.search.pages.choosemusic.core.ui.ChooseSearchMusicFragment;

import java.util.List;

import plugin.PluginInstaller;

public final class SearchChooseMusicServiceImpl implements ISearchChooseMusicService {
    @Override
    public final boolean canShowChooseMusic() {
        // All three conditions must hold: the config value is exactly 1, permission is allowed,
        // and a search panel exists. Checking the config first means the other two checks run only
        // when it is 1.
        if (((Number) SearchLazyHolder.configLazy.getValue()).intValue() != 1) {
            return false;
        }
        if (!SearchPermission.isAllowed() || !SearchServiceProxy.INSTANCE.hasSearchPanel()) {
            return false;
        }
        return true;
    }

    /**
     * Returns null for a null context, or when the music flag is on and resolving the context
     * yields null.
     */
    public final ChooseMusicFragmentHolder createChooseMusicFragment(Context context, Bundle bundle) {
        if (context == null) {
            return null;
        }
        if (((Boolean) MusicFlagHolder.enabledLazy.getValue()).booleanValue()) {
            context = ContextUtils.resolveContext(context);
            if (context == null) {
                return null;
            }
        }
        // Install runs before prepare, and both run before the fragment is built.
        PluginInstaller.install(context);
        PluginInstaller.prepare(context);
        ChooseSearchMusicFragment fragment = new ChooseSearchMusicFragment();
        Bundle bundle2 = new Bundle();
        if (bundle != null) {
            ViewUtils.copyBundle(bundle2, bundle);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    public final boolean isSupported() {
        return true;
    }

    public final void registerXBridgeMethods() {
        // Every class in the list is registered, so adding a class to that list is enough to
        // register a new bridge method.
        for (Class methodClass : provideXBridgetIDLMethodList()) {
            ModuleRegistry.register(methodClass, null, 6);
        }
    }

    public final void release() {
    }

    public final List<Class<? extends BaseBridgeMethod<?, ?>>> provideXBridgetIDLMethodList() {
        // Fixed list of the six choose-music bridge method classes: play, pause, select, collect,
        // history and close.
        return ListUtils.listOf(new Class[]{ChooseMusicPlayMethod.class, ChooseMusicPauseMethod.class, ChooseMusicSelectMethod.class, ChooseMusicCollectMethod.class, ChooseMusicHistoryMethod.class, ChooseMusicCloseMethod.class});
    }

    public final void saveMusicSearchHistory(MusicSearchHistory musicSearchHistory) {
        ((SearchHistoryManager) SearchServiceLocator.getHistoryManager()).saveHistory(musicSearchHistory);
    }

    public final void initChooseMusic(Context context, Lifecycle lifecycle) {
        LynxMiddlePageContainer container = LynxMiddlePageContainer.instance;
        // Set up only once, while the feature is on and nothing has been created yet.
        if (!FeatureGate.isEnabled() || lifecycle == null || context == null || LynxMiddlePageContainer.instance != null) {
            return;
        }
        Context resolvedContext;
        // Same context resolution as in createChooseMusicFragment. A failed resolution ends setup
        // before any plugin work.
        if (((Boolean) MusicFlagHolder.enabledLazy.getValue()).booleanValue()) {
            resolvedContext = ContextUtils.resolveContext(context);
            if (resolvedContext == null) {
                return;
            }
        } else {
            resolvedContext = context;
        }
        PluginInstaller.install(resolvedContext);
        PluginInstaller.prepare(resolvedContext);
        LifecycleCoroutineScope scope = LifecycleKt.androidx_lifecycle_LifecycleKt_com_ss_android_ugc_aweme_main_lancet_SAFTikTokLancet_getCoroutineScope(lifecycle);
        TaskDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
        // The init action runs on the coroutine scope taken from the given lifecycle, using
        // IoDispatcher, so this method returns without waiting for it.
        CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE, null, new ChooseMusicInitAction(context, null), 2);
    }
}
