/*
 * Checked exception for a service failure, built from a message string.
 */
package exceptions;

import z.e_2;

public final class ServiceException extends Exception {
    public ServiceException(String msg) {
        super(msg);
        e_2.g(msg, "msg");
    }
}
