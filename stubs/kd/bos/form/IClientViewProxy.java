// Stand-in for the host platform's IClientViewProxy: only what this SDK calls.
package kd.bos.form;

/**
 * The channel from the server to a page's controls in the client.
 */
public interface IClientViewProxy {

    void invokeControlMethod(String key, String methodName, Object... args);
}
