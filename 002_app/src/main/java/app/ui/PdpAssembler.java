package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.PdpSupplementData;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.UniversalProductDto;

/**
 * Builds a PdpPageData from product data, an alternate product, a method type, supplement data and
 * a color index.
 */
public interface PdpAssembler {
    PdpPageData assemble(final UniversalProductDto product,
                         final UniversalProductDto alternate,
                         final String methodType,
                         final PdpSupplementData supplement,
                         final int colorIndex);
}
