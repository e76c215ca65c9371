// Stand-in for the animation runtime's frame callback of an infinite transition.
package g0

import v.j0_2

class N5_2(private val transition: j0_2, private val scale: Float, private val kind: Int) : (Long) -> Any? {
  override fun invoke(frameTimeNanos: Long): Any? {
    transition.onFrame(frameTimeNanos, scale)
    return Unit
  }
}
