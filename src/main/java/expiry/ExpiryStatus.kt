package expiry

/** What [ExpiryChecker] makes of a card's expiry. */
sealed class ExpiryStatus {
    class Valid : ExpiryStatus()

    sealed class Error : ExpiryStatus() {
        class Invalid : Error()
        class Expired : Error()
    }
}
