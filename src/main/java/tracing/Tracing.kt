/*
 * Opens a platform trace section named by joining prefix and name, so "app:" with "load" gives
 * "app:load".
 */
package tracing

import android.os.Trace

object Tracing {
  @JvmStatic fun beginSection(prefix: String, name: String) = Trace.beginSection(prefix + name)
}
