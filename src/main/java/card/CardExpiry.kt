package card

/** A card's expiry month (1 to 12) and year. */
data class CardExpiry(val month: Int, val year: Int)
