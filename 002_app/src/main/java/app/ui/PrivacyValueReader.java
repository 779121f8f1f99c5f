/*
 * Answers key lookups for one ApiCallingRequest as a PrivacyValueSource. Three keys are handled
 * directly: cert_token and dfid come from a lazily loaded cert, and unidfid comes from a lazily
 * loaded dfid loader. Any other key is sent to a PrivacyEvent built from the request's trigger id
 * and trigger business. The privacyEventMode flag, captured at construction, decides whether that
 * event lives in a lazy holder or in the privacyEvent field. Failures while loading values give
 * null rather than an exception.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;
import com.bytedance.pumbaa.pipeline.PrivacyEvent;

public final class PrivacyValueReader implements PrivacyValueSource {
  private static final String KEY_CERT_TOKEN = "cert_token";
  private static final String KEY_DFID = "dfid";
  private static final String KEY_UNIDFID = "unidfid";

  public final ApiCallingRequest request;
  /**
   * A snapshot taken at construction; a later change to FeatureFlags52.privacyEventMode does not
   * affect this reader.
   */
  public final int flagValue = FeatureFlags52.privacyEventMode;
  /**
   * Caches the event when flagValue is zero or more; it stays null after a failed creation, so the
   * next lookup tries again.
   */
  public PrivacyEvent privacyEvent;
  public final LazyValue certLazy = LazyFactory.lazy(LazyMode.NONE, new CertLoader());
  public final LazyValue unidfidLazy = LazyFactory.lazy(LazyMode.NONE, new AutoDfidLoader());
  // Only used when the flag is negative; otherwise the event is created on first lookup
  public final LazyValue privacyEventLazy =
      flagValue < 0 ? LazyFactory.lazy(LazyMode.NONE, new PrivacyEventBuilder(this)) : null;

  public PrivacyValueReader(ApiCallingRequest request) {
    this.request = request;
  }

  /**
   * Uses the trigger_biz extra, converting a non-String value with toString, and falls back to
   * ApiCalling when the extras or the entry are missing.
   */
  public final String getTriggerBiz() {
    String value = null;
    if (request.extras != null) {
      Object temp = request.extras.get("trigger_biz");
      if (temp != null) value = (temp instanceof String) ? (String) temp : temp.toString();
    }
    if (value == null) value = "ApiCalling";
    return value;
  }

  /**
   * Falls back to the request id as text; for example, a numeric requestId of 42 with no
   * trigger_id gives "42".
   */
  public final String getTriggerId() {
    String value = null;
    if (request.extras != null) {
      Object temp = request.extras.get("trigger_id");
      if (temp != null) value = (temp instanceof String) ? (String) temp : temp.toString();
    }
    return value != null ? value : String.valueOf(request.requestId);
  }

  @Override
  public final Object getValue(final String key) {
    Object resultData = null;
    // key must be non-null: switching on a null String throws NullPointerException, and this
    // switch is outside every try block.
    switch (key) {
      case KEY_CERT_TOKEN:
        // Checked first, so that once a LinkageError has been recorded, by CertLoader or by an
        // earlier lookup, the cert library is never touched again.
        if (BpeaFlags.certAvailable.get()) {
          try {
            try {
              Cert cert = (Cert) certLazy.getValue();
              resultData = cert != null ? cert.certToken() : null;
            } catch (LinkageError e) {
              BpeaFlags.certAvailable.set(false);
              resultData = null;
            }
          } catch (Throwable t) { /* swallow */ }
        }
        return resultData;
      case KEY_DFID:
        // dfid shares both the cert and the cert flag with cert_token, but derives its value
        // through CertDfidResolver.
        if (BpeaFlags.certAvailable.get()) {
          try {
            try {
              Cert cert = (Cert) certLazy.getValue();
              resultData = cert != null ? CertDfidResolver.resolve(cert) : null;
            } catch (LinkageError e) {
              BpeaFlags.certAvailable.set(false);
              resultData = null;
            }
          } catch (Throwable t) { /* swallow */ }
        }
        return resultData;
      case KEY_UNIDFID:
        // unidfid ignores the cert flag; AutoDfidLoader checks its own dfidAvailable flag and
        // swallows its own failures.
        return unidfidLazy.getValue();
    }
    Object result;
    try {
      PrivacyEvent event;
      // privacyEventLazy exists only when the flag is negative, so this branch must match the
      // condition used in the field initializer.
      if (flagValue < 0) {
        event = (PrivacyEvent) privacyEventLazy.getValue();
      } else {
        event = privacyEvent;
        if (event == null) {
          Object created = PrivacyEvent.Companion.create(getTriggerId(), getTriggerBiz());
          Result2.constructor_impl(created);
          // A failed creation result becomes null before it is stored, so privacyEvent never holds
          // a failure object.
          event = Result2.isFailure_impl(created) ? null : (PrivacyEvent) created;
          privacyEvent = event;
        }
      }
      PrivacyQueryResult queryResult;
      // A missing event and an absent query result both give null.
      if (event != null && (queryResult = event.query(key)) != null) {
        result = queryResult.getData();
      } else {
        result = null;
      }
      Result2.constructor_impl(result);
    } catch (Throwable t) {
      result = new ResultFailure(t);
      Result2.constructor_impl(result);
    }
    // A throwable from creation or from the query, wrapped above, is reported as null.
    return Result2.isFailure_impl(result) ? null : result;
  }
}
