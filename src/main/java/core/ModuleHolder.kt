/*
 * Binds a named module to the JS side: attachDecorators registers each of the module's functions
 * on the decorator under its map key, in the map's iteration order.
 */
package core

import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject

class ModuleRuntime(@JvmField val deallocator: Any)

class Module(
  @JvmField val appContext: Any?,
  @JvmField val runtime: ModuleRuntime,
  @JvmField val functions: Map<String, (List<Any?>) -> Any?>,
)

class ModuleHolder(@JvmField val name: String, @JvmField val module: Module) {
  @JvmField var jsObjectInitialized = false

  fun attachDecorators(decorator: JSDecoratorsBridgingObject, appContext: Any?, runtime: ModuleRuntime) {
    module.functions.forEach { (name, body) -> decorator.registerFunction(name, body) }
  }
}
