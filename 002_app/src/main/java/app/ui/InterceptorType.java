package app.ui;

/**
 * Every constant goes into InterceptorRegistry.interceptorTypes, with no filtering.
 */
public enum InterceptorType {
    HELIOS_HOST,
    PUMBAA_POLICY,
    PUMBAA_OBSERVE
}
