// Stand-in for the payment SDK, which no registry here serves: the ideal component's state.
package H2;

import com.adyen.checkout.components.core.PaymentComponentData;

import l2.j_2;

public final class b_2 extends j_2 {
    public b_2(PaymentComponentData data, boolean valid) {
        super(data, valid);
    }
}
