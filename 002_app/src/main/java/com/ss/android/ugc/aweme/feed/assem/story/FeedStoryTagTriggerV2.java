/*
 * Second-generation story tag trigger with two display paths chosen per bind by GenreTagSettings.
 * With genre tags off, the view is shown at once and handed to InteractAreaCommonAbility through
 * bindComponent. With them on, the view stays hidden and GenrePriorityAbility decides through
 * requestShow and a StoryTagV2PriorityListener. getTagWidth uses the same
 * measured-text-plus-margins formula as the first trigger. layoutTags hands the three tag views
 * and the feed item's tag container to GenreTagLayout. A negative AbilityLookup.mode resolves both
 * abilities through lazy loaders; otherwise each is cached in its field once found.
 */
package com.ss.android.ugc.aweme.feed.assem.story;

import X.AbilityFinder;
import X.AbilityLookup;
import X.AdapterSpec;
import X.AssemState;
import X.ClassReference;
import X.ClassReferences;
import X.Dimensions;
import X.FeedItemContext;
import X.GenreTagLayout;
import X.GenreTagSettings;
import X.LazyFactory;
import X.LazyValue;
import X.PrimaryHolder;
import X.PriorityConfig;
import X.SecondaryHolder;
import X.StoryTagChecker;
import X.StoryTagV2GenreAbilityLoader;
import X.StoryTagV2InteractAbilityLoader;
import X.StoryTagV2PriorityListener;
import X.TriggerKeys;
import X.ViewUtils;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.GenrePriorityAbility;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoGenreTagProtocol;

import online.lihon.tiktok.R;

public final class FeedStoryTagTriggerV2 extends BaseCellTriggerComponent<FeedStoryTagTriggerV2>
        implements ComponentPriorityProtocol, VideoGenreTagProtocol {
    public static final int DEFAULT_LEVEL = 0;
    public GenrePriorityAbility genrePriorityAbility;
    public InteractAreaCommonAbility interactAbility;
    /**
     * Fixed at construction, so it decides lazy or cached lookup for the whole life of this
     * instance.
     */
    public final int flag = AbilityLookup.mode;
    // A negative lookup mode resolves the abilities lazily instead of caching them on first bind.
    public final LazyValue lazyInteract = flag < 0 ? LazyFactory.create(new StoryTagV2InteractAbilityLoader(this)) : null;
    public final LazyValue lazyPriority = flag < 0 ? LazyFactory.create(new StoryTagV2GenreAbilityLoader(this)) : null;

    @Override
    public final float getTagWidth() {
        boolean z = GenreTagSettings.isEnabled();
        float f = 0.0F;
        if (!z) {
            return 0.0F;
        }
        // R.id.xdi is looked up directly each time rather than through a helper; a missing view or
        // paint leaves only the two dp(12) margins.
        TextView view = (TextView) getView4().findViewById(R.id.xdi);
        if (view != null) {
            Paint paint = view.getPaint();
            if (paint != null) {
                AppCompatTextView view1 = (AppCompatTextView) getView4().findViewById(R.id.xdi);
                CharSequence text;
                String s;
                // Any null along the view, text and string chain is measured as an empty string.
                if (view1 == null || (text = view1.getText()) == null || (s = text.toString()) == null) {
                    s = "";
                }
                f = paint.measureText(s);
            }
        }
        return f + Dimensions.dp(12) + Dimensions.dp(12);
    }

    @Override
    public final String getAssemKey() {
        return TriggerKeys.assemKey(this);
    }

    @Override
    public final View getHostView() {
        return getView4();
    }

    @Override
    public final String getTagKey() {
        if (GenreTagSettings.isEnabled()) {
            return "genre_tag_story";
        }
        return "low_tag_story";
    }

    @Override
    public final String getKeyName() {
        // Mirrors getTagKey, so the key name also flips with the genre setting.
        return getTagKey();
    }

    @Override
    public final View getSlotView() {
        return getView4();
    }

    @Override
    public final void onBind(VideoItemParams params) {
        tryTrigger(params);
        // Visibility 8 (View.GONE) is applied first on every bind, so an inactive item or an
        // unresolved priority ability leaves the reused view hidden.
        ViewUtils.setVisibility(8, getView4());
        if (computeActive(params)) {
            if (!GenreTagSettings.isEnabled()) {
                // In the non-genre path the view becomes visible (0) before any ability is
                // resolved, so it stays visible even when no InteractAreaCommonAbility is found.
                ViewUtils.setVisibility(0, getView4());
                InteractAreaCommonAbility value;
                if (flag < 0) {
                    value = (InteractAreaCommonAbility) lazyInteract.getValue();
                } else {
                    value = interactAbility;
                    // A cached interact ability is bound at once and the method ends.
                    if (value != null) {
                        value.bindComponent(this);
                        return;
                    }
                    value = AbilityFinder.find(AbilityFinder.scopeOf(this), InteractAreaCommonAbility.class, null);
                    // A null lookup result leaves the field null, so the next bind searches again.
                    interactAbility = value;
                }
                if (value == null) {
                    return;
                }
                value.bindComponent(this);
                return;
            }
            PriorityAbility value;
            l1: {
                if (flag < 0) {
                    value = (PriorityAbility) lazyPriority.getValue();
                } else {
                    value = genrePriorityAbility;
                    if (value != null) {
                        break l1;
                    }
                    // Unlike the first trigger, this path always looks up GenrePriorityAbility,
                    // with no category fallback.
                    GenrePriorityAbility ability = AbilityFinder.find(AbilityFinder.scopeOf(this), GenrePriorityAbility.class, null);
                    value = ability;
                    genrePriorityAbility = ability;
                }
                if (value == null) {
                    return;
                }
            }
            // Whether the tag becomes visible here is up to the priority ability and its listener.
            value.requestShow(this, new StoryTagV2PriorityListener(this));
        }
    }

    @Override
    public final boolean computeActive(VideoItemParams params) {
        return StoryTagChecker.shouldShow(getContext_2(), params.getAweme(), params.mEventType);
    }

    @Override
    public final int layoutTags(boolean z) {
        View view = getView4().findViewById(R.id.xeq);
        TuxTextView view1 = (TuxTextView) getView4().findViewById(R.id.xdi);
        View view2 = getView4().findViewById(R.id.xer);
        // Views that are missing are passed on as null, and the tag container is null when the
        // feed context has no item context; GenreTagLayout's return value is reported unchanged.
        FeedItemContext itemContext = getFeedContext().itemContext;
        return GenreTagLayout.layout(view, view2, view1, itemContext != null ? itemContext.tagContainer : null, z);
    }

    @Override
    public final boolean supportsA() {
        return false;
    }

    @Override
    public final PrimaryHolder getHolderA() {
        return null;
    }

    @Override
    public final boolean supportsE() {
        return false;
    }

    /**
     * Deliberately does nothing, matching supportsE returning false.
     */
    @Override
    public final void onEventE(boolean z) {}

    @Override
    public final AdapterSpec getAdapterSpec() {
        return null;
    }

    @Override
    public final boolean supportsB() {
        return false;
    }

    @Override
    public final boolean supportsC() {
        return false;
    }

    @Override
    public final PriorityConfig getConfigB() {
        return null;
    }

    @Override
    public final ClassReference<? extends ReusedUISlotAssem<? extends AssemState>> getType() {
        // Points at FeedStoryTagAssemV2, not the first assem, so the two triggers build different
        // slots.
        return ClassReferences.of(FeedStoryTagAssemV2.class);
    }

    @Override
    public final SecondaryHolder getHolderB() {
        return null;
    }

    @Override
    public final boolean supportsF() {
        return false;
    }

    @Override
    public final PriorityConfig getConfigA() {
        return null;
    }

    @Override
    public final boolean supportsD() {
        return false;
    }
}
