package c.b.b.b.m;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for the task library's executors: a runs each command on the main looper. */
public final class i {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
