package app.ui

/** A mainland China mobile number: 11 digits, starting 13 to 19. */
object PhoneNumberValidator {
    private val pattern = Regex("1[3-9]\\d{9}")

    fun isValid(phone: String): Boolean = pattern.matches(phone)
}
