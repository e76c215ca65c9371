/*
 * A back press runs the Runnable given to BackDispatcher, on the caller's thread; a host may
 * expose no dispatcher at all.
 */
package activity

class BackDispatcher(private val onBack: Runnable) {
  fun onBackPressed() = onBack.run()
}

interface BackPressHost {
  val backDispatcher: BackDispatcher?
}
