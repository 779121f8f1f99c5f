package app.ui

// Candidate lookup step of the cluster pipeline.
internal fun pipelineCandidateTask(strategy: PickStrategyBase, result: ClusterResult): suspend () -> Any? = {
    strategy.selectCandidate(result)
}
