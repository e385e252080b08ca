/*
 * Holds one candidate's display text together with its comment string.
 */
package com.pridador.smartkeyboard.core

import androidx.annotation.Keep

@Keep
data class CandidateListItem(
    var comment: String,
    var text: String
)
