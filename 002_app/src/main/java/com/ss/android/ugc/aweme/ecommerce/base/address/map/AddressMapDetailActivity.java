/*
 * Activity that hosts AddressMapDetailFragment for the address trajectory map page. In onCreate it
 * sets the layout and, after a recreation, finds the earlier fragment by tag. When the intent
 * carries enter params, it builds a fresh fragment in its place, then adds whichever fragment it
 * has to the container. It also reports a page code, name and key for page tracking, and traces
 * its lifecycle calls. It layers extra theme styles over the requested theme and dispatches a
 * pre-draw pass in onStop.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.map;

import X.AttrResolver;
import X.BtmPageCode;
import X.BtmPageProvider;
import X.EnterParamsCompanion;
import X.ListUtils;
import X.PageHostActivity;
import X.ThemeConfig;
import X.ThemeManager;
import X.ThemeVersion;
import X._00GA;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet;
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter;

import java.util.Map;

import online.lihon.tiktok.R;

public final class AddressMapDetailActivity extends PageHostActivity implements BtmPageProvider {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGExKTYpHELIOSZy43LDcpOjx9JSQ8Zw43LDcpOjweKTUILDsyISkNKjs6Piw4MA==";
    public AddressMapDetailFragment detailFragment;
    public RelativeLayout fragmentContainer;
    /**
     * The same tag is used to add the fragment and to find it again after the activity is
     * recreated.
     */
    public final String fragmentTag = "address_map_detail_fragment";

    @Override
    public String getBtmPageCode() {
        return BtmPageCode.ADDRESS_MAP_DETAIL_PAGE.getPageCode();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The pre-draw dispatch runs an extra time only when the optimizer has a context, and runs
        // once in every case after that; any Throwable from either is caught, so onStop still
        // completes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
        try {
            getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        } catch (Throwable unused2) {
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // finish runs after the default back handling, so the activity closes even when that
        // handling did not end it.
        finish();
    }

    @Override
    public final Map<String, String> getPageParams() {
        // No extra page parameters are reported.
        return null;
    }

    @Override
    public final String getPageName() {
        return "trajectory_map_for_address";
    }

    @Override
    public final String getPageKey() {
        // The key is this instance's hash code, so two open instances of the page normally report
        // different keys.
        return String.valueOf(hashCode());
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        try {
            // Errors from the resource refresh are caught so they cannot stop the base context
            // from being attached.
            HonorActivityResourcesLancet.refreshResources(this);
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }

    @Override
    public final void setTheme(int i) {
        super.setTheme(i);
        // Overlays are added only when the theme mode is nonzero and the requested style is not
        // one of the four overlays itself, so passing an overlay id here skips this block.
        if (ThemeConfig.getThemeMode() != 0 && !ListUtils.listOf(new Integer[]{R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z}).contains(Integer.valueOf(i))) {
            Integer resolveAttr = AttrResolver.resolveAttr(R.attr.g5f, this);
            boolean z = false;
            // z2 is true only when attribute g5f resolves to exactly -1; a null or any other value
            // picks a_0 instead of a_1.
            boolean z2 = resolveAttr != null && resolveAttr.intValue() == -1;
            Integer resolveAttr2 = AttrResolver.resolveAttr(R.attr.g5g, this);
            // z stays false only when g5g resolves to exactly 0, which picks a9z; a missing value
            // or any nonzero value picks a_2.
            if (resolveAttr2 == null || resolveAttr2.intValue() != 0) {
                z = true;
            }
            if (z2) {
                getTheme().applyStyle(R.style.a_1, true);
            } else {
                getTheme().applyStyle(R.style.a_0, true);
            }
            if (z) {
                getTheme().applyStyle(R.style.a_2, true);
            } else {
                getTheme().applyStyle(R.style.a9z, true);
            }
        }
        // The version overlay is applied after the mode overlays with force set, so its attributes
        // win on any clash; a version other than V1 or V2 adds nothing.
        ThemeVersion themeVersion = ThemeManager.getThemeVersion();
        if (themeVersion == ThemeVersion.V1) {
            getTheme().applyStyle(R.style.a_4, true);
        } else if (themeVersion == ThemeVersion.V2) {
            getTheme().applyStyle(R.style.a_5, true);
        }
    }

    @Override
    public final void onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailActivity", "onResume", false);
    }

    @Override
    public final void onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailActivity", "onStart", false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailActivity", "onCreate", true);
        super.onCreate(bundle);
        setContentView(R.layout.ajj);
        // After a recreation the fragment manager already holds the old fragment, so it is found
        // by tag; if the tag matches some other type, the field gets null.
        if (bundle != null) {
            Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag(this.fragmentTag);
            this.detailFragment = findFragmentByTag instanceof AddressMapDetailFragment ? (AddressMapDetailFragment) findFragmentByTag : null;
        }
        Intent intent = getIntent();
        AddressPageStarter.AddressMapDetailEnterParams params = EnterParamsCompanion.fromIntent(intent);
        // Enter params from the intent, when present, replace any recovered fragment with a new
        // one that carries those params.
        if (params != null) {
            AddressMapDetailFragment addressMapDetailFragment = new AddressMapDetailFragment();
            addressMapDetailFragment.enterParams = params;
            this.detailFragment = addressMapDetailFragment;
        }
        AddressMapDetailFragment addressMapDetailFragment2 = this.detailFragment;
        // With no recovered fragment and no params, nothing is added and the container stays
        // empty.
        if (addressMapDetailFragment2 != null) {
            _00GA beginTransaction = getSupportFragmentManager().beginTransaction();
            RelativeLayout relativeLayout = this.fragmentContainer;
            // The container view is looked up once and then cached in the field.
            if (relativeLayout == null) {
                relativeLayout = (RelativeLayout) findViewById(R.id.f16);
                this.fragmentContainer = relativeLayout;
            }
            // The fragment is placed in the container under fragmentTag, which is what lets the
            // lookup above find it after a later recreation.
            beginTransaction.LIZJ(relativeLayout.getId(), addressMapDetailFragment2, this.fragmentTag);
            beginTransaction.LJIIJJI();
        }
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailActivity", "onCreate", false);
    }
}
