package com.tools.pay

/** The result of the pay web page: true when the page reached its redirect URL (paid), false when closed. */
typealias PayWebCallback = (success: Boolean) -> Unit
