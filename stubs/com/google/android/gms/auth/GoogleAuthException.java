// Play services stand-in.
package com.google.android.gms.auth;

/**
 * Has only the implicit no-argument constructor; the Play services class also takes a message.
 */
public class GoogleAuthException extends Exception {}
