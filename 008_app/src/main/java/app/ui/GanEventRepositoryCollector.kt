/*
 * Collects the model's showingState flow, passing each value to a GanTabShowingCollector that
 * wraps the event repository.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.gan.vm.GanViewModel

suspend fun ganEventRepositoryCollector(model: GanViewModel, eventRepository: GanEventRepository) {
    TraceLogger.begin("GanViewModel@586e.createGanVMEventRepository\$1")
    model.showingState.collect(GanTabShowingCollector(eventRepository))
}
