/*
 * dispatch runs the handler at once, on the calling thread, with the payload.
 */
package events

class EventDispatcher(private val handler: (Any?) -> Unit) {
  fun dispatch(payload: Any?) = handler(payload)
}
