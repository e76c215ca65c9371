// Stand-in for the coroutine runtime's suspend lambda base.
package sb

import kotlin.coroutines.CoroutineContext
import qb.d_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class i_2(val arity: Int, private val completion: d_2?) : d_2 {
  override val context: CoroutineContext
    get() = completion!!.context

  abstract fun create(value: Any?, completion: d_2): d_2

  abstract fun invokeSuspend(resumeResult: Any?): Any?

  // Runs the body again; once it no longer suspends, its result goes to the completion.
  override fun resumeWith(result: Any?) {
    val outcome = invokeSuspend(result)
    if (outcome !== COROUTINE_SUSPENDED) completion!!.resumeWith(outcome)
  }
}
