/*
 * Splits binder transaction stats into groups keyed by interface token, transaction code and
 * thread id, so each distinct triple gets one BinderGroup. Each group keeps its stats in input
 * order. Three nested lookup levels (a map by token, then sparse arrays by code and by thread)
 * find an existing group. A flat list keeps the groups in order of first appearance.
 */
package com.bytedance.jarvis.trace.binder;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;

public final class BinderGroup {

    public final String interfaceName;
    public final int threadId;
    public final int transactCode;
    public final ArrayList<BinderTransactionStat> transactions;

    public BinderGroup(String interfaceName, int threadId, int transactCode) {
        this.interfaceName = interfaceName;
        this.threadId = threadId;
        this.transactCode = transactCode;
        this.transactions = new ArrayList<>();
    }

    private void addBinderTransactionStat(BinderTransactionStat transactionStat) {
        transactions.add(transactionStat);
    }

    public static ArrayList<BinderGroup> group(BinderTransactionStat[] stats) {
        // Null or empty input returns null, not an empty list. Input containing only null entries
        // returns an empty list.
        if (stats == null || stats.length == 0) return null;
        ArrayList<BinderGroup> ret = new ArrayList<>();
        HashMap<String, SparseArray<SparseArray<BinderGroup>>> interfaceBuckets = new HashMap<>();
        SparseArray<SparseArray<BinderGroup>> transactBuckets;
        SparseArray<BinderGroup> threadBuckets;
        for (BinderTransactionStat stat : stats) {
            if (stat == null) continue;
            String interfaceName = stat.getInterfaceToken();
            // All stats without a token share the single interface name "unknown".
            if (interfaceName == null) interfaceName = "unknown";

            transactBuckets = interfaceBuckets.get(interfaceName);
            if (transactBuckets == null) {
                transactBuckets = new SparseArray<>();
                interfaceBuckets.put(interfaceName, transactBuckets);
            }
            threadBuckets = transactBuckets.get(stat.getTransactionCode());
            if (threadBuckets == null) {
                threadBuckets = new SparseArray<>();
                transactBuckets.put(stat.getTransactionCode(), threadBuckets);
            }

            BinderGroup group = threadBuckets.get(stat.getThreadId());
            if (group == null) {
                group = new BinderGroup(interfaceName, stat.getThreadId(), stat.getTransactionCode());
                threadBuckets.put(stat.getThreadId(), group);
                // A group joins the result list only when it is created, so it appears there once.
                // For example, stats (A,1,t5), (A,1,t5), (A,2,t5) give two groups, and the first
                // holds two stats.
                ret.add(group);
            }
            group.addBinderTransactionStat(stat);
        }
        return ret;
    }
}
