/*
 * DismissController keeps a dismiss state and a showing flag that starts true; refresh simply runs
 * the refresh callback.
 */
package dismiss

enum class DismissState { SHOWING, DISMISSING, DISMISSED }

class DismissController(@JvmField var state: DismissState, val onDismiss: () -> Unit, private val onRefresh: () -> Unit) {
  @JvmField var showing = true

  fun refresh() = onRefresh()
}
