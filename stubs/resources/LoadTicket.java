// Stand-in for Tag Manager's resource load request record, under the name the copied code uses.
package resources;

public class LoadTicket {
    public final String containerId;

    public LoadTicket(String containerId) {
        this.containerId = containerId;
    }
}
