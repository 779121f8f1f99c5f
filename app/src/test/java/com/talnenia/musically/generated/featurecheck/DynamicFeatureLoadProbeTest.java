/*
 * Checks that each generated probe class loads and that its static ping() returns the name of its
 * dynamic feature.
 */
package com.talnenia.musically.generated.featurecheck;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DynamicFeatureLoadProbeTest {
    @Test
    public void eachProbeAnswersItsFeature() {
        assertEquals("df_oppo_hyperboost", DynamicFeatureLoadProbe_df_oppo_hyperboost.ping());
        assertEquals("df_rtc", DynamicFeatureLoadProbe_df_rtc.ping());
        assertEquals("df_c2pa_fake", DynamicFeatureLoadProbe_df_c2pa_fake.ping());
    }
}
