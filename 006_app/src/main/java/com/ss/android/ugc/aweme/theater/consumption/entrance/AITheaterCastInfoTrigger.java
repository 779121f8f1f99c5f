/*
 * Feed cell trigger that decides whether the AI theater cast entry appears for a video item and
 * names AITheaterCastUIAssem as its slot UI. On each bind it hides the host view, checks that the
 * item is a theater item that is not hidden, then either hands placement to a priority ability
 * through PriorityCallback or, when none is found, shows the view itself and attaches to the
 * interact-area ability. Abilities come from lazy providers or from AbilityLocator lookups cached
 * in fields, chosen by the sign of featureFlag. Most other protocol methods return fixed defaults
 * such as null, false or 0.
 */
package com.ss.android.ugc.aweme.theater.consumption.entrance;

import app.ui.AbilityConfig;
import app.ui.AbilityLocator;
import app.ui.AdapterSpec;
import app.ui.AiTheaterSession;
import app.ui.AITheaterServiceLocator;
import app.ui.AssemKeyResolver;
import app.ui.AwemeTheaterHelper;
import app.ui.AwemeUtils;
import app.ui.ClassReference;
import app.ui.ClassReferences;
import app.ui.DimenUtils;
import app.ui.FeedFeatureFlags;
import app.ui.InteractAbilityProvider;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.PriorityAbilityProvider;
import app.ui.PriorityCallback;
import app.ui.RegionHelper;
import app.ui.TriggerConfig;
import app.ui.TriggerState;
import app.ui.UIState;
import app.ui.ViewUtils;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.GenrePriorityAbility;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoGenreTagProtocol;

public final class AITheaterCastInfoTrigger extends BaseCellTriggerComponent<AITheaterCastInfoTrigger> implements ComponentPriorityProtocol, VideoGenreTagProtocol {
    /**
     * Used only when featureFlag is zero or positive; filled on the first active bind, and if the
     * lookup returns null it is tried again on the next bind.
     */
    public GenrePriorityAbility priorityAbility;
    public InteractAreaCommonAbility interactAbility;
    public final int featureFlag = FeedFeatureFlags.ABILITY_LOOKUP;
    // A negative flag resolves the abilities lazily instead of caching direct lookups
    public final LazyValue interactAbilityLazy = featureFlag < 0 ? LazyFactory.lazy(new InteractAbilityProvider(this)) : null;
    /**
     * When featureFlag is zero or positive both lazy fields are null, and bindParams reads them
     * only in the negative branch, so they are never dereferenced as null.
     */
    public final LazyValue priorityAbilityLazy = featureFlag < 0 ? LazyFactory.lazy(new PriorityAbilityProvider(this)) : null;
    
    /**
     * Adds the measured title text width to the icon width and 16dp of spacing; a missing title
     * view or paint contributes 0, and null text is measured as the empty string.
     */
    public final float measureTitleWidth() {
        TextView titleView = (TextView) getHostView().findViewById(2131366978);
        Paint paint;
        float titleWidth;
        if (titleView != null && (paint = titleView.getPaint()) != null) {
            AppCompatTextView labelTitle = (AppCompatTextView) getHostView().findViewById(2131366978);
            CharSequence cs;
            String title;
            if (labelTitle == null || (cs = labelTitle.getText()) == null || (title = cs.toString()) == null) {
                title = "";
            }
            titleWidth = paint.measureText(title);
        } else {
            titleWidth = 0.0F;
        }
        // Example with RegionHelper disabled: if the text measures 100 and dpToPx(12) and
        // dpToPx(16) give 36 and 48, the result is 100 + 36 + 48 = 184.
        return titleWidth + DimenUtils.dpToPx(RegionHelper.isEnabled() ? RegionHelper.getIconSizeDp() : 12) + DimenUtils.dpToPx(16);
    }
    
    public final boolean isCastInfoHidden() {
        return false;
    }
    
    public final TriggerConfig getTriggerConfig() {
        return null;
    }
    
    public final boolean isExpanded() {
        return false;
    }
    
    public final void setHidden(boolean value) {
    }
    
    @Override
    public final void bindParams(VideoItemParams params) {
        onBindParams(params);
        // Hiding the view (8 is View.GONE) at the start of every bind means an inactive item
        // always ends up hidden, whatever state the view had before.
        ViewUtils.setVisibility(8, getHostView());
        if (!computeActive(params)) {
            return;
        }
        // Typed as Object because it holds either the lazily provided PriorityAbility or the
        // cached GenrePriorityAbility; both are treated as PriorityAbility below.
        Object priority;
        if (featureFlag < 0) {
            priority = (PriorityAbility) priorityAbilityLazy.getValue();
        } else {
            if (priorityAbility == null) {
                priorityAbility = (GenrePriorityAbility) AbilityLocator.locate(AbilityLocator.getHost(this), GenrePriorityAbility.class, null);
            }
            priority = priorityAbility;
        }
        // With a priority ability, the view stays GONE here and showing it is left to the
        // PriorityCallback; without one, the view is made visible (0 is View.VISIBLE) at once.
        if (priority != null) {
            ((PriorityAbility) priority).requestPriority(this, new PriorityCallback(this));
        } else {
            ViewUtils.setVisibility(0, getHostView());
            InteractAreaCommonAbility interact;
            if (featureFlag < 0) {
                interact = (InteractAreaCommonAbility) interactAbilityLazy.getValue();
            } else {
                if (interactAbility == null) {
                    interactAbility = (InteractAreaCommonAbility) AbilityLocator.locate(AbilityLocator.getHost(this), InteractAreaCommonAbility.class, null);
                }
                interact = interactAbility;
            }
            if (interact != null) {
                interact.attach(this);
            }
        }
        // Runs for every active item, whichever path decided visibility; a null service or null
        // session simply skips starting.
        IAITheaterFeatureService service = AITheaterServiceLocator.getService();
        if (service != null) {
            AiTheaterSession theaterSession = service.getSession();
            if (theaterSession != null) {
                theaterSession.start();
            }
        }
    }
    
    public final String getAssemKey() {
        return AssemKeyResolver.resolve(this);
    }
    
    public final View getTriggerContentView() {
        return getHostView();
    }
    
    public final String getGenreTagName() {
        return "genre_tag_recast";
    }
    
    @Override
    public final boolean computeActive(VideoItemParams params) {
        // Active only when the item is a theater item and not hidden; an inactive result makes
        // bindParams return with the view left GONE.
        return AwemeTheaterHelper.isTheaterAweme(params.getAweme()) && !AwemeUtils.isHiddenItem(params.getAweme());
    }
    
    public final TriggerState getTriggerState() {
        return null;
    }
    
    public final boolean isPlaceholder() {
        return false;
    }
    
    public final int getPriorityOrder(boolean value) {
        return 0;
    }
    
    public final boolean isTriggerActive() {
        return false;
    }
    
    /**
     * Returns the same string as getGenreTagName, while isGenreTagEnabled reports false.
     */
    public final String getGenreTagKey() {
        return "genre_tag_recast";
    }
    
    public final AbilityConfig getPriorityConfig() {
        return null;
    }
    
    /**
     * Ties this trigger to AITheaterCastUIAssem as the UI it places in the slot.
     */
    public final ClassReference<? extends ReusedUISlotAssem<? extends UIState>> getType() {
        return (ClassReference) ClassReferences.of(AITheaterCastUIAssem.class);
    }
    
    public final AdapterSpec getAdapterSpec() {
        return null;
    }
    
    /**
     * Any model that is not a VideoItemParams throws ClassCastException here before bindParams
     * runs.
     */
    public final void onBind(Object o) {
        bindParams((VideoItemParams) o);
    }
    
    public final boolean isGenreTagEnabled() {
        return false;
    }
    
    public final AbilityConfig getFallbackPriorityConfig() {
        return null;
    }
    
    public final View getTriggerView() {
        return getHostView();
    }
    
    public final boolean isRecastEnabled() {
        return false;
    }
}
