/*
 * Back-arrow button built in code rather than from a layout, tied to MusicDetailViewModel.
 * createContentView builds a 40dp TuxIconView with a 24dp arrow icon and a click listener and
 * installs it as content. onViewCreated reads the view model through musicDetailVMLazy, which the
 * constructor creates. Only when promptText is true does it hide the button and subscribe to the
 * share-state and campus-args sources.
 */
package com.ss.android.ugc.aweme.music.v2.assem;

import app.ui.AbilityLocator;
import app.ui.AssemDefaults;
import app.ui.AssemVMFactory;
import app.ui.CampusArgs;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.KClassRef;
import app.ui.KProperty;
import app.ui.NoopComponentMarker;
import app.ui.PropertyReference;
import app.ui.Reflection;
import app.ui.RtlUtils;
import app.ui.ShareStateEvent;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;
import app.ui.TuxIconParams;
import app.ui.ViewAlphaUtils;
import app.ui.ViewUtils;

import app.lambda.ClickListenerAdapter;
import Y.SwitchConsumer3;
import app.lambda.ViewModelCreator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.dynamic.DynamicAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel;

import online.lihon.tiktok.R;

public final class MusicLoadingBackBtnAssem extends DynamicAssem {

    /**
     * Built in the constructor and read with getValue in onViewCreated, where promptText decides
     * whether the button is hidden.
     */
    public final AssemVMLazy musicDetailVMLazy;
    /**
     * Property reference for the musicDetailVM getter; onViewCreated loads element 0, but the view
     * model itself always comes from musicDetailVMLazy.
     */
    public static final KProperty<Object>[] musicDetailVMProperties=new KProperty[]{new PropertyReference(MusicLoadingBackBtnAssem.class, "musicDetailVM", "getMusicDetailVM()Lcom/ss/android/ugc/aweme/music/v2/viewmodel/MusicDetailViewModel;", 0)};

    public boolean showBackButton;

    public MusicLoadingBackBtnAssem() {
        // The view-model owner comes from AssemVMFactory.getOwner for the MusicDetailViewModel
        // class, and a ViewModelCreator for that class does the creation; shared default objects
        // fill the other factory arguments.
        NoopComponentMarker config=NoopComponentMarker.INSTANCE;
        KClassRef kClass=Reflection.getOrCreateKotlinClass(MusicDetailViewModel.class);
        DslBuilder eventConfig=DslBuilderHolder.defaultBuilder;
        ViewModelCreator lazy=new ViewModelCreator(kClass, 382);
        AssemDefaults target=AssemDefaults.INSTANCE;
        musicDetailVMLazy=AssemVMFactory.create(this, AssemVMFactory.getOwner(this, kClass), config, eventConfig, lazy, target, null, true);
    }

    @Override
    public final int getLayoutId() {
        // Zero means no layout resource; createContentView builds the whole view in code instead.
        return 0;
	}

    @Override
    public void createContentView() {
        Context context=getContext_2();
        // Without a context no view can be made, so neither setContentView nor
        // super.createContentView runs.
        if(context == null) {
			return;
		}
		TuxIconView createdView=new TuxIconView(context, null, 0, 6, null);
        TuxIconView tuxIconView=createdView;
        // A fixed 40dp square, given as MarginLayoutParams so a parent can apply margins to it.
        ViewUtils.setLayoutParams(tuxIconView, new ViewGroup.MarginLayoutParams(DimenUtils.dpToPx(DpConverter.toDimension(Integer.valueOf(40))), DimenUtils.dpToPx(DpConverter.toDimension(Integer.valueOf(40)))));
        // With 8dp start and end and 6dp top and bottom padding, the 40dp box leaves 24dp by 28dp
        // inside, enough for the 24dp icon set below.
        RtlUtils.setPadding(
                tuxIconView,
                (DimenUtils.dpToPx(DpConverter.toDimension(8))),
                (DimenUtils.dpToPx(DpConverter.toDimension(6))),
                (DimenUtils.dpToPx(DpConverter.toDimension(8))),
                (DimenUtils.dpToPx(DpConverter.toDimension(6))),
                false,
                16
        );

        {
			// The arrow is drawn 24dp square and tinted from the theme attribute R.attr.a2d rather
			// than a fixed color.
			TuxIconParams tuxIcon=new TuxIconParams();
			tuxIcon.iconRes = R.raw.icon_arrow_left_ltr;
            tuxIcon.width = DimenUtils.dpToPx(DpConverter.toDimension(24));
            tuxIcon.height = DimenUtils.dpToPx(DpConverter.toDimension(24));
            tuxIcon.tintAttr = R.attr.a2d;
			TuxIconView tuxIconView2=tuxIconView;
			tuxIconView2.setTuxIcon(tuxIcon);
			ViewAlphaUtils.setAlpha(tuxIconView2, null);
		}

        // The adapter holds this assem, so the click is handled by assem code.
        ViewUtils.setClickListener(tuxIconView, new ClickListenerAdapter(this, 60));
        // Content is installed before calling super, so base-class work runs with the icon view
        // already in place.
        setContentView(tuxIconView);
        super.createContentView();
	}

    @Override
    public void onViewCreated(View rootView) {
        SourceHolder sourceHolder;
		setupDynamicView();
        AssemVMLazy assemVMLazy=musicDetailVMLazy;
		KProperty<Object> kProperty=musicDetailVMProperties[0];
		// If promptText is false, nothing below runs: the button stays visible and no source is
		// observed. If true, the button is hidden (8 is View.GONE) and both sources are
		// subscribed.
		if(((MusicDetailViewModel)assemVMLazy.getValue()).promptText) {
			ViewUtils.setVisibility(8, getContentView());
	        {
                // Both lookups reuse sourceHolder; each result is copied to its own local and
                // null-checked, so a missing source skips only its own observer.
                sourceHolder = SourceRegistry.findSource(AbilityLocator.locate(this), "source_default_key", ShareStateEvent.class, null);
			}
			SourceHolder sourceHolder2=sourceHolder;
			if(sourceHolder2 != null) {
				sourceHolder2.observe(new SwitchConsumer3(this, 55));
			}
			 {
				sourceHolder=SourceRegistry.findSource(AbilityLocator.locate(this), "source_default_key", CampusArgs.class, null);
			}
			SourceHolder sourceHolder3=sourceHolder;
			if(sourceHolder3 != null) {
				sourceHolder3.observe(new SwitchConsumer3(this, 56));
			}
		}
	}
}
