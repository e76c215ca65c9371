/*
 * createMessageDelegate returns a new MessageDelegate bound to the given service on each call.
 */
package expo.modules.notifications.service

class MessageDelegate(@JvmField val service: ExpoFirebaseMessagingService)

class ExpoFirebaseMessagingService {
  companion object {
    @JvmStatic fun createMessageDelegate(service: ExpoFirebaseMessagingService): MessageDelegate = MessageDelegate(service)
  }
}
