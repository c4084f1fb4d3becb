/*
 * Checked exception for invalid input, built from a message string.
 */
package exceptions;

import z.e_2;

public final class InvalidInputException extends Exception {
    public InvalidInputException(String msg) {
        super(msg);
        e_2.g(msg, "msg");
    }
}
