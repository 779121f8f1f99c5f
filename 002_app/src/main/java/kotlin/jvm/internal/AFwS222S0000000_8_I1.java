/*
 * Two two-argument functions that build and arrange a tree of protocol-driven nodes, chosen by $t.
 * Slot 0 takes a NodeInput as its second argument and makes a root ProtocolNode from the
 * protocol's root key. The root is initialized before being wrapped in a GroupResult, or left null
 * when there is no usable key. Slot 1 takes a GroupResult as its first argument and keeps the
 * TreeNode children whose protocol spec has type "container". It visits each one to collect grid
 * specs, splits the resulting ContainerGroups by tag, and adds them back as a horizontal group
 * followed by a vertical group. get$arr$ caches one instance per slot.
 */
package kotlin.jvm.internal;

import app.ui.Accumulator;
import app.ui.ContainerGroup;
import app.ui.ContainerSpec;
import app.ui.Direction;
import app.ui.GroupResult;
import app.ui.LambdaBase;
import app.ui.ListSink;
import app.ui.ListUtils3;
import app.ui.NodeChild;
import app.ui.NodeInput;
import app.ui.NodeSpec;
import app.ui.ProtocolBinding;
import app.ui.ProtocolNode;
import app.ui.TreeNode;
import app.ui.Visitor;

import com.ss.android.ugc.aweme.longpress.LPPProtocol;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.jvm.functions.Function2;

public class AFwS222S0000000_8_I1 extends LambdaBase implements Function2 {

    public static final AtomicReferenceArray arr$;
    static {
        arr$ = new AtomicReferenceArray(2);
    }

    public final int $t;

    public AFwS222S0000000_8_I1(int variant) {
        super(2);
        this.$t = variant;
    }

    public static final Object invoke$0(AFwS222S0000000_8_I1 i, Object value, Object extra) {
        // The first argument is ignored in this slot; extra must be a NodeInput or the cast fails.
        NodeInput input = (NodeInput) extra;
        LPPProtocol protocol = input.protocol;
        ProtocolBinding binding = new ProtocolBinding(input.node, protocol);
        ProtocolNode protocolNode = null;
        if (protocol != null) {
            String rootKey = protocol.rootKey;
            // A null protocol, null key or empty key such as "" leaves protocolNode null, so the
            // GroupResult holds a null root.
            if (rootKey != null && rootKey.length() != 0) {
                protocolNode = new ProtocolNode(rootKey, binding);
                // init runs before the node is wrapped, so the GroupResult receives an initialized
                // root.
                protocolNode.init();
            }
        }
        return new GroupResult(protocolNode, 6);
    }

    public static final Object invoke$1(AFwS222S0000000_8_I1 i, Object value, Object extra) {
        GroupResult group = (GroupResult) value;
        TreeNode group2 = group.root;
        ProtocolBinding binding2;
        LPPProtocol protocol;
        // protocol stays null when there is no root or the root has no binding; every child is
        // then skipped below.
        if (group2 != null && (binding2 = group2.getBinding()) != null) {
            protocol = binding2.protocol;
        } else {
            protocol = null;
        }
        // Container children tagged as IM containers go horizontal, the rest vertical
        ArrayList imGroups = new ArrayList<>();
        ArrayList verticalGroups = new ArrayList<>();
        if (group2 != null) {
            List<NodeChild> snapshot = group2.getChildren();
            if (snapshot != null) {
                List children = ListUtils3.copyOf(snapshot);
                ArrayList targets = new ArrayList<>();
                // The copy is cast to ArrayList, so copyOf must return one or a ClassCastException
                // is thrown.
                for (Object o : (ArrayList) children) {
                    // Children that are not TreeNodes are dropped before classification.
                    if (o instanceof TreeNode) {
                        targets.add(o);
                    }
                }

                for (TreeNode treeNode : (ArrayList<TreeNode>) targets) {
                    NodeSpec spec;
                    String type;
                    // With no protocol, or no spec for the node's key, the type is null and the
                    // node is not grouped.
                    if (protocol != null && (spec = protocol.getNodeSpec(treeNode.getKey())) != null) {
                        type = spec.getNodeType();
                    } else {
                        type = null;
                    }
                    // areEqual handles a null type, which simply compares unequal.
                    if (Intrinsics.areEqual(type, "container")) {
                        ArrayList<NodeSpec> gridSpecs = new ArrayList<>();
                        Accumulator accumulator = new Accumulator();
                        // gridSpecs is handed to the ListSink so that whatever the visit collects
                        // there is the list given to the ContainerGroup.
                        ListSink collector = new ListSink(gridSpecs);
                        Visitor displayNodes = new Visitor(treeNode, accumulator, collector);
                        treeNode.accept(displayNodes);
                        ContainerGroup n = new ContainerGroup(treeNode, gridSpecs);
                        NodeSpec spec2 = n.node.getSpec();
                        String tag;
                        // A spec that is not a ContainerSpec has no tag, so its group falls to the
                        // vertical list.
                        if (spec2 instanceof ContainerSpec) {
                            tag = ((ContainerSpec) spec2).tag;
                        } else {
                            tag = null;
                        }
                        if (Intrinsics.areEqual(tag, "im_container")) {
                            imGroups.add(n);
                        } else {
                            verticalGroups.add(n);
                        }
                    }
                }
            }
        }
        // Both groups are added even when empty, horizontal first and then vertical.
        group.addGroup(imGroups, Direction.HORIZONTAL);
        group.addGroup(verticalGroups, Direction.VERTICAL);
        return group;
    }

    /**
     * The array has length 2, matching slots 0 and 1; a lost compareAndSet race returns the other
     * thread's instance.
     */
    public static AFwS222S0000000_8_I1 get$arr$(int index) {
        AFwS222S0000000_8_I1 grouper = (AFwS222S0000000_8_I1) arr$.get(index);
        if (grouper == null) {
            arr$.compareAndSet(index, null, new AFwS222S0000000_8_I1(index));
            grouper = (AFwS222S0000000_8_I1) arr$.get(index);
        }
        return grouper;
    }

    @Override
    public final Object invoke(Object value, Object extra) {
        switch ($t) {
            case 0:
                return invoke$0(this, value, extra);
            case 1:
                return invoke$1(this, value, extra);
        }
        // Any $t other than 0 or 1 yields null.
        return null;
    }
}
