// Stand-in for the coroutine runtime's scope and its activity check.
package Vc

import kotlin.coroutines.CoroutineContext

class y_2(private val context: CoroutineContext) {
  @JvmField var active = true

  fun j(): CoroutineContext = context
}

object A_2 {
  @JvmStatic fun u(scope: y_2): Boolean = scope.active
}
