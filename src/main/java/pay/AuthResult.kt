package pay

/**
 * The Alipay SDK's sign-in answer: resultStatus ("9000" done, "6001" cancelled), and its result
 * text "k=v&k=v" with result_code and auth_code (values may be quoted; removeBrackets drops the quotes).
 */
class AuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    val resultStatus: String = rawResult?.get("resultStatus") ?: ""
    val resultCode: String
    val authCode: String?

    init {
        val fields = (rawResult?.get("result") ?: "").split('&').mapNotNull {
            val i = it.indexOf('=')
            if (i <= 0) null else it.substring(0, i) to it.substring(i + 1).let { v -> if (removeBrackets) v.trim('"') else v }
        }.toMap()
        resultCode = fields["result_code"] ?: ""
        authCode = fields["auth_code"]
    }

    override fun toString() = "AuthResult(resultStatus=$resultStatus, resultCode=$resultCode, authCode=$authCode)"
}
