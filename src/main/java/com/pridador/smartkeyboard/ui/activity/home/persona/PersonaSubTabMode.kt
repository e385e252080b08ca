package com.pridador.smartkeyboard.ui.activity.home.persona

/** How a market page shows its category tabs: inline under the header, or as one bar once collapsed. */
enum class PersonaSubTabMode {
    EXPANDED_INLINE,
    COLLAPSED_BAR
}
