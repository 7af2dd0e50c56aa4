// Play services stand-in.
package com.google.android.gms.auth;

/**
 * Lacks the Play services constructor taking a message and Intent, and getIntent().
 */
public class UserRecoverableAuthException extends GoogleAuthException {}
