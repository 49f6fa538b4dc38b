/*
 * Stand-in for the ERP platform's SDK marker of deprecated types; it carries no behaviour.
 */
package kd.sdk.annotation;

public @interface SdkDeprecated {
}
