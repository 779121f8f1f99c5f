package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.PdpSupplementData;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.UniversalProductDto;

/**
 * PdpAssembler that delegates all of its work to the shared ProductDetailMapper.
 */
public final class PdpAssemblerImpl implements PdpAssembler {
    @Override
    public final PdpPageData assemble(final UniversalProductDto product, final UniversalProductDto alternate, final String methodType, final PdpSupplementData supplement, final int colorIndex) {
        // The five inputs pass through unchanged; the remaining arguments are fixed constants for
        // every call.
        return ProductDetailMapper.INSTANCE.buildPdpPage(product, alternate, methodType, supplement, null, null, true, "", colorIndex);
    }
}
