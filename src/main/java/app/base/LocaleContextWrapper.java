/*
 * Plain context wrapper that BaseActivity wraps its localised context in.
 */
package app.base;

import android.content.Context;
import android.content.ContextWrapper;

public class LocaleContextWrapper extends ContextWrapper {
    public LocaleContextWrapper(Context base) {
        super(base);
    }
}
