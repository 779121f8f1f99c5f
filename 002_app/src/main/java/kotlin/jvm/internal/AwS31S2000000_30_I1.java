/*
 * Two-argument callbacks built over a captured label and ad id, with caseIndex choosing the
 * behaviour. Cases 0 and 2 take a Boolean and an Integer and call AdEventReporter only while the
 * config flag is off. They differ only in the constant fourth argument, and both return Unit.
 * Cases 1, 3 and 4 take an AdEventBuilder and a Boolean. They write either the label or an "ad_id"
 * entry and return the same builder instance. Any other index returns null.
 */
package kotlin.jvm.internal;

import app.ui.AdEventBuilder;
import app.ui.AdEventReporter;
import app.ui.ConfigFlags;
import helpers.LambdaBase;
import app.ui.LongParser;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Ad-event helper lambdas. Cases 0 and 2 report an ad event unless
// `ConfigFlags.isEnabled()` holds, passing TRUE or FALSE respectively.
// Cases 1, 3 and 4 fill an `AdEventBuilder`: the label when the flag
// argument is true, otherwise the parsed "ad_id".
public class AwS31S2000000_30_I1 extends LambdaBase implements Function2 {
    public final int caseIndex;
    public String label;
    /**
     * The string that the builder cases parse into a long for "ad_id". The reporting cases pass it
     * through unparsed.
     */
    public String adId;

    /**
     * One constructor serves all five cases. The first string becomes label and the second becomes
     * adId.
     */
    public AwS31S2000000_30_I1(String adKey, String timestamp, int $i) {
        super(2);
        caseIndex = $i;
        label = adKey;
        adId = timestamp;
    }

    @Override
    public final Object invoke(Object isAdAwm2, Object adLogExtra) {
        switch (caseIndex) {
            case 0:
                return reportAdEventTrue(
                        (AwS31S2000000_30_I1) this, isAdAwm2, adLogExtra);
            case 1:
                return putLabelOrAdId(
                        (AwS31S2000000_30_I1) this, isAdAwm2, adLogExtra);
            case 2:
                return reportAdEventFalse(
                        (AwS31S2000000_30_I1) this, isAdAwm2, adLogExtra);
            case 3:
                return putNullableAdId(
                        (AwS31S2000000_30_I1) this, isAdAwm2, adLogExtra);
            case 4:
                return putAdId(
                        (AwS31S2000000_30_I1) this, isAdAwm2, adLogExtra);
            default:
                return null;
        }
    }

    public static final Object reportAdEventTrue(AwS31S2000000_30_I1 self,
                                                 Object isAdAwm2,
                                                 Object adLogParams) {
        // Unboxing throws NullPointerException if the first argument is null. The Integer is
        // forwarded as it is.
        boolean boolValue = ((Boolean) isAdAwm2).booleanValue();
        Integer intValue = (Integer) adLogParams;
        // The flag gates the whole report. While it is enabled nothing is sent, but Unit is still
        // returned.
        if (!ConfigFlags.isEnabled()) {
            AdEventReporter.reportAdEvent(
                    self.label,
                    self.adId,
                    boolValue,
                    Boolean.TRUE,
                    intValue);
        }
        return Unit.INSTANCE;
    }

    public static final Object putLabelOrAdId(AwS31S2000000_30_I1 self,
                                              Object receiver$0,
                                              Object isAd) {
        AdEventBuilder builder = (AdEventBuilder) receiver$0;
        // True only sets the label and leaves params untouched. False only adds "ad_id" and leaves
        // the label unchanged.
        if (((Boolean) isAd).booleanValue()) {
            builder.label = self.label;
        } else {
            Long adIdLong = LongParser.parseLong(self.adId);
            builder.params.put("ad_id", adIdLong);
        }
        return builder;
    }

    public static final Object reportAdEventFalse(AwS31S2000000_30_I1 self,
                                                  Object isAdAwm2,
                                                  Object adLogParams) {
        // Matches case 0 step for step, except that Boolean.FALSE is passed as the fourth
        // argument.
        boolean boolValue = ((Boolean) isAdAwm2).booleanValue();
        Integer intValue = (Integer) adLogParams;
        if (!ConfigFlags.isEnabled()) {
            AdEventReporter.reportAdEvent(
                    self.label,
                    self.adId,
                    boolValue,
                    Boolean.FALSE,
                    intValue);
        }
        return Unit.INSTANCE;
    }

    public static final Object putNullableAdId(AwS31S2000000_30_I1 self,
                                               Object receiver$0,
                                               Object isAd) {
        AdEventBuilder builder = (AdEventBuilder) receiver$0;
        if (((Boolean) isAd).booleanValue()) {
            builder.label = self.label;
            return builder;
        } else {
            // Unlike cases 1 and 4, a null adId is not parsed. In that case "ad_id" is put with a
            // null value.
            Long adIdLong = self.adId != null
                    ? LongParser.parseLong(self.adId)
                    : null;
            builder.params.put("ad_id", adIdLong);
            return builder;
        }
    }

    /**
     * Same branches and return value as case 1.
     */
    public static final Object putAdId(AwS31S2000000_30_I1 self,
                                       Object receiver$0,
                                       Object isAd) {
        AdEventBuilder builder = (AdEventBuilder) receiver$0;
        if (((Boolean) isAd).booleanValue()) {
            builder.label = self.label;
        } else {
            Long adIdLong = LongParser.parseLong(self.adId);
            builder.params.put("ad_id", adIdLong);
        }
        return builder;
    }
}
