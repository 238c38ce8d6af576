// Stand-in for the payment SDK, which no registry here serves: a payment component's state.
package l2;

import com.adyen.checkout.components.core.PaymentComponentData;

public class j_2 {
    private final PaymentComponentData data;
    private final boolean valid;

    public j_2(PaymentComponentData data, boolean valid) {
        this.data = data;
        this.valid = valid;
    }

    /** Whether the form's input is valid. */
    public boolean a() {
        return valid;
    }

    public PaymentComponentData getData() {
        return data;
    }
}
