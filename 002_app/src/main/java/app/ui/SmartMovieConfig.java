/*
 * Holds the settings a smart-movie session reads: credentials, app and locale details, model
 * server and version, directories, template ids and model names. Each field starts as an empty
 * string except logLevel, enabled and platform.
 */
package app.ui;

public final class SmartMovieConfig {
    public int logLevel = 3;
    public boolean enabled = true;
    public String accessKey = "";
    public String secretKey = "";
    public String appId = "";
    public String appVersion = "";
    public String platform = "android";
    public String region = "";
    public String language = "";
    public String modelServer = "";
    public String modelVersion = "";
    public String resourceDir = "";
    public String templateId = "";
    public String cacheDir = "";
    /**
     * finalTemplateId is final and set to an empty string, so every instance passes an empty value
     * on.
     */
    public final String finalTemplateId = "";
    /**
     * An empty modelNames makes the session and the fetch lambda each report the model fetch
     * finished at once.
     */
    public String modelNames = "";

    // The argument is not used; all fields keep their initial values.
    public SmartMovieConfig(int flags) {
    }

    public SmartMovieConfig() {
        this(0);
    }
}
