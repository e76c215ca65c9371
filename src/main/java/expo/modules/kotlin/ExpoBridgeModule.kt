/*
 * createModuleAccessor builds a new ModuleAccessor from the module's ReactContext on every call.
 */
package expo.modules.kotlin

import com.facebook.react.bridge.ReactContext
import modules.ModuleAccessor

class ExpoBridgeModule(@JvmField val reactContext: ReactContext) {
  companion object {
    @JvmStatic fun createModuleAccessor(module: ExpoBridgeModule): ModuleAccessor = ModuleAccessor(module.reactContext)
  }
}
