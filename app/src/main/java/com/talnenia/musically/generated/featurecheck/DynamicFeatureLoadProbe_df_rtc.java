/*
 * Static ping takes no input and returns the fixed literal "df_rtc".
 */
package com.talnenia.musically.generated.featurecheck;

public final class DynamicFeatureLoadProbe_df_rtc {
    public static String ping() {
        return "df_rtc";
    }
}
