/*
 * Checked exception carrying a message, a cause or both through the four standard Exception
 * constructors, with nothing added.
 */
package com.ralrotro.education.util;

public class ParamsException extends Exception {
    public ParamsException() {
    }

    public ParamsException(String message) {
        super(message);
    }

    public ParamsException(String message, Throwable cause) {
        super(message, cause);
    }

    public ParamsException(Throwable cause) {
        super(cause);
    }
}
