/*
 * Mutable state shared by dialog listeners: the view whose parent DialogPaddingListener pads, the
 * owning activity, and flags, of which DialogLayoutListener reads paddingEnabled.
 */
package app.game.listeners;

import android.app.Activity;

public class DialogHolder {
    public boolean dismissed = false;
    public boolean adEnabled = false;
    public boolean paddingEnabled = true;
    public final c.b.b.b.a.h_2 view;
    public final Activity activity;

    public DialogHolder(Activity activity, c.b.b.b.a.h_2 view){
        this.activity = activity;
        this.view = view;
    }
}
