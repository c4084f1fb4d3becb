/*
 * An immutable Result that pairs a Status with the loaded resource, its ticket and a source code.
 * describeSource turns the code into text.
 */
package app.core;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;
import resources.LoadTicket;

public final class ResourceResult implements Result {

    public final Status status;
    public final int source;
    public final Resource resource;
    public final LoadTicket ticket;

    @Override
    public final Status getStatus() {
        return status;
    }

    /**
     * The codes 0, 1 and 2 map to network, saved file and default resource.
     */
    public final String describeSource() {
        if (source == 0) return "Network";
        if (source == 1) return "Saved file on disk";
        if (source == 2) return "Default resource";
        // Any other code, for example 3, throws instead of returning text.
        throw new IllegalStateException("Resource source is unknown.");
    }

    public ResourceResult(Status status, int source, Resource resource, LoadTicket ticket) {
        this.status = status;
        this.source = source;
        this.resource = resource;
        this.ticket = ticket;
    }
}
