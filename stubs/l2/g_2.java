// Stand-in for the payment SDK, which no registry here serves: the payment component callback.
package l2;

import com.adyen.checkout.components.core.ActionComponentData;

import w2.f_2;

public interface g_2 {
    /** An error. */
    void a(h_2 componentError);

    /** A permission request. */
    void b(String permission, f_2 callback);

    /** Details of an action. */
    void c(ActionComponentData actionComponentData);

    /** A submit. */
    void d(j_2 state);

    /** A change of state. */
    void e(j_2 state);

    /** The defaults of b and e: neither does anything. */
    final class a_2 {
        public static void a(g_2 callback, String permission, f_2 permissionCallback) {
        }

        public static void b(g_2 callback, j_2 state) {
        }
    }
}
