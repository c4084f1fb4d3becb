/*
 * A clickable text span that, on tap, asks its host's accessibility node info to perform the
 * stored action, passing a Bundle whose ACCESSIBILITY_CLICKABLE_SPAN_ID entry holds this span's id
 * so the action is tied to this particular span.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityLinkSpan extends ClickableSpan {

    public final AccessibilityHost host;

    public final int action;
    public final int clickableSpanId;

    public AccessibilityLinkSpan(int clickableSpanId, AccessibilityHost host, int action) {
        this.clickableSpanId = clickableSpanId;
        this.host = host;
        this.action = action;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.clickableSpanId);
        this.host.nodeInfo.performAction(this.action, bundle);
    }
}
