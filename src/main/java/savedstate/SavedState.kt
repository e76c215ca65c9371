/*
 * An owner gets its own lifecycle, which keeps observers in insertion order, duplicates included;
 * a recreation observer records a kind and its owner.
 */
package savedstate

class OwnerLifecycle {
  @JvmField val observers = mutableListOf<Any>()

  fun addObserver(observer: Any) {
    observers += observer
  }
}

class SavedStateOwner {
  @JvmField val lifecycle = OwnerLifecycle()
}

class RecreationObserver(@JvmField val kind: Int, @JvmField val owner: SavedStateOwner)
