package b.b.c;

import android.app.Activity;

/** Stand-in for the compat library's activity base class: a plain Activity. */
public class j extends Activity {
}
