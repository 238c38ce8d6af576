/*
 * Decides whether a card expiry is Valid, Invalid or Expired against a reference date. checkExpiry
 * uses the current time, and checkExpiryAt takes an explicit Calendar. An expiry is Invalid if its
 * month is outside 1..12, its year is not positive, or its last month-day falls in a year more
 * than 30 years past the reference. It is Expired if that day is more than three months before the
 * reference.
 */
package expiry

import card.CardExpiry
import java.util.Calendar
import java.util.GregorianCalendar

internal object ExpiryChecker {

    private fun isValidExpiry(expiry: CardExpiry): Boolean {
        return (isValidMonth(expiry.month) && expiry.year > 0)
    }

    /**
     * clear() zeroes the time fields, so the result is midnight on the month's last day. The month
     * is 0-based, so month - 1 is set; adding a month and subtracting a day gives, for example,
     * day 30 for expiry month 4.
     */
    private fun endOfExpiryMonth(expiry: CardExpiry): Calendar {
        val date = Calendar.getInstance()
        date.clear()
        date.set(expiry.year, expiry.month - 1, 1)
        date.add(Calendar.MONTH, 1)
        date.add(Calendar.DAY_OF_MONTH, -1)
        return date
    }

    private fun isNotTooFarInFuture(
        expiry: CardExpiry,
        currentDate: Calendar
    ): Boolean {
        val endOfExpiryMonth = endOfExpiryMonth(expiry)
        val justUpperLimit =
            currentDate.clone() as GregorianCalendar
        justUpperLimit.add(Calendar.YEAR, 30)
        // Only years are compared, so every month of the limit year still passes.
        return endOfExpiryMonth[Calendar.YEAR] <= justUpperLimit[Calendar.YEAR]
    }

    private fun isNotTooOld(
        expiry: CardExpiry,
        currentDate: Calendar
    ): Boolean {
        val endOfExpiryMonth = endOfExpiryMonth(expiry)
        val justLowerLimit =
            currentDate.clone() as GregorianCalendar
        justLowerLimit.add(Calendar.MONTH, -3)
        // Compares full instants, so the expiry stays valid while its last day at midnight is no
        // earlier than the reference moment minus three months.
        return endOfExpiryMonth >= justLowerLimit
    }

    private fun isValidMonth(month: Int): Boolean {
        return month in 1..12
    }

    fun checkExpiry(expiry: CardExpiry): ExpiryStatus {
        val date = Calendar.getInstance()
        return checkExpiryAt(expiry, date)
    }

    fun checkExpiryAt(
        expiry: CardExpiry,
        now: Calendar
    ): ExpiryStatus {
        return if (!isValidExpiry(expiry)) {
            ExpiryStatus.Error.Invalid()
        } else {
            val notTooFarInFuture =
                isNotTooFarInFuture(expiry, now)
            // A date past the upper limit reports Invalid rather than Expired; any other failure
            // here can only come from isNotTooOld.
            if (isNotTooOld(expiry, now) && notTooFarInFuture) {
                return ExpiryStatus.Valid()
            } else if (!notTooFarInFuture) {
                ExpiryStatus.Error.Invalid()
            } else {
                ExpiryStatus.Error.Expired()
            }
        }
    }
}
