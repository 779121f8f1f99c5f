package app.ui;

import java.util.Map;

import org.json.JSONObject;

/**
 * Collects the fields of a search exception event, maps an error code to a severity level, and
 * hands itself to GeneralExceptionReporter through report().
 */
public final class SearchGeneralExceptionBuilder {
    /**
     * Read once at construction, so the choice between lazyExtra and _extra is fixed for the whole
     * life of the builder.
     */
    public final int flagValue = FeatureFlags52.value;
    public int level;
    /**
     * Created only when flagValue is negative, the only case in which getExtra reads it; otherwise
     * it stays null.
     */
    public final LazyValue lazyExtra = this.flagValue < 0 ? LazyFactory.create(new LazyJsonFactory()) : null;
    /**
     * Set at construction, so the event time is when the builder was made unless a caller changes
     * it.
     */
    public long timestamp = System.currentTimeMillis();

    // Maps the error code to a severity level.
    public final void setCodeAndLevel(int code, String message) {
        // The code and message are stored even when the code is unknown; unknown codes get level
        // 1.
        this.code = Integer.valueOf(code);
        this.message = message;
        // Nested defaults let each inner switch try the next range; 205 gives 2, 306 gives 2, 503
        // gives 3, 402 gives 3 and 304 falls through every switch to 1.
        switch (code) {
            case 401:
                this.level = 1;
                break;
            case 201:
            case 202:
            case 402:
            case 610:
            case 611:
                this.level = 3;
                break;
            case 203:
            case 204:
            case 205:
                this.level = 2;
                break;
            default:
                switch (code) {
                    case 301:
                    case 302:
                    case 303:
                    case 307:
                    case 308:
                    case 309:
                    case 310:
                        this.level = 3;
                        break;
                    case 305:
                    case 306:
                        this.level = 2;
                        break;
                    default:
                        switch (code) {
                            case 501:
                            case 502:
                            case 503:
                            case 504:
                                this.level = 3;
                                break;
                            default:
                                switch (code) {
                                    case 601:
                                    case 602:
                                    case 603:
                                        this.level = 3;
                                        break;
                                    default:
                                        this.level = 1;
                                        break;
                                }
                        }
                }
        }
    }

    /**
     * Entries are copied to the top level of the event JSON, after the fixed keys.
     */
    public Map<String, ? extends Object> extraParams;
    /**
     * Must be set before the reporter runs, or that task throws.
     */
    public Integer code;
    public Integer searchSessionType;
    public int sessionOrder;

    /**
     * Copies every entry into the extra object, not the top level; a JSONException from put is
     * rethrown unchanged.
     */
    public final void putAll(Map<String, ? extends Object> map) {
        try {
            for (Map.Entry<String, ? extends Object> next : map.entrySet()) {
                getExtra().put((String) next.getKey(), next.getValue());
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void report() {
        // Only queues the work; the reporter keeps this builder and reads its fields later on an
        // I/O thread.
        BackgroundExecutor.getIoExecutor().execute(new GeneralExceptionReporter(this));
    }

    public String searchId;
    public String searchSessionId;
    public String sessionPath;
    public String cardType;
    public JSONObject _extra;
    public String unitSessionId;

    public String message;
    public String enterFrom;

    /**
     * Repeated calls return the same object on the _extra path, so the entries added by putAll and
     * the session path collect in one place.
     */
    public final JSONObject getExtra() {
        int flag = this.flagValue;
        // A negative flag takes the extra object from the lazy value built by LazyJsonFactory.
        if (flag < 0) {
            return (JSONObject) this.lazyExtra.getValue();
        }
        JSONObject extra = this._extra;
        if (extra != null) {
            return extra;
        }
        JSONObject newExtra = new JSONObject();
        this._extra = newExtra;
        return newExtra;
    }

    /**
     * String fields start empty, so the reporter's length checks on cardType and sessionPath see
     * an empty string unless a caller assigns null.
     */
    public SearchGeneralExceptionBuilder() {
        String enterForm = "";
        this.message = enterForm;
        this.searchId = enterForm;
        this.searchSessionId = enterForm;
        this.unitSessionId = enterForm;
        this.sessionPath = enterForm;
        this.cardType = enterForm;
        this.enterFrom = enterForm;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
