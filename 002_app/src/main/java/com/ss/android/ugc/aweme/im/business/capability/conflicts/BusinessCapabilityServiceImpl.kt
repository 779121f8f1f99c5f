/*
 * Tracks which business domain holds each capability and decides whether a new request may take
 * them over. Every method reads or changes the registered-domain set and the capability-to-holder
 * map under one lock, and each change republishes an immutable snapshot through a StateFlow. A
 * domain must be registered with enableDomain before its requests can succeed, and a request fails
 * if any wanted capability is held by a strict hold or by a domain whose whitelist lacks the
 * requester. After a takeover, the displaced owners' listeners are called outside the lock, and
 * requests and releases are reported as tracking events.
 */
package com.ss.android.ugc.aweme.im.business.capability.conflicts

import app.ui.BusinessDomain
import app.ui.Capability
import app.ui.CapabilityHold
import app.ui.CapabilityHolder
import app.ui.CapabilityRequest
import app.ui.CapabilitySnapshot
import app.ui.Conflict
import app.ui.ConflictConfig
import app.ui.ConflictListener
import app.ui.EventTracker2
import app.ui.PreemptionResult
import app.ui.PreemptionSuccess
import app.ui.StrictHold

import com.ss.android.ugc.aweme.im.business.capability.api.conflicts.BusinessCapabilityService

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 业务层冲突管理实现
 *
 * - 维护 Capability → BusinessDomain 映射（capabilityHolders）
 * - 维护已注册域列表（registeredDomains）
 * - 抢占成功后回调被抢占方的 ConflictListener
 */
class BusinessCapabilityServiceImpl : BusinessCapabilityService {

  /**
   * Guards registeredDomains, capabilityHolders and publishSnapshot, which reads both collections
   * and so must run while this lock is held.
   */
  private val lock = Any()

  // ==================== 状态管理 ====================

  /** 已注册的业务域列表（enableDomain 添加，clearCapabilities 移除） */
  private val registeredDomains = linkedSetOf<BusinessDomain>()

  /** Capability → CapabilityHolder 映射 */
  private val capabilityHolders = linkedMapOf<Capability, CapabilityHolder>()

  private val _snapshot = MutableStateFlow(CapabilitySnapshot.EMPTY)
  override val snapshot: StateFlow<CapabilitySnapshot> = _snapshot.asStateFlow()

  // ==================== 核心 API ====================

  override fun enableDomain(businessDomain: BusinessDomain) {
    synchronized(lock) {
      val changed = registeredDomains.add(businessDomain)
      if (changed) publishSnapshot()
    }
  }

  override fun requestCapabilities(
    businessDomain: BusinessDomain,
    capabilities: Set<Capability>
  ): PreemptionResult {
    return requestCapabilities(businessDomain, capabilities, CapabilityRequest.STRICT)
  }

  override fun requestCapabilities(
    businessDomain: BusinessDomain,
    capabilities: Set<Capability>,
    request: CapabilityRequest
  ): PreemptionResult {
    // When the feature is off, nothing is recorded and no event is tracked.
    if (!ConflictConfig.enabled) return PreemptionSuccess

    var failure: PreemptionResult? = null
    var notifications: List<Pair<ConflictListener, Set<Capability>>> = emptyList()

    synchronized(lock) {
      // 检查域是否已注册
      if (!registeredDomains.contains(businessDomain)) {
        // An unregistered domain gets a Conflict with no blocking owners, so the tracked event has
        // no conflict_owner key.
        failure = Conflict(
          reason = "Domain $businessDomain is not registered",
          blockingOwners = emptySet()
        )
      } else {
        val conflicts = findConflicts(businessDomain, capabilities)
        if (conflicts.isNotEmpty()) {
          // Strict holds are reported with a null owner, so blockingOwners can contain null.
          // Example: C asks for X, held by A whose preemptableBy is {B}, so blockingOwners is {A}.
          failure = Conflict(
            reason = "Preemption blocked: ${conflicts.map { it.second }.joinToString()}",
            blockingOwners = conflicts.map { it.first }.toSet()
          )
        } else {
          // 收集需要通知的被抢占方
          val notifyMap = LinkedHashMap<BusinessDomain, Pair<ConflictListener, MutableSet<Capability>>>()
          for (capability in capabilities) {
            val holder = capabilityHolders[capability] ?: continue
            // Only another domain's CapabilityHold is notified; a capability the requester already
            // holds is overwritten with the new request and nobody is told.
            if (holder is CapabilityHold && holder.owner != businessDomain) {
              val previousOwner = holder.owner
              val entry = notifyMap.getOrPut(previousOwner) {
                // Each displaced domain gets one callback through the listener of the request it
                // held with, covering all capabilities it loses. Example: A holds X and Y, B takes
                // both, so A's listener is called once with {X, Y}.
                holder.request.listener to mutableSetOf()
              }
              entry.second.add(capability)
            }
          }
          // 执行抢占
          for (capability in capabilities) {
            capabilityHolders[capability] = CapabilityHold(businessDomain, request)
          }
          publishSnapshot()
          // The lists are copied under the lock and the callbacks run after it is released, so a
          // listener may call back into this service; runCatching stops one failing listener from
          // skipping the rest.
          notifications = notifyMap.values.map { (listener, caps) ->
            listener to caps.toSet()
          }
        }
      }
    }

    // 派发精准 listener 回调（锁外执行）
    notifications.forEach { (listener, caps) ->
      runCatching { listener.onConflict(businessDomain, caps) }
    }

    val params = LinkedHashMap(
      mapOf(
        "business_domain" to businessDomain.toString(),
        "capabilities" to capabilities.sortedBy { it.toString() }.toString(),
        "policy" to (if (request == CapabilityRequest.STRICT) "strict" else "preemption")
      )
    )
    // A result of "1" means success and "0" means failure; sorting by string makes the logged sets
    // stable.
    params["result"] = if (failure == null) "1" else "0"
    val blockingOwners = (failure as? Conflict)?.blockingOwners ?: emptySet()
    if (blockingOwners.isNotEmpty()) {
      params["conflict_owner"] = blockingOwners.sortedBy { o -> o.toString() }.toString()
    }
    EventTracker2.track("ttsocial_im_business_capability_request_result", params)
    return failure ?: PreemptionSuccess
  }

  override fun removeAllCapabilities(businessDomain: BusinessDomain) {
    // 收集该域当前持有的全部 capability，锁外统一释放
    val capabilities = synchronized(lock) {
      // Only the names are collected here; removeCapabilities takes the lock again and checks the
      // owner again, so a capability claimed by another domain in between is not released.
      capabilityHolders.entries
        .filter { (_, holder) -> holder.owner == businessDomain }
        .map { (capability, _) -> capability }
        .toSet()
    }
    if (capabilities.isNotEmpty()) removeCapabilities(businessDomain, capabilities)
  }

  override fun removeCapabilities(
    businessDomain: BusinessDomain,
    capabilities: Set<Capability>
  ) {
    synchronized(lock) {
      var changed = false
      for (capability in capabilities) {
        val holder = capabilityHolders[capability]
        // Capabilities held by another domain, or by nobody, are skipped, but the release event
        // still lists every capability passed in.
        if (holder?.owner == businessDomain) {
          capabilityHolders.remove(capability)
          changed = true
        }
      }
      if (changed) publishSnapshot()
    }

    EventTracker2.track(
      "ttsocial_im_business_capability_release",
      mapOf(
        "business_domain" to businessDomain.toString(),
        "capabilities" to capabilities.sortedBy { it.toString() }.toString()
      )
    )
  }

  override fun clearCapabilities(businessDomain: BusinessDomain) {
    synchronized(lock) {
      val removedDomain = registeredDomains.remove(businessDomain)
      // Unregisters the domain and drops its holds in one locked step, without tracking or
      // listener calls.
      val removedCaps = capabilityHolders.entries.removeAll { (_, holder) ->
        holder.owner == businessDomain
      }
      if (removedDomain || removedCaps) publishSnapshot()
    }
  }

  override fun hasCapability(businessDomain: BusinessDomain, capabilities: Set<Capability>): Boolean {
    if (!ConflictConfig.enabled) return true
    synchronized(lock) {
      if (!registeredDomains.contains(businessDomain)) return false
      // True means no conflict: each capability is free, held by the domain itself, or preemptable
      // by it, not only those it holds now.
      return findConflicts(businessDomain, capabilities).isEmpty()
    }
  }

  override fun getBusinessDomain(capability: Capability): BusinessDomain? = synchronized(lock) {
    capabilityHolders[capability]?.owner
  }

  // ==================== 内部方法 ====================

  fun publishSnapshot() {
    _snapshot.value = CapabilitySnapshot(
      registeredDomains = registeredDomains.toSet(),
      capabilityOwners = capabilityHolders.mapValues { (_, holder) -> holder.owner }
    )
  }

  fun findConflicts(
    requester: BusinessDomain,
    capabilities: Set<Capability>
  ): List<Pair<BusinessDomain?, String>> {
    val conflicts = mutableListOf<Pair<BusinessDomain?, String>>()
    for (capability in capabilities) {
      val holder = capabilityHolders[capability] ?: continue
      if (holder.owner == requester) continue

      when (holder) {
        is CapabilityHold -> {
          if (!holder.request.preemptableBy.contains(requester)) {
            conflicts.add(
              holder.owner to "$capability is held by ${holder.owner}; $requester not in its preemptableBy whitelist"
            )
          }
        }
        is StrictHold -> {
          // A strict hold blocks every other domain, whatever whitelist was used.
          conflicts.add(null to "$capability is held by null in strict mode (not preemptable)")
        }
      }
    }
    return conflicts
  }
}
