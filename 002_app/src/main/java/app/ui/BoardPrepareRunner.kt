package app.ui

// 看板准备 (EffectRenderStrategy) — prepareRender
private suspend fun BoardPrepareRunner(
    boardItem: BoardItemView,
    digest: LiveBoardManager
) = digest.prepareRender(boardItem)
