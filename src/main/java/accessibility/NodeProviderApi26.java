/*
 * Extends the legacy provider with the extra-data hook: each request goes to the shared
 * controller's onSessionEvent, with the platform node wrapped in NodeInfo.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import app.services.ServiceController;

public final class NodeProviderApi26 extends NodeProviderLegacy
{
    public NodeProviderApi26(ServiceController controller) {
        super(controller);
    }

    @Override
    public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey,
            Bundle arguments) {
        controller.onSessionEvent(virtualViewId, new NodeInfo(info), extraDataKey, arguments);
    }
}
