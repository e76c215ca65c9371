// Stand-in for the animation runtime: spec, animatable, infinite transition and duration scale.
package v

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import m0.f_2

class j(@JvmField val durationMillis: Int)

class c_2(@JvmField var value: Float) {
  companion object {
    // Moves value linearly to target over spec's duration, one step a frame; continuation gets
    // the unit value at the end.
    @JvmStatic fun b(animatable: c_2, target: Float, spec: j, velocity: Any?, continuation: Continuation<Any?>, mask: Int): Any? {
      val clock = f_2.r(continuation.context)
      val start = animatable.value
      var startTime = -1L
      val frames = object : Continuation<Any?> {
        override val context: CoroutineContext
          get() = continuation.context

        override fun resumeWith(result: Result<Any?>) {
          if (result.getOrNull() == true) continuation.resumeWith(Result.success(Unit)) else clock.a(::step, this)
        }

        fun step(time: Long): Boolean {
          if (startTime < 0) startTime = time
          val elapsed = (time - startTime) / 1_000_000f
          val fraction = if (elapsed >= spec.durationMillis) 1f else elapsed / spec.durationMillis
          animatable.value = start + (target - start) * fraction
          return fraction >= 1f
        }
      }
      return clock.a(frames::step, frames)
    }
  }
}

class j0_2 {
  @JvmField var startTimeNanos = -1L
  @JvmField var playTimeNanos = 0L

  fun onFrame(frameTimeNanos: Long, durationScale: Float) {
    if (startTimeNanos < 0) startTimeNanos = frameTimeNanos
    playTimeNanos = ((frameTimeNanos - startTimeNanos) / durationScale).toLong()
  }
}

class d_2(@JvmField val scaleFactor: Float) : CoroutineContext.Element {
  override val key: CoroutineContext.Key<*>
    get() = Key

  companion object Key : CoroutineContext.Key<d_2> {
    @JvmStatic fun q(context: CoroutineContext): Float = context[Key]?.scaleFactor ?: 1f
  }
}
