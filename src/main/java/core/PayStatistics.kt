package core

import log.PayLog

/** Events of the pay flows (pay_suc, pay_ali_suc, pay_hw_fail_not_verify, ...): written to the pay log. */
object PayStatistics {
    fun report(event: String, params: Map<String, String> = emptyMap()) {
        PayLog.log("event $event $params")
    }
}
