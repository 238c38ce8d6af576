// Stand-in for the payment SDK, which no registry here serves: what a payment component's state holds.
package com.adyen.checkout.components.core;

public final class PaymentComponentData {
    private final PaymentMethod paymentMethod;

    public PaymentComponentData(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }
}
