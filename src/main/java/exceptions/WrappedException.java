/*
 * Checked exception carrying a message and the wrapped exception as its cause.
 */
package exceptions;

import z.e_2;

public final class WrappedException extends Exception {

    public WrappedException(String msg, Exception ex) {
        super(msg, ex);
        e_2.g(msg, "msg");
    }
}
