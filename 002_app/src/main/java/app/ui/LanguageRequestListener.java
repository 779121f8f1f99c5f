package app.ui;

/**
 * Interface for receiving the result of a language request.
 */
public interface LanguageRequestListener {
    
    /**
     * Callback for a successful request.
     *
     * @param languageDisplayed The languages displayed to the user.
     */
    void onSuccess(String[] languageDisplayed);

    
    /**
     * Callback for receiving an error from the request.
     *
     * @param it The error.
     */
    void onError(Throwable it);
}
