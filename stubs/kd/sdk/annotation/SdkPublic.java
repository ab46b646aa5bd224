// Stand-in for the host platform's SdkPublic: only what this SDK calls.
package kd.sdk.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type or member as part of the public SDK.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SdkPublic {
}
