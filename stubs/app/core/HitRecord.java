// Stand-in for Tag Manager's stored hit row, under the name the copied code uses.
package app.core;

public class HitRecord {
    public final long id;
    public final long firstSendTime;
    public final String url;

    public HitRecord(long id, long firstSendTime, String url) {
        this.id = id;
        this.firstSendTime = firstSendTime;
        this.url = url;
    }
}
