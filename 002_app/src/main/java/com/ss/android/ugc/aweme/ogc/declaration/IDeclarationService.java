package com.ss.android.ugc.aweme.ogc.declaration;

import app.ui.DeclarationDataSourceImpl;
import app.ui.DeclarationPublisher;
import app.ui.DeclarationServiceHolder;

/**
 * Contract exposing a declaration publisher and consumer. INSTANCE is an implicitly static final
 * field taken from DeclarationServiceHolder.INSTANCE.
 */
public interface IDeclarationService {
    DeclarationPublisher getPublisher();
    
    DeclarationDataSourceImpl getConsumer();
    
    DeclarationServiceHolder INSTANCE = DeclarationServiceHolder.INSTANCE;
}
