/*
 * Wires the restore purchase graph and hands the engine its main step, its Unit start input and
 * its error step. Purchase histories are gathered for each product type, filtered, mapped to
 * requests and flattened. Each request becomes a restore order that passes through the API, query,
 * timeout, retry and validation steps. The verify, refund, consume and acknowledge stages are
 * layered around that flow. All TimedSteps share one scope.
 */
package app.ui;

import kotlin.Unit;

public final class RestorePipeline extends BaseEngine {
    public final TimedStep restoreStep;
    public final StepFlow errorFlow;
    public final Unit unit;

    public RestorePipeline(IapContext iapContext, IapClient iapClient, ApiService2 apiService, Tracker3 tracker, Executor2 executor) {
        // All TimedSteps below share this scope, built on the io dispatcher with
        // limitedParallelism(3).
        CoroutineScope2 scope = CoroutineScopeFactory.create(
            DispatcherHolder2.scope,
            DispatcherProvider.io.limitedParallelism(3)
        );

        // Collect the purchase history of every product type.
        Source2 unitNode = new Source2();
        // The Unit start input is paired with INAPP and SUBSCRIPTION here, so the history steps
        // below run once for each type.
        StepFlow productConfigNode = new StepFlow(unitNode, new ProductTypePairer());

        Source2 pairNode = new Source2();
        StepFlow productIdNode = new StepFlow(pairNode, new PairSecondSelector());

        ProductLookup productLookup = new ProductLookup(iapClient, iapContext.getMetric(), iapContext.getCache());
        ComposedStep productSkuNode = new ComposedStep(productIdNode, productLookup);

        NonRestorableOrderFilter nonRestorableOrderFilter = new NonRestorableOrderFilter();
        ComposedStep nonRestorableNode = new ComposedStep(productSkuNode, nonRestorableOrderFilter);

        // The lookup-and-filter chain is wrapped in a SafeStep before the un-ack query is applied
        // to its output.
        SafeStep safeNode = new SafeStep(nonRestorableNode);
        UnAckQueryStep unAckQueryStep = new UnAckQueryStep(iapClient, iapContext.getMetric());
        ComposedStep unAckResultFlattenerNode = new ComposedStep(safeNode, unAckQueryStep);

        OrderItemMapper mapper = new OrderItemMapper();
        StepFlow historiesNode = new StepFlow(unAckResultFlattenerNode, mapper);

        BranchStep productConfigZipNode = new BranchStep(productConfigNode, historiesNode);

        OrderListFlattener orderListFlattener = new OrderListFlattener();
        StepFlow orderListFlattenerStep = new StepFlow(productConfigZipNode, orderListFlattener);

        // Turn each purchase into a restore order and send it to the server.
        CreateRestoreOrderStep createRestoreOrderStep = new CreateRestoreOrderStep(iapClient, iapContext);
        
        PaymentApi2 restoreApiNode = new PaymentApi2(apiService, iapContext, tracker);
        // The restore API and the query API steps are each zipped with a Delay built from the same
        // arguments.
        ZipStep restoreApiZipNode = new ZipStep(restoreApiNode, new Delay(0.0, 3));
        QueryApi restoreQueryNode = new QueryApi(apiService, iapContext);
        ZipStep restoreQueryZipNode = new ZipStep(restoreQueryNode, new Delay(0.0, 3));

        ComposedStep restoreApiBranch = new ComposedStep(restoreApiZipNode, restoreQueryZipNode);
        TimeoutStep timeoutNode = new TimeoutStep(iapClient, iapContext);
        // The API then query chain runs inside a TimedStep using the shared scope, with
        // TimeoutStep as its second stage.
        TimedStep timeoutFlattenerNode = new TimedStep(restoreApiBranch, scope, timeoutNode);

        Source2 contextRestoreNode = new Source2();
        StepFlow flatMapNode = new StepFlow(contextRestoreNode, new ValueExtractor());
        SettingStep settingNode = new SettingStep(iapContext.getSetting());
        ComposedStep settingNodeFlatMap = new ComposedStep(flatMapNode, settingNode);
        SafeStep safeNodeOrder = new SafeStep(settingNodeFlatMap);

        RetryStep retryStep = new RetryStep(iapClient, iapContext);
        ComposedStep retryNode = new ComposedStep(safeNodeOrder, retryStep);

        // The retry chain, fed by setting lookups, is merged with the timed API chain before
        // validation.
        MergeStep mergeNode = new MergeStep(retryNode, timeoutFlattenerNode);

        ValidateStep validateNode = new ValidateStep(iapClient, iapContext);
        ComposedStep validateStep = new ComposedStep(mergeNode, validateNode);
        // Each request first becomes an order context in CreateRestoreOrderStep, then goes to the
        // merge and validation chain, and ResultCollector gathers the outputs.
        ComposedStep recordingNode = new ComposedStep(createRestoreOrderStep, validateStep);
        ResultCollector recordingCollector = new ResultCollector();
        StepFlow recordingNodeFlow = new StepFlow(recordingNode, recordingCollector);

        EmptyStep emptyNullOrder = new EmptyStep();
        // EmptyStep is merged with the recording flow, and this merged node is reused by every
        // later stage.
        MergeStep mergeNullOrder = new MergeStep(emptyNullOrder, recordingNodeFlow);

        Source2 errorEvent = new Source2();
        ResultExtractor orderValueExtractor = new ResultExtractor();
        StepFlow errorOrderMap = new StepFlow(errorEvent, orderValueExtractor);

        BranchStep executionNode = new BranchStep(orderListFlattenerStep, mergeNullOrder);
        TimedStep ofNode = new TimedStep(errorOrderMap, scope, executionNode);
        ListMapper listMapper = new ListMapper();
        StepFlow listMapNode = new StepFlow(ofNode, listMapper);
        
        // Each following stage falls back to the restore flow above.
        AckStep ackStep = new AckStep(tracker);
        BranchStep mergeError = new BranchStep(orderListFlattenerStep, mergeNullOrder);
        FallbackStep mergeWithFallback = new FallbackStep(ackStep, mergeError);
        // Each TimedStep from here wraps the previous one, so the nesting runs list map,
        // acknowledge, consume, refund and then verify, all on the shared scope.
        TimedStep fallback = new TimedStep(listMapNode, scope, mergeWithFallback);

        ConsumeStep consumeStep = new ConsumeStep(tracker);
        BranchStep executionNodeConsumer = new BranchStep(orderListFlattenerStep, mergeNullOrder);
        FallbackStep executionNodeConsumeStep = new FallbackStep(consumeStep, executionNodeConsumer);
        TimedStep fallbackConsumer = new TimedStep(fallback, scope, executionNodeConsumeStep);

        RefundStep refundStep = new RefundStep(iapContext.getMetric(), iapClient, executor);
        BranchStep refundNode = new BranchStep(orderListFlattenerStep, mergeNullOrder);
        FallbackStep refundFallback = new FallbackStep(refundStep, refundNode);
        TimedStep fallbackRefund = new TimedStep(fallbackConsumer, scope, refundFallback);

        VerifyStep verifyStep = new VerifyStep(iapClient, executor);
        FallbackStep verifyFallback = new FallbackStep(verifyStep, mergeNullOrder);
        // The outermost step is what getMainStep returns, so the engine enters the graph through
        // the verify stage.
        this.restoreStep = new TimedStep(fallbackRefund, scope, verifyFallback);

        Source2 errorSource = new Source2();
        OrderMapper restoreErrorMapper = new OrderMapper();
        // A separate single-step flow maps errors through OrderMapper and is exposed by
        // getErrorStep.
        this.errorFlow = new StepFlow(errorSource, restoreErrorMapper);
        this.unit = Unit.INSTANCE;
    }

    @Override
    public final Transform<Unit, Unit> getMainStep() {
        return restoreStep;
    }

    @Override
    public final Object getInitialInput() {
        // The same Unit instance is returned on every call, and ProductTypePairer pairs it with
        // each product type.
        return unit;
    }

    @Override
    public final Transform<Exception, Unit> getErrorStep() {
        return errorFlow;
    }
}
