/*
 * Checks the certificate carried by a location request and, when it is accepted, rewrites the
 * request's timeout, cache time, allowed signals, upload source and accuracy requirement from
 * certificate config. process takes one of two paths: the rule table of an injected CertService,
 * or else a response fetched for the cert. Both paths change the LocationRequest in place, so
 * strategies run on the same context later see the adjusted request. A request with no cert info
 * is passed through untouched.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Cert strategy that filters requests based on BPEA certificate.
 */
public final class CertStrategy implements LocationStrategy2 {

    /**
     * Always true, since the constructor sets it that way, so shouldApply accepts every context.
     */
    public final boolean enabled;

    public final CertService certService;

    public CertStrategy(final CertService certService) {
        this.enabled = true;
        this.certService = certService;
    }

    @Override
    public boolean shouldApply(final LocationContext context) {
        return enabled;
    }

    @Override
    public int priority() {
        return -10000;
    }

    @Override
    public String name() {
        return "cert";
    }

    @Override
    public StrategyResult2 process(final LocationContext context) {
        final LocationRequest request = context.request;
        // A null request and a request without cert info both end up here and pass with no
        // changes.
        final ClientCertInfo info = request == null ? null : request.certInfo;
        if (info == null) {
            Logger7.info("CertStrategy", "process: no bpea support, pass", null);
            return StrategyResults.pass(context);
        }
        final StrategyResult2 resultByCertServer;
        // The injected service decides the path: with a CertService the local rule table is used,
        // otherwise a fetched cert-check response.
        if (certService != null) {
            resultByCertServer = getBpeaConfig(context, certService, info, request);
        } else {
            resultByCertServer = getBPEAConfig(context, info, request);
        }
        if (resultByCertServer != null) {
            return resultByCertServer;
        }
        Logger7.info("CertStrategy", "process: no bpea support, pass", null);
        return StrategyResults.pass(context);
    }

    /**
     * Intercepts with -1001 only when the fetch returns null; any non-null result passes, and if
     * its response body is null only uploadSource may change.
     */
    private StrategyResult2 getBPEAConfig(final LocationContext context, final ClientCertInfo info,
            final LocationRequest request) {
        final CertCheckResult result = CertResponseFetcher.fetch(info.cert, info.source);
        if (result == null) {
            Logger7.info("CertStrategy", "process: check cert failed, need intercept", null);
            return StrategyResults.intercept(context, -1001, "cert_invalid");
        }
        final Cert cert = info.cert;
        if (cert != null) {
            final String token = cert.certToken();
            if (token != null) {
                request.uploadSource = token;
            }
        }
        Logger7.verbose("CertStrategy", "process: uploadSource=" + request.uploadSource);
        final JSONObject json = result.response;
        if (json != null) {
            // optLong falls back to the request's current value, so a key missing from the
            // response keeps the existing timeout or cache time.
            request.timeOut = json.optLong("time_out", request.timeOut);
            request.cacheTime = json.optLong("cache_time", request.cacheTime);
            final JSONArray allowedSignalsJson = json.optJSONArray("allowed_signals");
            List<String> allowedSignals = request.allowedSignals;
            // Entries that are not strings are dropped, so ["wifi", 3, "gps"] becomes [wifi, gps];
            // a missing array keeps the request's current list.
            if (allowedSignalsJson != null) {
                final ArrayList<String> list = new ArrayList<>();
                for (int i = 0, size = allowedSignalsJson.length(); i < size; i++) {
                    final Object item = allowedSignalsJson.opt(i);
                    if (item instanceof String) {
                        list.add((String) item);
                    }
                }
                allowedSignals = list;
            }
            request.allowedSignals = allowedSignals;
            final int geocodeMode = json.optInt("geocode_mode", 0);
            final int accuracyLevel = json.optInt("accuracy_level", 0);
            final AccuracyRequirement accuracyRequirement;
            // Mode 0 gives OnlyLatLng only when the request holds a geocode cert, otherwise None;
            // any other mode uses accuracy_level, where below 2 gives Province, 3 District, 4 Grid
            // or LatLngAndGeocode depending on the geocode cert, and 2 or 5 and above give None.
            if (geocodeMode == 0) {
                accuracyRequirement = request.certInfo == null || request.certInfo.geocodeCert == null ? AccuracyRequirement.None : AccuracyRequirement.OnlyLatLng;
            } else {
                if (accuracyLevel < 2) {
                    accuracyRequirement = AccuracyRequirement.Province;
                } else if (accuracyLevel == 3) {
                    accuracyRequirement = AccuracyRequirement.District;
                } else if (accuracyLevel == 4) {
                    accuracyRequirement = request.certInfo == null || request.certInfo.geocodeCert == null ? AccuracyRequirement.Grid : AccuracyRequirement.LatLngAndGeocode;
                } else {
                    accuracyRequirement = AccuracyRequirement.None;
                }
            }
            request.accuracyRequirement = accuracyRequirement;
        }
        Logger7.info("CertStrategy", "process: no bpea support, pass", null);
        return StrategyResults.pass(context);
    }

    /**
     * Passes only when a rule is found under the cert's token and that token is non-null; every
     * other case intercepts with -1001. Fields written from a found rule stay on the request even
     * when the later token check leads to an intercept.
     */
    private StrategyResult2 getBpeaConfig(final LocationContext context, final CertService certService,
            final ClientCertInfo info, final LocationRequest request) {
        final CertRules config = certService.getCertRules();
        if (info.cert != null) {
            final CertRule rule = (CertRule) config.ruleMap.get(info.cert.certToken());
            if (rule != null) {
                request.timeOut = rule.timeOut;
                // A non-negative value is multiplied by 1000 and a negative one is kept, so 30
                // becomes 30000 while -1 stays -1.
                request.cacheTime = rule.cacheTime < 0 ? rule.cacheTime : rule.cacheTime * 1000;
                // Map the rule's geocode mode to an accuracy requirement
                final int geocodeMode = rule.geocodeMode;
                final AccuracyRequirement accuracyRequirement;
                // Only the codes 0, 1, 10, 20, 30 and 40 are recognised; any other code falls back
                // to None, the same as 0.
                if (geocodeMode == 0) {
                    accuracyRequirement = AccuracyRequirement.None;
                } else if (geocodeMode == 1) {
                    accuracyRequirement = AccuracyRequirement.OnlyLatLng;
                } else if (geocodeMode == 10) {
                    accuracyRequirement = AccuracyRequirement.Province;
                } else if (geocodeMode == 20) {
                    accuracyRequirement = AccuracyRequirement.District;
                } else if (geocodeMode == 30) {
                    accuracyRequirement = AccuracyRequirement.Grid;
                } else if (geocodeMode == 40) {
                    accuracyRequirement = AccuracyRequirement.LatLngAndGeocode;
                } else {
                    accuracyRequirement = AccuracyRequirement.None;
                }
                request.accuracyRequirement = accuracyRequirement;
                request.allowedSignals = rule.allowedSignals;
                if (request.certInfo != null && request.certInfo.cert != null) {
                    final String token = request.certInfo.cert.certToken();
                    if (token != null) {
                        request.uploadSource = token;
                        Logger7.info("CertStrategy", "process: no bpea support, pass", null);
                        return StrategyResults.pass(context);
                    }
                }
            }
        }
        return StrategyResults.intercept(context, -1001, "cert_invalid");
    }
}
