// Stand-in for the payment SDK, which no registry here serves: the action component callback.
package l2;

import com.adyen.checkout.components.core.ActionComponentData;

import w2.f_2;

public interface a_2 {
    /** An error. */
    void a(h_2 componentError);

    /** A permission request. */
    void b(String permission, f_2 callback);

    /** The action's details. */
    void c(ActionComponentData actionComponentData);

    /** The default of b: it does nothing. */
    final class a_3 {
        public static void a(a_2 callback, String permission, f_2 permissionCallback) {
        }
    }
}
