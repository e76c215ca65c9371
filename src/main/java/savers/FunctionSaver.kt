/*
 * Implements Saver by passing each save and restore call straight to the matching function given
 * at construction.
 */
package savers

import app.expo.internal.Saver

class FunctionSaver(
  private val save: (Any?, Any?) -> Any?,
  @JvmField val kind: Int,
  private val restore: (Any?) -> Any?,
) : Saver {
  override fun save(scope: Any?, value: Any?): Any? = save.invoke(scope, value)

  override fun restore(value: Any?): Any? = restore.invoke(value)
}
