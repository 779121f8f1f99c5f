/*
 * ping returns a fixed string naming the df_c2pa_fake module and nothing else.
 */
package com.talnenia.musically.generated.featurecheck;

public final class DynamicFeatureLoadProbe_df_c2pa_fake {
  public static String ping() {
    return "df_c2pa_fake";
  }
}
