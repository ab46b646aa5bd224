/*
 * Callback that takes three values of caller-chosen types and returns nothing.
 */
package kd.sdk.sihc.soehrr.common.report;

@FunctionalInterface
public interface CallBackFunction<T,K,P> {
     void accept(T name,K policySheet,P code);
}
