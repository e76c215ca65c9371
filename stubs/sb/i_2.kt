// Stand-in for the coroutine runtime's suspend lambda base.
package sb

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class i_2(val arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
  override val context: CoroutineContext
    get() = completion!!.context

  abstract fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?>

  abstract fun invokeSuspend(resumeResult: Any?): Any?

  // Runs the body again; a failure, or its result once it no longer suspends, goes to the completion.
  override fun resumeWith(result: Result<Any?>) {
    // An exception thrown by invokeSuspend escapes resumeWith here, whereas Kotlin's coroutine
    // base passes it to the completion as a failure.
    val outcome = invokeSuspend(result.getOrElse { return completion!!.resumeWith(result) })
    if (outcome !== COROUTINE_SUSPENDED) completion!!.resumeWith(Result.success(outcome))
  }
}
