/*
 * Checked exception that carries only a message, with no cause.
 */
package app.remove.click;

public final class ProcessingException extends Exception {
    public ProcessingException(String msg) {
        super(msg);
    }
}
