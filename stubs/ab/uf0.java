// Stand-in for an ads SDK dependency-graph component under its R8 name ab.uf0 (Google Mobile Ads
// internals, not served here): it keeps the two modules, the timestamp and the id it is built from.
package ab;

public class uf0 {
    public final fg0 first;
    public final vf0 second;
    public final Long timestamp;
    public final String id;

    public uf0(fg0 first, vf0 second, Long timestamp, String id) {
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
        this.id = id;
    }
}
