// Stand-in for the Compose snapshot state observer: scope maps and their queued changes.
package snapshots

class ObservedScopeMap(@JvmField val onChanged: (Any) -> Unit) {
  @JvmField val invalidated = mutableSetOf<Any>()
}

class ScopeMaps {
  @JvmField var content = arrayOfNulls<Any>(0)
  @JvmField var size = 0

  fun add(map: ObservedScopeMap) {
    content = content.copyOf(size + 1).also { it[size++] = map }
  }
}

class StateObserver {
  @JvmField val notificationLock = Any()
  @JvmField var sendingNotifications = false
  @JvmField val scopeMaps = ScopeMaps()
  private val queued = mutableListOf<Pair<ObservedScopeMap, Any>>()

  fun queueChange(map: ObservedScopeMap, scope: Any) {
    synchronized(notificationLock) { queued += map to scope }
  }

  // Moves the queued changes into their maps' invalidated sets; true when there were any.
  fun drainChanges(): Boolean = synchronized(notificationLock) {
    queued.forEach { (map, scope) -> map.invalidated += scope }
    queued.isNotEmpty().also { queued.clear() }
  }
}
