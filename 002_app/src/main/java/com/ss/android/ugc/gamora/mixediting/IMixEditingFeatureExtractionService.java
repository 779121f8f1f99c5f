/*
 * Declares mix-editing feature extraction over lists of MetaItem with FeatureOptions. It offers
 * fire-and-forget and suspending extraction, match fetching, and per-item processing. It also
 * covers feature-id listing, enable flags, usage and event logging, cache clearing and resource
 * release, and start and stop control.
 */
package com.ss.android.ugc.gamora.mixediting;

import X.DraftInfo2;
import X.FeatureOptions;
import X.MetaItem;
import X.SuspendContinuation;

import com.ss.android.ugc.aweme.creative.model.edit.FeatureExtraction;

import java.util.List;
import java.util.Set;

import kotlin.Pair;

public interface IMixEditingFeatureExtractionService {
    void clearCache();

    void extractFeaturesAsync(List<MetaItem> list, Set<String> set, FeatureOptions featureOptions);

    /**
     * Kotlin suspend form: the continuation receives a DraftInfo2 built for the given items and
     * string.
     */
    Object extractFeatures(List<MetaItem> list, String str, FeatureOptions featureOptions, SuspendContinuation<? super DraftInfo2> continuation);

    /**
     * Kotlin suspend form: the continuation receives a list pairing each FeatureExtraction with an
     * Integer.
     */
    Object fetchFeatureMatches(List<MetaItem> list, Set<String> set, String str, FeatureOptions featureOptions, SuspendContinuation<? super List<Pair<FeatureExtraction, Integer>>> continuation);

    List<Integer> getFeatureIds();

    boolean isActive();

    boolean isSupported();

    void logFeatureEvent(String str, String str2, String str3);

    /**
     * Unlike the other suspend methods, this one takes a raw list and a raw continuation, with the
     * boolean placed last.
     */
    Object queryFeatures(String str, List list, SuspendContinuation continuation, boolean z);

    void processFeatureItem(MetaItem metaItem, Set<String> set, FeatureOptions featureOptions);

    void recordFeatureUsage(String str, String str2);

    void releaseResources();

    void setFeatureEnabled(String str, boolean z);

    void setFeatureExtractions(List<FeatureExtraction> list);

    void start();

    void stop();
}
