// Stand-in for Expo's native JS module object: its functions are callable by name.
package expo.modules.kotlin.jni

import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject

class JavaScriptModuleObject(@JvmField val deallocator: Any, @JvmField val name: String) {
  private val functions = mutableMapOf<String, (List<Any?>) -> Any?>()

  fun decorate(decorator: JSDecoratorsBridgingObject) {
    functions += decorator.functions
  }

  fun callFunction(name: String, vararg args: Any?): Any? = functions.getValue(name)(args.toList())
}
