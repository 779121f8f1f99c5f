package common;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/** The installed WebView's converter from framework objects to support-library ones. */
public final class CompatConverter {
    public final WebkitToCompatConverterBoundaryInterface impl;

    public CompatConverter(WebkitToCompatConverterBoundaryInterface impl) {
        this.impl = impl;
    }
}
