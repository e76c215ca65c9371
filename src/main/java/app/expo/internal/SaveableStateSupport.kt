/*
 * Remembers a value in a composition and ties it to a SaveableStateRegistry through a
 * SaveableHolder kept in one remembered slot. rememberSaveable restores the value from the
 * registry on first use, or calls init, and keeps an update object in the next slot, which
 * SideEffect runs after composition. The two wrappers only reshape the change mask and choose the
 * saver before delegating. Slots are read by position, so the calls must happen in the same order
 * on every composition.
 */
package app.expo.internal

import runtime.Composer
import runtime.ComposerImpl
import runtime.SideEffect
import savers.FunctionSaver

val saver: FunctionSaver = FunctionSaver(SaveFunction(2), 1, RestoreFunction(2))

fun unsaveableMessage(value: Any?): String =
  "$value cannot be saved using the current SaveableStateRegistry. " +
    "The default implementation only supports types which can be stored " +
    "inside the Bundle. Please consider implementing a custom Saver for this " +
    "class and pass it to rememberSaveable()."

fun createSaver(
  save: (Any?, Any?) -> Any?,
  restore: (Any?) -> Any?,
): FunctionSaver = FunctionSaver(ScopedSaveFunction(0, save), 1, restore)

fun rememberSaveable(
  vararg inputs: Any?,
  stateSaver: Saver,
  init: () -> Any?,
  c: Composer,
  changed: Int,
): Any? {
  val composerImpl = c as ComposerImpl
  // The key is the position hash in base 36; for example, a hash of 36 gives "10".
  val key = composerImpl.compoundKeyHash.toString(36)
  val registry = composerImpl.consume(LocalSaveableStateRegistry) as SaveableStateRegistry?
  var nextSlot = composerImpl.rememberedValue()
  val empty = Composer.Empty
  if (nextSlot === empty) {
    val consumeValue = registry?.consumeRestored(key)
    val restored: Any? = if (consumeValue != null) stateSaver.restore(consumeValue) else null
    val first = restored ?: init()
    val created = SaveableHolder(stateSaver, registry, key, first, inputs)
    composerImpl.updateRememberedValue(created)
    nextSlot = created
  }
  val holder = nextSlot as SaveableHolder
  var initializer: Any? = null
  // The held value is reused only while the inputs match element by element; otherwise, or when
  // the value is null, init runs again.
  if (inputs.contentEquals(holder.inputs)) {
    initializer = holder.value
  }
  if (initializer == null) {
    initializer = init()
  }
  // bits 4-5 of the change mask tell whether the saver is known to be unchanged
  val invalid = composerImpl.changedInstance(holder) or
    ((((changed and 0x70) xor 0x30) > 32 && composerImpl.changedInstance(stateSaver)) || (changed and 0x30) == 32) or
    composerImpl.changedInstance(registry) or
    composerImpl.changed(key) or
    composerImpl.changedInstance(initializer) or
    composerImpl.changedInstance(inputs)
  // Reads the following slot, so these two rememberedValue calls must stay in this order.
  var update = composerImpl.rememberedValue()
  if (invalid || update === empty) {
    update = SaveableHolderUpdate(holder, stateSaver, registry, key, initializer, inputs)
    composerImpl.updateRememberedValue(update)
  }
  @Suppress("UNCHECKED_CAST")
  SideEffect(update as () -> Any?, c)
  return initializer
}

fun rememberSaveableDefault(
  vararg inputs: Any?,
  init: () -> Any?,
  composer: Composer,
  changed: Int,
): Any? {
  // With bits 4-5 of the mask left at 0, (0 xor 0x30) is 48, which is above 32, so
  // rememberSaveable compares the shared saver instance each time.
  return rememberSaveable(
    *inputs,
    stateSaver = saver,
    init = init,
    c = composer,
    changed = (changed shl 6 and 0x1c00) or 0x180,
  )
}

fun rememberSaveableWithSaver(
  vararg inputs: Any?,
  stateSaver: Saver,
  init: () -> Any?,
  c: Composer,
  changed: Int,
): Any? {
  return rememberSaveable(
    *inputs,
    stateSaver = stateSaver,
    init = init,
    c = c,
    changed = (changed shl 3 and 0x1c00) or (changed and 0x70 or 0x180),
  )
}
