/*
 * Builds a verification header slot. onViewCreated gives the root a background with rounded top
 * corners, styles the subtitle and title, posts a LayoutPostRunnable on the badge, binds badge
 * clicks to BadgeClickListener and subscribes a TitleEventHandler to PcsServiceInfoHeaderVM. Child
 * views come from lazy lookups that search the view returned by LJJIZ() by id and cache the result
 * in fields. vr wraps the incoming context so the header uses light mode with its own theme.
 * updateVerifiedIcon swaps in an icon tinted with the same color attribute as the title text.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.common.assem.infoheader;

import app.ui.AssemConfig;
import app.ui.AssemEventBinder;
import app.ui.AssemEventConfig;
import app.ui.AssemLazyConfig;
import app.ui.AssemScopes;
import app.ui.AssemViewModelFactory;
import app.ui.BackgroundBuilder;
import app.ui.BadgeClickListener;
import app.ui.ClassDescriptor;
import app.ui.ClassLookup;
import app.ui.ColorUtils3;
import app.ui.DelegatedProperty;
import app.ui.DelegatedPropertyImpl;
import app.ui.HeaderVmKey;
import app.ui.IconDrawableBuilder;
import app.ui.LayoutPostRunnable;
import app.ui.MainThreadExecutor3;
import app.ui.NoopEventConfig;
import app.ui.NoopHeaderCallbacks;
import app.ui.ResourceUtils;
import app.ui.SpanFontHelper;
import app.ui.StyledTextView;
import app.ui.TitleEventHandler;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.drawable.TuxIconDrawable;

import online.lihon.tiktok.R;

/**
 * Header UI component that displays PCS service verification information
 */
public final class PcsServiceInfoHeaderAssem extends UISlotAssem {
    public static final DelegatedProperty<Object>[] delegatedProperties;
    /**
     * Created once in the constructor; getVm() casts its value to PcsServiceInfoHeaderVM.
     */
    public final AssemVMLazy vmLazy;
    /**
     * Cache fields for child views. Each starts null and is filled by its lookup; while LJJIZ()
     * returns null the field stays null, so later accesses retry.
     */
    public ConstraintLayout badgeLayout;
    public StyledTextView verifiedTitle;
    public LiveIconView verifiedIcon;
    public StyledTextView subtitleView;

    @Override
    public int ur() {
        return R.layout.hoz;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        
        // Setup view appearance
        BackgroundBuilder bgBuilder = new BackgroundBuilder();
        // Top corners use 26 dp converted to pixels and bottom corners 0, so only the top edge is
        // rounded. The fill comes from theme attribute R.attr.ew7, resolved against the view's
        // context.
        float cornerRadius = 26;
        bgBuilder.topLeftRadius = ResourceUtils.dpToPx(cornerRadius);
        bgBuilder.topRightRadius = ResourceUtils.dpToPx(cornerRadius);
        float flatRadius = 0;
        bgBuilder.bottomRightRadius = ResourceUtils.dpToPx(flatRadius);
        bgBuilder.bottomLeftRadius = ResourceUtils.dpToPx(flatRadius);
        bgBuilder.colorAttr = R.attr.ew7;
        view.setBackground(bgBuilder.build(view.getContext()));

        // Post layout work on the badge
        ConstraintLayout badge = getVerifiedBadge();
        if (badge != null) {
            // Runs only when the badge lookup succeeded; the runnable is posted to run later
            // rather than run inline.
            HandlerHook.viewPost(badge, new LayoutPostRunnable(this));
        }

        // Setup subtitle text
        StyledTextView subtitle = subtitleView;
        // This is the same lazy lookup as getVerifiedTitle, written inline: only a null field
        // triggers findViewById(R.id.vy0), and the result is cached even when it is null.
        if (subtitle == null) {
            View contentView = LJJIZ();
            if (contentView == null) {
                subtitle = null;
            } else {
                View contentRoot = contentView.findViewById(R.id.vy0);
                subtitle = (StyledTextView)contentRoot;
            }

            subtitleView = subtitle;
        }
        subtitle = subtitleView;
        if (subtitle != null) {
            // The typeface is built with 12.0F, weight 700 and the MainThreadExecutor3 instance;
            // the next block then sets the text size to 12 sp.
            subtitle.setTypeface(SpanFontHelper.createTypeface(12.0F,
                                                               700,
                                                               MainThreadExecutor3.getInstance()));
        }

        // Apply text styling
        subtitle = subtitleView;
        // The lookup repeats so this step still tries to find the view if the first attempt found
        // nothing; when subtitleView is already set, it is reused directly.
        if (subtitle == null) {
            View contentView = LJJIZ();
            if (contentView == null) {
                subtitle = null;
            } else {
                View contentRoot = contentView.findViewById(R.id.vy0);
                subtitle = (StyledTextView) contentRoot;
            }

            subtitleView = subtitle;
        }
        TextView textView = subtitle;
        if (textView != null) {
            textView.setTextSize(12.0F);
        }

        // This is the first use of getVerifiedTitle(), so it performs and caches the title lookup
        // that the color step below reuses.
        SpanFontHelper.applyTextStyle(getVerifiedTitle(), 9, 500);

        // Configure content
        StyledTextView title = getVerifiedTitle();
        if (title != null) {
            // R.attr.f41 is also the tint attribute in updateVerifiedIcon, so the title and the
            // icon share one color.
            title.setTextColor(ColorUtils3.resolveAttrColor(R.attr.f41,
                                                            getContentView().getContext()));
        }

        // Bind events
        ConstraintLayout activeBadge = getVerifiedBadge();
        if (activeBadge != null) {
            // Binds only when the badge was found; otherwise the badge gets no click handling.
            ViewUtils.bindClickListener(new BadgeClickListener(this), activeBadge);
        }
        // Subscribed after the title, subtitle and badge fields have been looked up and cached.
        AssemEventBinder.subscribe(this, getVm(), NoopEventConfig.INSTANCE, AssemScopes.defaultScope(), new TitleEventHandler(this), 4);
    }

    /**
     * Builds a TuxIconDrawable from iconResId, tinted with R.attr.f41 in the content view's
     * context, then sets it on the verified icon. The icon view is found and cached lazily like
     * the other child views; if it can't be found, the drawable is built but never shown.
     */
    public final void updateVerifiedIcon(int iconResId) {
        IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
        iconBuilder.iconRes = iconResId;
        iconBuilder.tintColorAttr = R.attr.f41;
        TuxIconDrawable iconDrawable = iconBuilder.build(getContentView().getContext());

        LiveIconView iconView = verifiedIcon;
        if (iconView == null) {
            View contentView = LJJIZ();
            if (contentView == null) {
                iconView = null;
            } else {
                View contentRoot = contentView.findViewById(R.id.verified_icon);
                iconView = (LiveIconView)contentRoot;
            }

            verifiedIcon = iconView;
        }
        iconView = verifiedIcon;
        if (iconView != null) {
            iconView.setIcon(iconDrawable);
        }
    }

    /**
     * Creates vmLazy for PcsServiceInfoHeaderVM, keyed by this assem and that class, with the
     * default event config and no-op header callbacks.
     */
    public PcsServiceInfoHeaderAssem() {
        AssemConfig config = AssemConfig.INSTANCE;
        ClassDescriptor viewModelClass = ClassLookup.classOf(PcsServiceInfoHeaderVM.class);
        AssemEventConfig eventRegister = AssemLazyConfig.defaultBuilder;
        HeaderVmKey key = new HeaderVmKey(viewModelClass);
        NoopHeaderCallbacks headerCallbacks = NoopHeaderCallbacks.INSTANCE;
        this.vmLazy = AssemViewModelFactory.create(this,
                                            AssemViewModelFactory.keyOf(this,
                                                                        viewModelClass),
                                            config,
                                            eventRegister, key,
                                            headerCallbacks,
                                            null,
                                            true);
    }

    @Override
    public Context vr(Context context) {
        // Works on a copy so the original context's configuration is left unchanged.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        // Force the light (non-night) UI mode
        config.uiMode = (config.uiMode & -49) | 0x10;
        // The returned context applies theme R.style.v1 on top of the light-mode configuration
        // context.
        return (Context)new ContextThemeWrapper(context.createConfigurationContext(config),
                                                           R.style.v1);
    }

    /**
     * Returns the badge, cached after the first lookup that finds it; returns null while LJJIZ()
     * has no view or the id isn't present.
     */
    public final ConstraintLayout getVerifiedBadge() {
        ConstraintLayout layout = badgeLayout;
        if (layout == null) {
            View contentView = LJJIZ();
            if (contentView == null) {
                layout = null;
            } else {
                View contentRoot = contentView.findViewById(R.id.verified_badge);
                layout = (ConstraintLayout) contentRoot;
            }

            badgeLayout = layout;
        }
        layout = badgeLayout;
        return layout;
    }

    /**
     * Same lazy lookup for the title, by R.id.verified_title.
     */
    public final StyledTextView getVerifiedTitle() {
        StyledTextView textView = verifiedTitle;
        if (textView == null) {
            View contentView = LJJIZ();
            if (contentView == null) {
                textView = null;
            } else {
                View contentRoot = contentView.findViewById(R.id.verified_title);
                textView = (StyledTextView) contentRoot;
            }

            verifiedTitle = textView;
        }
        textView = verifiedTitle;
        return textView;
    }

    public final PcsServiceInfoHeaderVM getVm() {
        AssemVMLazy lazy = this.vmLazy;
        DelegatedProperty<Object>[] properties = delegatedProperties;
        // Reads vmLazy on every call and casts its value to the header view model.
        PcsServiceInfoHeaderVM vm = (PcsServiceInfoHeaderVM)lazy.getValue();
        return vm;
    }

    static {
        // One-entry table naming the vm property and its getter's JVM signature.
        DelegatedProperty[] properties = new DelegatedProperty[1];
        DelegatedPropertyImpl ref = new DelegatedPropertyImpl(PcsServiceInfoHeaderAssem.class,
                                                      "vm",
                                                      "getVm()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/foundation/serviceplus/common/assem/infoheader/PcsServiceInfoHeaderVM;",
                                                      0);
        properties[0] = ref;
        delegatedProperties = properties;
    }
}
