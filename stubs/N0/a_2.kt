// Stand-in for the animation runtime's holder of an animatable.
package N0

class a_2(@JvmField val c: Any?)
