// Stands in for the parent that androidx.core's AccessibilityClickableSpanCompat keeps: the node
// info that the span's click performs its action on.
package app.accessibility;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityHost {
    public final AccessibilityNodeInfoCompat nodeInfo;

    public AccessibilityHost(AccessibilityNodeInfoCompat nodeInfo) {
        this.nodeInfo = nodeInfo;
    }
}
