// Play services stand-in.
package com.google.android.gms.auth;

/**
 * Lacks getConnectionStatusCode(), which the Play services class provides.
 */
public class GooglePlayServicesAvailabilityException extends UserRecoverableAuthException {}
