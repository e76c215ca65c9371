// Stand-in for the coroutine runtime's suspension marker.
package rb

object a_2 {
  @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
