// Stand-in for the host platform's client view proxy: only what this SDK calls.
package kd.bos.form;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A client view proxy that records each control call in order, so that a caller can read the
 * calls back.
 */
public class RecordingClientViewProxy implements IClientViewProxy {

    private final List<Call> calls = new ArrayList<>();

    @Override
    public void invokeControlMethod(String key, String methodName, Object... args) {
        calls.add(new Call(key, methodName, args));
    }

    public List<Call> getCalls() {
        return Collections.unmodifiableList(calls);
    }

    /**
     * One recorded call: the control key, the method name and the arguments as sent.
     */
    public static final class Call {
        private final String key;
        private final String method;
        private final Object[] args;

        Call(String key, String method, Object[] args) {
            this.key = key;
            this.method = method;
            this.args = args;
        }

        public String getKey() {
            return key;
        }

        public String getMethod() {
            return method;
        }

        public Object[] getArgs() {
            return args;
        }

        /** The first argument, which is the parameter object the spread commands send. */
        public Object getArg() {
            return args == null || args.length == 0 ? null : args[0];
        }

        @Override
        public String toString() {
            return key + "." + method + (args == null ? "()" : java.util.Arrays.deepToString(args));
        }
    }
}
