// Stand-in for the host platform's Log: only what this SDK calls.
package kd.bos.logging;

import java.io.PrintStream;

/**
 * Writes each line to stderr, each "{}" filled with the next argument; a Throwable left over
 * after the placeholders prints its stack trace.
 */
public class Log {

    private final String name;

    Log(String name) {
        this.name = name;
    }

    public void info(String message, Object... args) {
        write("INFO", message, args);
    }

    public void error(String message, Object... args) {
        write("ERROR", message, args);
    }

    private void write(String level, String message, Object... args) {
        StringBuilder line = new StringBuilder(level).append(' ').append(name).append(" - ");
        int used = 0;
        int from = 0;
        String text = String.valueOf(message);
        int at;
        while ((at = text.indexOf("{}", from)) >= 0 && used < args.length) {
            line.append(text, from, at).append(args[used++]);
            from = at + 2;
        }
        line.append(text.substring(from));
        PrintStream err = System.err;
        err.println(line);
        if (used < args.length && args[args.length - 1] instanceof Throwable) {
            ((Throwable) args[args.length - 1]).printStackTrace(err);
        }
    }
}
