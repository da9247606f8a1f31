/*
 * Stand-in for the launcher library's AuthenticationException (not served): a refused sign-in.
 */
package net.minecraft.launcher.authentication;

public class AuthenticationException extends Exception {

    public AuthenticationException(final String message) {
        super(message);
    }
}
