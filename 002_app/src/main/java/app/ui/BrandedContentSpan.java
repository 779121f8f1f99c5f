/*
 * Clickable text span that opens the branded content page and draws itself in a themed color with
 * no underline. On click, FeatureToggle decides where the creative page dependency service comes
 * from: a plugin factory whose lookup is timed and reported, or ServiceLocator2's registry. Both
 * paths first make sure ServiceLocator2 is initialized. The result is then cast and asked to open
 * the page with the fragment's context, which requireContext demands be attached.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.ecommerce.dependency.creativepage.CreativePageDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.creativepage.ICreativePageDependencyService;

import online.lihon.tiktok.R;

public final class BrandedContentSpan extends ClickableSpan {
    public final Fragment fragment;

    public BrandedContentSpan(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        IECommerceHostService service;
        if (FeatureToggle.isEnabled()) {
            ServiceLocator2.instance.ensureInit();
            // Elapsed realtime is monotonic, so clock changes cannot skew the lookup duration. It
            // is taken just before the factory call and passed to PerfReporter as the start point.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            service = CreativePageDependencyService.createICreativePageDependencyServicebyMonsterPlugin(false);
            boolean z = service != null;
            // The report carries the interface name, the implementing class name or null when no
            // service came back, and whether one was found.
            PerfReporter.report(elapsedRealtime, 1, ICreativePageDependencyService.class.getName(), service != null ? service.getClass().getName() : null, z);
        } else {
            ServiceLocator2.instance.ensureInit();
            service = ServiceLocator2.registry.getService(ICreativePageDependencyService.class);
        }
        ((ICreativePageDependencyService) service).openBrandedContentPage(this.fragment.requireContext());
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // getContext returns null when the fragment is not attached. In that case the paint keeps
        // its color, but the underline is still removed.
        Context context = this.fragment.getContext();
        if (context != null) {
            // If the attribute does not resolve to a color, the paint's existing color stays.
            Integer color = AttrResolver.resolve(R.attr.a2a, context);
            if (color != null) {
                textPaint.setColor(color.intValue());
            }
        }
        textPaint.setUnderlineText(false);
    }
}
