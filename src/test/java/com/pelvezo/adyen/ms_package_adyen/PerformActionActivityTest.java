/*
 * Checks the action activity for threeDS2, redirect and unsupported types, starting each one
 * through Example.startAction. A result is judged by its result code, the ERROR_MESSAGE extra and
 * the returned ActionComponentData. The redirect tests drive the lifecycle and the main looper by
 * hand to reach the return and the cancel timeout.
 */
package com.pelvezo.adyen.ms_package_adyen;

import static com.pelvezo.adyen.ms_package_adyen.Example.press;
import static com.pelvezo.adyen.ms_package_adyen.Example.startAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.adyen.checkout.components.core.ActionComponentData;
import com.adyen.checkout.components.core.action.Action;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PerformActionActivityTest {
    /**
     * Redirects come back to this URL with query parameters such as redirectResult.
     */
    private static final String RETURN_URL = "com.pelvezo.adyen.ms_package_adyen://adyencheckout";

    private static void assertResult(Activity activity, int code, String errorMessage) {
        assertTrue(activity.isFinishing());
        assertEquals(code, shadowOf(activity).getResultCode());
        // Passing a null errorMessage asserts that the extra is absent, because getStringExtra
        // then returns null.
        assertEquals(errorMessage, shadowOf(activity).getResultIntent().getStringExtra("ERROR_MESSAGE"));
    }

    private static ActionComponentData details(Activity activity) {
        return shadowOf(activity).getResultIntent().getParcelableExtra("ADYEN_ACTION_COMPONENT_DATA", ActionComponentData.class);
    }

    @Test
    public void threeDS2CompletesWithTheDetails() throws Exception {
        Activity activity = startAction(new Action("threeDS2", "pd-1", null, "token-1")).get();
        press(DialogInterface.BUTTON_POSITIVE);
        assertResult(activity, Activity.RESULT_OK, null);
        assertEquals("pd-1", details(activity).getPaymentData());
        // The action's token comes back under threeDSResult in the details JSON.
        assertEquals("token-1", details(activity).getDetails().getString("threeDSResult"));
    }

    @Test
    public void threeDS2ErrorsCancelOnlyForACancelledChallenge() {
        Activity cancelled = startAction(new Action("threeDS2", "pd-1", null, "token-1")).get();
        press(DialogInterface.BUTTON_NEGATIVE);
        // A cancelled challenge gives RESULT_CANCELED yet still carries its message, while an
        // action without a token is an error with code 500.
        assertResult(cancelled, Activity.RESULT_CANCELED, "The challenge was cancelled");

        Activity failed = startAction(new Action("threeDS2", "pd-1", null, null)).get();
        // No press is needed here, because a missing token fails as soon as the activity starts.
        assertResult(failed, 500, "The threeDS2 action has no token");
    }

    @Test
    public void redirectOpensTheUrlAndFinishesWithTheReturnsDetails() throws Exception {
        ActivityController<MsPackageAdyenPerformActionActivity> controller =
                startAction(new Action("redirect", "pd-2", "https://pay.example/redirect", null));
        Intent browser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://pay.example/redirect", browser.getDataString());

        // Pausing, stopping and restarting mimics leaving for the browser and coming back before
        // the return Intent arrives.
        controller.pause().stop().restart();
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(RETURN_URL + "?redirectResult=abc")));
        // Idling for 200 ms, the delay after which a resumed activity without a return cancels,
        // shows that the delivered return still decides the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertResult(controller.get(), Activity.RESULT_OK, null);
        assertEquals("pd-2", details(controller.get()).getPaymentData());
        assertEquals("abc", details(controller.get()).getDetails().getString("redirectResult"));
    }

    @Test
    public void aRedirectReturnWithoutDetailsIsAnError() {
        ActivityController<MsPackageAdyenPerformActionActivity> controller =
                startAction(new Action("redirect", "pd-2", "https://pay.example/redirect", null));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(RETURN_URL)));
        // A return URL with no query parameters is an error whose message repeats the URL.
        assertResult(controller.get(), 500, "The return URL carries no details: " + RETURN_URL);
    }

    @Test
    public void comingBackWithoutAReturnCancelsAfter200ms() {
        ActivityController<MsPackageAdyenPerformActionActivity> controller =
                startAction(new Action("redirect", "pd-2", "https://pay.example/redirect", null));
        // Resuming after the browser with no return Intent starts a 200 ms countdown to cancel.
        controller.pause().stop().restart().start().resume();
        // At 199 ms the activity is still open; one more millisecond makes it finish with
        // RESULT_CANCELED and no message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertFalse(controller.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertResult(controller.get(), Activity.RESULT_CANCELED, null);
    }

    @Test
    public void otherTypesFailAndUpCancels() {
        Activity unsupported = startAction(new Action("sdk", "pd-3", null, null)).get();
        // An unhandled type such as sdk fails with code 500 and a message naming the type.
        assertResult(unsupported, 500, "Action type 'sdk' isn't supported");

        Activity redirect = startAction(new Action("redirect", "pd-2", "https://pay.example/redirect", null)).get();
        // The up button cancels a pending redirect without an error message.
        shadowOf(redirect).clickMenuItem(android.R.id.home);
        assertResult(redirect, Activity.RESULT_CANCELED, null);
    }
}
