// Stand-in for the Kotlin runtime's unit value holder.
package lb

object s_2 {
  @JvmField val a: Unit = Unit
}
