/*
 * Decides whether a story tag should appear on a feed video cell and, if so, asks a priority
 * ability for permission to show it. onBind hides the host view, checks computeActive through
 * StoryTagChecker, resolves a PriorityAbility and calls requestShow with a
 * StoryTagPriorityListener. When GenreTagSettings is on, the ability is the genre variant,
 * otherwise the category variant. getTagWidth and layoutTags serve the genre-tag row: one reports
 * the width the tag needs, the other shrinks or restores its padding and text width. A negative
 * AbilityLookup.mode makes the ability come from a lazy loader; otherwise a found ability is
 * cached in priorityAbility.
 */
package com.ss.android.ugc.aweme.feed.assem.story;

import X.AbilityFinder;
import X.AbilityLookup;
import X.AbilityScope;
import X.AdapterSpec;
import X.AssemState;
import X.ClassReference;
import X.ClassReferences;
import X.Dimensions;
import X.GenreTagSettings;
import X.LazyFactory;
import X.LazyValue;
import X.MathUtils;
import X.PrimaryHolder;
import X.PriorityConfig;
import X.PriorityDefaults;
import X.SecondaryHolder;
import X.StoryTagChecker;
import X.StoryTagPriorityAbilityLoader;
import X.StoryTagPriorityListener;
import X.TagTextWidth;
import X.TagTriggerDefaults;
import X.ViewPadding;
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
import com.ss.android.ugc.feed.platform.container.protocol.priority.CategoryPriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoGenreTagProtocol;
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoTagCategoryProtocol;

import online.lihon.tiktok.R;

public final class FeedStoryTagTrigger extends BaseCellTriggerComponent<FeedStoryTagTrigger>
        implements VideoTagCategoryProtocol, VideoGenreTagProtocol {
    public static final int DEFAULT_LEVEL = 0;
    public PriorityAbility priorityAbility;
    /**
     * Read once when the instance is built, so a later change to AbilityLookup.mode does not
     * switch an existing trigger between lazy and cached resolution.
     */
    public final int flag = AbilityLookup.mode;
    // A negative lookup mode resolves the ability lazily instead of caching it on first bind.
    public final LazyValue lazyPriorityAbility = flag < 0 ? LazyFactory.create(new StoryTagPriorityAbilityLoader(this)) : null;

    @Override
    public final float getTagWidth() {
        // With genre tags off the tag takes no width at all; with them on the width is the
        // measured text plus two Dimensions.dp(12) margins. If the text measures 40 and each
        // dp(12) yields 36, the result is 112.
        boolean z = GenreTagSettings.isEnabled();
        float f = 0.0F;
        if (!z) {
            return 0.0F;
        }
        TextView view = getTextView();
        // A missing view or paint leaves f at 0, so with genre tags on the result is still the two
        // margins.
        if (view != null) {
            Paint paint = view.getPaint();
            if (paint != null) {
                AppCompatTextView view1 = getTextView();
                CharSequence text;
                String s;
                // A null view, text or string is measured as an empty string, again giving just
                // the margins.
                if (view1 == null || (text = view1.getText()) == null || (s = text.toString()) == null) {
                    s = "";
                }
                f = paint.measureText(s);
            }
        }
        return f + Dimensions.dp(12) + Dimensions.dp(12);
    }

    @Override
    public final PrimaryHolder getHolderA() {
        // The default helper is called for its effect only; callers always receive null here.
        PriorityDefaults.primaryHolder(this);
        return null;
    }

    @Override
    public final String getAssemKey() {
        return TagTriggerDefaults.assemKey(this);
    }

    @Override
    public final View getHostView() {
        return getView4();
    }

    @Override
    public final String getTagKey() {
        // The key is chosen on each call, so it follows the current setting rather than the one in
        // force at bind time.
        if (GenreTagSettings.isEnabled()) {
            return "genre_tag_story";
        }
        return "low_tag_story";
    }

    @Override
    public final AdapterSpec getAdapterSpec() {
        PriorityDefaults.adapterSpec(this);
        return null;
    }

    public final TuxTextView getTextView() {
        // Looked up anew on every call with no caching; the result is null when the host view has
        // no R.id.xdi child.
        return (TuxTextView) getView4().findViewById(R.id.xdi);
    }

    @Override
    public final String getKeyName() {
        return TagTriggerDefaults.keyName(this);
    }

    @Override
    public final SecondaryHolder getHolderB() {
        PriorityDefaults.secondaryHolder(this);
        return null;
    }

    @Override
    public final View getSlotView() {
        return TagTriggerDefaults.slotView(this);
    }

    @Override
    public final void onBind(VideoItemParams params) {
        tryTrigger(params);
        // Visibility 8 is View.GONE. The view is hidden on every bind so a reused cell shows no
        // stale tag, and nothing in this method makes it visible again; showing is left to the
        // priority flow.
        ViewUtils.setVisibility(8, getView4());
        if (computeActive(params)) {
            PriorityAbility value;
            l1: {
                if (flag < 0) {
                    value = (PriorityAbility) lazyPriorityAbility.getValue();
                } else {
                    // A cached ability skips the lookup and goes straight to requestShow.
                    value = priorityAbility;
                    if (value != null) {
                        break l1;
                    }
                    AbilityScope scope;
                    Class abilityClass;
                    // The genre-or-category choice is made only when nothing is cached yet, so
                    // once an ability is stored a later change of the setting does not swap it.
                    if (GenreTagSettings.isEnabled()) {
                        scope = AbilityFinder.scopeOf(this);
                        abilityClass = GenrePriorityAbility.class;
                    } else {
                        scope = AbilityFinder.scopeOf(this);
                        abilityClass = CategoryPriorityAbility.class;
                    }
                    value = (PriorityAbility) AbilityFinder.find(scope, abilityClass, null);
                    // A null result is stored too, which leaves the field null, so the lookup is
                    // tried again on the next bind.
                    priorityAbility = value;
                }
                // With no ability to ask, no show request is made and the tag stays hidden.
                if (value == null) {
                    return;
                }
            }
            value.requestShow(this, new StoryTagPriorityListener(this));
        }
    }

    @Override
    public final boolean computeActive(VideoItemParams params) {
        // params is dereferenced, so a null argument throws rather than returning false.
        return StoryTagChecker.shouldShow(getContext_2(), params.getAweme(), params.mEventType);
    }

    @Override
    public final int layoutTags(boolean z) {
        // Genre tags off means no layout change and a reported width of 0.
        if (!GenreTagSettings.isEnabled()) {
            return 0;
        }
        // All three views (R.id.xeq, the text view and R.id.xer) must exist; otherwise nothing is
        // touched and 0 is returned.
        if (getView4().findViewById(R.id.xeq) != null && getTextView() != null && getView4().findViewById(R.id.xer) != null) {
            if (z) {
                View view = getTextView();
                int i;
                // Visibility 0 is View.VISIBLE. Only a visible text view yields the width of
                // R.id.xer minus round(dp(22)); for example 300 minus 66 gives 234. A narrow xer
                // can make this negative.
                if (view != null && view.getVisibility() == 0) {
                    View view1 = getView4().findViewById(R.id.xer);
                    i = (view1 != null ? view1.getWidth() : 0) - MathUtils.roundToInt(Dimensions.dp(22));
                } else {
                    i = 0;
                }
                View view1 = getView4().findViewById(R.id.xeq);
                if (view1 != null) {
                    // The compact case sets the xeq padding to 0 and then caps the text width.
                    ViewPadding.update(view1, null, null, 0, null, false, 27);
                }
                TagTextWidth.limit(getTextView());
                return i;
            }
            View view = getView4().findViewById(R.id.xeq);
            if (view != null) {
                // The expanded case puts back a padding of round(dp(2)), undoes the width cap and
                // always reports 0.
                ViewPadding.update(view, null, null, MathUtils.roundToInt(Dimensions.dp(2)), null, false, 27);
            }
            TagTextWidth.reset(getTextView());
            return 0;
        }
        return 0;
    }

    @Override
    public final boolean supportsA() {
        return false;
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
    public final ClassReference<? extends ReusedUISlotAssem<? extends AssemState>> getType() {
        return ClassReferences.of(FeedStoryTagAssem.class);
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
