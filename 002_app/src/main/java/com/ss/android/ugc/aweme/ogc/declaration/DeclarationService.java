package com.ss.android.ugc.aweme.ogc.declaration;

import app.ui.DeclarationDataSourceImpl;
import app.ui.DeclarationPublisher;

/**
 * Holds one publisher and one consumer, both created with the service. Every getter call returns
 * those same instances, so all callers share them.
 */
public final class DeclarationService implements IDeclarationService {
    public final DeclarationPublisher publisher = new DeclarationPublisher();
    public final DeclarationDataSourceImpl consumer = new DeclarationDataSourceImpl();
    
    @Override
    public final DeclarationPublisher getPublisher() {
        return this.publisher;
    }
    
    @Override
    public final DeclarationDataSourceImpl getConsumer() {
        return this.consumer;
    }
}
