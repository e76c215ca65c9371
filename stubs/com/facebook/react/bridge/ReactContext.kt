// Stand-in for React Native's context: a ContextWrapper that knows the current activity.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

open class ReactContext(base: Context) : ContextWrapper(base) {
  /**
   * A plain field here; React Native keeps the current activity through a weak reference.
   */
  @JvmField var currentActivity: Activity? = null
}
