// Stand-in for the payment SDK, which no registry here serves: the card component, the shared stand-in
// form (FormComponent) with card's state.
package c2;

import com.adyen.checkout.components.core.PaymentComponentData;
import com.adyen.checkout.components.core.PaymentMethod;
import com.adyen.checkout.ui.core.FormComponent;

import l2.g_2;
import l2.j_2;

public final class c_2 extends FormComponent {
    public static final s2.b_2 h = c_2::new;

    private c_2(PaymentMethod paymentMethod, g_2 callback) {
        super(paymentMethod, callback);
    }

    @Override
    protected j_2 state(PaymentComponentData data, boolean valid) {
        return new d_2(data, valid);
    }
}
