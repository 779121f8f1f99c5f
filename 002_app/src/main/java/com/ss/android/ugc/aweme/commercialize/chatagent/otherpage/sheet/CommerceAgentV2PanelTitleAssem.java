/*
 * Renders the title bar of the commerce agent panel. Construction sets up a lazily held
 * CommerceAgentSevenSheetVM and a fixed icon size, and ur supplies the layout resource.
 * onViewCreated fills the title from the agent's bot config and configures a close icon whose
 * click listener is given this assem.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.otherpage.sheet;

import app.ui.AgentFeature;
import app.ui.AssemVMFactory;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.FeatureCache;
import app.ui.KClassRef;
import app.ui.NoopComponentMarker;
import app.ui.ReflectedProperty;
import app.ui.ReflectedPropertyRef;
import app.ui.ReflectionUtils;
import app.ui.TuxIconParams;
import app.ui.ViewUtils;

import Y.CloseIconClickListener;
import Y.SheetVMFactory;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.feed.model.BotConfig;

import kotlin.text.b0;

public final class CommerceAgentV2PanelTitleAssem extends UISlotAssem {
    /**
     * Property metadata for the sheetVM delegate, filled once in the static block with a single
     * entry.
     */
    public static final ReflectedProperty<Object>[] sheetVMProperties;
    public final AssemVMLazy sheetVMLazy;
    public final int iconSizePx;

    static {
        ReflectedProperty[] properties = new ReflectedProperty[1];
        ReflectedPropertyRef sheetVMProperty = new ReflectedPropertyRef(CommerceAgentV2PanelTitleAssem.class, "sheetVM", "getSheetVM()Lcom/ss/android/ugc/aweme/commercialize/chatagent/otherpage/sheet/CommerceAgentSevenSheetVM;", 0);
        ReflectionUtils.INSTANCE.getClass();
        properties[0] = sheetVMProperty;
        sheetVMProperties = properties;
    }

    public CommerceAgentV2PanelTitleAssem() {
        NoopComponentMarker marker = NoopComponentMarker.INSTANCE;
        KClassRef sheetClass = ReflectionUtils.kClassOf(CommerceAgentSevenSheetVM.class);
        DslBuilder builder = DslBuilderHolder.defaultBuilder;
        SheetVMFactory baseDelegate = new SheetVMFactory(sheetClass, 18);
        FeatureCache cache = FeatureCache.featureEnabledCache;
        // Holds the CommerceAgentSevenSheetVM through an AssemVMLazy built from this assem's
        // default factory and a SheetVMFactory for the same class.
        sheetVMLazy = AssemVMFactory.create(this, AssemVMFactory.defaultFactory(this, sheetClass), marker, builder, baseDelegate, cache, null, true);
        // 24 dp is converted to pixels once here and reused for both the icon width and height in
        // onViewCreated.
        iconSizePx = DimenUtils.dpToPx(DpConverter.dp(24));
    }

    @Override
    public final int ur() {
        return online.lihon.tiktok.R.layout.commerce_agent_v2_panel_title;
    }

    @Override
    public final void onViewCreated(View view) {
        // Base handling runs first, before the child views are looked up and filled.
        super.onViewCreated(view);
        TextView titleView = (TextView) view.findViewById(online.lihon.tiktok.R.id.panel_title);
        BotConfig config = AgentFeature.botConfig;
        String title;
        // Falls back to the default title when the bot config has none or a blank one
        if (config == null || (title = config.aiAgentPanelTitle) == null || b0.LJJJJIZL(title)) {
            Context context = getContext_2();
            // Without an attached context the title stays null, and TextView.setText(null) then
            // shows empty text.
            title = context != null ? context.getString(2131820782) : null;
        }
        titleView.setText(title);
        TuxIconView closeIcon = (TuxIconView) view.findViewById(online.lihon.tiktok.R.id.close_icon);
        TuxIconParams iconParams = new TuxIconParams();
        iconParams.iconRes = online.lihon.tiktok.R.raw.icon_x_mark_small;
        // The icon is square: both sides use the size computed in the constructor.
        iconParams.width = iconParams.height = iconSizePx;
        iconParams.tintAttr = online.lihon.tiktok.R.attr.close_icon_tint;
        closeIcon.setTuxIcon(iconParams);
        ViewUtils.setOnClick(closeIcon, new CloseIconClickListener(this, 30));
    }
}
