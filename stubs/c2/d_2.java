// Stand-in for the payment SDK, which no registry here serves: the card and bcmc component's state.
package c2;

import com.adyen.checkout.components.core.PaymentComponentData;

import l2.j_2;

public final class d_2 extends j_2 {
    public d_2(PaymentComponentData data, boolean valid) {
        super(data, valid);
    }
}
