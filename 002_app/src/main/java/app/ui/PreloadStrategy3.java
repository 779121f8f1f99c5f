/*
 * Preload contract: a config getter, an eligibility test and plan building for a request.
 */
package app.ui;

public interface PreloadStrategy3 {

    PreloadConfig getPreloadConfig();

    PreloadPlan buildPlan(PreloadRequest request);

    boolean isEligible(PreloadRequest request);
}
