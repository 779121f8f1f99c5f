/*
 * Editor tab that loads music information in the fragment's lifecycle scope, registers an editor
 * callback, and shows its tip until a per-account flag is set. updateVisibility runs loadMusic
 * first. It then registers the callback made in the constructor against the fragment's lifecycle
 * owner, and only then sets visibility. On preload it logs a Music analytics event.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicTab3 extends BaseEditorTab {
    /**
     * The callback is created once per tab and bound to this tab, so every registration passes the
     * same instance.
     */
    public final ProgressTickListener editorCallback;

    public MusicTab3() {
        this.editorCallback = new ProgressTickListener(this);
    }

   
    @Override
    public final Function1<View, Unit> createClickListener() 
    {

                return new MusicTabClick(this);
    }

    @Override
    public final void updateVisibility() 
    {
        // The load is started before registration and visibility, so it runs even when no fragment
        // is attached for the callback.
        loadMusic();

        TabFragmentHolder holder = fragmentHolder;
        if (holder != null) {
            Fragment fragment = holder.fragment;
            if (fragment != null) {
                LifecycleOwner lifecycleOwner = ViewUtil.getLifecycleOwner(fragment);
                if (lifecycleOwner != null) {
                   
                    // The callback is registered only when a fragment and its lifecycle owner
                    // exist. Each updateVisibility call registers it again with that owner.
                    CKEffectEditorContext.registerCallback(editorCallback, lifecycleOwner);
                }
            }
        }

        String prefKey = ViewUtils.format("cke_has_music_tab_tip_show_%s", Arrays.copyOf(new Object[]{AccountIdProvider.getAccountId()}, 1));
        boolean shown = PrefsStore.getBoolean(prefKey);

        // The tip shows while the account's flag reads false.
        setVisible(!shown);
    }

    public final void loadMusic() {
        TabFragmentHolder holder = fragmentHolder;
        LifecycleCoroutineScope scope = null;
        if(holder != null)
        {
            Lifecycle lifecycle = holder.lifecycle;
            if(lifecycle != null)
            {
                LifecycleCoroutineScope coroutineScope = LifecycleKt.androidx_lifecycle_LifecycleKt_com_ss_android_ugc_aweme_main_lancet_SAFTikTokLancet_getCoroutineScope(lifecycle);
                if (coroutineScope != null) {
                    scope = coroutineScope;
                }       
            }
        }
        // No holder, lifecycle or scope means no launch, and nothing is reported.
        if (scope != null) {
            CoroutineLauncher.launch(
                scope,
                null,
                null,
                new ShowMusicNameContinuation(this,null),
               3 
            );
        }
    }

    @Override
    public void onEvent(Event8 event) {
        if (event instanceof PreloadEvent2) {
             AnalyticsTracker8.track("Music", EffectParamHelper.buildTabParams(enterFromInfo));
        }
    }
}
