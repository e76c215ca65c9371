// Stand-in for the coroutine runtime's continuation.
package qb

import kotlin.coroutines.CoroutineContext

interface d_2 {
  val context: CoroutineContext

  fun resumeWith(result: Any?)
}
