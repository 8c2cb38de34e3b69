package app.binding;

import butterknife.Unbinder;

/**
 * Loading this class also initializes butterknife's Unbinder class first.
 */
public abstract class ViewBinderBase {

    static {
        // Touches Unbinder so its class is loaded with this one; the value is not kept.
        Unbinder unbinder = Unbinder.EMPTY;
    }

    public static void unbindAll() {
    }

}
