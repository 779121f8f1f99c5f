/*
 * Music-page version of HeaderBasicInfoAssem with its own layout, a fixed slot-to-view map, config
 * handling and padding. After the base class processes a new config, the component configured for
 * the "pugc_play_loading" slot is bound through LifecycleBinder. On view creation it repads one
 * inner layout when studio MDP support is on.
 */
package com.ss.android.ugc.aweme.music.v2.assem;

import app.ui.AssemClass;
import app.ui.AssemConfig2;
import app.ui.AssemHost;
import app.ui.AssemBinder;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.LifecycleBinder;
import app.ui.MapUtils2;
import app.ui.StudioMdpSupportHolder;

import android.view.View;

import com.ss.android.ugc.aweme.detail.prefab.HeaderBasicInfoAssem;

import java.util.Map;

import kotlin.Pair;

import online.lihon.tiktok.R;

public final class MusicHeaderBasicInfoAssem extends HeaderBasicInfoAssem {

    /**
     * Static and shared by all instances, and getIndexMap returns this same map each time; the
     * pugc_play_loading key here is also the slot read from the config in didUpdateConfig.
     */
    public static final Map<String, Integer> VIEW_IDS = (MapUtils2.mapOf(new Pair[]{
		    new Pair<>("cover", Integer.valueOf(R.id.cover)),
		    new Pair<>("desc", Integer.valueOf(R.id.desc)),
		    new Pair<>("pugc_play_loading", Integer.valueOf(R.id.th_)), 
		    new Pair<>("pugc_play", Integer.valueOf(R.id.th9))
    }
		    ));

    @Override
    public Map<String, Integer> getIndexMap() {
		return VIEW_IDS;
	}

    @Override
    public void didUpdateConfig(AssemBinder<? extends AssemHost> params) {
        // Base handling runs for every config first; only an AssemConfig2 goes on to the slot
        // binding, any other type stops after super.
        super.didUpdateConfig(params);
		if (params instanceof AssemConfig2) {
			 AssemConfig2 config=(AssemConfig2)params;
			if( config!= null) {
        // A missing slot entry or a slot with no component leaves nothing bound; otherwise this
        // assem and the component are passed to LifecycleBinder.bind with null as the third
        // argument.
        AssemBinder slotConfig = config.components.get("pugc_play_loading");
        if (slotConfig != null) {
            AssemClass componentWrapper = slotConfig.component;
            if (componentWrapper != null) {
                LifecycleBinder.bind(this, componentWrapper, null);
            }
        }
        return;
        }
		}
    }

    @Override
    public int getLayoutId() {
        return R.layout.dvf;
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // Padding is 10dp start, 16dp top, 10dp end and 8dp bottom; setPaddingRelative puts the
        // start and end values on the correct sides in right-to-left layouts.
        if (StudioMdpSupportHolder.isStudioMdpSupported()) {
            View linearLayout = rootView.findViewById(R.id.pm2);
			linearLayout.setPaddingRelative(
                    (DimenUtils.dpToPx(DpConverter.toDimension(10))),
                    (DimenUtils.dpToPx(DpConverter.toDimension(16))),
                    (DimenUtils.dpToPx(DpConverter.toDimension(10))),
                    (DimenUtils.dpToPx(DpConverter.toDimension(8)))
            );
        }
    }
}
