/*
 * Collects, across every decision tree, the nodes whose operator can preheat, then asks each
 * operator to preheat with the node's value. Trees are read from a copy of the map. Each tree key
 * is recorded in the shared PreheatState before its walk, so a later run skips keys already
 * recorded. Nodes are gathered into a LinkedHashSet first, so an entry equal to one already added
 * is preheated only once, in the order it was first found.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.strategy.decisiontree.DecisionNode;
import com.ss.android.ugc.aweme.im.strategy.decisiontree.DecisionTree;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.strategy.StrategyPreheatManager$preheatOperationType$2", f = "StrategyPreheatManager.kt", l = {}, m = "invokeSuspend")
public final class PreheatOperationTypeCollector extends SuspendLambda implements Function2 {
	public final Map<String, DecisionTree> decisionTrees;
	public final PreheatState state;

	public PreheatOperationTypeCollector(Map<String, DecisionTree> decisionTrees, PreheatState state,
	                                     Continuation<? super PreheatOperationTypeCollector> completion) {
		super(2, (Continuation) completion);
		this.decisionTrees = decisionTrees;
		this.state = state;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
		return (Continuation<Unit>) (Continuation) new PreheatOperationTypeCollector(decisionTrees, state, (Continuation) completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceLogger.beginSection("StrategyPreheatManager@6353.preheatOperationType$2");
		CoroutineSingletons.getCoroutineSuspended();
		ResultUtils.throwOnFailure(obj);
		HashSet operationTypes = new LinkedHashSet<>();
		for (Map.Entry entry : MapUtils2.copy(decisionTrees).entrySet()) {
			Object key = entry.getKey();
			DecisionNode treeRoot = ((DecisionTree) entry.getValue()).root;
			// A tree with a null root is neither walked nor recorded, so it is checked again on
			// the next run.
			if (treeRoot != null && !state.getPreheated().contains(key)) {
				((ConcurrentHashMap) state.getPreheated()).put(key, true);
				// Depth-first walk over the tree, collecting nodes whose operator supports preheating.
				ArrayList nodes = new ArrayList<>();
				nodes.add(treeRoot);
				while (!nodes.isEmpty()) {
					// Taking from the end makes the list a stack: for a root with children [b, c],
					// c is popped and walked before b.
					DecisionNode node = (DecisionNode) ListProtector.remove(nodes, nodes.size() - 1);
					if (DecisionTreeOperatorRegistry.get(node.nodeType).canPreheat()) {
						// The copy keeps attribute, type, operation and value and passes null for
						// its last two arguments, so stored entries drop whatever those fields
						// held.
						operationTypes.add(node.copy(node.nodeAttribute, node.nodeType, node.nodeOperation, node.nodeValue, null,
								null));
					}
					List<DecisionNode> nodeList = node.nodeList;
					if (nodeList != null) {
						List children = CollectionUtils.copy(nodeList);
						if (children != null) {
							for (Object child : children) {
								nodes.add(child);
							}
						}
					}
				}
			}
		}
		for (DecisionNode root : (HashSet<DecisionNode>) operationTypes) {
			DecisionNodeOperator decisionNodeOperator = DecisionTreeOperatorRegistry.get(root.nodeType);
			String nodeValue = root.nodeValue;
			// Nodes without a value are collected but never preheated.
			if (nodeValue != null) {
				decisionNodeOperator.preheat(nodeValue);
			}
		}
		Unit unit = Unit.INSTANCE;
		TraceLogger.endSection("StrategyPreheatManager@6353.preheatOperationType$2");
		return unit;
	}
}
