/*
 * Keeps values across state saves. SaveableStateRegistry hands back restored values by key, and on
 * performSave it merges what is left of them with the current output of registered providers.
 * SaveableHolder records a saver, registry, key, value and inputs; on update it checks that its
 * provider's output fits in a Bundle before registering it. SaveableHolderUpdate defers such an
 * update until it is invoked, and the function classes wrap save and restore steps, tagged by
 * kind.
 */
package app.expo.internal

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

interface Saver {
  fun save(scope: Any?, value: Any?): Any?

  fun restore(value: Any?): Any?
}

// kind 2: the auto saver, which saves the value as it is
class SaveFunction(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
  override fun invoke(scope: Any?, value: Any?): Any? = value
}

class RestoreFunction(@JvmField val kind: Int) : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? = value
}

// kind 0: a saver's own save function
class ScopedSaveFunction(@JvmField val kind: Int, private val save: (Any?, Any?) -> Any?) : (Any?, Any?) -> Any? {
  override fun invoke(scope: Any?, value: Any?): Any? = save(scope, value)
}

object LocalSaveableStateRegistry

/** Values restored from an earlier performSave, and the providers that give the values to save. */
class SaveableStateRegistry(restored: Map<String, Any?>?) {
  /**
   * Copied into a new mutable map, so removals never touch the caller's map; a null map is treated
   * as empty.
   */
  private val restored = restored.orEmpty().toMutableMap()
  private val providers = mutableMapOf<String, () -> Any?>()

  /**
   * Each key can be consumed once, because the entry is removed. A second call gives null, as does
   * a key whose restored value was null.
   */
  fun consumeRestored(key: String): Any? = restored.remove(key)

  // What a Bundle can hold
  fun canBeSaved(value: Any): Boolean = value is Serializable || value is Parcelable || value is CharSequence

  fun registerProvider(key: String, provider: () -> Any?) {
    providers[key] = provider
  }

  /**
   * Each provider is called now, and providers win over restored values with the same key;
   * unconsumed restored values are carried forward. Example: restored {a=1, b=2}, a consumed,
   * providers b→3 and c→4 give {b=3, c=4}.
   */
  fun performSave(): Map<String, Any?> = restored + providers.mapValues { it.value() }
}

class SaveableHolder(
  @JvmField var saver: Saver,
  @JvmField var registry: SaveableStateRegistry?,
  @JvmField var key: String,
  @JvmField var value: Any?,
  @JvmField var inputs: Array<out Any?>,
) {
  fun update(saver: Saver, registry: SaveableStateRegistry?, key: String, value: Any?, inputs: Array<out Any?>) {
    this.saver = saver
    this.registry = registry
    this.key = key
    this.value = value
    this.inputs = inputs
    if (registry != null) {
      val provider = DispatchLambda(0, this)
      val saved = provider()
      // The provider runs once up front, so an unsavable value fails here with
      // IllegalArgumentException before it is registered; a null result is always allowed.
      require(saved == null || registry.canBeSaved(saved)) { unsaveableMessage(value) }
      registry.registerProvider(key, provider)
    }
  }
}

class SaveableHolderUpdate(
  private val holder: SaveableHolder,
  private val saver: Saver,
  private val registry: SaveableStateRegistry?,
  private val key: String,
  private val value: Any?,
  private val inputs: Array<out Any?>,
) : () -> Any? {
  override fun invoke(): Any? = holder.update(saver, registry, key, value, inputs)
}

fun interface BundleWriter {
  fun writeTo(bundle: Bundle)
}

class BundleStateSource(@JvmField var stateWriter: BundleWriter?)

class SavedBundleStore(@JvmField val preferences: android.content.SharedPreferences)
