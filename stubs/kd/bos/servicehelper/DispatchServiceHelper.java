// Stand-in for the host platform's DispatchServiceHelper: only what this SDK calls.
package kd.bos.servicehelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.ClassUtils;

import kd.bos.exception.KDException;

/**
 * Calls the services of the platform's other applications: the named method, by reflection, on
 * the service object registered under (cloud, app, service).
 */
public class DispatchServiceHelper {

    private static final Map<String, Object> SERVICES = new ConcurrentHashMap<>();

    /**
     * Registers the object serving (cloud, app, service) (a hook for tests and the example).
     */
    public static void register(String cloud, String app, String service, Object impl) {
        SERVICES.put(cloud + '/' + app + '/' + service, impl);
    }

    /**
     * Removes every registered service (a hook for tests and the example).
     */
    public static void clear() {
        SERVICES.clear();
    }

    public static Object invokeBizService(String cloud, String app, String service, String method, Object... args) {
        Object impl = SERVICES.get(cloud + '/' + app + '/' + service);
        if (impl == null) {
            throw new KDException("service not found: " + cloud + '/' + app + '/' + service);
        }
        Object[] params = args == null ? new Object[0] : args;
        for (Method candidate : impl.getClass().getMethods()) {
            if (candidate.getName().equals(method) && accepts(candidate.getParameterTypes(), params)) {
                try {
                    return candidate.invoke(impl, params);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    throw cause instanceof RuntimeException ? (RuntimeException) cause : new KDException(cause.toString());
                } catch (IllegalAccessException e) {
                    throw new KDException(e.toString());
                }
            }
        }
        throw new KDException("method not found: " + service + '.' + method);
    }

    private static boolean accepts(Class<?>[] types, Object[] params) {
        if (types.length != params.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> type = ClassUtils.primitiveToWrapper(types[i]);
            if (params[i] == null ? types[i].isPrimitive() : !type.isInstance(params[i])) {
                return false;
            }
        }
        return true;
    }
}
