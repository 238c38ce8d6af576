// Stand-in for the payment SDK, which no registry here serves: a payment component provider.
package s2;

import androidx.activity.ComponentActivity;

import com.adyen.checkout.components.core.PaymentMethod;
import com.adyen.checkout.ui.core.FormComponent;

import l2.g_2;

public interface b_2 {
    FormComponent a(PaymentMethod paymentMethod, g_2 callback);

    final class a_2 {
        /**
         * Creates the provider's component. The two objects after the callback, the mask and the
         * marker stand for arguments left at their defaults; the activity and configuration hold
         * nothing that the stand-in form uses.
         */
        public static FormComponent b(b_2 provider, ComponentActivity activity, PaymentMethod paymentMethod,
                Object configuration, g_2 callback, Object order, Object key, int defaults, Object marker) {
            return provider.a(paymentMethod, callback);
        }
    }
}
