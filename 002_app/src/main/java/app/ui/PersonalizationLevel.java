/*
 * Three personalization levels, with ordinals in declaration order.
 */
package app.ui;

/**
 * 功能描述：个性化级别
 */
public enum PersonalizationLevel {
    PERSONALIZED,

    NON_PERSONALIZED,

    NON_PERSONALIZED_COUNTRY_ONLY,
}
