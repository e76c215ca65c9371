// Stand-in for the Compose runtime: a composer whose slots are read in order, a pass at a time.
package runtime

open class Composer {
  companion object {
    @JvmField val Empty = Any()
  }
}

class ComposerImpl(@JvmField var compoundKeyHash: Int, private val locals: Map<Any, Any?>) : Composer() {
  private val slots = mutableListOf<Any?>()
  private var slot = 0
  internal val effects = mutableListOf<() -> Any?>()

  fun consume(key: Any): Any? = locals[key]

  fun rememberedValue(): Any? {
    if (slot == slots.size) slots += Empty
    return slots[slot++]
  }

  fun updateRememberedValue(value: Any?) {
    slots[slot - 1] = value
  }

  fun changedInstance(value: Any?): Boolean = (rememberedValue() !== value).also { if (it) updateRememberedValue(value) }

  fun changed(value: Any?): Boolean = (rememberedValue() != value).also { if (it) updateRememberedValue(value) }

  // Ends the pass: runs its side effects; the next pass reads the slots from the start.
  fun endPass() {
    effects.forEach { it() }
    effects.clear()
    slot = 0
  }
}

fun SideEffect(effect: () -> Any?, composer: Composer) {
  (composer as ComposerImpl).effects += effect
}

interface State

class ComputedState(private val calculation: () -> Any?) : State {
  fun readValue(): Any? = calculation()
}
