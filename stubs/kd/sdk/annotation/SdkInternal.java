/*
 * Stand-in for the ERP platform's SDK marker of members meant for internal use; it carries no
 * behaviour.
 */
package kd.sdk.annotation;

public @interface SdkInternal {
}
