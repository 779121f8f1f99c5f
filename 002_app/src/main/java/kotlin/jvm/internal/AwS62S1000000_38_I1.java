/*
 * Groups ten one-argument callbacks that each capture a single string in s0. Most of them are
 * configuration blocks for a feed bottom banner, applied to a title builder, an icon builder, a
 * config builder or a template. Body 2 wraps the string in a new instance with index 1 and hands
 * it to a config template. Body 1 in turn builds the title through another new instance with index
 * 0, so one string flows from template to config builder to title builder. Bodies 8 and 9 return
 * the result of Intrinsics.LJFF instead of Unit.
 */
package kotlin.jvm.internal;

import app.ui.GeniusItem;
import app.ui.GeniusItem2;
import app.LambdaBase;

import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig;
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerTuxUrl;
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template.ConfigBannerTemplate;
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template.StandardFeedBottomBannerTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS62S1000000_38_I1 extends LambdaBase implements Function1 {
    /**
     * Values 0 to 9 pick a body; any other value makes invoke return null.
     */
    public final int $t;
    public String s0;

    public AwS62S1000000_38_I1(String text, int dispatchIndex) {
        // The 1 matches the single argument that invoke takes.
        super(1);
        this.$t = dispatchIndex;
        this.s0 = text;
    }

    /**
     * Sets the title content from s0 with false as the second argument; body 1 uses this body as
     * its title block.
     */
    public static final Object invoke$0(AwS62S1000000_38_I1 self, Object target) {
        ((StandardFeedBottomBannerConfig.TitleBuilder) target).setContent(self.s0, false);
        return Unit.INSTANCE;
    }

    /**
     * The title comes from a fresh index-0 instance over the same string. The icon and interaction
     * blocks are whatever AFwS217S0000000_38_I1.get$arr$ returns for 1 and 2.
     */
    public static final Object invoke$1(AwS62S1000000_38_I1 self, Object target) {
        StandardFeedBottomBannerConfig.Builder builder = (StandardFeedBottomBannerConfig.Builder) target;
        builder.title(new AwS62S1000000_38_I1(self.s0, 0));
        builder.icon(AFwS217S0000000_38_I1.get$arr$(1));
        builder.interaction(AFwS217S0000000_38_I1.get$arr$(2));
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS62S1000000_38_I1 self, Object target) {
        StandardFeedBottomBannerTemplate template = (StandardFeedBottomBannerTemplate) target;
        // Templates of any other type are left unchanged, and the call still returns Unit.
        if (template instanceof ConfigBannerTemplate) {
            ConfigBannerTemplate configTemplate = (ConfigBannerTemplate) template;
            if (configTemplate != null) {
                configTemplate.updateConfig(new AwS62S1000000_38_I1(self.s0, 1));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Bodies 3 to 6 are identical: whatever tuxUrlOrNull returns for s0 goes straight to
     * setIconSource, with no null check here.
     */
    public static Object invoke$3(AwS62S1000000_38_I1 self, Object target) {
        ((StandardFeedBottomBannerConfig.IconBuilder) target).setIconSource(
                StandardFeedBottomBannerTuxUrl.INSTANCE.tuxUrlOrNull(self.s0));
        return Unit.INSTANCE;
    }

    public static Object invoke$4(AwS62S1000000_38_I1 self, Object target) {
        ((StandardFeedBottomBannerConfig.IconBuilder) target).setIconSource(
                StandardFeedBottomBannerTuxUrl.INSTANCE.tuxUrlOrNull(self.s0));
        return Unit.INSTANCE;
    }

    public static Object invoke$5(AwS62S1000000_38_I1 self, Object target) {
        ((StandardFeedBottomBannerConfig.IconBuilder) target).setIconSource(
                StandardFeedBottomBannerTuxUrl.INSTANCE.tuxUrlOrNull(self.s0));
        return Unit.INSTANCE;
    }

    public static Object invoke$6(AwS62S1000000_38_I1 self, Object target) {
        ((StandardFeedBottomBannerConfig.IconBuilder) target).setIconSource(
                StandardFeedBottomBannerTuxUrl.INSTANCE.tuxUrlOrNull(self.s0));
        return Unit.INSTANCE;
    }

    /**
     * Same as body 0, but also limits the title to one line.
     */
    public static final Object invoke$7(AwS62S1000000_38_I1 self, Object target) {
        StandardFeedBottomBannerConfig.TitleBuilder builder = (StandardFeedBottomBannerConfig.TitleBuilder) target;
        builder.setContent(self.s0, false);
        builder.setMaxLine(1);
        return Unit.INSTANCE;
    }

    /**
     * Returns the result of Intrinsics.LJFF on the item's genius id and s0; body 9 does the same
     * for GeniusItem.
     */
    public static final Object invoke$8(AwS62S1000000_38_I1 self, Object target) {
        return Intrinsics.LJFF(((GeniusItem2) target).getGeniusId(), self.s0);
    }

    public static final Object invoke$9(AwS62S1000000_38_I1 self, Object target) {
        return Intrinsics.LJFF(((GeniusItem) target).getGeniusId(), self.s0);
    }

    // $t selects which lambda body this instance runs.
    @Override
    public final Object invoke(Object target) {
        switch ($t) {
            case 0: return invoke$0((AwS62S1000000_38_I1) this, target);
            case 1: return invoke$1((AwS62S1000000_38_I1) this, target);
            case 2: return invoke$2((AwS62S1000000_38_I1) this, target);
            case 3: return invoke$3((AwS62S1000000_38_I1) this, target);
            case 4: return invoke$4((AwS62S1000000_38_I1) this, target);
            case 5: return invoke$5((AwS62S1000000_38_I1) this, target);
            case 6: return invoke$6((AwS62S1000000_38_I1) this, target);
            case 7: return invoke$7((AwS62S1000000_38_I1) this, target);
            case 8: return invoke$8((AwS62S1000000_38_I1) this, target);
            case 9: return invoke$9((AwS62S1000000_38_I1) this, target);
            // Indexes outside 0 to 9 return null.
            default: return null;
        }
    }
}
