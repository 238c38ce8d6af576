package expiry;

import static org.junit.Assert.assertTrue;

import card.CardExpiry;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class ExpiryCheckerTest {
    private static ExpiryStatus check(int month, int year) {
        return ExpiryChecker.INSTANCE.checkExpiryAt(new CardExpiry(month, year), new GregorianCalendar(2026, Calendar.DECEMBER, 16));
    }

    @Test
    public void aCardThatRunsOnIsValid() {
        assertTrue(ExpiryChecker.INSTANCE.checkExpiry(new CardExpiry(12, Calendar.getInstance().get(Calendar.YEAR) + 2)) instanceof ExpiryStatus.Valid);
    }

    @Test
    public void eachBranchMapsAsWritten() {
        assertTrue(check(13, 2027) instanceof ExpiryStatus.Error.Invalid);
        assertTrue(check(0, 2027) instanceof ExpiryStatus.Error.Invalid);
        assertTrue(check(5, 0) instanceof ExpiryStatus.Error.Invalid);
        // Up to three months back still passes; the year thirty years ahead passes in any month.
        assertTrue(check(9, 2026) instanceof ExpiryStatus.Valid);
        assertTrue(check(12, 2056) instanceof ExpiryStatus.Valid);
        // Beyond thirty years is Invalid; older than three months is Expired.
        assertTrue(check(1, 2057) instanceof ExpiryStatus.Error.Invalid);
        assertTrue(check(8, 2026) instanceof ExpiryStatus.Error.Expired);
    }
}
