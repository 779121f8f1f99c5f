/*
 * Supplies the conversation holder for an IMCoreSessionImpl's lazy processor delegate. It creates
 * the client processor with double-checked locking on the session itself, sharing
 * processorLazyValue and that lock with getProcessor's plain path, so a session has one client
 * processor.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProcessorInitializer extends LambdaBase implements Function0 {
    public final IMCoreSessionImpl processor;

    public ProcessorInitializer(IMCoreSessionImpl processor) {
        super(0);
        this.processor = processor;
    }

    @Override
    public final Object invoke() {
        IMCoreSessionImpl session = this.processor;
        ImClientProcessor clientProcessor = session.processorLazyValue;
        if (clientProcessor == null) {
            synchronized (session) {
                clientProcessor = session.processorLazyValue;
                if (clientProcessor == null) {
                    clientProcessor = (ImClientProcessor) ArgsFactory.createClientProcessor();
                    session.processorLazyValue = clientProcessor;
                }
            }
        }

        return clientProcessor.getConversationHolder();
    }
}
