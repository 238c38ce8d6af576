/*
 * Checks the payment form activity through Example's helpers. A submitted form finishes with
 * RESULT_OK and returns a PaymentMethod with the matching type and data. An empty field keeps the
 * form open, a response without the requested type fails during create, and the home button
 * cancels.
 */
package com.pelvezo.adyen.ms_package_adyen;

import static com.pelvezo.adyen.ms_package_adyen.Example.formIntent;
import static com.pelvezo.adyen.ms_package_adyen.Example.method;
import static com.pelvezo.adyen.ms_package_adyen.Example.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.adyen.checkout.components.core.PaymentMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PaymentFormActivityTest {
    /**
     * The typed input comes back unchanged as the returned method's data.
     */
    private static void assertReturned(Activity activity, String type, String input) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        PaymentMethod returned = shadowOf(activity).getResultIntent().getParcelableExtra("ADYEN_PAYMENT_METHOD", PaymentMethod.class);
        assertEquals(type, returned.getType());
        assertEquals(input, returned.getData());
    }

    @Test
    public void cardReturnsTheSchemeMethod() {
        // A card form returns the method typed scheme, not card, while bcmc keeps its own type.
        assertReturned(submit("card", "4111 1111 1111 1111"), "scheme", "4111 1111 1111 1111");
    }

    @Test
    public void bcmcReturnsItsOwnMethod() {
        assertReturned(submit("bcmc", "6703 4444 4444 4449"), "bcmc", "6703 4444 4444 4449");
    }

    @Test
    public void idealReturnsTheIdealMethod() {
        assertReturned(submit("ideal", "ING"), "ideal", "ING");
    }

    @Test
    public void anEmptyFieldLeavesTheFormOpen() {
        Activity activity = submit("card", "");
        assertFalse(activity.isFinishing());
        // A null result Intent means that no result was set at all.
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void aResponseWithoutTheMethodStopsTheForm() {
        ActivityController<MsPackageAdyenPaymentFormActivity> controller =
                Robolectric.buildActivity(MsPackageAdyenPaymentFormActivity.class, formIntent("ideal", method("scheme")));
        // The failure is a NullPointerException thrown from create itself, with the missing type
        // quoted in its message.
        NullPointerException e = assertThrows(NullPointerException.class, controller::create);
        assertEquals("paymentMethod with type not found \"ideal\"", e.getMessage());
    }

    @Test
    public void closeCancels() {
        Activity activity = Robolectric.buildActivity(MsPackageAdyenPaymentFormActivity.class,
                formIntent("card", method("scheme"))).setup().get();
        // android.R.id.home is the action bar's up button.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
