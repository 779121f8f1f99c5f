/*
 * One static method returns a constant string and needs no instance or state.
 */
package com.talnenia.musically.generated.featurecheck;

public final class DynamicFeatureLoadProbe_df_oppo_hyperboost {

  public static String ping() {
    return "df_oppo_hyperboost";
  }
}
