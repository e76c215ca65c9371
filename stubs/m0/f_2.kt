// Stand-in for the animation runtime's frame clock, a context element; sendFrame drives it.
package m0

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class f_2 : CoroutineContext.Element {
  private val waiting = mutableListOf<Pair<(Long) -> Any?, Continuation<Any?>>>()

  override val key: CoroutineContext.Key<*>
    get() = Key

  // Waits for the next frame, then resumes the continuation with what block gives for its time.
  fun a(block: (Long) -> Any?, continuation: Continuation<Any?>): Any? {
    waiting += block to continuation
    return COROUTINE_SUSPENDED
  }

  fun sendFrame(frameTimeNanos: Long) {
    val now = waiting.toList()
    waiting.clear()
    now.forEach { (block, continuation) -> continuation.resumeWith(Result.success(block(frameTimeNanos))) }
  }

  companion object Key : CoroutineContext.Key<f_2> {
    @JvmStatic fun r(context: CoroutineContext): f_2 = context[Key]!!
  }
}
