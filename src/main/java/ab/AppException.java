package ab;

/**
 * An app error carrying a numeric code, logged where a step cannot go on (code 2: the image is not
 * laid out yet).
 */
public final class AppException extends Exception {
    public final int code;

    public AppException(int code) {
        super("App error " + code);
        this.code = code;
    }
}
