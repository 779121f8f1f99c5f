/*
 * Joins task storage, lookup, event, settings and quota contracts into one type.
 */
package app.ui;

public interface AIGCTaskGateway extends AIGCTaskRepository, TaskLookup, TaskEventSink, AigcSettings, QuotaRepository {
}
