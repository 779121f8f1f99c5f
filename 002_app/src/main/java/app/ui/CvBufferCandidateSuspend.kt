package app.ui

// Candidate lookup step of the CV buffer processing.
internal fun cvBufferCandidateTask(strategy: PickStrategyBase, result: ClusterResult): suspend () -> Any? = {
    strategy.selectCandidate(result)
}
