/*
 * Returns a Boolean from invoke for the area it was built with. The result is false when
 * AwemeLayoutChecks does not apply to the item. It is true when the context or item is missing or
 * when FeedAdFilter returns false. Otherwise it is decided by measuring resource strings, the
 * separator and a 16dp gap against the screen width minus padding. All widths come from the
 * FeedViewUtils text paint after it is set to the title text size.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.feed.platform.container.info.ConstraintSizeVM;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class TitleOverflowCheck extends LambdaBase implements Function0 {
    /**
     * The area whose context and aweme are read; FeedInteractionAreaInfo passes itself here.
     */
    public final FeedInteractionAreaInfo owner;

    public TitleOverflowCheck(FeedInteractionAreaInfo area) {
        super(0);
        this.owner = area;
    }

    // True when the widest title label and the widest meta label do not fit side by side.
    @Override
    public final Object invoke() {
        FeedViewUtils acc = FeedViewUtils.INSTANCE;
        FeedInteractionAreaInfo area = this.owner;
        Context ctx = area.context;
        Aweme feed = area.aweme;

        acc.getClass();
        // Items that fail this check skip all measuring and yield false.
        boolean hasFeed = AwemeLayoutChecks.isApplicable(feed);
        boolean shouldSkip = false;
        if (hasFeed) {
            if (feed != null && ctx != null) {
                FeedAdFilter.instance.getClass();
                boolean shouldAllow = FeedAdFilter.shouldSkipFeed(feed, false);
                // The FeedAdFilter result must be true for measuring to happen; a false result
                // yields true, as does a null item or context.
                if (shouldAllow) {
                    LazyValue<Integer> dimenSize = ConstraintSizeVM.dimenLarge;
                    int startPad = PaddingProvider.getStartPadding();
                    int endPad = PaddingProvider.getEndPadding();
                    // The available width is the WindowSizeUtils screen width minus start and end
                    // padding.
                    int innerWidth = WindowSizeUtils.getScreenWidth(ctx) - startPad - endPad;

                    // Sets the title size, which depends on whether the item is ad traffic, before
                    // any measuring, so every width below uses it.
                    FeedViewUtils.getTextPaint().applyTextSize(FeatureToggles.INSTANCE.getTitleTextSize(AwemeExtKt.isAdTraffic(feed)));

                    String title1 = ctx.getString(2131848797);
                    String title2 = ctx.getString(online.lihon.tiktok.R.string.e90);
                    String title3 = ctx.getString(online.lihon.tiktok.R.string.tze);
                    String metaA = ctx.getString(2131835363);
                    String metaB = ctx.getString(2131835362);

                    // Null strings are dropped; if none are left, the title width stays 0.
                    Iterator iter1 = ((ArrayList) ArrayUtils.filterNotNull(new String[]{title1, title2, title3})).iterator();
                    boolean hasTitle = iter1.hasNext();
                    Float widest = null;
                    if (hasTitle) {
                        String current = (String) iter1.next();
                        float maxSoFar = FeedViewUtils.getTextPaint().measureText(current);
                        while (iter1.hasNext()) {
                            String next = (String) iter1.next();
                            FeedViewUtils.INSTANCE.getClass();
                            maxSoFar = Math.max(maxSoFar, FeedViewUtils.getTextPaint().measureText(next));
                        }
                        widest = maxSoFar;
                    }
                    float metaWidth = 0.0f;
                    float titleWidth = widest != null ? widest.floatValue() : 0.0f;

                    // Same reduction for the two meta strings; if none are left, metaWidth stays
                    // 0.
                    Iterator iter2 = ((ArrayList) ArrayUtils.filterNotNull(new String[]{metaA, metaB})).iterator();
                    if (iter2.hasNext()) {
                        String current = (String) iter2.next();
                        FeedViewUtils.INSTANCE.getClass();
                        float maxMeta = FeedViewUtils.getTextPaint().measureText(current);
                        while (iter2.hasNext()) {
                            String next = (String) iter2.next();
                            FeedViewUtils.INSTANCE.getClass();
                            maxMeta = Math.max(maxMeta, FeedViewUtils.getTextPaint().measureText(next));
                        }
                        Float last = maxMeta;
                        if (last != null) {
                            metaWidth = last;
                        }
                    }

                    // Example: an inner width of 1000 px, title 600, meta 300, separator 10 and
                    // 16dp at density 3 (48 px) sum to 958, which is below 1000, so the result
                    // stays false. A sum equal to the width already counts as overflow.
                    if (titleWidth + metaWidth + FeedViewUtils.getTextPaint().measureText("|") + DimenUtils.toIntPx(DpConverter.dpToPx(16)) >= innerWidth) {
                        shouldSkip = true;
                    }
                } else {
                    shouldSkip = true;
                }
            } else {
                shouldSkip = true;
            }
        }
        return shouldSkip;
    }
}
