/*
 * Checked exception that carries an optional message and no extra state.
 */
package com.privetix.http.throwables;

public class CustomException extends Exception{


    public CustomException() {
        super();
    }

    public CustomException(String message) {
        super(message);
    }

}
