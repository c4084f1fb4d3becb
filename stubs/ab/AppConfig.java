// Stand-in for the in-app messaging app settings value (firebase-inappmessaging, not served here;
// renamed ab.AppConfig by the copied code): only the app identifier.
package ab;

public class AppConfig {
    public final String identifier;

    public AppConfig(String identifier) {
        this.identifier = identifier;
    }
}
