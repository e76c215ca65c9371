/*
 * Serves virtual accessibility nodes by asking the ServiceController. Node lookups come back as
 * NodeInfo and are unwrapped to the platform object. Actions go to the controller's onExtraData,
 * and its boolean is returned as is.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.services.ServiceController;

public class NodeProviderLegacy extends AccessibilityNodeProvider
{
    public final ServiceController controller;

    public NodeProviderLegacy(ServiceController controller) {
        this.controller = controller;
    }

    static AccessibilityNodeInfo unwrap(NodeInfo node) {
        // A null NodeInfo gives null instead of throwing, so a lookup that finds nothing returns
        // no node.
        return node == null ? null : node.info;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return unwrap(controller.getSession(virtualViewId));
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        return unwrap(controller.getSessionById(focus));
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return controller.onExtraData(virtualViewId, action, arguments);
    }
}
