// Stand-in for Expo's native JS decorators bridge: keeps the functions registered by name.
package expo.modules.kotlin.jni.decorators

class JSDecoratorsBridgingObject(@JvmField val deallocator: Any) {
  @JvmField val functions = mutableMapOf<String, (List<Any?>) -> Any?>()

  fun registerFunction(name: String, body: (List<Any?>) -> Any?) {
    functions[name] = body
  }
}
